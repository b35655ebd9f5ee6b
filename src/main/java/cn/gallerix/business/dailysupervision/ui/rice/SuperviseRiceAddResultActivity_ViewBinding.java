/*
 * Looks up the result screen's views by id, assigns them to the activity's fields, and sends taps
 * on the confirm and cancel buttons to the activity's onClick. Every lookup is a required one, so
 * a layout that lacks any of these ids fails while the binding is being built, not later when a
 * field is used.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseRiceAddResultActivity_ViewBinding implements Unbinder {
    /**
     * source must already hold the inflated layout, since every view is found among its children.
     * The target fields are assigned directly, so they cannot be private in the activity.
     */
    public SuperviseRiceAddResultActivity_ViewBinding(SuperviseRiceAddResultActivity target, View source) {
        target.base_layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.base_layout_bottom_button, "field 'base_layout_bottom_button'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvRiceSampleContent = Utils.findRequiredViewAsType(source, R.id.tvRiceSampleContent, "field 'tvRiceSampleContent'", TextView.class);
        target.etRiceResultNum = Utils.findRequiredViewAsType(source, R.id.etRiceResultNum, "field 'etRiceResultNum'", EditText.class);
        target.tvRiceResult = Utils.findRequiredViewAsType(source, R.id.tvRiceResult, "field 'tvRiceResult'", TextView.class);
        target.tvRiceResultPersonal = Utils.findRequiredViewAsType(source, R.id.tvRiceResultPersonal, "field 'tvRiceResultPersonal'", TextView.class);
        target.tvRiceResultTime = Utils.findRequiredViewAsType(source, R.id.tvRiceResultTime, "field 'tvRiceResultTime'", TextView.class);
        target.ivRiceResultScan = Utils.findRequiredViewAsType(source, R.id.ivRiceResultScan, "field 'ivRiceResultScan'", ImageView.class);
        target.ivQrCodeImg = Utils.findRequiredViewAsType(source, R.id.ivQrCodeImg, "field 'ivQrCodeImg'", ImageView.class);
        // Each button is looked up once and used twice: it fills the field and receives the click
        // listener. That is why the description string names both uses.
        View btn_confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(btn_confirm, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        this.confirmButtonView = btn_confirm;
        // A debouncing listener drops a repeat click that arrives before the first one is handled,
        // so a quick double tap on save opens one confirm dialog.
        btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(btn_cancel, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        this.cancelButtonView = btn_cancel;
        // The cancel button goes to the same onClick as confirm, and the activity tells them apart
        // by view id.
        btn_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }

    private View confirmButtonView;

    private View cancelButtonView;
}

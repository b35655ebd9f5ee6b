/*
 * Binds CheckTableActivity's list, three LinearLayouts, two buttons and a NestedScrollView from
 * the source view into the activity's fields. Confirm and cancel forward clicks to target.onClick
 * through DebouncingOnClickListener, while the other views are plain field bindings. unbind is
 * empty.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 检查 --> 检查表
 */
public class CheckTableActivity_ViewBinding implements Unbinder {
    /**
     * The two clickable views held by the binding; they are written once, in the constructor.
     */
    private View viewBtnConfirm;
    private View viewBtnCancel;

    public CheckTableActivity_ViewBinding(CheckTableActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.base_layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.base_layout_bottom_button, "field 'base_layout_bottom_button'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottom, "field 'linearLayoutBottom'", LinearLayout.class);
        View view;
        // The view is looked up once, cast to TextView for the activity field, and then given the
        // listener, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The scroll view is bound after the buttons, so if several ids are missing, the order
        // here decides which one fails first.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    /**
     * No listeners are removed and no fields are cleared here.
     */
    @Override
    public void unbind() {

    }
}

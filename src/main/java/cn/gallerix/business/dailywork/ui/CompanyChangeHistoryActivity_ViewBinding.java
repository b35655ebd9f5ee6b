/*
 * Binds the activity's views by id and sends clicks on the status, reason and confirm views to its
 * onClick. Every lookup is required, so a layout that lacks any of these ids fails at bind time
 * with ButterKnife's error naming the field. The three clickable views are kept here so unbind can
 * detach their listeners.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyChangeHistoryActivity_ViewBinding implements Unbinder {

    private View statusView;
    private View becauseView;
    private View confirmView;

    /**
     * Assigns the activity's package-private fields directly, so each bound field must keep its
     * name and stay non-private.
     */
    public CompanyChangeHistoryActivity_ViewBinding(CompanyChangeHistoryActivity target, View source) {
        target.liChangeLayout = Utils.findRequiredViewAsType(source, R.id.li_change_layout, "field 'liChangeLayout'", LinearLayout.class);
        target.li_left = Utils.findRequiredViewAsType(source, R.id.li_left, "field 'li_left'", LinearLayout.class);
        target.li_right = Utils.findRequiredViewAsType(source, R.id.li_right, "field 'li_right'", LinearLayout.class);
        target.li_title = Utils.findRequiredViewAsType(source, R.id.li_title, "field 'li_title'", LinearLayout.class);
        target.li_bottom_title = Utils.findRequiredViewAsType(source, R.id.li_bottom_title, "field 'li_bottom_title'", LinearLayout.class);
        target.li_bottom_right = Utils.findRequiredViewAsType(source, R.id.li_bottom_right, "field 'li_bottom_right'", LinearLayout.class);
        target.li_bottom_left = Utils.findRequiredViewAsType(source, R.id.li_bottom_left, "field 'li_bottom_left'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_choose_status, "field 'tv_choose_status' and method 'onClick'");
        target.tv_choose_status = Utils.castView(view, R.id.tv_choose_status, "field 'tv_choose_status'", TextView.class);
        statusView = view;
        // DebouncingOnClickListener ignores repeat clicks that come before it re-enables itself on
        // the main thread, so a rapid burst reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_because, "field 'tv_choose_because' and method 'onClick'");
        target.tv_choose_because = Utils.castView(view, R.id.tv_choose_because, "field 'tv_choose_because'", TextView.class);
        becauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        confirmView = view;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remarks field and the two containers are bound without listeners.
        target.tv_choose_remarks = Utils.findRequiredViewAsType(source, R.id.tv_choose_remarks, "field 'tv_choose_remarks'", EditText.class);
        target.li_layout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'li_layout'", LinearLayout.class);
        target.li_because = Utils.findRequiredViewAsType(source, R.id.li_because, "field 'li_because'", LinearLayout.class);
    }

    /**
     * Clears only the listeners and the view references held here; the activity's fields keep
     * their views. It expects to run once, after the constructor has set all three views.
     */
    @Override
    public void unbind() {
        statusView.setOnClickListener(null);
        statusView = null;
        becauseView.setOnClickListener(null);
        becauseView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

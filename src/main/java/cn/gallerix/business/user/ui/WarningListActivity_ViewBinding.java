/*
 * Binds the warning screen's list, card and count label by id. It also attaches a debouncing click
 * listener to each of the three category views, forwarding the click to the activity's onClick.
 * The activity has no fields for the category views, so they are held here only so unbind can
 * clear their listeners and release them.
 */
package cn.gallerix.business.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.user.R;

public class WarningListActivity_ViewBinding implements Unbinder {

    private View licenceView;
    private View specialView;
    private View aiView;

    public WarningListActivity_ViewBinding(final WarningListActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'cardView'", CardView.class);
        target.warningNum = Utils.findRequiredViewAsType(source, R.id.warning_num, "field 'warningNum'", TextView.class);
        // Found without a cast because only a click is bound, not a field; the description names
        // only the method, for the missing-view error.
        View view1 = Utils.findRequiredView(source, R.id.warning_licence, "method 'onClick'");
        this.licenceView = view1;
        // The debouncing wrapper collapses rapid repeated taps, so one quick double tap does not
        // open the category screen twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.warning_special, "method 'onClick'");
        this.specialView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.warning_ai, "method 'onClick'");
        this.aiView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // release the click listeners bound in the constructor
        licenceView.setOnClickListener(null);
        // Each category view is detached and cleared in turn; unbind expects to run once, after
        // the constructor, since the fields are null afterwards.
        licenceView = null;
        specialView.setOnClickListener(null);
        specialView = null;
        aiView.setOnClickListener(null);
        aiView = null;
    }

}

/*
 * Connects EarlyWarningDetailActivity to its layout by looking up the RecyclerView and the pass
 * and not-pass buttons in the given root view. The recycler is stored in the activity, and both
 * button clicks go through debouncing listeners to the activity's onClick. unbind reverses all of
 * this and may be called only once.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningDetailActivity_ViewBinding implements Unbinder {
    private EarlyWarningDetailActivity target;

    private View view7f090467;
    private View view7f090469;

    public EarlyWarningDetailActivity_ViewBinding(EarlyWarningDetailActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EarlyWarningDetailActivity_ViewBinding(final EarlyWarningDetailActivity target, View source) {
        this.target = target;
        View view;
        // The findRequired lookups fail at bind time if an id is missing from the layout, and the
        // quoted text names the field or method in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onClick'");
        view7f090467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_pass, "method 'onClick'");
        view7f090469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarlyWarningDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view7f090467.setOnClickListener(null);
        view7f090467 = null;
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
    }
}

/*
 * Binds the health-check detail screen's views to its activity. The constructor finds the required
 * list and pass button in the source view, stores the list in the target's field, and sends
 * debounced button clicks to target.onClick. unbind() clears the field and the click listener, and
 * can succeed only once.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class HealthCheckDetailActivity_ViewBinding implements Unbinder {
    private View btnPassView;

    public HealthCheckDetailActivity_ViewBinding(HealthCheckDetailActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onClick'");
        btnPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private HealthCheckDetailActivity target;

    @Override
    public void unbind() {
        HealthCheckDetailActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        btnPassView.setOnClickListener(null);
        btnPassView = null;
    }
}

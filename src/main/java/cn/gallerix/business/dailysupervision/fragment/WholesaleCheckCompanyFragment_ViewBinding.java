/*
 * Butter Knife binding for the fragment: the constructor finds the six bound views in source,
 * assigns them to the fragment's fields and routes clicks on the confirm and cancel buttons to its
 * onClick, and unbind undoes both.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WholesaleCheckCompanyFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is missing from source, naming the field in the message; the
     * two button views are also kept so unbind can remove their listeners.
     */
    public WholesaleCheckCompanyFragment_ViewBinding(final WholesaleCheckCompanyFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        // A debouncing listener drops further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.personAdd = Utils.findRequiredViewAsType(source, R.id.person_add, "field 'personAdd'", ImageView.class);
        target.recyclerViewCheck = Utils.findRequiredViewAsType(source, R.id.recyclerViewCheck, "field 'recyclerViewCheck'", RecyclerView.class);
    }

    /**
     * Nulls target first, so a second call throws a NullPointerException; it must be called only
     * once.
     */
    @Override
    public void unbind() {
        WholesaleCheckCompanyFragment target = this.target;
        this.target = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        target.nestedScrollView = null;
        target.mRecyclerView = null;
        target.personAdd = null;
        target.recyclerViewCheck = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }

    private WholesaleCheckCompanyFragment target;

    private View btnConfirmView;

    private View btnCancelView;
}

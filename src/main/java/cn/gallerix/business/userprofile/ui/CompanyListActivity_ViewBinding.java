/*
 * Binds CompanyListActivity's five view fields by resource id and checks each against its expected
 * class. Debounced click listeners on the search button and the back icon both forward to the
 * activity's onClick, which tells them apart by view id.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class CompanyListActivity_ViewBinding implements Unbinder {
    /**
     * Hold the two clickable views found during binding; unbind does not clear them.
     */
    private View book;
    private View backView;

    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
        target.etSearchQuery = (EditText) Utils.findRequiredViewAsType(source, R.id.base_company_query, "field 'etSearchQuery'", EditText.class);
        target.ivSearchClear = (ImageView) Utils.findRequiredViewAsType(source, R.id.base_company_clear, "field 'ivSearchClear'", ImageView.class);
        target.tvSearchType = (TextView) Utils.findRequiredViewAsType(source, R.id.base_company_type, "field 'tvSearchType'", TextView.class);
        target.companyRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.companyRecyclerView, "field 'companyRecyclerView'", RecyclerView.class);
        target.ivBaseSearchScan = (ImageView) Utils.findRequiredViewAsType(source, R.id.base_search_iv_code, "field 'ivBaseSearchScan'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.base_company_search, "method 'onClick'");
        this.book = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the activity's fields to views looked up by id in the given root view, and sends clicks on
 * the search button to activity.onClick. Each lookup is required, so a missing id makes
 * construction fail. unbind removes only the button listener; the activity's view fields keep
 * their references.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class AddDailyCheckActivity_ViewBinding implements Unbinder {

    public AddDailyCheckActivity_ViewBinding(final AddDailyCheckActivity activity, View view) {
        activity.etSearchQuery = Utils.findRequiredViewAsType(view, R.id.base_company_query, "field 'etSearchQuery'",
                EditText.class);
        activity.companyRecyclerView = Utils.findRequiredViewAsType(view, R.id.companyRecyclerView, "field 'companyRecyclerView'",
                RecyclerView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.basicInfoRecyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        // The root parameter is reused for the button here, so every field lookup must come before
        // this line.
        view = Utils.findRequiredView(view, R.id.base_company_search, "method 'onClick'");
        searchButton = view;
        // The debouncing listener drops rapid repeat taps before activity.onClick is called.
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        searchButton.setOnClickListener(null);
        searchButton = null;
    }

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View searchButton;
}

/*
 * Binds the activity's annotated view fields from the inflated layout and sends clicks on the
 * criteria arrow, top row, month label and status label to the activity's onClick through
 * debouncing listeners. The four clickable views are kept in fields so unbind can detach their
 * listeners and drop the references.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class MonthEscalationCompanyListActivity_ViewBinding implements Unbinder {

    private View tvOrgView;
    private View liTopView;
    private View tvAreaView;
    private View ivSearchCriteriaView;

    public MonthEscalationCompanyListActivity_ViewBinding(MonthEscalationCompanyListActivity target, View source) {
        // Required lookups throw if the id is missing or the view has the wrong type; the quoted
        // text names the failing field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View iv_search_criteria_clicked = Utils.findRequiredView(source, R.id.iv_search_criteria, "field 'iv_search_criteria' and method 'onClick'");
        target.iv_search_criteria = Utils.castView(iv_search_criteria_clicked, R.id.iv_search_criteria, "field 'iv_search_criteria'", ImageView.class);
        ivSearchCriteriaView = iv_search_criteria_clicked;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // once.
        ivSearchCriteriaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // ll_criteria_1 and et_name receive views only, with no click handling.
        target.ll_criteria_1 = Utils.findRequiredViewAsType(source, R.id.ll_criteria_1, "field 'll_criteria_1'", LinearLayout.class);

        View liTop_clicked = Utils.findRequiredView(source, R.id.liTop, "field 'liTop' and method 'onClick'");
        target.liTop = Utils.castView(liTop_clicked, R.id.liTop, "field 'liTop'", LinearLayout.class);
        liTopView = liTop_clicked;
        liTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_org_clicked = Utils.findRequiredView(source, R.id.tv_org, "field 'tv_org' and method 'onClick'");
        target.tv_org = Utils.castView(tv_org_clicked, R.id.tv_org, "field 'tv_org'", TextView.class);
        tvOrgView = tv_org_clicked;
        tvOrgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_area_clicked = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = Utils.castView(tv_area_clicked, R.id.tv_area, "field 'tv_area'", TextView.class);
        tvAreaView = tv_area_clicked;
        tvAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    /**
     * Releases only the clickable views' listeners; the activity's fields keep their views. It
     * must run at most once, because the second call would dereference the fields it nulled.
     */
    @Override
    public void unbind() {
        ivSearchCriteriaView.setOnClickListener(null);
        ivSearchCriteriaView = null;
        liTopView.setOnClickListener(null);
        liTopView = null;
        tvOrgView.setOnClickListener(null);
        tvOrgView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
    }
}

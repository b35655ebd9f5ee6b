/*
 * Shows a read-only detail list for one early-warning record. The intent extras supply an id, a
 * type, a title and a serialized CompanyEntityWork. DailyWorkDataServer turns that bean into
 * EditMultipleEntity rows, which a BaseMultipleItemEditAdapter draws in a vertical RecyclerView.
 * Type 1 picks the licence-expiry rows and any other value picks the general ones. The screen
 * reuses the company-audit layout and presenter, hides that layout's bottom button, and can also
 * rebuild the list from data pushed through setSuccessData.
 */
package cn.gallerix.business.dailywork.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.data.DailyWorkDataServer;
import cn.gallerix.business.dailywork.presenter.CompanyAuditDetailAtPresenter;
import cn.gallerix.business.dailywork.view.CompanyAuditDetailAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EarlyWarningDetailActivity extends BaseActivity<CompanyAuditDetailAtView, CompanyAuditDetailAtPresenter> implements CompanyAuditDetailAtView, View.OnClickListener {
    /**
     * These are the rows currently shown; the list is replaced as a whole each time it is rebuilt.
     */
    private List<EditMultipleEntity> mData;
    private CompanyEntityWork companyEntityWork;
    /**
     * A value of 1 selects licence-expiry rows in initData; the value is also passed to
     * getCompanyAuditDetailItem when the presenter delivers data.
     */
    private int type;
    private String title;
    private String id;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected void init() {
        super.init();
        // All extras are read here; initView and initData use these fields and rely on them being
        // set first.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        type = extras.getInt("type");
        title = extras.getString("title");
        companyEntityWork = (CompanyEntityWork) extras.getSerializable("bean");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_audit_detail;
    }

    @Override
    protected void initView() {
        // If the title extra is missing, Java string concatenation turns null into the text
        // "null", which then appears before the suffix.
        setTitle(title + "详情");
        // The shared audit layout carries a bottom button, which is hidden here.
        findViewById(R.id.bottom_btn).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a bean in the extras no adapter is set, and the list stays empty until
        // setSuccessData supplies data.
        if (null != companyEntityWork) {
            if (type == 1) {
                //证照过期
                mData = DailyWorkDataServer.getEarlyWarningLicDetailItem(companyEntityWork, TAG);
            } else {
                mData = DailyWorkDataServer.getEarlyWarningDataDetailItem(companyEntityWork, TAG);
            }
            BaseMultipleItemEditAdapter recyclerViewAdapter = new BaseMultipleItemEditAdapter(mData);
            // Each row takes one span; this only matters for a grid, since this recycler uses a
            // linear layout manager.
            recyclerViewAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(recyclerViewAdapter);
        }
    }

    @Override
    protected CompanyAuditDetailAtPresenter createPresenter() {
        // The audit-detail presenter gets this activity both as lifecycle provider and as
        // BaseActivity.
        return new CompanyAuditDetailAtPresenter(this, this);
    }

    @Override
    public void setSuccessData(boolean isRefresh, CompanyEntityWork data) {
        if (null != data) {
            // Data from the presenter is built with the audit-detail rows, not the early-warning
            // ones, and also receives the activity and type.
            mData = DailyWorkDataServer.getCompanyAuditDetailItem(data, TAG, activity, type);
            BaseMultipleItemEditAdapter recyclerViewAdapter = new BaseMultipleItemEditAdapter(mData);
            recyclerViewAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(recyclerViewAdapter);
        }
    }

    @Override
    public void updateSuccess(Object data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @OnClick({R2.id.btn_pass, R2.id.btn_not_pass})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pass) {
        } else if (v.getId() == R.id.btn_not_pass) {
        }
    }
}

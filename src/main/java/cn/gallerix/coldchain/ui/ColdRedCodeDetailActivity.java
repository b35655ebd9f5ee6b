/*
 * Shows details for one red-code record passed as "bean". Two requests start together: loadEntity
 * fills mRecyclerView with the record's fields, and loadRecordList fills recyclerViewCompany with
 * related records. hasError is reset on each refresh and keeps a later list response from hiding
 * the error view. The waiting dialog is hidden by setSuccessDataList or showError, not by
 * setSuccessData. Tapping the error view repeats both requests.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.adapter.RedCodeAdapter;
import cn.gallerix.coldchain.appeal.ColdChainDetailView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.coldchain.presenter.ColdChainQueryPresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Route(path = "/coldchain/ColdRedCodeDetailActivity")
@SuppressLint("NonConstantResourceId")
public class ColdRedCodeDetailActivity extends BaseActivity<ColdChainDetailView, ColdChainQueryPresenter> implements ColdChainDetailView {

    @BindView(R.id.recyclerViewCompany)
    RecyclerView recyclerViewCompany;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.base_layout_empty)
    View base_layout_empty;
    @BindView(R.id.empty_text)
    TextView empty_text;

    private ColdChainEntity companyEntity;
    /**
     * Set by showError and cleared at the start of each refresh; only setSuccessDataList checks
     * it.
     */
    private boolean hasError;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // A ColdChainEntity is required under "bean", because refresh reads its fields without a
        // null check.
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // The waiting dialog spans both requests; the record list or showError hides it.
        showWaitingDialog();
        refresh();
    }

    private void refresh() {
        hasError = false;
        mPresenter.loadEntity(companyEntity.traceabilityQrcode, true);

        SearchModel searchModel = new SearchModel();
        searchModel.barcode = companyEntity.barcode;
        searchModel.proDate = companyEntity.proDate;
        searchModel.regionCode = companyEntity.regionCode;

        // A single request for up to 99 rows with no paging, filtered by the barcode, production
        // date and region copied from the passed record.
        mPresenter.loadRecordList(1, 99, searchModel, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCompany.setLayoutManager(layoutManager2);

        // Nested scrolling is turned off on both lists.
        mRecyclerView.setNestedScrollingEnabled(false);
        recyclerViewCompany.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView() {
        setTitle("红码详情");
    }

    @Override
    protected ColdChainQueryPresenter createPresenter() {
        return new ColdChainQueryPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * A null record leaves every view unchanged. Otherwise this hides the empty view without
     * checking hasError and replaces the adapter with freshly built items.
     */
    @Override
    public void setSuccessData(boolean isRefresh, ColdChainEntity list) {
        if (list != null) {
            base_layout_empty.setVisibility(View.GONE);
            recyclerViewCompany.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

            List<EditMultipleEntity> mData = ColdChainDetailBuilder.buildFoodTypeItems(list, TAG);

            BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
            // Each item takes one span; the lookup is only consulted with a GridLayoutManager.
            mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> 1);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void setSuccessDataList(boolean isRefresh, List<ColdChainEntity> list) {
        // Unless a request failed, the lists are made visible even when list is null. In that
        // case the earlier adapter stays.
        if (!hasError) {
            base_layout_empty.setVisibility(View.GONE);
            recyclerViewCompany.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if (list != null) {
            BaseQuickAdapter<ColdChainEntity, BaseViewHolder> mAdapter = new RedCodeAdapter();
            mAdapter.setNewData(list);
            recyclerViewCompany.setAdapter(mAdapter);
        }

        // Runs even when list is null, closing the dialog opened in initData.
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Marks the failure so a list response that arrives later does not make the lists visible
        // again.
        hasError = true;
        hideWaitingDialog();
        ToastUtils.showShort("发生错误" + msg);

        base_layout_empty.setVisibility(View.VISIBLE);
        recyclerViewCompany.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        empty_text.setText(msg);
        // The retry listener is set again on each error; it reruns both requests with hasError
        // cleared.
        base_layout_empty.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        refresh();
    }
}

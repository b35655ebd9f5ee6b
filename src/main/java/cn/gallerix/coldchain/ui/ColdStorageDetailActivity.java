/*
 * Shows the fields of one cold-chain record as a vertical list of items built by
 * ColdChainDetailBuilder.buildColdStorageItems. The record comes from the "bean" extra and is
 * rendered in initData. setSuccessData renders a record it receives in the same way and replaces
 * the adapter. The "type" extra only chooses the title, and "id" is read and stored. Nothing here
 * calls the presenter, and the list and error callbacks do nothing.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.appeal.ColdChainDetailView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.coldchain.presenter.ColdChainQueryPresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/coldchain/ColdStorageDetailActivity")
@SuppressLint("NonConstantResourceId")
public class ColdStorageDetailActivity extends BaseActivity<ColdChainDetailView, ColdChainQueryPresenter> implements ColdChainDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<EditMultipleEntity> mData;
    private String id;
    private int type;

    private ColdChainEntity companyEntity;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // getInt returns 0 when "type" is absent, which gives the generic title.
        type = bundle.getInt("type");
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a "bean" extra the list stays without an adapter.
        if (companyEntity != null) {
            mData = ColdChainDetailBuilder.buildColdStorageItems(companyEntity, TAG);

            BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
            // One span per item; this matters only with a grid layout manager, while initListener
            // sets a linear one.
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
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
    }

    @Override
    protected ColdChainQueryPresenter createPresenter() {
        return new ColdChainQueryPresenter(this, this);
    }

    @Override
    protected void initView() {
        // A type of 3 gives the cold-storage title; any other value gives the generic one.
        setTitle(type == 3 ? "冷库详情" : "详情");
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * A null record is ignored; otherwise the items are rebuilt and a new adapter replaces the old
     * one.
     */
    @Override
    public void setSuccessData(boolean isRefresh, ColdChainEntity list) {

        if (list != null) {
            mData = ColdChainDetailBuilder.buildColdStorageItems(list, TAG);

            BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void setSuccessDataList(boolean isRefresh, List<ColdChainEntity> list) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

}

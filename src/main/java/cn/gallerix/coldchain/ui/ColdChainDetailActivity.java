/*
 * Shows one cold-chain record as a vertical list of rows. The type extra picks both the screen
 * title and which ColdChainDetailBuilder method makes the rows. The record arrives in the intent
 * under "bean" and nothing is loaded through the presenter, whose view callbacks here are empty.
 * If no record is passed, the list gets no adapter.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.appeal.ColdChainDetailView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.coldchain.presenter.ColdChainQueryPresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdChainDetailActivity")
public class ColdChainDetailActivity extends BaseActivity<ColdChainDetailView, ColdChainQueryPresenter> implements ColdChainDetailView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private String id;
    private int type;
    private List<EditMultipleEntity> mData;
    private ColdChainEntity companyEntity;

    @Override
    protected ColdChainQueryPresenter createPresenter() {
        // The presenter receives this activity both as context and as its view.
        return new ColdChainQueryPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_detail;
    }


    @Override
    protected void init() {
        super.init();
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        // getInt gives 0 when "type" is absent, which leads to the default title "详情" and the
        // product info rows.
        type = bundle.getInt("type");
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initView() {
        String title;
        // Types 1, 2 and 3 share one title, 4 and 9 share the inflow title, and 5 is outflow.
        switch (type) {
            case 1:
                title = "食品资质信息";
                break;
            case 2:
                title = "食品资质信息";
                break;
            case 3:
                title = "食品资质信息";
                break;
            case 4:
            case 9:
                title = "流入商品信息";
                break;
            case 5:
                title = "流出商品信息";
                break;
            default:
                title = "详情";
                break;
        }
        setTitle(title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a record, mData stays null and the list shows nothing.
        if (companyEntity != null) {
            // Type 9 shares the inflow rows of type 4. Any unknown type builds the product info
            // rows used for type 1.
            if (type == 1) {
                mData = ColdChainDetailBuilder.buildProductInfoItems(companyEntity, TAG);
            } else if (type == 2) {
                mData = ColdChainDetailBuilder.buildFilingItems(companyEntity, TAG);
            } else if (type == 3) {
                mData = ColdChainDetailBuilder.buildColdStorageItems(companyEntity, TAG);
            } else if (type == 4 || type == 9) {
                mData = ColdChainDetailBuilder.buildInflowItems(companyEntity, TAG);
            } else if (type == 5) {
                mData = ColdChainDetailBuilder.buildOutflowItems(companyEntity, TAG);
            } else {
                mData = ColdChainDetailBuilder.buildProductInfoItems(companyEntity, TAG);
            }
            BaseQuickAdapter<EditMultipleEntity, BaseViewHolder> mAdapter = new BaseMultipleItemEditAdapter(mData);
            // Every position gets a span of 1; the list itself is laid out by the linear manager
            // set in initListener.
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
    protected void initListener() {
        super.initListener();
        // Vertical linear layout, one row per line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Presenter results are ignored; rows come only from the record passed in.
     */
    @Override
    public void setSuccessData(boolean isDetail, ColdChainEntity coldChainEntity) {

    }

    @Override
    public void setSuccessDataList(boolean isLoadMore, List<ColdChainEntity> list) {

    }

    /**
     * Progress and error callbacks do nothing, so no loading or error feedback appears on this
     * screen.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }
}

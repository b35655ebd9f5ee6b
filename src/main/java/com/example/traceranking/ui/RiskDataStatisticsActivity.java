/*
 * Shows risk statistics for one organisation and its child nodes as a vertical list. The title,
 * checkType and entType extras come from the launching intent. checkType and entType are passed to
 * the presenter, whose result returns through setRiskStatisticsDetail. That callback copies the
 * parent record and then each child node into row objects and gives them to the adapter. A waiting
 * dialog is shown when the presenter signals progress; the hide and error callbacks do nothing.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.adapter.RiskDataListAdapter;
import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;
import com.example.traceranking.view.RiskStatisticsView;
import com.example.traceranking.presenter.RiskStatisticsDetailPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/traceranking/RiskDataStatisticsActivity")
public class RiskDataStatisticsActivity extends BaseActivity<RiskStatisticsView, RiskStatisticsDetailPresenter> implements RiskStatisticsView {

    /**
     * Filled by the generated binding class from the view with id recyclerView in
     * recycle_list_layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RiskDataListAdapter mAdapter;
    /**
     * Row list handed to the adapter; it is created in initData and filled by
     * setRiskStatisticsDetail.
     */
    private List<RiskDataStatisticsDetailEntity> mEntityList;
    private String title;
    private String checkType;
    private String entType;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, all three fields stay null; the presenter then gets null entType and
        // checkType, and the title is set to null.
        if (bundle != null) {
            title = bundle.getString("title");
            checkType = bundle.getString("checkType");
            entType = bundle.getString("entType");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // setRiskStatisticsDetail adds to this list without creating it, so it has to exist before
        // the presenter answers.
        mEntityList = new ArrayList<>();
        mAdapter = new RiskDataListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The result comes back through setRiskStatisticsDetail, which needs both mEntityList and
        // mAdapter created above.
        mPresenter.loadRiskStatisticsDetail(entType, checkType);
    }

    @Override
    protected int initLayout() {
        return R.layout.recycle_list_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Rows are stacked one per line from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initView() {
        setTitle(title);
    }

    @Override
    protected RiskStatisticsDetailPresenter createPresenter() {
        // This activity is passed in both arguments; because it implements RiskStatisticsView, the
        // presenter can call back into it.
        return new RiskStatisticsDetailPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

        // Uses the base class's waiting dialog to signal that a load has started.
        showWaitingDialog();
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void setRiskStatisticsDetail(RiskDataStatisticsDetailEntity entity) {
        // A null result adds no rows and leaves the adapter as it was.
        if (entity != null) {
            // Copies the 27 scalar fields listed below but not node, so the rows carry no children
            // of their own.
            RiskDataStatisticsDetailEntity parentEntity = new RiskDataStatisticsDetailEntity();//第一位显示父节点
            parentEntity.ahc = entity.ahc;
            parentEntity.ahs = entity.ahs;
            parentEntity.apass = entity.apass;
            parentEntity.apassRate = entity.apassRate;
            parentEntity.aupHs = entity.aupHs;
            parentEntity.bhc = entity.bhc;
            parentEntity.bhs = entity.bhs;
            parentEntity.bpass = entity.bpass;
            parentEntity.bpassRate = entity.bpassRate;
            parentEntity.bupHs = entity.bupHs;
            parentEntity.chc = entity.chc;
            parentEntity.checkRate = entity.checkRate;
            parentEntity.chs = entity.chs;
            parentEntity.cpass = entity.cpass;
            parentEntity.cpassRate = entity.cpassRate;
            parentEntity.cupHs = entity.cupHs;
            parentEntity.dhc = entity.dhc;
            parentEntity.dhs = entity.dhs;
            parentEntity.dpass = entity.dpass;
            parentEntity.dpassRate = entity.dpassRate;
            parentEntity.dupHs = entity.dupHs;
            parentEntity.hs = entity.hs;
            parentEntity.noHs = entity.noHs;
            parentEntity.orgCode = entity.orgCode;
            parentEntity.orgName = entity.orgName;
            parentEntity.qyzs = entity.qyzs;
            parentEntity.upHs = entity.upHs;

            // The parent goes in first, ahead of its child nodes.
            mEntityList.add(parentEntity);

            List<RiskDataStatisticsDetailEntity> node = entity.node;

            // A null or empty node list leaves only the parent row to show.
            if (node != null && node.size() > 0) {
                // Child rows follow in the order the server list gives them. For example, 2
                // children put the rows at indices 1 and 2.
                for (RiskDataStatisticsDetailEntity item : entity.node) {
                    RiskDataStatisticsDetailEntity detailEntity = new RiskDataStatisticsDetailEntity();
                    detailEntity.ahc = item.ahc;
                    detailEntity.ahs = item.ahs;
                    detailEntity.apass = item.apass;
                    detailEntity.apassRate = item.apassRate;
                    detailEntity.aupHs = item.aupHs;
                    detailEntity.bhc = item.bhc;
                    detailEntity.bhs = item.bhs;
                    detailEntity.bpass = item.bpass;
                    detailEntity.bpassRate = item.bpassRate;
                    detailEntity.bupHs = item.bupHs;
                    detailEntity.chc = item.chc;
                    detailEntity.checkRate = item.checkRate;
                    detailEntity.chs = item.chs;
                    detailEntity.cpass = item.cpass;
                    detailEntity.cpassRate = item.cpassRate;
                    detailEntity.cupHs = item.cupHs;
                    detailEntity.dhc = item.dhc;
                    detailEntity.dhs = item.dhs;
                    detailEntity.dpass = item.dpass;
                    detailEntity.dpassRate = item.dpassRate;
                    detailEntity.dupHs = item.dupHs;
                    detailEntity.hs = item.hs;
                    detailEntity.noHs = item.noHs;
                    detailEntity.orgCode = item.orgCode;
                    detailEntity.orgName = item.orgName;
                    detailEntity.qyzs = item.qyzs;
                    detailEntity.upHs = item.upHs;
                    mEntityList.add(detailEntity);
                }
            }
            // Hands the whole list to the adapter, parent row included.
            mAdapter.setNewData(mEntityList);
        }
    }
}

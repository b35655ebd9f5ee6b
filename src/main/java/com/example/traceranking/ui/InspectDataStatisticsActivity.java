/*
 * Shows inspection statistics for one organisation and its child nodes as a vertical list. The
 * title, checkType and entType extras are read from the launching intent. entType and checkType go
 * to the presenter, which reports back through setInspectCheckStatisticsDetail. That callback
 * flattens the result into rows, with the parent organisation first and then each entry of its
 * node list, and hands them to the adapter. The progress and error callbacks do nothing on this
 * screen.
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
import com.example.traceranking.adapter.InspectDataListAdapter;
import com.example.traceranking.bean.InspectStatisticsDetailEntity;
import com.example.traceranking.view.InspectStatisticsView;
import com.example.traceranking.presenter.InspectStatisticsDetailPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/traceranking/InspectDataStatisticsActivity")
public class InspectDataStatisticsActivity extends BaseActivity<InspectStatisticsView, InspectStatisticsDetailPresenter> implements InspectStatisticsView {

    /**
     * Filled by the generated binding class from the view with id recyclerView in
     * recycle_list_layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private InspectDataListAdapter mAdapter;
    /**
     * Rows given to the adapter; each non-null result replaces this list with a fresh one.
     */
    private List<InspectStatisticsDetailEntity> mEntityList;
    private String title;
    /**
     * checkType and entType are passed unchanged to the presenter query; title only becomes the
     * screen title.
     */
    private String checkType;
    private String entType;

    @Override
    protected void init() {
        super.init();
        // getExtras() returns null when the intent has no extras, so the calls below need the
        // activity to be launched with an extras bundle; a missing key just leaves that field
        // null.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        checkType = bundle.getString("checkType");
        entType = bundle.getString("entType");
    }

    @Override
    protected void initData() {
        super.initData();
        mEntityList = new ArrayList<>();
        mAdapter = new InspectDataListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The result comes back through setInspectCheckStatisticsDetail, which writes into
        // mAdapter, so the adapter has to exist before this call.
        mPresenter.loadInspectStatisticsDetail(entType, checkType);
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
    protected InspectStatisticsDetailPresenter createPresenter() {
        // This activity is passed in both arguments; because it implements InspectStatisticsView,
        // the presenter can call back into it.
        return new InspectStatisticsDetailPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void setInspectCheckStatisticsDetail(InspectStatisticsDetailEntity entity) {
        // A null result leaves the rows already shown untouched.
        if (entity != null) {
            // Copies only the seven displayed fields and leaves out node, so the rows carry no
            // children of their own.
            InspectStatisticsDetailEntity parent = new InspectStatisticsDetailEntity();//第一位显示父节点
            parent.orgCode = entity.orgCode;
            parent.orgName = entity.orgName;
            parent.hs = entity.hs;
            parent.checkCoverage = entity.checkCoverage;
            parent.tg = entity.tg;
            parent.noTg = entity.noTg;
            parent.checkPassrage = entity.checkPassrage;
            // A new list on each call makes a reload replace the rows. For example, a parent with
            // 3 child nodes yields 4 rows, with the parent at index 0.
            mEntityList = new ArrayList<>();
            mEntityList.add(parent);

            List<InspectStatisticsDetailEntity> node = entity.node;

            // A null or empty node list leaves just the parent row.
            if (node != null && node.size() > 0) {
                for (InspectStatisticsDetailEntity item : entity.node) {
                    InspectStatisticsDetailEntity detailEntity = new InspectStatisticsDetailEntity();
                    detailEntity.orgCode = item.orgCode;
                    detailEntity.orgName = item.orgName;
                    detailEntity.hs = item.hs;
                    detailEntity.checkCoverage = item.checkCoverage;
                    detailEntity.tg = item.tg;
                    detailEntity.noTg = item.noTg;
                    detailEntity.checkPassrage = item.checkPassrage;
                    mEntityList.add(detailEntity);
                }
            }
            mAdapter.setNewData(mEntityList);
        }


    }
}

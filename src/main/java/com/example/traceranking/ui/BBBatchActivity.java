/*
 * Shows the failed sample batches of one company as a table in a RecyclerView, with a header row
 * as the first item. The extras supply either a batch bean, in which case initData asks
 * TraceRankingListPresenter for the rows and setSuccessBatchData later fills the adapter, or a
 * detail bean whose own row list is shown directly. In both paths a header row flagged isTitle is
 * inserted at position 0 only when rows exist, and the adapter gives that row a different
 * background.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.AreaListBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.presenter.TraceRankingListPresenter;
import com.example.traceranking.view.BbListView;

import java.util.List;

@Route(path = "/traceranking/BBBatchActivity")
public class BBBatchActivity extends BaseActivity<BbListView, TraceRankingListPresenter> implements BbListView, View.OnClickListener {
    @BindView(R.id.tv_entName)
    TextView tv_entName;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Used only when mBatchBean is null; its xlInfo list is shown after the header row is added to
     * it.
     */
    private BBUnqualifiedBean mDetailBean;
    /**
     * When present, it selects the network path in initData.
     */
    private BBBatchBean mBatchBean;

    private BaseQuickAdapter<BBUnqualifiedBean.XlInfoBean, BaseRecyclerHolder> mAdapter;


    @Override
    protected int initLayout() {
        return R.layout.activity_bb_batch;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        setTitle("不合格批次详情");
        // The extras bundle must be present; either key may be absent, but initData needs at least
        // one of the two beans.
        mDetailBean = (BBUnqualifiedBean) bundle.getSerializable("bean");
        mBatchBean = (BBBatchBean) bundle.getSerializable("batchBean");
        btnBaseBack.setOnClickListener(this::onBackClick);

        // The adapter is created here because both paths in initData hand their list to it.
        initAdapter();
        // Pull-to-refresh is turned off, so rows are loaded only from initData.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {
        if (mBatchBean != null) {
            tv_entName.setText(mBatchBean.entName);
            tv_year.setText(String.format("年份：%s", mBatchBean.year));
            // setSuccessBatchData handles the batch rows and acts only on code 1100.
            mPresenter.loadBatchData(mBatchBean.uniscid, mBatchBean.yearType);
        } else {
            tv_entName.setText(mDetailBean.entName);
            tv_year.setText(String.format("年份：%s", mDetailBean.niandu));
            List<BBUnqualifiedBean.XlInfoBean> list = mDetailBean.xlInfo;
            // A null or empty list gets no header row; otherwise the header is inserted into the
            // bean's own list.
            if (list != null && list.size() > 0) {
                mDetailBean.xlInfo.add(0, new BBUnqualifiedBean.XlInfoBean("抽样编号", "食品大类", "食品亚类",
                    "食品细类", "样品名称", "抽样时间", "不合格项目名称", true));
            }
            mAdapter.setNewData(mDetailBean.xlInfo);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        switch (event.getCode()) {
            default:
                break;
        }
    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<BBUnqualifiedBean.XlInfoBean, BaseRecyclerHolder>(R.layout.adapter_bb_batch) {
            @Override
            protected void convert(BaseRecyclerHolder holder, BBUnqualifiedBean.XlInfoBean item) {
                LinearLayout linearLayout = holder.getView(R.id.ll_title);
                // Header and data rows fill the same seven text fields and differ only in
                // background.
                if (item.isTitle){
                    linearLayout.setBackgroundResource(R.drawable.shape_bg_gray);
                }else {
                    linearLayout.setBackgroundResource(R.drawable.shape_text_gray);
                }
                holder.setText(R.id.tv_no, item.cybh);
                holder.setText(R.id.tv_big, item.spdl);
                holder.setText(R.id.tv_middle, item.spyl);
                holder.setText(R.id.tv_small, item.spxl);
                holder.setText(R.id.tv_name, item.ypmc);
                holder.setText(R.id.tv_time, item.cysj);
                holder.setText(R.id.tv_term, item.xiangmumingcheng);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * The other list callbacks have empty bodies, so those results are dropped on this screen.
     */
    @Override
    public void setSuccessUnqualifiedData(List<BBUnqualifiedBean> result, int code) {

    }

    @Override
    public void setSuccessBatchListData(boolean isLoadMore, List<BBBatchBean> batchBeanList, int code) {

    }

    @Override
    public void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> list, int code) {
        switch (code) {
            case 1100:
                // A null list is ignored and keeps the current rows; an empty one replaces them
                // with no header.
                if (list != null) {
                    if (list.size() > 0) {
                        list.add(0, new BBUnqualifiedBean.XlInfoBean("抽样编号", "食品大类", "食品亚类",
                            "食品细类", "样品名称", "抽样时间", "不合格项目名称", true));
                    }
                    mAdapter.setNewData(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setSuccessData(BBListBean result, int code) {

    }

    @Override
    public void setSuccessListData(boolean isLoadMore, List<BBListBean> result, int code) {

    }

    @Override
    public void setSuccessAreaData(List<AreaListBean> areaListBean, int code) {

    }


    @Override
    protected TraceRankingListPresenter createPresenter() {
        // The current activity is passed for both constructor arguments.
        return new TraceRankingListPresenter((BBBatchActivity) activity, (BBBatchActivity) activity);
    }


    @Override
    public void showError(String message, int code) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}

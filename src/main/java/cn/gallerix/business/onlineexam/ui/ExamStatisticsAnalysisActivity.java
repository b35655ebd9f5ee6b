/*
 * Shows per-exam statistics fetched straight from ExamRepository in a three-column grid. When
 * there is nothing to show, an empty view carries the server's message or a no-data text. initView
 * sets the title and creates the adapter; initData then swaps in a GridLayoutManager, attaches the
 * adapter and starts the request. The CompanyListPresenter view callbacks are left empty, so
 * nothing reaches the screen through the presenter.
 */
package cn.gallerix.business.onlineexam.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.R2;
import cn.gallerix.business.onlineexam.adapter.ExamMuilteAdapter;
import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.bean.ExamAnalysisVo;
import cn.gallerix.business.onlineexam.presenter.CompanyListPresenter;
import cn.gallerix.business.onlineexam.view.CompanyListView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * headline: 考试分析统计
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/onlineexam/ExamStatisticsAnalysisActivity")
public class ExamStatisticsAnalysisActivity extends BaseActivity<CompanyListView, CompanyListPresenter> implements CompanyListView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<MultiItemEntity> list;
    private ExamMuilteAdapter adapter;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses adapter both in the span lookup and in setAdapter, so initAdapter must already have
        // run. This manager replaces the LinearLayoutManager set in initView.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans, three consecutive type-2 items fill one row, and any other item
                // occupies a row alone.
                int viewType = adapter.getItemViewType(position);
                // 类型 2 占一格，其余占满一行
                if(viewType == 2){
                    return 1;
                }else {
                    return layoutManager.getSpanCount();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        getData();
    }

    /**
     * 获取每个考试的统计
     */
    private void getData() {
        ExamRepository.getInstance().listAnalysisStatistics("", new BaseHttpObserver<BaseResBean<List<ExamAnalysisVo>>>() {

            @Override
            public void onFailure(int code, String msg) {
                // The server's failure message becomes the empty view's text; rows already in the
                // adapter are not touched.
                View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.empty_text);
                tvEmptyText.setText(msg);
                adapter.setEmptyView(emptyView);
            }

            @Override
            public void onSuccess(BaseResBean<List<ExamAnalysisVo>> resBean) {
                List<ExamAnalysisVo> data = resBean.getData();
                // A null or empty list shows the no-data empty view instead of replacing the rows.
                if(data!=null && data.size()>0){
                    adapter.setNewData(data);
                }else {
                    View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                    TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.empty_text);
                    tvEmptyText.setText("没有相关数据");
                    adapter.setEmptyView(emptyView);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_statistics;
    }

    @Override
    protected void initView() {
        setTitle("考试统计分析");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        refresh();
    }

    private void initAdapter() {
        adapter = new ExamMuilteAdapter(this);
    }

    private void refresh() {

    }


    @Override
    protected CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Presenter callbacks are no-ops because the data arrives through getData's observer.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntity> data, int count) {
    }

    @Override
    public void showError(String errorMsg, int code) {

    }
}

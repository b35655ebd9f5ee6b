/*
 * Shows the earlier feedback records of a review. init reads the CheckTableEntity that the review
 * screen stored under "daily_feedback_history", and initView creates the vertical list and its
 * adapter. initData then numbers the records and passes all but the latest to the adapter. The
 * screen has no presenter, so createPresenter returns null. initData relies on list and mAdapter
 * both being set before it runs.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.DailyFeedbackAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.SaveUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 整改反馈记录
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/DailyFeedbackHistoryActivity")
public class DailyFeedbackHistoryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DailyFeedbackAdapter mAdapter;
    private List<CheckTableEntity.RecordListBean> list;

    private void initAdapter() {
        // This is the same adapter the review screen uses for its strip, built with 2 instead of
        // 1. Load-more is off because the whole list is set at once.
        mAdapter = new DailyFeedbackAdapter(activity, 2);
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void init() {
        super.init();
        CheckTableEntity data = SaveUtils.getObject("daily_feedback_history", CheckTableEntity.class);
        // With no stored entity, list stays null.
        if (data!=null){
            list = data.recordList;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Requires a non-null, non-empty list, which the review screen guarantees by linking here
        // only with two or more records. Entry 0 is the latest, so item i gets sort = size - i
        // (four records give 4, 3, 2, 1) before the first is dropped, since the review screen
        // already shows it.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).sort = list.size()-i;
        }
        list.remove(0);
        mAdapter.setNewData(list);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        setTitle("整改反馈记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }
}

/*
 * Shows a warning summary: a card with three category buttons above a list of warning tasks.
 * initData asks UserInfoAtPresenter for task data with 12. The result goes into a TYPE_SPECIAL
 * TaskAdapter, or eight blank TaskEntity rows if the request fails. Tapping a category reaches
 * onClick through WarningListActivity_ViewBinding. onClick packs a type number and a title into a
 * Bundle and opens WarningListClassActivity, which reads those two keys back.
 */
package cn.gallerix.business.user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.user.R;
import cn.gallerix.business.user.adapter.TaskAdapter;
import cn.gallerix.business.user.bean.TaskEntity;
import cn.gallerix.business.user.presenter.UserInfoAtPresenter;
import cn.gallerix.business.user.view.UserInfoAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.UserInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is told to accept resource ids compared in the if chain of onClick.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user/WarningListActivity")
public class WarningListActivity extends BaseActivity<UserInfoAtView, UserInfoAtPresenter> implements UserInfoAtView, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Card holding the category buttons; initView forces it visible.
     */
    @BindView(R.id.warning_layout)
    CardView cardView;
    @BindView(R.id.warning_num)
    TextView warningNum;
    private TaskAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();
        mPresenter.toGetUserTask(12, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_warning_list;
    }


    @Override
    protected void initView() {
        setTitle("预警信息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Forced visible whatever the layout file says; WarningListClassActivity shares this
        // layout but does not make the card visible.
        cardView.setVisibility(View.VISIBLE);
        initAdapter();
    }

    private void initAdapter() {
        // TYPE_SPECIAL is the same row style the category screen uses for type 2.
        mAdapter = new TaskAdapter(TaskAdapter.TYPE_SPECIAL);
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @OnClick({R.id.warning_licence, R.id.warning_special, R.id.warning_ai})
    @Override
    public void onClick(View v) {
        // The "type" and "title" keys must match what WarningListClassActivity.init reads. There,
        // types 1, 2 and 3 select the licence, special and AI adapters and request 3, 4 and 5
        // through 2 + type.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.warning_licence) {
            bundle.putInt("type", 1);
            bundle.putString("title", "证照过期");
        } else if (v.getId() == R.id.warning_special) {
            bundle.putInt("type", 2);
            bundle.putString("title", "设备");
        } else if (v.getId() == R.id.warning_ai) {
            bundle.putInt("type", 3);
            bundle.putString("title", "智能抓拍");
        }
        // Reached for every bound view; only the three category ids are bound, so the Bundle
        // always carries both keys.
        ARouterUtils.navigation("/user/WarningListClassActivity", bundle);
    }

    @Override
    protected UserInfoAtPresenter createPresenter() {
        return new UserInfoAtPresenter(this, this);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean hasRefresh, UserInfo userInfo) {

    }

    @Override
    public void setSuccessTaskData(boolean hasRefresh, List<TaskEntity> data) {
        // Replaces everything the adapter held, including any placeholder rows from showError.
        mAdapter.setNewData(data);
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // fall back to eight placeholder items
        List<TaskEntity> data = new ArrayList<>();
        // Eight bare TaskEntity rows stand in for the list; errorMsg and errorCode are not shown.
        for (int i = 0; i < 8; i++) {
            data.add(new TaskEntity());
        }
        mAdapter.setNewData(data);
        // Ends a load-more cycle if one is in progress.
        mAdapter.loadMoreComplete();
    }
}

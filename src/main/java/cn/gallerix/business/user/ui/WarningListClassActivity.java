/*
 * Shows the warnings of one category picked on WarningListActivity. init reads the "type" and
 * "title" extras from the launching intent. From type, initData derives the request argument 2 +
 * type, initView shows the same number in the count label, and initAdapter picks the TaskAdapter
 * row style. Results replace the adapter's data, and an error shows eight blank rows instead.
 */
package cn.gallerix.business.user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.user.R;
import cn.gallerix.business.user.adapter.TaskAdapter;
import cn.gallerix.business.user.bean.TaskEntity;
import cn.gallerix.business.user.presenter.UserInfoAtPresenter;
import cn.gallerix.business.user.view.UserInfoAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.UserInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user/WarningListClassActivity")
public class WarningListClassActivity extends BaseActivity<UserInfoAtView, UserInfoAtPresenter> implements UserInfoAtView, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.warning_num)
    TextView warningNum;
    /**
     * Category from the Bundle: 1 selects licence rows, 2 special rows, and any other value AI
     * rows; it is 1 when the key is absent.
     */
    private int type;
    /**
     * Screen title from the Bundle; null when the key is absent.
     */
    private String title;
    private TaskAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        // initData and initView both read type and title, so they depend on init having run first.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type", 1);
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // Types 1, 2 and 3 request 3, 4 and 5 respectively.
        mPresenter.toGetUserTask(2 + type, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_warning_list;
    }


    @Override
    protected void initView() {
        setTitle(title);
        // The count shown is the same 2 + type value rather than the size of the returned list;
        // type 2 displays 4 followed by the Chinese suffix.
        warningNum.setText((2 + type) + "条预警信息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private void initAdapter() {

        // Any type other than 1 or 2, including 3, falls through to TYPE_AI.
        if (type == 1) {
            mAdapter = new TaskAdapter(TaskAdapter.TYPE_LICENCE);
        } else if (type == 2) {
            mAdapter = new TaskAdapter(TaskAdapter.TYPE_SPECIAL);
        } else {
            mAdapter = new TaskAdapter(TaskAdapter.TYPE_AI);
        }

        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught but do nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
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
        mAdapter.loadMoreComplete();
    }

    /**
     * Satisfies View.OnClickListener; the binding class attaches no view to it.
     */
    @Override
    public void onClick(View v) {

    }
}

/*
 * Lists the user's to-do tasks. initView sets up a vertical list backed by a no-argument
 * TaskAdapter, and initData asks the shared UserInfoAtPresenter for task data. setSuccessTaskData
 * hands the result to that adapter, and showError fills it with eight blank TaskEntity rows
 * instead. Both callbacks write to mAdapter, which initView creates, so they depend on initView
 * having run first.
 */
package cn.gallerix.business.user.ui;

import android.view.View;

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

@Route(path = "/user/UserTaskActivity")
public class UserTaskActivity extends BaseActivity<UserInfoAtView, UserInfoAtPresenter> implements UserInfoAtView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initAdapter; later loads replace its data, not the adapter.
     */
    private TaskAdapter mAdapter;


    @Override
    protected void initData() {
        super.initData();
        // 5 is the first argument here; the warning screens call the same method with 12 and with
        // 2 + type.
        mPresenter.toGetUserTask(5, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_task;
    }


    @Override
    protected void initView() {
        setTitle("待办事项");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new TaskAdapter();
        // Load-more is off, so the list shows only what one request returns.
        mAdapter.setEnableLoadMore(false);
        // Rows slide in from the left as they first appear.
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
        // Each placeholder is a bare new TaskEntity, so the list shows eight rows with
        // TaskEntity's default values; errorMsg and errorCode are not shown.
        for (int i = 0; i < 8; i++) {
            data.add(new TaskEntity());
        }
        mAdapter.setNewData(data);
        // Ends a load-more cycle if one is in progress.
        mAdapter.loadMoreComplete();
    }
}

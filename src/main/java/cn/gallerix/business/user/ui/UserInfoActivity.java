/*
 * Shows the user's profile as a vertical list built from a UserInfo. initData asks
 * UserInfoAtPresenter for the user info. When the info arrives, setSuccessData turns it into list
 * entries through InfoItemBuilder and installs a fresh adapter over them. The other UserInfoAtView
 * callbacks for progress, task data and errors do nothing here.
 */
package cn.gallerix.business.user.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.user.R;
import cn.gallerix.business.user.bean.TaskEntity;
import cn.gallerix.business.user.util.InfoItemBuilder;
import cn.gallerix.business.user.presenter.UserInfoAtPresenter;
import cn.gallerix.business.user.view.UserInfoAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UserInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>description：用户信息</p>
 */
@Route(path = "/user/UserInfoActivity")
public class UserInfoActivity extends BaseActivity<UserInfoAtView, UserInfoAtPresenter> implements UserInfoAtView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Entries backing the current adapter; replaced as a whole on each successful load.
     */
    private List<EditMultipleEntity> mData;


    @Override
    protected void initData() {
        super.initData();
        mPresenter.toGetUserInfo(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("用户信息");
        // One entry per row in a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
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
        // Each call builds a new entry list and a new adapter, so an earlier adapter and its data
        // are replaced rather than updated.
        mData = InfoItemBuilder.buildInfoItems(userInfo);
        BaseQuickAdapter<EditMultipleEntity, BaseViewHolder> adapter = new BaseMultipleItemEditAdapter(mData);
        // Each entry asks for a single span.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 1;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setSuccessTaskData(boolean hasRefresh, List<TaskEntity> data) {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }
}

/*
 * Sets up a list screen with pull-to-refresh, load-more and a filter drawer that slides in from
 * the right. init stores the text of a JSON file under a saved key. initView sets the title and
 * filter button, wires the refresh listener and adapter, and then calls refresh, which resets the
 * page number and switches load-more off. initData builds the drawer that the button opens, and
 * showError stops the spinner and turns load-more back on.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.business.remotesupervision.presenter.RemoteSupervisionAtPresenter;
import cn.gallerix.business.remotesupervision.view.RemoteSupervisionAtView;
import cn.gallerix.core.base.adapter.PullToRefreshAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.utils.Json2ListUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.popup.CustomDrawerPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

@Route(path = "/remotesupervision/ChefVanActivity")
public class ChefVanActivity extends BaseActivity<RemoteSupervisionAtView, RemoteSupervisionAtPresenter> implements RemoteSupervisionAtView {
    //适配器相关
    private PullToRefreshAdapter mAdapter;

    /**
     * Page number for the next request; only refresh writes it, setting it back to 1.
     */
    private int mNextRequestPage = 1;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    //弹出界面
    private CustomDrawerPopupView drawerPopupView;

    @Override
    protected void init() {
        super.init();
        // Reads json/user_profile.json through Json2ListUtils and saves the text with SaveUtils
        // under the key RemoteSupervisionResponse.
        String json = Json2ListUtils.getJson(this, "json/user_profile.json");
        SaveUtils.save("RemoteSupervisionResponse", json);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_chef_van;
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(R.string.remote_chef_van);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        // rightBaseText carries the filter label, while rightBaseBtn3 receives the click in
        // initListener.
        rightBaseText.setText("筛选");
        //下拉刷新“圈圈”的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);//显示刷新圈圈
        // refresh uses mAdapter, so it must come after initAdapter; the spinner shown just before
        // is stopped in showError.
        refresh();
    }

    @Override
    protected RemoteSupervisionAtPresenter createPresenter() {
        return new RemoteSupervisionAtPresenter(this, this);
    }

    private void initAdapter() {
        mAdapter = new PullToRefreshAdapter();
        //添加加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mRecyclerView);
        //设置添加的动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        // A pull-down calls refresh, the same reset that initView runs.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off until showError turns it on again.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created with this activity as its context so that the click handler in initListener can
        // show it.
        drawerPopupView = new CustomDrawerPopupView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer enters from the right edge, and the status bar area is shaded while
                // it is open.
                new XPopup.Builder(Utils.getContext())
                        .popupPosition(PopupPosition.Right) //右边
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .asCustom(drawerPopupView)
                        .show();
            }
        });
    }

    @Override
    public void setSuccessDeviceData(boolean clear, List<DeviceEntity> list) {

    }

    @Override
    public void setSuccessCompanyData(boolean clear, List<AiCaptureEntity> list) {

    }

    @Override
    public void setSuccessAiData(boolean clear, List<AiCaptureEntity> list) {

    }

    @Override
    public void setSuccessWarningData(boolean clear, List<LicenseWarningEntity> list) {

    }

    @Override
    public void showError(String msg, int code) {
        // Re-enables the load-more that refresh turned off and hides the spinner started in
        // initView.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}

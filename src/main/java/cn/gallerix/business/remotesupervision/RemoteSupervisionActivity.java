/*
 * Shows a remote supervision dashboard made of four short lists under one swipe-to-refresh layout:
 * video devices, AI captures, a company list drawn with the AI capture adapter, and license
 * warnings. initView wires the refresh listener and adapters and starts the spinner. initData then
 * asks the presenter for the data through refresh. The presenter answers through the four
 * setSuccess*Data callbacks, each replacing one adapter's rows, or through showError. Each list's
 * "more" view opens a separate list screen via ARouter.
 */
package cn.gallerix.business.remotesupervision;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.remotesupervision.adapter.AiCaptureAdapter;
import cn.gallerix.business.remotesupervision.adapter.LicenseWarningAdapter;
import cn.gallerix.business.remotesupervision.adapter.VideoDeviceAdapter;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.business.remotesupervision.presenter.RemoteSupervisionAtPresenter;
import cn.gallerix.business.remotesupervision.view.RemoteSupervisionAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DeviceEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 远程监管
 */
@Route(path = "/remotesupervision/RemoteSupervisionActivity")
public class RemoteSupervisionActivity extends BaseActivity<RemoteSupervisionAtView, RemoteSupervisionAtPresenter> implements RemoteSupervisionAtView, View.OnClickListener {
    /**
     * Set by the binding class from the layout; null before binding and again after unbind.
     */
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.deviceRecyclerView)
    RecyclerView mDeviceRecyclerView;
    @BindView(R2.id.aiRecyclerView)
    RecyclerView mAiRecyclerView;
    @BindView(R2.id.companyRecyclerView)
    RecyclerView mCompanyRecyclerView;
    @BindView(R2.id.warningRecyclerView)
    RecyclerView mWarningRecyclerView;
    /**
     * One adapter per list. mCompanyAdapter is a second AiCaptureAdapter, so company rows use the
     * AI capture item layout and take AiCaptureEntity data.
     */
    private VideoDeviceAdapter mDeviceAdapter;
    private AiCaptureAdapter mAiAdapter;
    private AiCaptureAdapter mCompanyAdapter;
    private LicenseWarningAdapter mWarningAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_remote_supervision;
    }

    @Override
    protected void initView() {
        setTitle(R.string.remote_supervision);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner right away for the initial load; it stays until a success callback or
        // showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected RemoteSupervisionAtPresenter createPresenter() {
        return new RemoteSupervisionAtPresenter(this, this);
    }

    /**
     * The device, company and warning lists scroll horizontally, and only the AI capture list
     * keeps the default vertical orientation. Each list gets its own LinearLayoutManager because a
     * layout manager can be attached to only one RecyclerView.
     */
    private void initAdapter() {
        LinearLayoutManager lln = new LinearLayoutManager(this);
        lln.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDeviceRecyclerView.setLayoutManager(lln);
        mAiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager camear = new LinearLayoutManager(this);
        camear.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCompanyRecyclerView.setLayoutManager(camear);
        LinearLayoutManager boys = new LinearLayoutManager(this);
        boys.setOrientation(LinearLayoutManager.HORIZONTAL);
        mWarningRecyclerView.setLayoutManager(boys);
        mDeviceAdapter = new VideoDeviceAdapter();
        // Paging is switched off on all four adapters, so each list holds only what the latest
        // load returned.
        mDeviceAdapter.setEnableLoadMore(false);
        mDeviceRecyclerView.setAdapter(mDeviceAdapter);
        mDeviceRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAiAdapter = new AiCaptureAdapter();
        mAiAdapter.setEnableLoadMore(false);
        mAiRecyclerView.setAdapter(mAiAdapter);
        mAiRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mCompanyAdapter = new AiCaptureAdapter();
        mCompanyAdapter.setEnableLoadMore(false);
        mCompanyRecyclerView.setAdapter(mCompanyAdapter);
        mCompanyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mWarningAdapter = new LicenseWarningAdapter();
        mWarningAdapter.setEnableLoadMore(false);
        mWarningRecyclerView.setAdapter(mWarningAdapter);
        mWarningRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture always goes through refresh, the same path as the initial load.
                refresh(true);
            }
        });
    }

    /**
     * The isRefresh argument is not used; the presenter is always called with true, so every load
     * counts as a refresh.
     */
    private void refresh(boolean isRefresh){
        mPresenter.toGetRemoteSupervisionData(true);
    }

    @Override
    protected void initData() {
        // Requests the first load once the base class has done its own data setup.
        super.initData();
        refresh(true);
    }
    @Override
    protected void initListener() {
        super.initListener();
    }



    @Override
    public void hideProgressDialog() {

    }
    @Override
    public void showProgressDialog() {

    }
    /**
     * Only ends the spinner. The error text and code are not shown, and lists already on screen
     * keep their rows.
     */
    @Override
    public void showError(String err, int code) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Bound through the binding class to the four "more" views. The AI and company views both open
     * AiCaptureActivity, and an id outside the four does nothing.
     */
    @Override
    @OnClick({R2.id.remote_device_more, R2.id.remote_ai_more, R2.id.remote_company_more, R2.id.remote_warning_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.remote_device_more) {
            ARouterUtils.navigation("/remotesupervision/VideoDeviceActivity");
        } else if (id == R.id.remote_ai_more) {
            ARouterUtils.navigation("/remotesupervision/AiCaptureActivity");
        } else if (id == R.id.remote_company_more) {
            ARouterUtils.navigation("/remotesupervision/AiCaptureActivity");
        } else if (id == R.id.remote_warning_more) {
            ARouterUtils.navigation("/remotesupervision/LicenseWarningActivity");
        }
    }

    /**
     * Four loads share one spinner, so it is cleared by whichever result arrives first, even while
     * the others are still pending. setNewData replaces the device rows rather than appending
     * them, whatever the value of isRefresh.
     */
    @Override
    public void setSuccessDeviceData(boolean isRefresh, List<DeviceEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mDeviceAdapter.setNewData(list);
        mDeviceAdapter.loadMoreComplete();
    }

    @Override
    public void setSuccessAiData(boolean isRefresh, List<AiCaptureEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAiAdapter.setNewData(list);
        mAiAdapter.loadMoreComplete();
    }

    /**
     * Company rows go into the second AiCaptureAdapter, which is why this callback takes an
     * AiCaptureEntity list.
     */
    @Override
    public void setSuccessCompanyData(boolean isRefresh, List<AiCaptureEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mCompanyAdapter.setNewData(list);
        mCompanyAdapter.loadMoreComplete();
    }

    /**
     * Replaces the warning rows; like the other callbacks, it ignores isRefresh.
     */
    @Override
    public void setSuccessWarningData(boolean isRefresh, List<LicenseWarningEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mWarningAdapter.setNewData(list);
        mWarningAdapter.loadMoreComplete();
    }
}

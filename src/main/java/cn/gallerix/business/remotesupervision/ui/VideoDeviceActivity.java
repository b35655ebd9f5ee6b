/*
 * Shows a paged, searchable list of video devices with the same refresh and load-more flow as the
 * license warning list: refresh() picks the page and asks the presenter for 10 rows, and
 * setSuccessData or showError update the list, footer and empty view. The "新增" button starts an
 * add flow. It opens the company list tagged with this screen's TAG. A 4002 event for TAG carrying
 * a CompanyEntity then opens the add screen, and a 6666 event for TAG reloads the list. Tapping a
 * row opens the device detail screen with the device and its id.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.adapter.VideoDeviceAdapter;
import cn.gallerix.business.remotesupervision.presenter.VideoDeviceAtPresenter;
import cn.gallerix.business.remotesupervision.view.VideoDeviceAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/remotesupervision/VideoDeviceActivity")
public class VideoDeviceActivity extends BaseActivity<VideoDeviceAtView, VideoDeviceAtPresenter> implements VideoDeviceAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Next page to request: reset to 1 on reloads, increased by one after each successful
     * response.
     */
    private int currentPage = 1;
    private VideoDeviceAdapter mAdapter;
    private TextView tvNotData;
    private View notDataView;
    /**
     * Filters for every request; created in initData before the first refresh(true).
     */
    private SearchModel searchModel;

    @Override
    protected int initLayout() {
        // The layout must contain the recyclerView and refreshLayout ids that the binding class
        // looks up.
        return R.layout.activity_chef_van;
    }

    @Override
    protected void initView() {
        setTitle("视频管理");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("新增");
        rlBaseSearch.setVisibility(View.VISIBLE);
        // The filter icon is hidden, though onClickEvent still handles FILTER_CHOOSE.
        ivBaseSearchFilter.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入企业名称");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected VideoDeviceAtPresenter createPresenter() {
        return new VideoDeviceAtPresenter(this, this);
    }

    private void initAdapter() {
        mAdapter = new VideoDeviceAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false keeps currentPage so the next page is appended.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is also sent separately as "id".
                bundle.putSerializable("data", mAdapter.getData().get(position));
                bundle.putString("id", mAdapter.getData().get(position).id);
                ARouterUtils.navigation("/remotesupervision/VideoDetailActivity", bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading view shows only while the list is empty.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Load-more is off until a response arrives, so no second request starts from the footer.
        mAdapter.setEnableLoadMore(false);
        // The page size 10 must match the size < 10 check in setSuccessData.
        mPresenter.toGetVideoDeviceList(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //数据为空时，点击刷新
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // onClickEvent accepts the 4002 and 6666 events only when their page equals TAG,
                // the value sent here.
                bundle.putString("page", TAG);
                ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // An empty query clears the entname filter and reloads the whole list.
                    if(StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())){
                        searchModel.entname = null;
                    }else {
                        searchModel.entname = etBaseSearchQuery.getText().toString();
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<DeviceEntity> list) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Goes up even for an empty page; a later reload resets it to 1.
        currentPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows ends paging. For example, page 3 with 2 rows is appended and
        // loadMoreEnd(false) shows the end footer. A reload with 0 rows clears the list, hides the
        // footer and shows the empty view.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDetails(boolean isRefresh, DeviceEntity data) {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // A failed later page gets the footer's retry; after a failed reload load-more stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        // currentPage is not advanced on failure, so retrying from the footer asks for the same
        // page.
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // FILTER_CHOOSE is checked first and matches whatever page the event names; the later
        // branches require page TAG.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.entType = searchModel.entType;
            this.searchModel.workShop = searchModel.workShop;
            if (this.searchModel.entType != null && !this.searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }else if(event.getPage().equals(TAG) && event.getCode() == 4002){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", (CompanyEntity) event.getData());
            ARouterUtils.navigation("/remotesupervision/VideoDeviceAddActivity", bundle);
        }else if (event.getCode() == 6666 && event.getPage().equals(TAG)) {
            // A 6666 event for this page reloads the list from page 1.
            refresh(true);
        }
    }

    private void addHeadView() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

}

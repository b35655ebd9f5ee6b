/*
 * Shows a paged list of company entries for the entity type passed in the launch extras, loading
 * ten rows per page through the presenter. init reads the type, initData builds the shared
 * SearchModel from it and requests page one, and scrolling to the end asks the presenter for the
 * next page. setSuccessData is the presenter's callback: it advances currentPage, replaces or
 * appends rows, and ends load-more when a page comes back short. The search box and FILTER_CHOOSE
 * events each rewrite searchModel and restart from page one.
 */
package cn.gallerix.business.userprofile.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.UserDeviceAdapter;
import cn.gallerix.business.userprofile.presenter.UserProfileAtPresenter;
import cn.gallerix.business.userprofile.view.UserProfileAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

/**
 * 设备 列表
 */

public class DeviceListActivity extends BaseActivity<UserProfileAtView, UserProfileAtPresenter> implements UserProfileAtView {


    /**
     * Filled by DeviceListActivity_ViewBinding; it is null before binding and after unbind.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private UserDeviceAdapter mAdapter;
    /**
     * Query sent with every page request. refresh(true) resets only the page, so an earlier name
     * search and a chosen filter both stay in effect for later requests.
     */
    private SearchModel searchModel;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh(true) and moves forward only
     * in setSuccessData, so a failed request leaves it unchanged.
     */
    private int currentPage = 1;
    /**
     * Entity type from the extras. It is passed to the adapter, the filter popup, the search model
     * and the add screen.
     */
    private int type = 0;
    /**
     * Created on the first filter tap and reused after that, so later taps show the same popup
     * instance.
     */
    private CustomFilterPopupView popupView;


    @Override
    protected void init() {
        super.init();
        // getExtras() has to be non-null here; a missing "type" key gives 0.
        type = getIntent().getExtras().getInt("type");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initView() {
        setTitle("设备列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected UserProfileAtPresenter createPresenter() {
        return new UserProfileAtPresenter(this, this);
    }

    private void initAdapter() {

        // Built after init has run, so the adapter receives the type read from the extras.
        mAdapter = new UserDeviceAdapter(type);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more continues from currentPage without resetting it.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // Load-more stays off until the first page arrives; setSuccessData turns it on.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * With isRefresh true it restarts at page 1, and the flag travels to setSuccessData so the
     * rows are replaced instead of appended.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Disabled while a request is in flight so scrolling cannot ask for a second page at the
        // same time. setSuccessData turns it back on; showError leaves it off.
        mAdapter.setEnableLoadMore(false);
        // The page size 10 has to match the size < 10 check in setSuccessData, or the end of the
        // list is misjudged.
        mPresenter.toGetUserProfileList(currentPage, 10, searchModel, isRefresh);
    }

    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // entType is a string, so a type of 2 becomes "2".
        searchModel.entType = type + "";
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterShadow(v);
            }
        });
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                ARouterUtils.navigation("/userprofile/UserProfileAddActivity", bundle);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // An empty query does nothing: the previous entname stays in searchModel and
                    // no request is made.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                    } else {
                        searchModel.entname = etBaseSearchQuery.getText().toString();
                        refresh(true);
                    }
                    // Returning true consumes the search action; every other action falls through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserCompanyEntity> userCompanyEntityList, int total) {
        mAdapter.setEnableLoadMore(true);
        // Example: a refresh loads page 1, so the next request is page 2; each load-more adds one,
        // so after pages 1 and 2 it is 3.
        currentPage = isRefresh ? 2 : currentPage + 1;
        int size = 0;
        // A null list counts as size 0.
        if (userCompanyEntityList != null) {
            size = userCompanyEntityList.size();
        }
        if (isRefresh) {
            // On a refresh the rows are replaced even when the list is empty or null.
            mAdapter.setNewData(userCompanyEntityList);
        } else {
            if (size > 0) {
                mAdapter.addData(userCompanyEntityList);
            }
        }
        // Fewer than 10 rows means the last page. loadMoreEnd(true) on a refresh hides the end
        // footer; a full page calls loadMoreComplete so another load can follow.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String message, int which) {
        ToastUtils.showShort(message);
        // After an error, load-more stays off until a later successful response.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only entType and workShop are copied from the chosen filter; a typed entname is kept.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel filter = (SearchModel) event.getData();
            searchModel.entType = filter.entType;
            searchModel.workShop = filter.workShop;
            // A null entType and the literal text "null" both count as no type filter and show the
            // normal icon.
            if (searchModel.entType == null || searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        }
    }

    private void showFilterShadow(View anchor) {
        if (popupView == null) {
            // The popup is placed at the search bar container rlBaseSearch and does not open the
            // soft keyboard.
            popupView = (CustomFilterPopupView) new XPopup.Builder(activity)
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new CustomFilterPopupView(activity, type, true, false, false, false));
        }
        popupView.show();
    }
}

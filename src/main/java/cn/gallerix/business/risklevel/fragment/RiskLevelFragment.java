/*
 * Shows a paged list of companies for risk-level work, loading 10 rows per request through the
 * presenter, which answers through setSuccessData or showError. pageNum is shared by loadData, the
 * two result callbacks and the refresh and load-more listeners, and it decides which page the next
 * request asks for. initView must run before initData: the adapter is created in initView and the
 * checkType, channel and entType values are read there, and initData copies them into searchModel
 * before the first load. Tapping a row opens the score detail screen when the company's activation
 * flag is "1". For any other flag it looks up the company and offers to change its operating
 * status instead. Bus events with matching page names and codes change the filters and reload the
 * list.
 */
package cn.gallerix.business.risklevel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.RiskLevelActivity;
import cn.gallerix.business.risklevel.adapter.RiskLevelCompanyAdapter;
import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.business.risklevel.view.RiskListView;
import cn.gallerix.business.risklevel.presenter.RiskLevelListPresenter;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RiskLevelFragment extends BaseFragment<RiskListView, RiskLevelListPresenter> implements RiskListView {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  private RiskLevelCompanyAdapter adapter;
  private TextView emptyText;
  private View emptyView;
  private String page;
  private String checkType;
  private String channel;
  private SearchModel searchModel;
  private int pageNum = 1;
  private int entType;

  private void setupRecyclerView() {
    // Arguments are read only while the fragment is attached; otherwise entType stays 0 and the
    // strings stay null. checkType and channel are also null for a fragment built by newInstance,
    // which stores only entType and page.
    if (isAdded()) {
      entType = getArguments().getInt("entType");
      page = getArguments().getString("page");
      checkType = getArguments().getString("checkType");
      channel = getArguments().getString("channel");
    }
    adapter = new RiskLevelCompanyAdapter();
    // Load-more calls loadData(false), which keeps pageNum, so it asks for the page that the last
    // success moved to.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadData(false);
      }
    }, mRecyclerView);
    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the fragment's adapter field, not the listener's parameter of the same name. A row
        // whose activationFlag is not "1" starts the status check and does not open the detail
        // screen.
        if (checkActivation(RiskLevelFragment.this.adapter.getData().get(position).activationFlag, RiskLevelFragment.this.adapter.getData().get(position))) {
          return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives both entType and id as strings, taken from the tapped row.
        bundle.putString("entType", RiskLevelFragment.this.adapter.getData().get(position).entType);
        bundle.putString("id", RiskLevelFragment.this.adapter.getData().get(position).id);
        ARouterUtils.navigation("/risklevel/RiskLevelScoreInfoActivity", bundle);
      }
    });

  }

  private void setupRefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData(true);
      }
    });
  }

  public static Fragment newInstance(int entType, String page) {
    Fragment fragment = new RiskLevelFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("entType", entType);
    bundle.putString("page", page);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A refresh resets to page 1, puts the loading layout in as the empty view and turns load-more
   * off so the footer cannot fire during the reload. The fixed page size of 10 must match the
   * pageSize < 10 check in setSuccessData.
   */
  private void loadData(boolean isRefresh) {
    if (isRefresh) {
      pageNum = 1;
      adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
      adapter.setEnableLoadMore(false);
    }
    mPresenter.loadList(pageNum, 10, searchModel, isRefresh);
  }

  private void showChangeDialog(String businessStatus, CompanyEntity bean) {
    // Confirming opens the company change screen with the given bean. That bean is null when the
    // lookup failed or did not return exactly one record.
    new XPopup.Builder(mActivity)
        .asConfirm("提示", "只支持对许可证状态为正常且实际经营状态为正常的企业进行操作当前企业实际经营业态为：" + businessStatus + "，是否需要变更企业实际经营状态？", "取消", "去变更", new OnConfirmListener() {
          @Override
          public void onConfirm() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDetail", false);
            bundle.putSerializable("bean", bean);
            ARouterUtils.navigation("/dailywork/CompanyChangeAddActivity", bundle);
          }
        }, null, false).show();
  }

  // Returns true when the company is not active; the change prompt is then shown instead of opening the item.
  protected boolean checkActivation(String businessStatus, RiskLevelListEntity entity) {
    // The lookup searches by company name and credit code. The dialog appears only when the
    // request returns, after this method has already returned true.
    if (!"1".equals(businessStatus)) {
      CommonModule.getInstance().getCompanyInfoByAlterationEnt(entity.entName, entity.uniscid, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {

        @Override
        public void onFailure(int code, String message) {
          showChangeDialog(CommonDataUtils.getCompanyStatusType(businessStatus), null);
        }

        @Override
        public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> tBaseResBean) {
          // Any missing level of the response, or a record count other than one (for example two
          // matches), falls back to a null bean so no wrong company is passed on.
          if (tBaseResBean == null || tBaseResBean.getData() == null || tBaseResBean.getData().records == null
              || tBaseResBean.getData().records.size() != 1) {
            showChangeDialog(CommonDataUtils.getCompanyStatusType(businessStatus), null);
          } else {
            showChangeDialog(CommonDataUtils.getCompanyStatusType(businessStatus), tBaseResBean.getData().records.get(0));
          }
        }
      });
      return true;
    }
    return false;
  }

  @Override
  protected int initLayout() {
    return R.layout.fragement_risk_level;
  }

  @Override
  protected RiskLevelListPresenter createPresenter() {
    // Both presenter arguments come from casting the host activity, so this fragment can only live
    // inside a RiskLevelActivity; any other host throws ClassCastException.
    return new RiskLevelListPresenter((RiskLevelActivity) mActivity, (RiskLevelActivity) mActivity);
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Inflated against the list's parent without attaching it. The same view serves as both the
    // empty view and the error view, and tapping it reloads from page 1.
    emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    emptyText = emptyView.findViewById(R.id.empty_text);
    emptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadData(true);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Filters always begin with entStatus "1" and entType as a string. Later bus events overwrite
    // only the fields they carry.
    searchModel = new SearchModel();
    searchModel.checkType = checkType;
    searchModel.channel = channel;
    searchModel.entType = entType + "";
    searchModel.entStatus = "1";
    loadData(true);
  }

  @Override
  protected void initView(View rootView) {
    mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    setupRefresh();
    setupRecyclerView();
    // Shows the pull-to-refresh spinner before the first request; setSuccessData and showError
    // turn it off.
    mSwipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void showProgressDialog() {
  }

  @Override
  public void hideProgressDialog() {

  }

  @Override
  public void onClickEvent(Event event) {
    super.onClickEvent(event);
    if (event.getPage() != null) {
      // Code 6666 for page "RiskLevelFragment" applies the search filters. The reload happens even
      // if the event carries no SearchModel.
      if (event.getPage().equals("RiskLevelFragment") && event.getCode() == 6666) {
        if (event.getData() != null && event.getData() instanceof SearchModel) {
          SearchModel data = (SearchModel) event.getData();
          searchModel.startTime = data.startTime;
          searchModel.endTime = data.endTime;
          searchModel.regionCode = data.regionCode;
          searchModel.finalLevel = data.finalLevel;
          searchModel.uniscid = data.uniscid;
          searchModel.entName = data.entName;
          searchModel.activationFlag = data.activationFlag;
          // businessType is taken only when the event's type equals this fragment's entType, so
          // one broadcast can serve several instances with different entTypes.
          if (event.getType() == entType) {
            searchModel.businessType = data.businessType;
          }
        }
        loadData(true);
      }
      // Code 4004 for this instance's page name narrows the list to one company id and reloads.
      if (event.getPage().equals(page) && event.getCode() == 4004) {
        CompanyEntity data = (CompanyEntity) event.getData();
        searchModel.entId = data.id;
        loadData(true);
      }
    }
  }


  @Override
  public void setSuccessData(boolean isRefresh, List<RiskLevelListEntity> list) {
    adapter.setEnableLoadMore(true);
    mSwipeRefreshLayout.setRefreshing(false);
    // pageNum grows on every success, even an empty page. For example, a refresh returning 7 rows
    // leaves pageNum at 2.
    pageNum++;
    int pageSize = list == null ? 0 : list.size();
    if (isRefresh) {
      adapter.setNewData(list);
      // An empty first page shows the "no data" message and returns before loadMoreEnd, so no
      // footer appears under the empty view.
      if (pageSize == 0) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        emptyText.setText("没有相关数据");
        adapter.setEmptyView(emptyView);
        return;
      }
    } else {
      if (pageSize > 0) {
        adapter.addData(list);
      }
    }
    // Fewer than 10 rows means the last page has been reached. loadMoreEnd(isRefresh) hides the
    // end footer when everything fit on the first page. A full page of 10 calls loadMoreComplete,
    // which leaves the footer ready to ask for the next page.
    if (pageSize < 10) {
      adapter.loadMoreEnd(isRefresh);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void showError(String errorMsg, int type) {
    // The empty view appears only while the adapter holds no rows; otherwise the message is shown
    // as a toast. A failed later page gets the footer's retry; after a failed reload load-more
    // stays off.
    adapter.setEnableLoadMore(pageNum > 1);
    mSwipeRefreshLayout.setRefreshing(false);
    emptyText.setText(errorMsg);
    adapter.setEmptyView(emptyView);
    // pageNum is raised only in setSuccessData, so a failed load-more keeps its number and the
    // footer's retry asks for the same page again.
    if (!adapter.getData().isEmpty()) {
      adapter.loadMoreFail();
      ToastUtils.showShort(errorMsg);
    }

  }

}

/*
 * Shows a score ranking of companies of one enterprise type, loaded from SupervisionApi ten
 * records per page. The first page fills a three-slot podium header with the top entries and puts
 * the rest into a RecyclerView, and later pages are appended as the list scrolls to its end.
 * Pull-to-refresh, the initial load and taps on the empty view all go through refresh(true), which
 * restarts at page 1, while load-more calls refresh(false). Each observer remembers the refreshSeq
 * current when it was made, so responses to requests superseded by a newer reload are ignored.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.IntegralRankingAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CompanyIntegralRankingBean;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dailysupervision/integralRankingActivity")
public class IntegralRankingActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R.id.tvCompany_01)
  TextView tvCompany_01;

  @BindView(R.id.tvCompany_02)
  TextView tvCompany_02;

  @BindView(R.id.tvCompany_03)
  TextView tvCompany_03;

  @BindView(R.id.tvNumber_01)
  TextView tvNumber_01;

  @BindView(R.id.tvNumber_02)
  TextView tvNumber_02;

  @BindView(R.id.tvNumber_03)
  TextView tvNumber_03;

  @BindView(R.id.tvNumberTitle)
  TextView tvNumberTitle;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.relativeBack)
  RelativeLayout back;

  @BindView(R.id.title_header)
  RelativeLayout title_header;

  @BindView(R.id.back_img_new)
  ImageView back_img;

  /**
   * Page to request next. A reload resets it to 1, and it advances only after a usable response,
   * so a failed request is retried with the same page.
   */
  private int currentPage = 1;
  /**
   * Counts reloads; bumped in refresh(true) and compared by every observer so stale responses are
   * dropped.
   */
  private int refreshSeq;

  /**
   * Empty-state view inflated once in initView; its text view tvNotData is rewritten with server
   * error messages or the count note from a short first page.
   */
  private View notDataView;

  private IntegralRankingAdapter mAdapter;

  private String entTypeName;

  private String entType;

  private SearchModel searchModel;

  private TextView tvNotData;

  private void loadNextPage() {
    refresh(false);
  }

  private void reloadFirstPage() {
    refresh(true);
  }

  /**
   * The empty view appears after errors and empty results, and tapping it reloads from page 1.
   */
  private void onEmptyViewClick(View view) {
    refresh(true);
  }

  private BaseHttpObserver<BaseResBean<BaseResListBean<CompanyIntegralRankingBean>>> getObserver(boolean isRefresh) {
    // Captured when the request is sent. For example, a load-more request goes out at seq 2, then
    // pull-to-refresh makes the counter 3; when the late page arrives, both callbacks see 2 != 3
    // and return without touching the UI.
    final int seq = this.refreshSeq;
    return new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyIntegralRankingBean>>>() {
      public void onFailure(int code, String msg) {
        if (seq != IntegralRankingActivity.this.refreshSeq)
          return;
        // On error, load-more is re-enabled, the spinner stops, the list is emptied and the empty
        // view shows the server message.
        IntegralRankingActivity.this.mAdapter.setEnableLoadMore(true);
        IntegralRankingActivity.this.mSwipeRefreshLayout.setRefreshing(false);
        IntegralRankingActivity.this.tvNotData.setText(msg);
        if (IntegralRankingActivity.this.mAdapter.getData() != null)
          IntegralRankingActivity.this.mAdapter.getData().clear();
        IntegralRankingActivity.this.mAdapter.notifyDataSetChanged();
        IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
      }

      public void onSuccess(BaseResBean<BaseResListBean<CompanyIntegralRankingBean>> bean) {
        if (seq != IntegralRankingActivity.this.refreshSeq)
          return;
        // A response without data or records counts as an empty result: the list is cleared and
        // the empty view is shown with whatever text it last had.
        if (bean == null || bean.getData() == null || bean.getData().records == null) {
          IntegralRankingActivity.this.mAdapter.setEnableLoadMore(true);
          IntegralRankingActivity.this.mSwipeRefreshLayout.setRefreshing(false);
          IntegralRankingActivity.this.mAdapter.getData().clear();
          IntegralRankingActivity.this.mAdapter.notifyDataSetChanged();
          IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
          return;
        }
        IntegralRankingActivity.this.mAdapter.setEnableLoadMore(true);
        IntegralRankingActivity.this.mSwipeRefreshLayout.setRefreshing(false);
        IntegralRankingActivity.this.mAdapter.closeLoadAnimation();
        // Advanced only after a usable response, so the next load-more asks for the following
        // page.
        IntegralRankingActivity.this.currentPage++;
        if (bean.getData() == null) {
          int i = 0;
          if (isRefresh) {
            List<CompanyIntegralRankingBean> list = bean.getData().records;
            if (i <= 3) {
              IntegralRankingActivity.this.initHeadView(list);
              IntegralRankingActivity.this.mAdapter.setNewData(new ArrayList());
              IntegralRankingActivity.this.tvNotData.setText("没有第" + i + "名之后数据");
              IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
            } else {
              List<CompanyIntegralRankingBean> list1 = list.subList(0, 3);
              list = list.subList(3, list.size());
              IntegralRankingActivity.this.initHeadView(list1);
              IntegralRankingActivity.this.mAdapter.setNewData(list);
            }
          } else if (i > 0) {
            IntegralRankingActivity.this.mAdapter.addData(bean.getData().records);
          }
          if (i < 10) {
            IntegralRankingActivity.this.mAdapter.loadMoreEnd(isRefresh);
            if (i == 0)
              IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
          } else {
            IntegralRankingActivity.this.mAdapter.loadMoreComplete();
          }
          return;
        }
        // i is the number of records on this page, at most the requested page size of 10.
        int i = bean.getData().records.size();
        if (isRefresh) {
          // the first three entries fill the podium header, the rest go into the list
          List<CompanyIntegralRankingBean> list = bean.getData().records;
          // Worked example for a first page: with 7 records, entries 0 to 2 go to the header and
          // the other 4 to the list, through subList views over records. With 3 or fewer, all go
          // to the header, the list is emptied, and the empty text embeds i.
          if (i <= 3) {
            IntegralRankingActivity.this.initHeadView(list);
            IntegralRankingActivity.this.mAdapter.setNewData(new ArrayList());
            IntegralRankingActivity.this.tvNotData.setText("没有第" + i + "名之后数据");
            IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
          } else {
            List<CompanyIntegralRankingBean> list1 = list.subList(0, 3);
            list = list.subList(3, list.size());
            IntegralRankingActivity.this.initHeadView(list1);
            IntegralRankingActivity.this.mAdapter.setNewData(list);
          }
        } else if (i > 0) {
          IntegralRankingActivity.this.mAdapter.addData(bean.getData().records);
        }
        // A page with fewer than 10 records is the last one, so loadMoreEnd stops further loads,
        // passing isRefresh as its flag; an empty page also shows the empty view. A full page
        // calls loadMoreComplete, so reaching the end asks for the next page; if that page then
        // returns 0 records, it ends there.
        if (i < 10) {
          IntegralRankingActivity.this.mAdapter.loadMoreEnd(isRefresh);
          if (i == 0)
            IntegralRankingActivity.this.mAdapter.setEmptyView(IntegralRankingActivity.this.notDataView);
        } else {
          IntegralRankingActivity.this.mAdapter.loadMoreComplete();
        }
      }
    };
  }

  private void initAdapter() {
    this.mAdapter = new IntegralRankingAdapter();
    // The listener, tied to mRecyclerView, only requests the next page. refresh(true) switches
    // load-more off until a response arrives, so it cannot run alongside a first-page reload.
    this.mAdapter.setOnLoadMoreListener(() -> {
          loadNextPage();
        } , this.mRecyclerView);
        this.mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        this.mRecyclerView.setAdapter(this.mAdapter);
  }

  /**
   * Fills header slots in order for indices 0 to 2 and ignores anything beyond. With fewer than
   * three entries, the unused slots keep their previous text, and a null or empty list changes
   * nothing.
   */
  private void initHeadView(List<CompanyIntegralRankingBean> list) {
    if (list == null || list.size() == 0)
      return;
    for (int i = 0; i < list.size(); i++) {
      if (i == 0) {
        this.tvCompany_01.setText(list.get(i).entName);
        this.tvNumber_01.setText(list.get(i).getScore);
      } else if (i == 1) {
        this.tvCompany_02.setText(list.get(i).entName);
        this.tvNumber_02.setText(list.get(i).getScore);
      } else if (i == 2) {
        this.tvCompany_03.setText(list.get(i).entName);
        this.tvNumber_03.setText(list.get(i).getScore);
      }
    }
  }

  private void initRefreshLayout() {
    this.mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    this.mSwipeRefreshLayout.setOnRefreshListener(() -> {
          reloadFirstPage();
        });
  }

  private void refresh(boolean isRefresh) {
    // A reload bumps refreshSeq so older in-flight responses are ignored, restarts at page 1,
    // shows a loading view in the list and disables load-more until the response arrives.
    if (isRefresh) {
      this.refreshSeq++;
      this.currentPage = 1;
      this.mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup)this.mRecyclerView.getParent());
      this.mAdapter.setEnableLoadMore(false);
    }
    // Requests page currentPage with ten records, filtered by searchModel. The observer is built
    // after any bump, so it carries the current sequence.
    SupervisionApi.getInstance().getCompanyIntegralRankingPage(this.currentPage, 10, this.searchModel, getObserver(isRefresh));
  }

  protected BasePresenter createPresenter() {
    return null;
  }

  protected void init() {
    super.init();
    setSupportHeadLayout(true);
    Bundle bundle = getIntent().getExtras();
    // entType filters the request, while entTypeName only appears in the ranking heading; the
    // intent must carry extras.
    this.entTypeName = bundle.getString("entTypeName");
    this.entType = bundle.getString("entType");
  }

  protected void initData() {
    super.initData();
    // searchModel is created in initView, which must have run by now; the type is set before the
    // first refresh(true) sends it.
    this.searchModel.entType = this.entType;
    refresh(true);
  }

  protected int initLayout() {
    return R.layout.activity_integral_ranking;
  }

  protected void initListener() {
    super.initListener();
  }

  protected void initView() {
    this.rightBaseBtn3.setVisibility(View.GONE);
    this.rlBaseSearch.setVisibility(View.GONE);
    this.title_header.setVisibility(View.GONE);
    this.back.setBackgroundColor(Color.parseColor("#63B5FE"));
    ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white));
    this.back_img.setImageTintList(colorStateList);
    this.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    this.searchModel = new SearchModel();
    // Inflated against the RecyclerView's parent for layout params but not attached; the adapter
    // shows it as the empty view when needed.
    this.notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup)this.mRecyclerView.getParent(), false);
    this.tvNotData = (TextView)this.notDataView.findViewById(R.id.empty_text);
    this.notDataView.setOnClickListener(view -> {
          onEmptyViewClick(view);
        });
    this.tvNumberTitle.setText("本年度全省" + this.entTypeName + "类企业积分排名榜");
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    initRefreshLayout();
    initAdapter();
    // Shows the spinner up front; the first response, successful or failed, turns it off.
    this.mSwipeRefreshLayout.setRefreshing(true);
  }

  @OnClick(R.id.relativeBack)
  public void onClick(View view) {
    // The ID check means only the back area closes the screen.
    if (view.getId() == R.id.relativeBack)
      finish();
  }

  public void onClickEvent(Event event) {
    super.onClickEvent(event);
    if (event.getPage() != null && event.getPage().equals(this.TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
      String str = (String)event.getData();
    }
  }

  protected void onDestroy() {
    super.onDestroy();
  }
}

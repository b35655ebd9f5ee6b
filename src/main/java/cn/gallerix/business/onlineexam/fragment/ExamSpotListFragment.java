/*
 * Shows a paged, pull-to-refresh list of companies for spot-check exams and lets the user launch
 * an exam for one of them. refreshList resets to page one and asks the presenter for data. The
 * presenter answers through setSuccessData or showError, which move currentPage forward, replace
 * or append rows and drive the adapter's load-more footer. A search event updates the shared
 * searchModel and refreshes. Tapping a row runs the status and activation checks and opens the
 * exam launch screen only when both pass.
 */
package cn.gallerix.business.onlineexam.fragment;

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

import cn.gallerix.business.onlineexam.ExamSpotActivity;
import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.R2;
import cn.gallerix.business.onlineexam.adapter.CompanyInfoAdapter;
import cn.gallerix.business.onlineexam.presenter.CompanyListPresenter;
import cn.gallerix.business.onlineexam.view.CompanyListView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ExamSpotListFragment extends BaseFragment<CompanyListView, CompanyListPresenter> implements CompanyListView {
    private CompanyInfoAdapter adapter;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tvDataCount)
    TextView tvDataCount;

    private View emptyView;
    private TextView emptyText;
    /**
     * Next page to request: refreshList resets it to 1 and each successful load advances it by
     * one. A failed load leaves it unchanged, so a retry asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Filter sent with every page request: entType and isSpecial come from the arguments, entName
     * and uniscid from search events.
     */
    private SearchModel searchModel = new SearchModel();
    private String entType, isSpecial;

    public static Fragment newInstance(String entType, String isSpecial) {
        Fragment fragment = new ExamSpotListFragment();
        Bundle args = new Bundle();
        args.putString("entType", entType);
        args.putString("isSpecial", isSpecial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_exam_check;
    }

    @Override
    protected CompanyListPresenter createPresenter() {
        // Casts the host activity, so this fragment can only be attached to ExamSpotActivity; any
        // other host throws ClassCastException.
        return new CompanyListPresenter((ExamSpotActivity) mActivity, (ExamSpotActivity) mActivity);
    }

    @Override
    protected void initData() {
        // entType and isSpecial are the values initView read from the arguments, so initView must
        // already have run for the first request to carry them.
        super.initData();
        searchModel.entType = entType;
        searchModel.isSpecial = isSpecial;
        refreshList();
    }

    @Override
    protected void initView(View view) {
        if (isAdded()) {
            entType = getArguments().getString("entType");
            isSpecial = getArguments().getString("isSpecial");
        }
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefresh();
        initAdapter();
        // The spinner is shown at once because initData starts the first load without any pull
        // gesture.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // refreshList disabled load-more. Turning it back on after a failed next page, and marking
        // it failed, lets the user tap the footer to retry; after a failed refresh it stays off.
        adapter.setEnableLoadMore(currentPage > 1);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null) {
            // Only an event with code 6666 addressed to this page by name starts a new search, and
            // its data must be a SearchModel or the cast fails.
            if (event.getCode() == 6666 && event.getPage().equals("ExamSpotListFragment")) {
                if (event.getData() != null) {
                    SearchModel data = (SearchModel) event.getData();
                    // Only the name and credit code are copied over, so entType and isSpecial from
                    // the arguments stay in place.
                    searchModel.entName = data.entName;
                    searchModel.uniscid = data.uniscid;
                    refreshList();
                }
            }
        }
    }

    private void initAdapter() {
        adapter = new CompanyInfoAdapter();
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyEntity company = ExamSpotListFragment.this.adapter.getData().get(position);
                // Either check returning true stops the tap. checkEntStatus runs first, so a
                // blocked status shows its toast and the activation lookup is never started.
                if (checkEntStatus(company.entStatus,company)||checkAlterationEnt(company.activationFlag,company)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (CompanyEntity) adapter.getItem(position));
                ARouterUtils.navigation("/onlineexam/ExamLaunchActivity", bundle);
            }
        });
    }
    /**
     * On confirm the user goes to the company change screen with companyEntity as the bean, which
     * is either the matched record or null.
     */
    private void showActivationDialog(String status,CompanyEntity companyEntity){
        new XPopup.Builder(mActivity)
                .asConfirm("提示","只支持对许可证状态为正常且实际经营状态为正常的企业进行操作当前企业实际经营业态为："+status+"，是否需要变更企业实际经营状态？"
                        , "取消", "去变更", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isDetail", false);
                                bundle.putSerializable("bean",companyEntity);
                                ARouterUtils.navigation("/dailywork/CompanyChangeAddActivity", bundle);
                            }
                        }, null, false).show();
    }
    /**
     * Returns true to block the launch after showing a toast; the blocked codes are 3, 9, 8, 0 and
     * 2. An empty status, "1" or any other code returns false.
     */
    protected boolean checkEntStatus(String status,CompanyEntity companyEntity) {

        //0待审核
        //1正常
        //2审核不通过
        //3锁定
        //9注销

        if (StringUtil.isEmptyStr(status)) {

            return false;
        } else if ("3".equals(status)) {
            ToastUtils.showShort("企业处于锁定状态，无法发起考试");
            return true;
        } else if ("9".equals(status)) {
            ToastUtils.showShort("企业处于注销状态，无法发起考试");
            return true;
        } else if ("8".equals(status)) {
            ToastUtils.showShort("企业处于备案状态，无法发起考试");
            return true;
        } else if ("0".equals(status)) {
            ToastUtils.showShort("企业处于待审核状态，无法发起考试");
            return true;
        } else if ("2".equals(status)) {
            ToastUtils.showShort("企业审核不通过，无法发起考试");
            return true;
        }
        return false;
    }

    protected boolean checkAlterationEnt(String status, CompanyEntity companyEntity) {
        // Any activationFlag other than "1", null included, blocks the tap and returns true at
        // once; the dialog appears later, when the lookup by name and credit code completes.
        if (!"1".equals(status)) {
            CommonModule.getInstance().getCompanyInfoByAlterationEnt(companyEntity.entName,companyEntity.uniscid,new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    showActivationDialog(companyEntity.activationFlagName,null);
                }

                @Override
                public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> response) {
                    // The matched record is passed on only when the lookup returns exactly one.
                    // Zero rows, several rows or a missing body fall back to a dialog without a
                    // record, just as a failed request does.
                    if (null==response||null==response.getData()||
                            null==response.getData().records||
                            response.getData().records.size()!=1){
                        showActivationDialog(companyEntity.activationFlagName,null);
                        return;
                    }

                    showActivationDialog(companyEntity.activationFlagName,response.getData().records.get(0));
                }
            });
            return true;
        }
        return false;
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshList);
    }

    private void refreshList() {
        // Load-more is switched off during a refresh so that scrolling to the bottom cannot
        // request page two while page one is still loading.
        currentPage = 1;
        adapter.setEnableLoadMore(false);
        mPresenter.loadCompaniesPaged(true, currentPage, searchModel);
    }

    private void onEmptyClick(View view) {
        refreshList();
    }

    private void loadNextPage() {
        mPresenter.loadCompaniesPaged(false, currentPage, searchModel);
    }

    @Override
    public void setSuccessData(boolean refresh, List<CompanyEntity> list, int total) {

        tvDataCount.setText("————————   共" + total + "条   ————————");

        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // Example: a refresh loads page 1 and sets currentPage to 2; the next load-more then
        // requests page 2 and moves it to 3.
        currentPage += 1;

        int size = list == null ? 0 : list.size();

        if (refresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // Fewer than ten rows marks the last page. With 25 rows, pages one and two bring ten each
        // and call loadMoreComplete, and page three brings five and ends load-more. Passing
        // refresh hides the end footer when the first page alone is already short.
        if (size < 10) {
            adapter.loadMoreEnd(refresh);

            if (size == 0) {
                // The empty view is inflated fresh each time no rows arrive, and tapping it reruns
                // refreshList.
                emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                emptyText = emptyView.findViewById(R.id.empty_text);
                emptyText.setText("没有相关数据");
                emptyView.setOnClickListener(view -> onEmptyClick(view));
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgressDialog() {

    }
}

/*
 * Shows a paged, filterable list of exam participants for one paper, user and year. init reads the
 * launch extras, initData puts them into a shared SearchModel, and every reload goes through
 * refresh. refresh copies the visible filter labels into that model and asks the presenter for a
 * page. The presenter answers through setSuccessData or showError, which fill the adapter and
 * either advance or keep currentPage. Filter dropdowns, the year picker, pull-to-refresh,
 * load-more and the empty view all lead back to refresh: true restarts at page 1, false requests
 * currentPage.
 */
package cn.gallerix.business.onlineexam.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.adapter.ExamQueryAdapter;
import cn.gallerix.business.onlineexam.presenter.ExamUserPresenter;
import cn.gallerix.business.onlineexam.view.ExamUserView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.UIUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
@Route(path = "/onlineexam/ExamPersionListActivity")
public class ExamPersionListActivity extends BaseActivity<ExamUserView, ExamUserPresenter> implements ExamUserView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mask_layer)
    View mask_layer;
    @BindView(R.id.tv_field_4)
    TextView tv_field_4;
    @BindView(R.id.tv_field_5)
    TextView tv_field_5;
    @BindView(R.id.tv_field_1)
    TextView tvField1;
    @BindView(R.id.tv_field_3)
    TextView tvField3;
    @BindView(R.id.iv_field_icon_1)
    ImageView iv_field_icon_1;
    @BindView(R.id.iv_field_icon_3)
    ImageView iv_field_icon_3;
    @BindView(R.id.iv_field_icon_4)
    ImageView iv_field_icon_4;
    @BindView(R.id.iv_field_icon_5)
    ImageView iv_field_icon_5;

    /**
     * Created in initData and then changed in place by every filter, search and year change; a
     * value written by one filter stays in the model until that same filter writes it again.
     */
    private SearchModel searchModel;//查询参数
    /**
     * Next page to request: reset to 1 on a reload and incremented only in setSuccessData, so
     * after pages 1 and 2 have loaded it holds 3.
     */
    private int currentPage = 1;
    /**
     * Built on first use and reused by every filter dropdown, with its content view replaced each
     * time it is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Year picker, built on the first tap on the year field and kept for later taps.
     */
    private TimePickerView pickerStartTime;
    private ExamQueryAdapter mAdapter;
    private String title;
    private String paperId;
    private String userId;
    private String timeYear;
    /**
     * Last option picked for each filter flag (1 list scope, 3 submission state, 4 pass state, 5
     * exam type), read only to highlight that option when its dropdown is redrawn.
     */
    private final Map<Integer, String> map = new HashMap<>();



    @Override
    protected void init() {
        super.init();
        // getExtras returns null when the launching intent carries no extras, so the reads below
        // rely on the caller supplying a bundle with title, paperId, userId and timeYear.
        Bundle bundle = this.getIntent().getExtras();
        title = bundle.getString("title");
        paperId = bundle.getString("paperId");
        userId = bundle.getString("userId");
        timeYear = bundle.getString("timeYear");
    }

    @Override
    protected ExamUserPresenter createPresenter() {
        return new ExamUserPresenter(this, this);
    }

    @Override
    protected void initData() {
        searchModel = new SearchModel();
        searchModel.userId = userId;
        searchModel.paperId = paperId;
        // A missing or empty timeYear falls back to the current year from TimeUtil, and the chosen
        // year is shown in blue as an active filter before the first page-1 load.
        if (!StringUtil.isEmptyStr(timeYear)){
            searchModel.year = timeYear;
        }else {
            searchModel.year = TimeUtil.getTimeyyyy();
        }
        tv_field_5.setText(searchModel.year);
        tv_field_5.setTextColor(getResources().getColor(R.color.blue));


        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_person_list;
    }

    @Override
    protected void initView() {
        setTitle(title);

        // With the result-feedback title the third filter shows exam type instead of submission
        // state; the same title check in onClick and refresh must stay in step with this label.
        if ("结果反馈".equals(title)) {
            tvField3.setText("考试类型");
        }


        //设置内容区刷新样式
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner is shown up front because initData starts the first load, and only
        // setSuccessData or showError turn it off.
        mSwipeRefreshLayout.setRefreshing(true);


        // The name search is wired up even though its bar starts hidden.
        etBaseSearchQuery.setHint("请输入从业人员姓名");
        rlBaseSearch.setVisibility(View.GONE);
        etBaseSearchQuery.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId,
                event));

    }

    /**
     * Acts only on the keyboard search action and returns true to consume it. A blank query keeps
     * the previous name in searchModel and starts no reload; a non-empty one reloads from page 1.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }

            String searchkey = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(searchkey)) {
                searchModel.name = searchkey;
                refresh(true);
            }
            return true;
        }
        return false;
    }

    //初始化刷新控件
    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());

    }

    private void onRefreshRequested() {
        refresh(true);
    }


    //初始化数据控件
    private void initAdapter() {
        // Load-more calls refresh(false), which requests currentPage as it stands; setSuccessData
        // has already moved it past the last loaded page.
        mAdapter = new ExamQueryAdapter(1);
        //设置加载更多
        mAdapter.setOnLoadMoreListener(() -> loadNextPage(), mRecyclerView);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        //设置item监听器
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //只有已提交的考试才能查看结果
                if ("1".equals(mAdapter.getData().get(position).submited)) {
                    // The whole row is passed to the result screen, serialized under the key
                    // "bean".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mAdapter.getData().get(position));
                    ARouterUtils.navigation("/onlineexam/ExamResultActivity", bundle);
                } else {
                    ToastUtils.showShort("未提交考试无法查询考试结果");
                }

            }
        });
    }

    private void loadNextPage() {
        refresh(false);
    }

    /**
     * Rebuilds the query from the labels the filter views currently show, so the text written by
     * applyFilter is what counts. A label that matches none of the known options, such as the
     * layout's default text, leaves that model field untouched. For example, when tvField3 shows
     * 自主考试, examType becomes "2" before the presenter call.
     */
    private void refresh(boolean isRefresh) {

        if (isRefresh) {
            currentPage = 1;
        }

        if ("全部列表".equals(tvField1.getText().toString())) {
            searchModel.pendingExam = "0";
        } else if ("待考列表".equals(tvField1.getText().toString())) {
            searchModel.pendingExam = "1";
        }

        if ("已提交".equals(tvField3.getText().toString())) {
            searchModel.submited = "1";
        } else if ("未提交".equals(tvField3.getText().toString())) {
            searchModel.submited = "0";
        } else if ("抽查考核".equals(tvField3.getText().toString())) {
            searchModel.examType = "1";
        } else if ("自主考试".equals(tvField3.getText().toString())) {
            searchModel.examType = "2";
        } else if ("模拟练习".equals(tvField3.getText().toString())) {
            searchModel.examType = "3";
        }

        if ("未通过".equals(tv_field_4.getText().toString())) {
            searchModel.passed = "0";
        } else if ("通过".equals(tv_field_4.getText().toString())) {
            searchModel.passed = "1";
        }

        // In result-feedback mode the paper id is blanked on every call, so the list is not
        // limited to the paper passed in.
        if ("结果反馈".equals(title)) {
            searchModel.paperId = "";
        }

        mPresenter.loadExamUsersPaged(currentPage, isRefresh, searchModel);
    }

    @Override
    @OnClick({R.id.tv_field_4, R.id.iv_field_icon_4, R.id.tv_field_3, R.id.iv_field_icon_3, R.id.tv_field_1, R.id.iv_field_icon_1, R.id.tv_field_5, R.id.iv_field_icon_5})
    public void onClick(View v) {

        // The text and the arrow icon of each filter open the same dropdown. Exam types use flag
        // 5, so their highlight in map is kept apart from the submission options under flag 3.
        switch (v.getId()) {
            case R.id.tv_field_1:
            case R.id.iv_field_icon_1:
                //显示筛选选项框
                showCheckPersonPopupWindow(new String[]{"全部列表", "待考列表"}, tvField1, iv_field_icon_1, 1);
                break;
            case R.id.tv_field_4:
            case R.id.iv_field_icon_4:
                showCheckPersonPopupWindow(new String[]{"通过", "未通过"}, tv_field_4, iv_field_icon_4, 4);
                break;
            case R.id.tv_field_3:
            case R.id.iv_field_icon_3:
                if ("结果反馈".equals(title)) {
                    showCheckPersonPopupWindow(new String[]{"抽查考核", "自主考试", "模拟练习"}, tvField3, iv_field_icon_3, 5);
                } else {
                    showCheckPersonPopupWindow(new String[]{"已提交", "未提交"}, tvField3, iv_field_icon_3, 3);
                }
                break;
            case R.id.tv_field_5:
            case R.id.iv_field_icon_5:
                // Turns the arrow to its open position; onPickerDismissed turns it back.
                UIUtil.rotateArrow(iv_field_icon_5, false);
                // On later taps the existing picker is shown again and the method returns, since
                // its callbacks and dismiss listener were attached when it was built.
                if (pickerStartTime != null) {
                    pickerStartTime.show();
                    return;
                }
                pickerStartTime = TimeUtil.initCustomTimePickerToYear(activity, "请选择年度日期", false, false, true, new TimeUtil.CallBack() {

                    @Override
                    public void onBtnOrderSelect() {
                        pickerStartTime.dismiss();
                        pickerStartTime.returnData();
                    }

                    @Override
                    public void onImageViewSelect() {
                        pickerStartTime.dismiss();
                    }

                    @Override
                    public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                        // Only the year is kept; the picker's month and day are ignored, and the
                        // new year starts a page-1 reload.
                        tv_field_5.setText(year + "");
                        tv_field_5.setTextColor(getResources().getColor(R.color.blue));
                        searchModel.year = year + "";
                        refresh(true);
                    }
                });
                pickerStartTime.show();
                pickerStartTime.setOnDismissListener((o) -> onPickerDismissed(o));
                break;
            default:
                break;
        }
    }

    private void onPickerDismissed(Object v) {
        UIUtil.rotateArrow(iv_field_icon_5, true);
    }

    //显示弹窗
    private void showCheckPersonPopupWindow(String[] groups, TextView tvField, ImageView arrowIcon, int flag) {
        // A fresh content view is inflated on every call, so each opening rebuilds the option rows
        // and their highlight from map.
        View parent = LayoutInflater.from(this).inflate(R.layout.item_linear_layout, null);
        LinearLayout li_layout = parent.findViewById(R.id.li_layout);
        li_layout.removeAllViews();
        for (int i = 0; i < groups.length; i++) {
            li_layout.addView(addChooseView(groups[i], tvField, arrowIcon, flag));
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置点击其他窗口能消失
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.setContentView(parent);
        popupWindow.setAnimationStyle(R.style.popup_animation);

        //动画
        Animation androidAnimator = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mask_layer.startAnimation(androidAnimator);
        mask_layer.setVisibility(View.VISIBLE);
        // The dropdown is always anchored below tv_field_4, whichever filter opened it.
        popupWindow.showAsDropDown(tv_field_4);
        UIUtil.rotateArrow(arrowIcon, false);
        // The dismiss listener is replaced on each show, so it restores the arrow of the filter
        // that opened this dropdown.
        popupWindow.setOnDismissListener(() -> onFilterPopupDismissed(arrowIcon));
    }

    private void onFilterPopupDismissed(ImageView arrowIcon) {
        Animation androidAnimatorOut = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.alpha_out);
        mask_layer.startAnimation(androidAnimatorOut);
        mask_layer.setVisibility(View.GONE);
        UIUtil.rotateArrow(arrowIcon, true);

    }

    /**
     * 添加选中框内容
     */

    private View addChooseView(String msg, TextView tvField, ImageView arrowIcon, int flag) {
        View view = UIUtil.inflate(this, R.layout.item_text_layout);
        TextView tv_content = UIUtil.findById(view, R.id.btn_more);
        View viewLine = UIUtil.findById(view, R.id.divider);
        viewLine.setBackgroundColor(getResources().getColor(R.color.label));

        // An option is blue only when it equals the last pick stored for this flag; before any
        // pick, every option uses the neutral color.
        if (!StringUtil.isEmptyStr(map.get(flag)) && msg.equals(map.get(flag))) {
            tv_content.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tv_content.setTextColor(getResources().getColor(R.color.color_525975));
        }

        tv_content.setText(msg);
        tv_content.setOnClickListener(clickedView -> applyFilter(tvField, msg, arrowIcon, flag, clickedView));
        return view;
    }

    /**
     * Dismissing first runs onFilterPopupDismissed, which fades out the mask and turns the arrow
     * back; the arrow drawable is then replaced with the blue down-arrow that marks an active
     * filter. The label must be written before refresh, because refresh reads the filter value
     * back from it.
     */
    private void applyFilter(TextView tvField, String msg, ImageView arrowIcon, int flag, View clickedView) {
        popupWindow.dismiss();//隐藏弹框
        tvField.setText(msg);
        tvField.setTextColor(getResources().getColor(R.color.blue));
        arrowIcon.setImageDrawable(getDrawable(R.mipmap.icon_filter_arrow_down_48_3e74ca));
        // Every flag that onClick passes is stored; any other value would not be remembered for
        // highlighting.
        switch (flag) {
            case 1:
                map.put(1, msg);
                break;
            case 3:
                map.put(3, msg);
                break;
            case 4:
                map.put(4, msg);
                break;
            case 5:
                map.put(5, msg);
                break;
        }
        refresh(true);
    }


    //视图回调函数
    @Override
    public void setSuccessData(boolean pullToRefresh, List<ExamUserInfo> list, int totalCount) {



        // An empty first page clears the old rows, installs an empty view that reloads when tapped
        // and turns load-more off, leaving currentPage at 1.
        if (pullToRefresh && (list == null || list.size() == 0)) {
            mAdapter.getData().clear();
            //添加一个空布局
            View empty_view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            ((TextView) empty_view.findViewById(R.id.empty_text)).setText("没有相关考试人员记录");
            mAdapter.setEmptyView(empty_view);
            empty_view.setOnClickListener((view) -> onEmptyViewClick(view));
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented for every response that reaches this point, including an empty later page,
        // so the next load-more asks for the page after the one just returned.
        currentPage++;
        int size = list == null ? 0 : list.size();
        if (pullToRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows counts as the last page. After a reload that returns 10 rows
        // load-more stays available, while a later page of 4 rows is appended and ends paging.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(pullToRefresh);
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

    /**
     * After a failed later page, load-more stays on and its footer offers a retry; after a failed
     * reload it stays off, so no page 1 is appended to the old rows. currentPage is left
     * unchanged, so a retry asks for the same page.
     */
    @Override
    public void showError(String errMsg, int code) {
        mAdapter.setEnableLoadMore(currentPage > 1);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(errMsg);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }
}

/*
 * Drives one step of a wholesale-market check by showing a form list and an editable list of
 * law-enforcement reviewers. CheckFormBuilder builds the form from the chosen market (companyInfo)
 * and the passed-in resultBean. initView sets addMode and editMode from the bean argument. Those
 * flags decide whether reviewers start as the current user plus an empty slot or are parsed from
 * resultBean's JSON, and whether slots can be added, removed or re-picked. Picker screens answer
 * through EventBus into onClickEvent, which fills companyInfo, reviewer slots or form rows and
 * refreshes the adapters, and the confirm button validates and posts to the page
 * "WholesaleCheckFragmentActivity".
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.LawPersonAdapter;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批发市场检查
 */

public class WholesaleCheckCompanyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewCheck)
    RecyclerView recyclerViewCheck;
    @BindView(R.id.person_add)
    ImageView personAdd;
    /**
     * Rows of the check form, replaced on every setupFormList call; a position sent back in an
     * event indexes this list and the adapter alike.
     */
    private List<EditMultipleEntity> formEntities;
    private BaseMultipleItemEditAdapter formAdapter;
    /**
     * Backs reviewerAdapter; each entry's sort is its 1-based slot number, kept equal to index +
     * 1, and events name a slot by that sort.
     */
    private List<SuperviseBean> reviewers;
    private LawPersonAdapter reviewerAdapter;
    private WholesaleCompanyResultBean resultBean;
    private WholesaleCompanyListBean companyInfo;
    /**
     * Both flags keep these defaults when no bean argument is given, so the screen then acts as a
     * new check.
     */
    private boolean addMode = true;// 是否是创建检查
    private boolean editMode = false;// 是否是编辑检查

    /**
     * setupReviewerList must run before loadReviewers because it creates the reviewers list and
     * adapter that loadReviewers fills; the form is built last.
     */
    private void initContent() {
        if (addMode) {
            setupReviewerList();
            loadReviewers();
            setupFormList();
        } else {
            setupReviewerList();
            loadReviewers();
            setupFormList();
        }
    }

    /**
     * The adapter's first argument is false in edit mode and addMode otherwise.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupReviewerList() {
        reviewers = new ArrayList<>();
        recyclerViewCheck.setLayoutManager(new LinearLayoutManager(mActivity));
        if (editMode) {
            reviewerAdapter = new LawPersonAdapter(false, mActivity);
        } else {
            reviewerAdapter = new LawPersonAdapter(addMode, mActivity);
        }
        reviewerAdapter.setEnableLoadMore(false);
        reviewerAdapter.openLoadAnimation(null);
        recyclerViewCheck.setAdapter(reviewerAdapter);
        recyclerViewCheck.setNestedScrollingEnabled(false);
        reviewerAdapter.setOnItemChildClickListener((adapter, view, position) -> onReviewerItemChildClick(adapter, view, position));
        // Outside add and edit mode the add button keeps its layout visibility, though the click
        // listener below is still set.
        if (addMode || editMode) {
            personAdd.setVisibility(View.VISIBLE);
        }
        personAdd.setOnClickListener(view -> {
            // Five is also the upper bound onClick enforces in edit mode; a new slot is empty and
            // numbered size + 1, e.g. sort 3 after [1, 2].
            if (reviewers.size() >= 5) {
                ToastUtils.showShort("最多添加5个执法人员");
            } else {
                reviewers.add(new SuperviseBean(reviewers.size() + 1, true));
                reviewerAdapter.notifyDataSetChanged();
                // Scrolls to the bottom as content height minus viewport height, e.g. 2000 - 800
                // gives y = 1200.
                nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            }
        });
    }

    /**
     * Child clicks act only in add or edit mode. Deleting renumbers the rest, e.g. removing sort 2
     * from [1, 2, 3] leaves [1, 2], so sorts stay unique and match positions. Any other child view
     * opens the person picker with page TAG and the slot's sort.
     */
    private void onReviewerItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (addMode || editMode) {
            if (view.getId() == R.id.ivDel) {
                reviewers.remove(position);
                for (int i = 0; i < reviewers.size(); i++) {
                    reviewers.get(i).sort = i + 1;
                }
                reviewerAdapter.notifyDataSetChanged();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "check");
                bundle.putString("page", TAG);
                bundle.putInt("sort", reviewers.get(position).sort);
                ARouterUtils.navigation("/dailysupervision/DailyLawPersonActivity", bundle);
            }
        }
    }

    /**
     * Returns the number of form rows for every position, ignoring both arguments.
     */
    private int getFormSpanSize(GridLayoutManager layoutManager, int position) {
        return formEntities.size();
    }

    /**
     * 实例化方法
     */
    public static Fragment newInstance(WholesaleCompanyResultBean bean) {
        Fragment fragment = new WholesaleCheckCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Outside add mode, resultBean is non-null, because addMode only becomes false from it.
     * Entries then come from the JSON array in resultBean.reviewer, with missing keys read as
     * empty strings and slots numbered from 1. A null string leaves the list empty, and a parse
     * error is printed while keeping the entries read before it. Add mode instead seeds slot 1
     * from getUserId, getUserName and getUserEmpNo and adds an empty slot 2.
     */
    private void loadReviewers() {
        if (!addMode) {
            try {
                if (null != resultBean.reviewer) {
                    JSONArray array = new JSONArray(resultBean.reviewer);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        reviewers.add(new SuperviseBean(i + 1, obj.optString("userId", ""), obj.optString("reviewer", ""), obj.optString("reviewerLicNo", ""), false, obj.optString("resignPic", "")));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            reviewers.add(new SuperviseBean(1, getUserId(), getUserName(), getUserEmpNo(), false));
            reviewers.add(new SuperviseBean(2, false));
        }
        reviewerAdapter.setNewData(reviewers);
    }

    /**
     * Runs at start-up and again each time a market is picked; the adapter is reused across calls.
     */
    private void setupFormList() {
        formEntities = CheckFormBuilder.buildMarketCheckItems(companyInfo, TAG, mActivity, resultBean);
        // Taken before setAdapter below, so the touch listener is attached only on the first call;
        // adding it on every rebuild would stack listeners that each fire.
        boolean firstSetup = null == mRecyclerView.getAdapter();
        if (null == formAdapter) {
            formAdapter = new BaseMultipleItemEditAdapter(formEntities);
        } else {
            formAdapter.setNewData(formEntities);
        }
        formAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getFormSpanSize(gridLayoutManager, position));
        mRecyclerView.setAdapter(formAdapter);
        if (firstSetup) {
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row 0 opens the market picker only in add mode; its choice returns through
                    // onClickEvent.
                    if (addMode && position == 0) {
                        ARouterUtils.navigation("/dailysupervision/WholesaleCompanyActivity", new Bundle());
                    }
                }
            });
        }
    }

    /**
     * The first empty required row shows a toast and scrolls there, yet the reviewer checks still
     * run and may return early. Sending happens only when a market is chosen and every required
     * row is filled.
     */
    private void submitForm(boolean isSaveDraft) {
        boolean canSubmit = true;
        EditMultipleEntity entity;
        for (int i = 0; i < formEntities.size(); i++) {
            entity = formEntities.get(i);
            if (entity.isMust && StringUtil.isEmptyStr(entity.content)) {
                ToastUtils.showShort("请输入" + entity.title);
                canSubmit = false;
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
        // 检查执法人员
        if (reviewers.size() < 2) {
            ToastUtils.showShort("至少请选择执法人员两名");
            return;
        } else {
            for (int i = 0; i < reviewers.size(); i++) {
                if (StringUtils.isEmpty(reviewers.get(i).name)) {
                    ToastUtils.showShort("请选择执法人员-" + (i + 1));
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                    return;
                }
            }
        }
        if (companyInfo != null && canSubmit) {
            // Rebuilds reviewerList from scratch so repeated submits do not pile up entries.
            if (reviewers.size() > 0) {
                companyInfo.reviewerList = new ArrayList<>();
                for (int i = 0; i < reviewers.size(); i++) {
                    SuperviseBean bean = reviewers.get(i);
                    companyInfo.reviewerList.add(new WholesaleCompanyListBean.ReviewerLicNo(bean.signPic, bean.name, reviewers.get(i).empno, bean.userId));
                }
            }
            if (companyInfo.marketInfoExtVo == null) {
                companyInfo.marketInfoExtVo = new WholesaleCompanyListBean.CompanyExtInto();
            }
            // Takes checkTime from the third form row, so this depends on the row order
            // CheckFormBuilder produces.
            companyInfo.marketInfoExtVo.checkTime = formAdapter.getData().get(2).content;
            companyInfo.isAddData = true;
            companyInfo.isEdit = editMode;
            companyInfo.position = 1;
            EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, companyInfo));
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_inform;
    }

    /**
     * The mode flags must be set from the argument before initContent, which reads them;
     * companyInfo is still null here, so the first form is built from resultBean alone.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            resultBean = (WholesaleCompanyResultBean) getArguments().getSerializable("bean");
            if (resultBean != null) {
                addMode = resultBean.isAddData;
                editMode = resultBean.isEdit;
            }
        }
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(null);
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText("下一步");
        initContent();
    }

    /**
     * Handles only the confirm button. In add mode a market must be chosen before submitForm runs.
     * Otherwise resultBean is required, and in edit mode the reviewers are written back as JSON
     * into resultBean.reviewer. Every non-add case clears isAddData before posting 1 to the host
     * page.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (addMode) {
                if (companyInfo == null) {
                    ToastUtils.showShort("请选择检查市场");
                } else {
                    submitForm(false);
                }
            } else {
                if (resultBean == null) {
                    ToastUtils.showShort("数据加载失败");
                    return;
                }
                if (editMode) {
                    // 执法人员
                    Gson gson = new Gson();
                    ArrayList<WholesaleCompanyListBean.ReviewerLicNo> reviewerLicNos = new ArrayList<>();
                    // Counts from 1 to 5 pass this check.
                    if (reviewers.size() <= 0 || reviewers.size() > 5) {
                        ToastUtils.showShort("请确定执法人员正确数量");
                        return;
                    } else {
                        // Entries are built the same way as in submitForm, keeping slot order.
                        for (int i = 0; i < reviewers.size(); i++) {
                            SuperviseBean bean = reviewers.get(i);
                            reviewerLicNos.add(new WholesaleCompanyListBean.ReviewerLicNo(bean.signPic, bean.name, reviewers.get(i).empno, bean.userId));
                        }
                    }
                    resultBean.reviewer = gson.toJson(reviewerLicNos);
                }
                // isEdit is kept: the submit page, built when the pager moves on, reads it.
                resultBean.isAddData = false;
                EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, 1));
            }
        }
    }

    /**
     * EventBus响应方法
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if ("WholesaleCompanyActivity".equals(event.getPage()) && event.getCode() == EventCode.DATA_INTENT) {
            if (event.getData() instanceof WholesaleCompanyListBean) {
                companyInfo = (WholesaleCompanyListBean) event.getData();
                setupFormList();
            }
        } else if (null != event.getPage() && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.CHOOSE_LAW_PERSON) {
                SuperviseBean bean = (SuperviseBean) event.getData();
                // A person already held by any slot is refused, e.g. picking slot 1's userId for
                // slot 2 shows the toast and changes nothing; slots with an empty userId never
                // match.
                for (int i = 0; i < reviewers.size(); i++) {
                    if (!StringUtils.isEmpty(reviewers.get(i).userId) && reviewers.get(i).userId.equals(bean.userId)) {
                        ToastUtils.showShort("不能选择同一个执法人员");
                        return;
                    }
                }
                SuperviseBean data = bean;
                // The event type is matched against each slot's sort; if none matches, nothing is
                // filled but the list is still refreshed.
                int sort = event.getType();
                for (int i = 0; i < reviewers.size(); i++) {
                    if (sort == reviewers.get(i).sort) {
                        reviewers.get(i).name = data.name;
                        reviewers.get(i).empno = data.empno;
                        reviewers.get(i).showDel = true;
                        reviewers.get(i).userId = data.userId;
                        break;
                    }
                }
                reviewerAdapter.notifyDataSetChanged();
            } else if (event.getCode() == EventCode.CHOOSE_LAW_PERSON_EDIT) {
                // Only the employee number changes here, and no duplicate check is made.
                SuperviseBean bean = (SuperviseBean) event.getData();
                int sort = event.getType();
                for (int i = 0; i < reviewers.size(); i++) {
                    if (sort == reviewers.get(i).sort) {
                        reviewers.get(i).empno = bean.empno;
                        break;
                    }
                }
                reviewerAdapter.notifyDataSetChanged();
            } else {
                // Other codes carry an edited row whose position indexes formEntities; a null
                // payload is ignored.
                EditMultipleEntity entity = (EditMultipleEntity) event.getData();
                if (entity == null) return;
                formEntities.get(entity.position).content = entity.content;
                formAdapter.notifyItemChanged(entity.position);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * No presenter is used by this fragment.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

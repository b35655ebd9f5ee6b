/*
 * Shows the static risk-rating checklist for one business, lets the inspector pick one option per
 * row, and saves a new rating or updates an existing one. init reads the arguments, initView
 * builds the list, and lazyLoad then reads the cached RiskLevelScoreEntity and the checklist
 * asset, so the list exists before any data reaches it. Scores travel as one comma-joined string:
 * collectSelectedScores builds it, submitScore sends it, and applyPreviousScores turns a saved one
 * back into selections. State is shared through the static isStatic and isFinal flags of
 * RiskLevelScoreActivity and through the SaveUtils keys risk_level_score and risk_image_0.
 */
package cn.gallerix.business.risklevel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.adapter.RiskListAdapter;
import cn.gallerix.business.risklevel.api.RiskLevelRepository;
import cn.gallerix.business.risklevel.bean.RiskDataListBean;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.Json2ListUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.LoadingDiaLogUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RiskLevelStaticFragment extends BaseFragment {

    @BindView(R.id.recyclerViewTable)
    RecyclerView recyclerViewTable;
    @BindView(R.id.layout_bottom_button)
    LinearLayout layout_bottom_button;
    @BindView(R.id.btn_score)
    TextView tvScore;
    @BindView(R.id.btn_confirm)
    TextView tvConfirm;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.remark)
    TextView tvRemark;
    @BindView(R.id.createTime)
    TextView tvCreateTime;
    /**
     * Filled from the fragment arguments in init; page is the first value of each Event this
     * fragment posts, and recordId is the id passed to loadStaticScore.
     */
    private String page, recordId, businessType, entType;

    private RiskListAdapter tableAdapter;
    /**
     * The checklist rows parsed from the asset and passed to the adapter; each row's totalScore
     * and selectItem hold the chosen option.
     */
    private ArrayList<RiskDataListBean.ListBean> tableItems;
    /**
     * Sum of the chosen option scores, always recomputed from scratch in onItemSelected and
     * applyPreviousScores rather than adjusted by a difference.
     */
    private double totalScore = 0;
    /**
     * Read from the risk_level_score cache in lazyLoad; submitScore and the load link dereference
     * it, so they depend on lazyLoad having run with a cached entity.
     */
    private RiskLevelScoreEntity scoreEntity;
    /**
     * Row scores in checklist order joined by commas, e.g. "2,0.0,4"; written by
     * collectSelectedScores or taken from a saved record before applyPreviousScores reads it.
     */
    private String patrolResults; // 保存检查评分结果
    private UploadImageEntity uploadImage;

    /**
     * 提交评分
     */
    @SuppressLint("SetTextI18n")
    private void submitScore() {
        // A fresh entity is sent instead of scoreEntity itself, so only the copied fields go in
        // the request; id is copied only when present, so a first save carries none.
        RiskLevelScoreEntity temp = new RiskLevelScoreEntity();
        if (!StringUtils.isEmpty(scoreEntity.id)) {
            temp.id = scoreEntity.id;
        }
        temp.entId = scoreEntity.entId;
        temp.regno = scoreEntity.regno;
        temp.regionCode = scoreEntity.regionCode;
        temp.entName = scoreEntity.entName;
        temp.entPerson = scoreEntity.entPerson;
        temp.entAddr = scoreEntity.entAddr;
        temp.phone = scoreEntity.phone;
        temp.entType = scoreEntity.entType;
        temp.businessType = scoreEntity.businessType;
        // The double becomes text by concatenation, e.g. 12.0 gives "12.0"; the same value is
        // written back to scoreEntity so the cached copy matches what was sent.
        temp.score = totalScore + "";
        scoreEntity.score = totalScore + "";
        temp.patroller = scoreEntity.patroller;
        temp.patrolTime = scoreEntity.patrolTime;
        temp.patrolUnit = scoreEntity.patrolUnit;
        // One chained assignment updates both objects with the string from collectSelectedScores,
        // which must have run first.
        temp.patrolResult = scoreEntity.patrolResult = patrolResults;
        temp.uniscid = scoreEntity.uniscid;
        // 保存图片地址
        uploadImage = SaveUtils.getObject("risk_image_0", UploadImageEntity.class);
        if (uploadImage != null) {
            temp.staticPicUrls = scoreEntity.staticPicUrls = uploadImage.relativePathStr;
        }

        LoadingDiaLogUtils.showLoadingDialog(mActivity, "正在提交");
        // isStatic picks between updating an existing static record and saving a new one; both
        // success paths set it to true, so a later submit from this screen goes to update.
        if (RiskLevelScoreActivity.isStatic) { // 修改静态评分
            RiskLevelRepository.getInstance().updateStatic(temp, new BaseHttpObserver<BaseResBean<String>>() {
                @Override
                public void onSuccess(BaseResBean<String> baseResBean) {
                    LoadingDiaLogUtils.dismissDialog();
                    // The update call counts as successful only when its data is the text "true";
                    // any other data, including null, is shown with the server message.
                    if (null != baseResBean.getData() && baseResBean.getData().equals("true")) {
                        RiskLevelScoreActivity.isStatic = true;
                        // Caching scoreEntity, which now holds the new score, results and
                        // pictures, lets later reads of risk_level_score see the saved rating.
                        SaveUtils.saveObject("risk_level_score", scoreEntity);
                        // XPopup's asConfirm takes the cancel label before the confirm label, so
                        // 动态评定 posts the move-on event and 取消 only closes the dialog, as no cancel
                        // listener is given.
                        new XPopup.Builder(mActivity).asConfirm("提示", "静态评定成功", "取消", "动态评定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                EventBusUtils.sendEvent(new Event<>(page, 1100, 1));
                                            }
                                        }, null, false)
                                .show();
                    } else {
                        showNormalPop("静态评定失败：" + baseResBean.getMsg());
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    LoadingDiaLogUtils.dismissDialog();
                    showNormalPop("静态评定失败：" + errMsg);
                }
            });
        } else { // 保存静态评定
            RiskLevelRepository.getInstance().saveStatic(temp, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>>() {
                @Override
                public void onSuccess(BaseResBean<RiskLevelScoreEntity> baseResBean) {
                    LoadingDiaLogUtils.dismissDialog();
                    // Save counts any non-null returned entity as success; the returned entity
                    // itself is not copied into scoreEntity.
                    if (null != baseResBean.getData()) {
                        RiskLevelScoreActivity.isStatic = true;
                        SaveUtils.saveObject("risk_level_score", scoreEntity);

                        new XPopup.Builder(mActivity).asConfirm("提示", "静态评定成功", "取消", "动态评定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                EventBusUtils.sendEvent(new Event<>(page, 1100, 1));
                                            }
                                        }, null, false)
                                .show();
                    } else {
                        showNormalPop("静态评定失败：" + baseResBean.getMsg());
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    LoadingDiaLogUtils.dismissDialog();
                    showNormalPop("静态评定失败：" + errMsg);
                }
            });
        }
    }

    /**
     * Chooses the checklist asset by entType and then businessType, e.g. entType "3" with
     * businessType "2" gives the office canteen file and any other businessType the food service
     * file. For an entType other than 2, 3 or 7 the file name stays empty. An empty JSON string or
     * a parse error yields null, which makes lazyLoad skip the table.
     */
    private RiskDataListBean loadTableData() {
        String fileName = "";
        if (entType.equals("2")) {
            if (businessType.equals("3")) {
                fileName = "json/risk_static_food_deal.json";
            } else {
                fileName = "json/risk_static_food_sale.json";
            }
        } else if (entType.equals("3")) {
            if (businessType.equals("2")) {
                fileName = "json/risk_static_office_canteen.json";
            } else {
                fileName = "json/risk_static_food_service.json";
            }
        } else if (entType.equals("7")) {
            fileName = "json/risk_static_deal_market.json";
        }
        String json = Json2ListUtils.getJson(mActivity, fileName);
        RiskDataListBean riskDataListBean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                riskDataListBean = gson.fromJson(json, RiskDataListBean.class);
            } catch (Exception e) {
                // 解析失败时返回 null
            }
        }
        return riskDataListBean;
    }

    /**
     * Walks rows in order and stops at the first without a totalScore: it shows that row's number
     * and name, scrolls to it and returns false, leaving patrolResults unchanged. When every row
     * has a score they are joined in row order, e.g. "2", "0.0", "4" give "2,0.0,4", so position i
     * in the string matches row i.
     */
    private boolean collectSelectedScores() {
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < tableItems.size(); i++) {
            if (StringUtils.isEmpty(tableItems.get(i).totalScore)) {
                ToastUtils.showShort("请选择 " + tableItems.get(i).number + "." + tableItems.get(i).name);
                recyclerViewTable.smoothScrollToPosition(i);
                return false;
            } else {
                if (i != 0) {
                    temp.append(",");
                }
                temp.append(StringUtils.isEmpty(tableItems.get(i).totalScore) ? "" : tableItems.get(i).totalScore);
            }
        }
        patrolResults = temp.toString();
        return true;
    }

    private void initTable() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerViewTable.setLayoutManager(linearLayoutManager);

        // isFinal is handed to the adapter when it is built, so the flag must already be set when
        // initView runs.
        tableAdapter = new RiskListAdapter(mActivity, RiskLevelScoreActivity.isFinal, new RiskListAdapter.ItemCheckListener() {
            @Override
            public void onItemSelected(RiskDataListBean.ListBean bean) {
                // Each selection resums every row, skipping rows whose totalScore is null, e.g.
                // rows 2, null and 4.5 give 6.5.
                totalScore = 0;
                ArrayList<RiskDataListBean.ListBean> it = tableAdapter.getItems();
                for (int i = 0; i < it.size(); i++) {
                    if (null != it.get(i).totalScore) {
                        totalScore += Double.parseDouble(it.get(i).totalScore);
                    }
                }
                tvScore.setText("静态风险总评分：" + totalScore); //设置风险分数
            }
        });
        recyclerViewTable.setAdapter(tableAdapter);
        recyclerViewTable.setHasFixedSize(true);
        recyclerViewTable.setNestedScrollingEnabled(false);
        recyclerViewTable.setItemViewCacheSize(50);
    }

    /**
     * Packs the arguments that init reads back; creating the fragment this way keeps getArguments
     * from being null there.
     */
    public static Fragment newInstance(String page, String title, String entType, String businessType, String id) {
        Fragment fragment = new RiskLevelStaticFragment();

        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("entType", entType);
        bundle.putString("businessType", businessType);
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void applyPreviousScores() {
        totalScore = 0;
        // Splitting on commas gives one entry per row in checklist order; the two marker values
        // are first turned into "0.0" and "4.0" so they can match option scores written that way.
        String[] previousScoreArr = patrolResults.split(",");
        for (int i = 0; i < previousScoreArr.length; i++) {
            if ("0.00001".equals(previousScoreArr[i])) {
                previousScoreArr[i] = "0.0";
            }
            if ("4.00000001".equals(previousScoreArr[i])) {
                previousScoreArr[i] = "4.0";
            }
        }
        for (int i = 0; i < tableItems.size(); i++) {
            List<RiskDataListBean.ListBean.ChildBean> child = tableItems.get(i).child;
            for (int j = 0; j < child.size(); j++) {
                boolean isNAreason = false;
                // A row whose first three options are named 是, 否 and 合理缺项 keeps its zero scores as
                // written; for other rows a zero option score ("0" or "0.00001") and a stored "0"
                // are both normalized to "0.0" before comparing.
                if ("是".equals(child.get(0).name) && "否".equals(child.get(1).name) && "合理缺项".equals(child.get(2).name)) {
                    isNAreason = true;
                }
                // Rows past the end of the stored list are left untouched, so a shorter string
                // restores only its leading rows.
                if (i <= previousScoreArr.length - 1) {
                    String optionScore = child.get(j).score;
                    if (!isNAreason && ("0".equals(optionScore) || "0.00001".equals(optionScore))) {
                        optionScore = "0.0";
                    }
                    if (!isNAreason && "0".equals(previousScoreArr[i])) {
                        previousScoreArr[i] = "0.0";
                    }
                    // Matching is by exact string, so "2" and "2.0" differ; a match stores the
                    // 1-based option index in selectItem and adds the value to totalScore.
                    // Example: stored "3" against options 5, 3, 0 selects option 2 and adds 3.0.
                    if (optionScore.equals(previousScoreArr[i])) {
                        tableItems.get(i).selectItem = (j + 1) + "";
                        tableItems.get(i).totalScore = previousScoreArr[i];
                        if (!StringUtils.isEmpty(tableItems.get(i).totalScore)) {
                            totalScore += Double.parseDouble(tableItems.get(i).totalScore);
                        }
                    }
                }
            }
        }
        tvScore.setText("静态风险总评分：" + totalScore); //设置风险分数
    }

    @Override
    protected int initLayout() {
        return R.layout.risk_level_static_fragment;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must come from newInstance.
        page = bundle.getString("page");
        entType = bundle.getString("entType");
        businessType = bundle.getString("businessType");
        recordId = bundle.getString("id");
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        if (RiskLevelScoreActivity.isFinal) {
            tvConfirm.setText("下一步");
        }
        initTable();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        totalScore = 0;
        // Everything below reads scoreEntity, so the risk_level_score cache must be filled before
        // this fragment loads.
        scoreEntity = SaveUtils.getObject("risk_level_score", RiskLevelScoreEntity.class);
        uploadImage = SaveUtils.getObject("risk_image_0", UploadImageEntity.class);
        if (uploadImage == null) {
            uploadImage = new UploadImageEntity();
        }
        // When a static record already exists its picture paths are copied into the image object,
        // but the risk_image_0 cache is written only when the display URLs are non-empty.
        if (RiskLevelScoreActivity.isStatic) {
            uploadImage.checkImgStrUrls = scoreEntity.staticPicUrlsStr;
            uploadImage.relativePathStr = scoreEntity.staticPicUrls;
            if (!StringUtils.isEmpty(uploadImage.checkImgStrUrls)) {
                SaveUtils.saveObject("risk_image_0", uploadImage);
            }
        }
        if (RiskLevelScoreActivity.isFinal) {
            // The final view shows the creation time from spvfoodrisk; otherwise the patrol time
            // is set, unless a last-year level exists, in which case the line becomes an
            // underlined link.
            tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.spvfoodrisk.createTime));
            tvCreateTime.setVisibility(View.VISIBLE);
        } else {
            tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.patrolTime));
            if (!StringUtils.isEmpty(scoreEntity.lastYearEndLevel)) {
                tvCreateTime.setText("载入上年度静态评定数据");
                tvCreateTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCreateTime.getPaint().setAntiAlias(true);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads the stored static rating for recordId; a non-empty patrolResult
                        // replaces the current selections through applyPreviousScores and
                        // refreshes the list, an empty one only shows a toast.
                        RiskLevelRepository.getInstance().loadStaticScore(recordId, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>>() {
                            @Override
                            public void onSuccess(BaseResBean<RiskLevelScoreEntity> baseResBean) {
                                if (baseResBean != null && baseResBean.getData() != null) {
                                    String patrolResult = baseResBean.getData().patrolResult;
                                    if (StringUtils.isEmpty(patrolResult)) {
                                        ToastUtils.showShort("暂无上年度静态评定数据");
                                    } else {
                                        patrolResults = patrolResult;
                                        applyPreviousScores(); // 显示上期得分
                                        tvScore.setText("静态风险总评分：" + totalScore); //设置风险分数
                                        tableAdapter.setItems(tableItems); // 设置数据
                                        ToastUtils.showShort("载入上年度静态评定数据成功");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String errMsg) {
                                ToastUtils.showShort(errMsg);
                            }
                        });
                    }
                });
            }
        }

        // The table is loaded on each lazyLoad after totalScore was reset to 0, so without a saved
        // record the score line shows 0.0.
        RiskDataListBean dataList = loadTableData();
        if (dataList != null) {
            tvTitle.setText(dataList.tableName);
            tvRemark.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    // A blank cancel label with isHideCancel true leaves a single 关闭 button.
                    new XPopup.Builder(mActivity).asConfirm("备注", dataList.remark, "", "关闭",
                            null, null, true)
                            .show();
                }
            });
            // Gson fills a List field with an ArrayList, which is what lets this cast hold.
            tableItems = (ArrayList<RiskDataListBean.ListBean>) dataList.list;
            // Only an existing static record restores its saved selections; a new rating starts
            // with nothing selected.
            if (RiskLevelScoreActivity.isStatic) {
                patrolResults = scoreEntity.patrolResult;
                applyPreviousScores(); // 显示上次得分
            }
            tvScore.setText("静态风险总评分：" + totalScore); //设置风险分数
            tableAdapter.setItems(tableItems); // 设置数据
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; network calls go straight through RiskLevelRepository.
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // In final mode the button skips validation and saving and only posts the move-on
                // event.
                if (RiskLevelScoreActivity.isFinal) {
                    // 跳到动态评定
                    EventBusUtils.sendEvent(new Event<>(page, 1100, 1));
                } else {
                    // Nothing is sent unless every row has a choice, and collectSelectedScores
                    // also fills patrolResults for submitScore.
                    if (collectSelectedScores()) {
                        if (RiskLevelScoreActivity.isStatic) {
                            // With a saved record the user is asked first; since asConfirm takes
                            // the cancel label first, 是 runs onCancel and submits, while 不保存 runs
                            // onConfirm and moves on without saving.
                            new XPopup.Builder(getContext()).asConfirm("提示", "是否保存本次修改", "是", "不保存",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    EventBusUtils.sendEvent(new Event<>(page, 1100, 1));
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    submitScore();
                                                }
                                            }, false)
                                    .show();
                        } else {
                            submitScore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

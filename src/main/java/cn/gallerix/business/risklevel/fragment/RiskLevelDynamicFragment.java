/*
 * Shows a dynamic risk scoring table built from the RiskLevelScoreEntity stored by SaveUtils under
 * "risk_level_score", lets the user pick one option per item, and keeps a running total. The
 * static flags RiskLevelScoreActivity.isFinal and isDynamic choose the mode: a read-only final
 * record, editing a saved dynamic review, or first scoring from the template. lazyLoad builds
 * editEntities with RiskLevelItemBuilder, and onClickEvent receives row edits over the event bus,
 * filtered by pageTag. On confirm, validateAndFill copies the choices back into resultList and
 * counts the items, then submitReview sends an update or a first save and stores the entity again.
 */
package cn.gallerix.business.risklevel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.api.RiskLevelRepository;
import cn.gallerix.business.risklevel.bean.RiskLevelResultEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelResultPostEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.review.RiskLevelItemBuilder;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreActivity;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.LoadingDiaLogUtils;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are filled by RiskLevelDynamicFragment_ViewBinding, which assigns them by name,
 * so renaming a field means changing that class too.
 */
@SuppressLint("NonConstantResourceId")
public class RiskLevelDynamicFragment extends BaseFragment {
    @BindView(R.id.recyclerViewTable)
    RecyclerView mRecyclerView;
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
     * False only for the final record; it is passed to RiskLevelItemBuilder to build read-only or
     * editable rows.
     */
    private boolean editable = true;
    private BaseMultipleItemEditAdapter adapter;

    private String pageName;
    private String recordId;

    private String picUrls;
    /**
     * Sum of the chosen options' scores. lazyLoad, updateTotalScore and onClickEvent each
     * recompute it, and submitReview sends it as a string.
     */
    private double totalScore = 0;

    /**
     * One row per item bound to the adapter. Its id links it to a resultList entry, result holds
     * the chosen option and content holds that option's score.
     */
    private List<EditMultipleEntity> editEntities;
    private List<RiskLevelResultEntity> resultList;
    private RiskLevelScoreEntity scoreEntity;

    /**
     * Mirrored in SaveUtils under "risk_image_1". submitReview reads it back from there and sends
     * its relativePathStr as dyaPicUrls.
     */
    private UploadImageEntity uploadImage = new UploadImageEntity();
    /**
     * Page name for row-edit events. It is given to RiskLevelItemBuilder and matched in
     * onClickEvent, so both places must use the same value.
     */
    private String pageTag = "RiskLevelDynamicFragment";

    /**
     * init reads the "page" and "id" values back from these argument keys.
     */
    public static Fragment newInstance(String page, String title, String entType, String businessType, String id) {
        Fragment fragment = new RiskLevelDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("entType", entType);
        bundle.putString("businessType", businessType);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.risk_level_dynamic_fragment;
    }

    @Override
    protected void initView(View guideView) {
        // Registration lets onClickEvent receive row edits. onDestroy unregisters it.
        EventBusUtils.register(this);

        // In final mode the confirm button only forwards an event and never validates or submits.
        if (RiskLevelScoreActivity.isFinal) {
            tvConfirm.setText("下一步");
        }

        // validateAndFill smooth-scrolls this list to the first unanswered row.
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The isFirstLoad guard builds the table once per fragment instance. Later calls return
        // early, so the user's edits are not overwritten.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            return;
        }
        totalScore = 0;

        // The code expects this stored entity and its spentreviewVo to be present, because both
        // are used without a null check.
        scoreEntity = SaveUtils.getObject("risk_level_score", RiskLevelScoreEntity.class);
        if (RiskLevelScoreActivity.isFinal) {//历史最终评定记录
            editable = false;
            // Final mode shows the stored result list and the stored total string without
            // recomputing them. An empty total string leaves 0.
            resultList = scoreEntity.spentreviewVo.resultList;
            if (!StringUtils.isEmpty(scoreEntity.spentreviewVo.totalScore)) {
                totalScore = Double.parseDouble(scoreEntity.spentreviewVo.totalScore);
            }
            tvScore.setText("动态风险总评分：" + totalScore);
            tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.spvfoodrisk.createTime));
            tvCreateTime.setVisibility(View.VISIBLE);
            uploadImage.checkImgStrUrls = scoreEntity.spentreviewVo.dyaPicUrlsStr;
            SaveUtils.saveObject("risk_image_1", uploadImage);

        } else {
            // patrolTime is shown first. The "load last year" link below can replace it.
            tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.patrolTime));
            editable = true;
            //如果保存了评定试题
            if (RiskLevelScoreActivity.isDynamic) {
                resultList = scoreEntity.spentreviewVo.resultList;
                updateTotalScore();
                uploadImage.checkImgStrUrls = scoreEntity.spentreviewVo.dyaPicUrlsStr;
                uploadImage.relativePathStr = scoreEntity.spentreviewVo.dyaPicUrls;
                SaveUtils.saveObject("risk_image_1", uploadImage);

            } else {
                // First scoring starts from templateList and preselects the option at index 1 of
                // each item, adding that option's score. Each item needs at least two options.
                // Example: two items whose index-1 options score "0" and "2" give a total of 2.0.
                resultList = scoreEntity.spentreviewVo.templateList;
                for (int j = 0; j < resultList.size(); j++) {
                    for (int k = 0; k < resultList.get(j).scoreoptionVoList.size(); k++) {
                        resultList.get(j).result = resultList.get(j).scoreoptionVoList.get(1).label;
                    }
                    totalScore += Double.parseDouble(resultList.get(j).scoreoptionVoList.get(1).score);
                }
                tvScore.setText("动态风险总评分：" + totalScore);
            }
            //载入上年度动态评定数据
            if (!StringUtils.isEmpty(scoreEntity.lastYearEndLevel)) {
                tvCreateTime.setText("载入上年度动态评定数据");
                tvCreateTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvCreateTime.getPaint().setAntiAlias(true);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On success, resultList and the total change, and editEntities and the
                        // adapter are rebuilt from the loaded results.
                        RiskLevelRepository.getInstance().loadScore(recordId, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(BaseResBean<RiskLevelScoreEntity> response) {
                                if (response != null && response.getData() != null) {
                                    // Rows are replaced only when the loaded result list is
                                    // non-empty. A response or data that is null does nothing and
                                    // shows no message.
                                    if (response.getData().spentreviewVo != null && response.getData().spentreviewVo.resultList.size() > 0) {
                                        resultList = response.getData().spentreviewVo.resultList;
                                        updateTotalScore();
                                        editEntities = RiskLevelItemBuilder.buildRiskLevelItems(resultList, null, pageTag, mActivity, editable);
                                        adapter = new BaseMultipleItemEditAdapter(editEntities);
                                        mRecyclerView.setAdapter(adapter);
                                        ToastUtils.showShort("载入上年度动态评定数据成功");
                                    } else {
                                        ToastUtils.showShort("暂无上年度动态评定数据");
                                    }
                                }
                            }
                        });
                    }
                });

            }
        }
        // The title is set in every mode, before the empty check.
        tvTitle.setText(scoreEntity.spentreviewVo.tableName);
        // A missing or empty list stops here with a toast. No adapter is set and editEntities
        // stays null, which validateAndFill then reports.
        if (resultList == null || resultList.size() == 0) {
            ToastUtils.showShort("检查表数据加载失败");
            return;
        }
        //创建数据
        editEntities = RiskLevelItemBuilder.buildRiskLevelItems(resultList, null, pageTag, mActivity, editable);
        adapter = new BaseMultipleItemEditAdapter(editEntities);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        super.initListener();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final mode sends Event(pageName, 1100, 2) directly.
                if (RiskLevelScoreActivity.isFinal) {
                    EventBusUtils.sendEvent(new Event<>(pageName, 1100, 2));
                } else {
                    //校验并回填检查项
                    if (!validateAndFill()) {
                        return;
                    }

                    // When a saved review exists, a popup asks first. Its confirm button sends the
                    // event without submitting, and its cancel button submits.
                    if (RiskLevelScoreActivity.isDynamic) {//已经存在历史评定记录
                        new XPopup.Builder(getContext()).asConfirm("退出", "是否保存本次修改", "是", "不保存",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        //不保存
                                        EventBusUtils.sendEvent(new Event<>(pageName, 1100, 2));
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        submitReview();
                                    }
                                }, false).show();
                    } else {//首次动态评定
                        // A first review is submitted with no prompt.
                        submitReview();
                    }
                }
            }
        });
    }

    /**
     * For each item, adds the score of the first option whose label equals the item's result.
     * Items with no matching option add nothing. Example: result "B" with options A:"0" and B:"3"
     * adds 3.0.
     */
    private void updateTotalScore() {
        totalScore = 0;
        if (resultList == null) {
            return;
        }
        for (int index = 0; index < resultList.size(); index++) {
            String result = resultList.get(index).result;
            for (int i = 0; i < resultList.get(index).scoreoptionVoList.size(); i++) {
                if (resultList.get(index).scoreoptionVoList.get(i).label.equals(result)) {
                    totalScore += Double.parseDouble(resultList.get(index).scoreoptionVoList.get(i).score);
                    break;
                }
            }
        }
        tvScore.setText("动态风险总评分：" + totalScore);
    }

    /**
     * Returns false with a toast when the table is missing, a row has no choice, or resultList is
     * null. Otherwise it writes the choices and summary counts back and returns true.
     */
    private boolean validateAndFill() {
        //1、检查评定项是否全选
        if (editEntities == null) {
            ToastUtils.showShort("检查表数据加载失败");
            return false;
        }
        for (int index = 0; index < editEntities.size(); index++) {
            EditMultipleEntity entity = editEntities.get(index);
            // The first row with no choice stops the check, and the list scrolls to it.
            if (StringUtil.isEmptyStr(entity.choosePosition)) {
                ToastUtils.showShort("请输入" + entity.title);
                mRecyclerView.smoothScrollToPosition(index);
                return false;
            }
        }

        //2、回填评定结果，统计各项序号
        RiskLevelScoreEntity.SpentreviewVoBean spentreviewVo = scoreEntity.spentreviewVo;
        if (resultList == null) {
            ToastUtils.showShort("检查项校验失败");
            return false;
        }
        int peasantNum = 0;
        int normalNum = 0;
        int normalWarNum = 0;
        int peasantWarNum = 0;
        StringBuilder peasantStr = new StringBuilder();
        StringBuilder peasantWarStr = new StringBuilder();
        StringBuilder normalStr = new StringBuilder();
        StringBuilder normalWarStr = new StringBuilder();
        // Each result is matched to a row by id. result, score and scoreStr are overwritten only
        // when the row has a result, so untouched items keep their earlier values.
        for (int i = 0; i < resultList.size(); i++) {
            for (int j = 0; j < editEntities.size(); j++) {
                if (resultList.get(i).id.equals(editEntities.get(j).id)) {
                    resultList.get(i).templateId = editEntities.get(j).id;
                    if (!StringUtils.isEmpty(editEntities.get(j).result)) {
                        resultList.get(i).result = editEntities.get(j).result;
                        resultList.get(i).score = editEntities.get(j).content;
                        resultList.get(i).scoreStr = editEntities.get(j).content;
                    }
                }
            }
        }
        //更新序号
        for (int i = 0; i < resultList.size(); i++) {
            // Level "1" counts as a normal item and any other level as a point item. Each kind's
            // serial numbers are joined with commas.
            if (resultList.get(i).level.equals("1")) {
                normalNum++;
                if (normalStr.length() != 0) {
                    normalStr.append(",");
                }
                if (!StringUtils.isEmpty(resultList.get(i).serialNumber)) {
                    normalStr.append(resultList.get(i).serialNumber);
                }
                // A normal item is skipped as a warning when StringUtils.isEmpty accepts its result or the result
                // is "0" or "0.0". Example: serials 3, 5 and 8 with results "0", "1" and "0.0"
                // give normals "3,5,8", normalWars "5" and normalWarNum 1.
                if (StringUtils.isEmpty(resultList.get(i).result) || "0".equals(resultList.get(i).result) || "0.0".equals(resultList.get(i).result)) {
                    continue;
                }
                normalWarNum++;
                if (normalWarStr.length() != 0) {
                    normalWarStr.append(",");
                }
                normalWarStr.append(resultList.get(i).serialNumber);
            } else {
                peasantNum++;
                if (peasantStr.length() != 0) {
                    peasantStr.append(",");
                }
                peasantStr.append(resultList.get(i).serialNumber);
                // A point item counts as a warning unless its result is "0" or "0.0", so an empty
                // result does count, unlike for normal items. Example: serials 1 and 4 with
                // results "0.0" and "2" give points "1,4", pointWars "4" and pointWarNum 1.
                if ("0".equals(resultList.get(i).result) || "0.0".equals(resultList.get(i).result)) {
                    continue;
                }
                peasantWarNum++;
                if (peasantWarStr.length() != 0) {
                    peasantWarStr.append(",");
                }
                peasantWarStr.append(resultList.get(i).serialNumber);
            }
        }

        // These totals go on the shared scoreEntity.spentreviewVo, not on the new bean
        // submitReview builds. They are stored through the SaveUtils save after a successful
        // submit.
        spentreviewVo.points = peasantStr.toString();
        spentreviewVo.normals = normalStr.toString();
        spentreviewVo.pointNum = peasantNum + "";
        spentreviewVo.normalNum = normalNum + "";
        // reviewCount is the number of items of both kinds.
        spentreviewVo.reviewCount = (peasantNum + normalNum) + "";
        spentreviewVo.pointWarNum = peasantWarNum + "";
        spentreviewVo.pointWars = peasantWarStr.toString();
        spentreviewVo.normalWarNum = normalWarNum + "";
        spentreviewVo.normalWars = normalWarStr.toString();

        return true;

    }

    /**
     * 提交动态评定
     */
    private void submitReview() {
        // A fresh bean carries only selected fields. The id is copied only when present, so a
        // first save goes out without one.
        RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean = new RiskLevelScoreEntity.SpentreviewVoBean();
        if (!StringUtils.isEmpty(scoreEntity.spentreviewVo.id)){
            spentreviewVoBean.id = scoreEntity.spentreviewVo.id;
        }
        spentreviewVoBean.entId = scoreEntity.entId;
        spentreviewVoBean.checkType = scoreEntity.spentreviewVo.checkType;
        spentreviewVoBean.tableName = scoreEntity.spentreviewVo.tableName;
        spentreviewVoBean.dynamicEvaluate= scoreEntity.spentreviewVo.dynamicEvaluate;
        spentreviewVoBean.entName = scoreEntity.entName;
        // This value is replaced by the stored relativePathStr below whenever a stored image
        // entity exists.
        spentreviewVoBean.dyaPicUrls = picUrls;
        spentreviewVoBean.totalScore = totalScore + "";

        // The cached entity takes the picture value and the total before the request, and keeps
        // them even if the request fails.
        scoreEntity.spentreviewVo.dyaPicUrls = picUrls;
        scoreEntity.spentreviewVo.totalScore = totalScore + "";

        spentreviewVoBean.resultList = resultList;

        // The field is reassigned from storage and can become null here.
        uploadImage = SaveUtils.getObject("risk_image_1", UploadImageEntity.class);
        if (uploadImage != null) {
            spentreviewVoBean.dyaPicUrls = uploadImage.relativePathStr;
        }

        // The per-item post list is built only for a first save. An update sends just the bean
        // with its resultList.
        List<RiskLevelResultPostEntity> riskLevelResultPostList = new ArrayList<>();
        if (!RiskLevelScoreActivity.isDynamic) {//第一次评分，需要提交以下
            for (int i = 0; i < spentreviewVoBean.resultList.size(); i++) {
                riskLevelResultPostList.add(new RiskLevelResultPostEntity(spentreviewVoBean.resultList.get(i)));
            }
        }

        // Every callback below dismisses this dialog before reporting.
        LoadingDiaLogUtils.showLoadingDialog(mActivity, "正在提交");
        if (RiskLevelScoreActivity.isDynamic) {//已经存在历史评定也需要提交
            RiskLevelRepository.getInstance().updateReview(spentreviewVoBean, new BaseHttpObserver<BaseResBean<String>>() {
                @Override
                public void onFailure(int code, String message) {
                    LoadingDiaLogUtils.dismissDialog();
                    showNormalPop("动态评定失败：" + message);
                }

                @Override
                public void onSuccess(BaseResBean<String> response) {
                    LoadingDiaLogUtils.dismissDialog();
                    if (response != null) {
                        // Setting isDynamic sends the next confirm down the update path. The
                        // entity with the new results is saved again, and the popup's confirm
                        // button sends the page event.
                        RiskLevelScoreActivity.isDynamic = true;//动态评分成功
                        scoreEntity.spentreviewVo.resultList = resultList;
                        SaveUtils.saveObject("risk_level_score", scoreEntity);
                        new XPopup.Builder(mActivity).asConfirm("提示", "动态评定成功", "取消", "最终评定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                EventBusUtils.sendEvent(new Event<>(pageName, 1100, 2));
                            }
                        }, null, false).show();
                    } else {
                        showNormalPop("动态评定失败：" + response.getMsg());
                    }
                }
            });

        } else {
            RiskLevelRepository.getInstance().saveReviewResult(spentreviewVoBean, riskLevelResultPostList, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean>>() {
                @Override
                public void onFailure(int code, String message) {
                    LoadingDiaLogUtils.dismissDialog();
                    showNormalPop("动态评定失败：" + message);
                }

                @Override
                public void onSuccess(BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean> response) {
                    LoadingDiaLogUtils.dismissDialog();
                    if (response != null) {
                        RiskLevelScoreActivity.isDynamic = true;//动态评分成功
                        // The id returned by a first save is kept, so later updates carry it.
                        if (response.getData() != null && !StringUtils.isEmpty(response.getData().id)) {
                            scoreEntity.spentreviewVo.id = response.getData().id;
                        }
                        scoreEntity.spentreviewVo.resultList = resultList;
                        SaveUtils.saveObject("risk_level_score", scoreEntity);
                        new XPopup.Builder(mActivity).asConfirm("提示", "动态评定成功", "取消", "最终评定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                EventBusUtils.sendEvent(new Event<>(pageName, 1100, 2));
                            }
                        }, null, false).show();
                    } else {
                        showNormalPop("动态评定失败：" + response.getMsg());
                    }
                }
            });
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. Network calls go straight to RiskLevelRepository.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // Arguments must have been set, as newInstance does. Only "page" and "id" are kept in
        // fields.
        Bundle bundle = getArguments();
        pageName = bundle.getString("page");
        bundle.getString("entType");
        bundle.getString("businessType");
        recordId = bundle.getString("id");
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events from this page's rows are handled. Their data is the edited row, carrying
        // its position.
        if (event.getPage() != null && event.getPage().equals(pageTag)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            // Copies the row's score and chosen option, then sums content over all rows, skipping
            // null. Example: contents "2", null and "1.5" give 3.5.
            editEntities.get(entity.position).content = entity.content;
            editEntities.get(entity.position).result = entity.choosePosition;
            adapter.notifyItemChanged(entity.position);
            //更新总评分
            totalScore = 0;
            for (int i = 0; i < editEntities.size(); i++) {
                if (editEntities.get(i).content == null) {
                    continue;
                }
                totalScore += Double.parseDouble(editEntities.get(i).content);
            }
            tvScore.setText("动态风险总评分：" + totalScore);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}

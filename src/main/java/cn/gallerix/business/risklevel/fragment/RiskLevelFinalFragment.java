/*
 * Drives the final risk-level rating screen. It reads a cached score record and shows it as a list
 * of rows with a footer form. Depending on the static flag RiskLevelScoreActivity.isFinal, it
 * either displays a saved rating read-only or lets the user adjust and submit a new one. On load,
 * lazyLoad sums the static and dynamic scores, loadData builds the rows and the footer, and in
 * edit mode it asks the server for the computed level, whose reply resets the footer radios
 * through applyFirstLevel. The adjust radio group, the checklist adapter and row edits arriving
 * over the event bus all share adjustType, radioChooseList and the two level fields, and submit
 * reads that shared state to build the record it posts.
 */
package cn.gallerix.business.risklevel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.adapter.CheckboxAdapter;
import cn.gallerix.business.risklevel.api.RiskLevelRepository;
import cn.gallerix.business.risklevel.bean.RiskCheckBean;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.review.RiskLevelItemBuilder;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreActivity;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.Json2ListUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.LoadingDiaLogUtils;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.umeng.StatisticsEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Suppresses lint's non-constant resource id warning for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public class RiskLevelFinalFragment extends BaseFragment {
    /**
     * ButterKnife fills these views from the fragment layout; the footer widgets further down are
     * looked up by hand because they live in a separately inflated layout.
     */
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.btn_score)
    TextView tvScore;
    @BindView(R.id.createTime)
    TextView tvCreateTime;
    @BindView(R.id.btn_confirm)
    TextView tvConfirm;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerViewTable)
    RecyclerView mRecyclerView;
    @BindView(R.id.remark)
    TextView tvRemark;
    /**
     * Rows shown above the footer. Index 3 is the business-type choice and index 7 the peer-review
     * choice, as read by onClickEvent and submit.
     */
    private List<EditMultipleEntity> itemList;
    /**
     * Static score plus dynamic review score, rebuilt from zero on every lazyLoad and sent as text
     * with the level request.
     */
    private double totalScore = 0;
    private BaseMultipleItemEditAdapter itemAdapter;
    private CheckboxAdapter checkAdapter;
    /**
     * In edit mode this is the level the server computes from the total score; in final mode it is
     * the saved first level. applyFirstLevel and updateFinalRadioClickable both branch on it.
     */
    private String firstLevel;
    /**
     * Level that gets submitted. It starts equal to firstLevel and afterwards follows the
     * final-level radio listener.
     */
    private String endLevel;
    /**
     * Cached record loaded in lazyLoad; its spvfoodrisk part holds an already saved rating and is
     * read in final mode.
     */
    private RiskLevelScoreEntity scoreEntity;
    /**
     * Starts from the fragment argument and is replaced when the business-type row changes.
     */
    private String businessType;
    /**
     * Options behind the business-type row; onClickEvent maps the row's 1-based choice into this
     * list.
     */
    private List<DictEntity> businessTypeList;


    /**
     * Checklist items from the bundled JSON. Each item's choose flag marks a selection, and its
     * clickable flag is set by the adjust radio group.
     */
    ArrayList<EditMultipleEntity.RadioChooseEntity> radioChooseList;
    /**
     * Footer widgets, all assigned in initFooterView; nothing may touch them before that method
     * runs.
     */
    private RadioGroup levelRadioGroup;
    private RadioGroup finalRadioGroup;
    private RadioButton finalRadioA;
    private RadioButton finalRadioB;
    private RadioButton finalRadioC;
    private RadioButton finalRadioD;
    private RadioGroup editRadioGroup;
    private TextView checkCountText;
    private TextView remarksText;
    private TextView writerText;
    private TextView writeTimeText;
    private TextView checkerText;
    private TextView checkTimeText;

    // 0无调整，1调高，2调低
    private int adjustType;
    // 检查频次弹窗中选中的等级下标
    private int finalLevelIndex;

    /**
     * Packs the four strings into the arguments; init reads businessType back from them.
     */
    public static Fragment newInstance(String page, String title, String entType, String businessType) {
        Fragment fragment = new RiskLevelFinalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("entType", entType);
        bundle.putString("businessType", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No presenter; network calls go straight through RiskLevelRepository.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // Of the arguments, only businessType is kept in a field.
        Bundle bundle = getArguments();
        bundle.getString("page");
        bundle.getString("entType");
        businessType = bundle.getString("businessType");
    }

    @Override
    protected int initLayout() {
        return R.layout.risk_level_final_fragment;
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In final mode the button (relabelled in initView) only closes the screen;
                // otherwise it runs submit.
                if (RiskLevelScoreActivity.isFinal) {
                    requireActivity().finish();
                    return;
                }
                submit();
            }
        });
    }

    //提交
    private void submit() {
        // Each failed check scrolls to the bottom of the content, where the footer form sits. The
        // target y is the content height minus the viewport height, so a 3000 px content in a 1200
        // px viewport scrolls to 1800.
        if (StringUtils.isEmpty(writerText.getText().toString())) {
            ToastUtils.showShort("请输入填表人员");
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            return;
        }
        if (StringUtils.isEmpty(writeTimeText.getText().toString())) {
            ToastUtils.showShort("请选择填表日期");
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            return;
        }
        if (StringUtils.isEmpty(checkerText.getText().toString())) {
            ToastUtils.showShort("请输入审核人员");
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            return;
        }
        if (StringUtils.isEmpty(checkTimeText.getText().toString())) {
            ToastUtils.showShort("请选择审核日期");
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            return;
        }
        // firstLevel stays empty until the level request succeeds, so submitting before then stops
        // here.
        if (StringUtils.isEmpty(firstLevel)) {
            ToastUtils.showShort("评定等级获取失败");
            return;
        }
        // Builds the record to save from the cached enterprise fields plus the footer inputs.
        RiskLevelScoreEntity.SpvfoodriskBean scoreBean = new RiskLevelScoreEntity.SpvfoodriskBean();
        //企业
        scoreBean.entId = scoreEntity.entId;
        scoreBean.regno = scoreEntity.regno;
        scoreBean.regionCode = scoreEntity.regionCode;
        //企业名称
        scoreBean.entName = scoreEntity.entName;
        //企业负责人
        scoreBean.entPerson = scoreEntity.entPerson;
        //企业地址
        scoreBean.entAddr = scoreEntity.entAddr;
        //经营项目
        scoreBean.businessType = businessType;
        //联系电话
        scoreBean.phone = scoreEntity.phone;
        //检查时间
        scoreBean.patrolTime = checkTimeText.getText().toString() + " 00:00:00";
        //同行评议
        String peersChoose = itemList.get(7).choosePosition;
        if (!peersChoose.equals("-1")) {
            scoreBean.haspeers = peersChoose;
        }
        //静态风险得分
        scoreBean.staticriskScore = scoreEntity.score;
        //动态风险得分
        scoreBean.dynamiRiskScore = scoreEntity.spentreviewVo == null ? null : scoreEntity.spentreviewVo.totalScore;
        //评定等级
        scoreBean.firstLevel = firstLevel;
        // Both inspectNum and endLevel receive the chosen final level.
        scoreBean.inspectNum = scoreBean.endLevel = endLevel;
        //填报人
        scoreBean.writrName = writerText.getText().toString();
        //填报时间
        scoreBean.writeTime = writeTimeText.getText().toString() + " 00:00:00";
        //审核人
        scoreBean.examineName = checkerText.getText().toString();
        //审核时间
        scoreBean.examineTime = checkTimeText.getText().toString() + " 00:00:00";
        //备注
        scoreBean.remarks = remarksText.getText().toString();
        //企业性质
        scoreBean.entType = scoreEntity.entType;
        scoreBean.delFlag = scoreEntity.delFlag;
        //选中的检查项
        if (adjustType == 0) {
            scoreBean.patrolResult = null;
        } else {
            StringBuilder patrolBuilder = new StringBuilder();
            List<String> patrolList = new ArrayList<>();
            for (int i = 0; i < radioChooseList.size(); i++) {
                if (radioChooseList.get(i).choose) {
                    patrolList.add(radioChooseList.get(i).value);
                }
            }
            for (int i = 0; i < patrolList.size(); i++) {
                if (i != 0) {
                    patrolBuilder.append(",");
                }
                patrolBuilder.append(patrolList.get(i));
            }
            scoreBean.patrolResult = patrolBuilder.toString();
        }
//        0无调整，1调高，2调低
        scoreBean.adjust = adjustType + "";
        // Records an analytics event with the user id before the request starts.
        StatisticsEvent.record("work_supervision_risk_launch", "user_name", getUserId());
        LoadingDiaLogUtils.showLoadingDialog(mActivity, "正在提交");
        // The loading dialog is dismissed in both callbacks before anything else is shown.
        RiskLevelRepository.getInstance().saveSpvRisk(scoreBean, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean>>() {
            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismissDialog();
                showNormalPop("最终评定失败：" + message);
            }

            @Override
            public void onSuccess(BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean> response) {
                LoadingDiaLogUtils.dismissDialog();
                // A null response only closes the dialog. Success needs non-null data: then an
                // event with page "RiskLevelFragment" and code 6666 goes out on the bus, and
                // confirming the dialog closes the activity. Null data shows the server message
                // instead.
                if (null != response) {
                    if (response.getData() != null) {
                        EventBusUtils.sendEvent(new Event<>("RiskLevelFragment", 6666, ""));
                        new XPopup.Builder(mActivity).asConfirm("提示",
                                "最终评定成功", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requireActivity().finish();
                            }
                        }, null, true).show();
                    } else {
                        showNormalPop("最终评定失败：" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Inflates the footer form and fills it, from the saved rating in final mode or from defaults
     * and date pickers in edit mode. It then loads the checklist, wires the listeners and attaches
     * the footer to itemAdapter, so it must run after itemAdapter is created.
     */
    private void initFooterView() {
        // Inflated with the list's parent for layout params but not attached; addFooterView at the
        // end adds it.
        View footerView = getLayoutInflater().inflate(R.layout.risk_level_final_layout, (ViewGroup) mRecyclerView.getParent(), false);
        RecyclerView mRecyclerViewCheck = footerView.findViewById(R.id.recyclerViewCheck);
        // Starts as an empty list so it is non-null even if the checklist JSON cannot be loaded.
        radioChooseList = new ArrayList<>();
        levelRadioGroup = footerView.findViewById(R.id.radioGroupLevel);
        finalRadioGroup = footerView.findViewById(R.id.radioGroupFinal);
        finalRadioA = footerView.findViewById(R.id.radioFinalA);
        finalRadioB = footerView.findViewById(R.id.radioFinalB);
        finalRadioC = footerView.findViewById(R.id.radioFinalC);
        finalRadioD = footerView.findViewById(R.id.radioFinalD);
        editRadioGroup = footerView.findViewById(R.id.radioGroupEdit);
        checkCountText = footerView.findViewById(R.id.tvCheckCount);
        remarksText = footerView.findViewById(R.id.tvRemarks);
        writerText = footerView.findViewById(R.id.tvWriter);
        writeTimeText = footerView.findViewById(R.id.tvWriteTime);
        checkerText = footerView.findViewById(R.id.tvChecker);
        checkTimeText = footerView.findViewById(R.id.tvCheckTime);
        // The computed-level group is always display only. The final-level group starts disabled
        // and is enabled only by choosing to adjust up or down.
        for (int i = 0; i < levelRadioGroup.getChildCount(); i++) {
            levelRadioGroup.getChildAt(i).setEnabled(false);
        }
        for (int i = 0; i < finalRadioGroup.getChildCount(); i++) {
            finalRadioGroup.getChildAt(i).setEnabled(false);
        }
        // Final mode shows the saved rating and locks every input.
        if (RiskLevelScoreActivity.isFinal) {
            RiskLevelScoreEntity.SpvfoodriskBean spvfood = scoreEntity.spvfoodrisk;
            String level = spvfood.endLevel;
            // The computed-level radio is driven by the saved firstLevel. Any non-empty value
            // other than A, B or C shows D, while an empty value leaves nothing checked.
            String patrolFrequency = spvfood.firstLevel;
            if (!StringUtils.isEmpty(patrolFrequency)) {
                switch (patrolFrequency) {
                    case "A":
                        levelRadioGroup.check(R.id.radioLevelA);
                        break;
                    case "B":
                        levelRadioGroup.check(R.id.radioLevelB);
                        break;
                    case "C":
                        levelRadioGroup.check(R.id.radioLevelC);
                        break;
                    default:
                        levelRadioGroup.check(R.id.radioLevelD);
                        break;
                }
            }
            // The final level shows only for A to D; any other value leaves the group unchecked
            // and the frequency text unchanged.
            if (!StringUtils.isEmpty(level)) {
                switch (level) {
                    case "A":
                        finalRadioA.setChecked(true);
                        break;
                    case "B":
                        finalRadioB.setChecked(true);
                        break;
                    case "C":
                        finalRadioC.setChecked(true);
                        break;
                    case "D":
                        finalRadioD.setChecked(true);
                        break;
                }
            }
            if (!StringUtils.isEmpty(level)) {
                switch (level) {
                    case "A":
                        finalRadioGroup.check(R.id.radioFinalA);
                        checkCountText.setText("A级（1次）");
                        break;
                    case "B":
                        finalRadioGroup.check(R.id.radioFinalB);
                        checkCountText.setText("B级（1-2次）");
                        break;
                    case "C":
                        finalRadioGroup.check(R.id.radioFinalC);
                        checkCountText.setText("C级（2-3次）");
                        break;
                    case "D":
                        finalRadioGroup.check(R.id.radioFinalD);
                        checkCountText.setText("D级（3-4次）");
                        break;
                }
            }
            writerText.setText(scoreEntity.spvfoodrisk.writrName);
            writerText.setEnabled(false);
            // cutTime trims the stored timestamps for display.
            writeTimeText.setText(TimeUtil.cutTime(scoreEntity.spvfoodrisk.writeTime));
            checkerText.setText(scoreEntity.spvfoodrisk.examineName);
            checkerText.setEnabled(false);
            checkTimeText.setText(TimeUtil.cutTime(scoreEntity.spvfoodrisk.examineTime));
            remarksText.setText(scoreEntity.spvfoodrisk.remarks);
            remarksText.setEnabled(false);
            for (int i = 0; i < editRadioGroup.getChildCount(); i++) {
                editRadioGroup.getChildAt(i).setEnabled(false);
            }
            // An empty adjust maps to no adjustment. Values other than "1" or "2" check no button
            // and leave adjustType as it was.
            String adjust = scoreEntity.spvfoodrisk.adjust;
            if (StringUtils.isEmpty(adjust)) {
                adjustType = 0;
                editRadioGroup.check(R.id.radioEditNo);
            } else if (adjust.equals("1")) {
                adjustType = 1;
                editRadioGroup.check(R.id.radioEditUp);
            } else if (adjust.equals("2")) {
                adjustType = 2;
                editRadioGroup.check(R.id.radioEditDown);
            }
        } else {
            // Edit mode prefills the writer with the user name and both dates with today, and lets
            // each date text open its own picker.
            writerText.setText(getUserName());
            writeTimeText.setText(TimeUtil.getCurrentDate());
            checkTimeText.setText(TimeUtil.getCurrentDate());
            // The confirm button dismisses the picker and then asks it to return its selected
            // date, which lands in onTimeSelect; the image button only dismisses.
            writeTimePicker = TimeUtil.initCustomTimePicker(mActivity, "请选择日期", false, false, true, new TimeUtil.CallBack() {
                @Override
                public void onBtnOrderSelect() {
                    writeTimePicker.dismiss();
                    writeTimePicker.returnData();
                }

                @Override
                public void onImageViewSelect() {
                    writeTimePicker.dismiss();
                }

                @Override
                public void onTimeSelect(Date date, int mStartYear, int mEndYear, int mStartMouth, int mEndMouth, int mStartDay, int mEndDay) {
                    // The pattern becomes "yyyy-MM-dd", the day format that submit extends with a
                    // midnight time.
                    String time = TimeUtil.msToString(date.getTime(), "yyyy/MM/dd".replaceAll("/", "-"));
                    writeTimeText.setText(time);
                }
            });

            writeTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    writeTimePicker.show();
                }
            });
            checkTimePicker = TimeUtil.initCustomTimePicker(mActivity, "请选择日期", false, false, true, new TimeUtil.CallBack() {
                @Override
                public void onBtnOrderSelect() {
                    checkTimePicker.dismiss();
                    checkTimePicker.returnData();
                }

                @Override
                public void onImageViewSelect() {
                    checkTimePicker.dismiss();
                }

                @Override
                public void onTimeSelect(Date date, int mStartYear, int mEndYear, int mStartMouth, int mEndMouth, int mStartDay, int mEndDay) {
                    String time = TimeUtil.msToString(date.getTime(), "yyyy/MM/dd".replaceAll("/", "-"));
                    checkTimeText.setText(time);
                }
            });
            checkTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkTimePicker.show();
                }
            });
        }
        // If parsing fails, checkBean is null and the checklist view gets no adapter.
        RiskCheckBean checkBean = loadCheckList();
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity);
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCheck.setLayoutManager(linearLayout);
        mRecyclerViewCheck.setNestedScrollingEnabled(false);
        if (checkBean != null) {
            radioChooseList = checkBean.list;
            if (RiskLevelScoreActivity.isFinal) {
                // Restores the saved choices from the comma-separated values. Each value marks the
                // first item with an equal value, and values with no match are ignored.
                String rectifyResult = scoreEntity.spvfoodrisk.patrolResult;
                if (!StringUtils.isEmpty(rectifyResult)) {
                    String[] split = rectifyResult.split(",");
                    List<String> rectifyResultList = new ArrayList<>(Arrays.asList(split));
                    for (int i = 0; i < rectifyResultList.size(); i++) {
                        for (int j = 0; j < radioChooseList.size(); j++) {
                            if (radioChooseList.get(j).value.equals(rectifyResultList.get(i))) {
                                radioChooseList.get(j).choose = true;
                                break;
                            }
                        }
                    }
                }
            }
            // The adapter also receives isFinal together with the shared list, so toggles made
            // here are what submit later reads.
            mRecyclerViewCheck.setAdapter(checkAdapter = new CheckboxAdapter(radioChooseList, mActivity, RiskLevelScoreActivity.isFinal, new CheckboxAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    // Moves focus onto the tapped row, taking it away from whichever view held it.
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.requestFocusFromTouch();
                    // Raising only toggles positions 0–6 and lowering only toggles positions 7 and
                    // up. The clickable final levels are recomputed before the toggle. With no
                    // adjustment, clicks are not filtered here.
                    if (adjustType == 1) {
                        if (position >= 7) {
                            return;
                        }
                        updateFinalRadioClickable();
                    } else if (adjustType == 2) {
                        if (position <= 6) {
                            return;
                        }
                        updateFinalRadioClickable();
                    }
                    // Toggles the item and redraws only that row.
                    radioChooseList.get(position).choose = !radioChooseList.get(position).choose;
                    checkAdapter.notifyItemChanged(position);
                    //是否全未选中
                    boolean isUnChecked = true;
                    for (int i = 0; i < radioChooseList.size(); i++) {
                        if (radioChooseList.get(i).choose) {
                            isUnChecked = false;
                            break;
                        }
                    }
                    // Clearing the last choice resets both level groups to firstLevel and checks
                    // no adjustment. That re-enters the adjust listener, which locks the checklist
                    // again.
                    if (isUnChecked) {
                        applyFirstLevel();
                        editRadioGroup.check(R.id.radioEditNo);
                    }
                }
            }));
        }
        // Edit mode only: wires the adjust group, the final-level group and the frequency popup.
        if (!RiskLevelScoreActivity.isFinal) {
            editRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    String sel7 = itemList.get(7).choosePosition;
                    //选中同行
                    if ("1".equals(sel7)) {
                        return;
                    }
                    // Raising opens checklist items 0 to 6 and lowering opens items 7 and up; both
                    // enable the final-level radios. With firstLevel "D", picking raise shows a
                    // toast and checks no adjustment instead, which re-enters this listener
                    // through the no-adjustment branch.
                    if (checkedId == R.id.radioEditUp) {
                        //D级不可调高
                        if ("D".equals(firstLevel)) {
                            applyFirstLevel();
                            editRadioGroup.check(R.id.radioEditNo);
                            ToastUtils.showShort("D级不能调高等级");
                            return;
                        }
                        adjustType = 1;
                        for (int i = 0; i < radioChooseList.size(); i++) {
                            radioChooseList.get(i).clickable = i < 7;
                        }
                        for (int i = 0; i < finalRadioGroup.getChildCount(); i++) {
                            finalRadioGroup.getChildAt(i).setEnabled(true);
                        }
                    } else if (checkedId == R.id.radioEditDown) {
                        //A级不可调低
                        if ("A".equals(firstLevel)) {
                            applyFirstLevel();
                            editRadioGroup.check(R.id.radioEditNo);
                            ToastUtils.showShort("A级不能调低等级");
                            return;
                        }
                        adjustType = 2;
                        for (int i = 0; i < radioChooseList.size(); i++) {
                            radioChooseList.get(i).clickable = i >= 7;
                        }
                        for (int i = 0; i < finalRadioGroup.getChildCount(); i++) {
                            finalRadioGroup.getChildAt(i).setEnabled(true);
                        }
                    } else if (checkedId == R.id.radioEditNo) {
                        // No adjustment locks every checklist item and makes the final-level
                        // radios both unclickable and disabled.
                        adjustType = 0;
                        for (int i = 0; i < radioChooseList.size(); i++) {
                            radioChooseList.get(i).clickable = false;
                        }
                        finalRadioA.setClickable(false);
                        finalRadioB.setClickable(false);
                        finalRadioC.setClickable(false);
                        finalRadioD.setClickable(false);
                        for (int i = 0; i < finalRadioGroup.getChildCount(); i++) {
                            finalRadioGroup.getChildAt(i).setEnabled(false);
                        }
                    }
                    // Every branch that gets this far clears earlier checklist choices, puts both
                    // level groups back to firstLevel and redraws the list with the new clickable
                    // flags.
                    checkAdapter.clearChoices();
                    applyFirstLevel();
                    checkAdapter.notifyDataSetChanged();
                }
            });
            // With a first level of A, the D radio cannot be tapped.
            if ("A".equals(firstLevel)) {
                finalRadioD.setClickable(false);
            }
            // Maps the checked final radio to the popup index, endLevel and the frequency text.
            // The checks made in applyFirstLevel also pass through here, so endLevel follows
            // firstLevel after any reset.
            finalRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radioFinalA) {
                        finalLevelIndex = 0;
                        endLevel = "A";
                        checkCountText.setText("A级（1次）");
                    } else if (checkedId == R.id.radioFinalB) {
                        finalLevelIndex = 1;
                        endLevel = "B";
                        checkCountText.setText("B级（1-2次）");
                    } else if (checkedId == R.id.radioFinalC) {
                        finalLevelIndex = 2;
                        endLevel = "C";
                        checkCountText.setText("C级（2-3次）");
                    } else if (checkedId == R.id.radioFinalD) {
                        finalLevelIndex = 3;
                        endLevel = "D";
                        checkCountText.setText("D级（3-4次）");
                    }
                }
            });
            // Shows the four frequencies with the current level highlighted. The select listener
            // is null, so picking an entry changes no state.
            checkCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(mActivity)
                            .asCenterList("检查频次", new String[]{"A级（1次）", "B级（1-2次）", "C级（2-3次）", "D级（3-4次）"}, null, finalLevelIndex, null)
                            .show();
                }
            });
        }
        // Attached last, once every footer widget is set up.
        itemAdapter.addFooterView(footerView);
    }


    /**
     * Reads the bundled checklist JSON and parses it with Gson; an empty text or a parse exception
     * yields null.
     */
    private RiskCheckBean loadCheckList() {
        String checkText = Json2ListUtils.getJson(mActivity, "json/risk_final_check.json");
        RiskCheckBean listBean = null;
        if (!TextUtils.isEmpty(checkText)) {
            try {
                listBean = new Gson().fromJson(checkText, RiskCheckBean.class);
            } catch (Exception e) {

            }
        }
        return listBean;
    }

    /**
     * Limits which final-level radios can be tapped, based on firstLevel and the adjustment
     * direction. Raising from C allows C and D, from B allows B to D, from A allows A to C, and
     * from any other level none. Lowering from C allows B and C, from B A and B, from A none, and
     * from any other level such as D, C and D. With no adjustment nothing changes.
     */
    private void updateFinalRadioClickable() {
        String theFirstLevel;
        if (adjustType == 1) {
            theFirstLevel = firstLevel;
            // firstLevel must be non-null here, since a switch on a null String throws
            // NullPointerException.
            switch (theFirstLevel) {
                case "C":
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(false);
                    finalRadioC.setClickable(true);
                    finalRadioD.setClickable(true);
                    break;
                case "B":
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(true);
                    finalRadioC.setClickable(true);
                    finalRadioD.setClickable(true);
                    break;
                case "A":
                    finalRadioA.setClickable(true);
                    finalRadioB.setClickable(true);
                    finalRadioC.setClickable(true);
                    finalRadioD.setClickable(false);

                    break;
                default:
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(false);
                    finalRadioC.setClickable(false);
                    finalRadioD.setClickable(false);
                    break;
            }
        } else if (adjustType == 2) {
            theFirstLevel = firstLevel;
            switch (theFirstLevel) {
                case "C":
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(true);
                    finalRadioC.setClickable(true);
                    finalRadioD.setClickable(false);
                    break;
                case "B":
                    finalRadioA.setClickable(true);
                    finalRadioB.setClickable(true);
                    finalRadioC.setClickable(false);
                    finalRadioD.setClickable(false);
                    break;
                case "A":
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(false);
                    finalRadioC.setClickable(false);
                    finalRadioD.setClickable(false);
                    break;
                default:
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(false);
                    finalRadioC.setClickable(true);
                    finalRadioD.setClickable(true);
                    break;
            }
        }

    }


    /**
     * Registers for bus events so that onClickEvent receives row edits; onDestroy unregisters. In
     * final mode the confirm button is relabelled to close.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        if (RiskLevelScoreActivity.isFinal) {
            tvConfirm.setText("关闭");
        }
        // Uses the project's scroll-speed layout manager for the rows list.
        LinearLayoutManager linearLayout = new ScrollSpeedLinearLayoutManger(mActivity);
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayout);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Reset first so that repeated loads do not add the scores twice.
        totalScore = 0;
        scoreEntity = SaveUtils.getObject("risk_level_score", RiskLevelScoreEntity.class);
        if (scoreEntity == null) {
            ToastUtils.showShort("数据加载失败");
            return;
        }
        // The rating time is shown only when viewing a saved rating; in edit mode the text is set
        // but the view stays hidden.
        if (scoreEntity.spvfoodrisk == null) {
            tvCreateTime.setVisibility(View.GONE);
        } else {
            if (RiskLevelScoreActivity.isFinal) {
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.spvfoodrisk.createTime));
            } else {
                tvCreateTime.setText("评定时间：" + TimeUtil.cutTime(scoreEntity.patrolTime));
                tvCreateTime.setVisibility(View.GONE);
            }
        }
        // Both scores are numeric strings. For example, "60" and "15" give 75.0, which is passed
        // on as "75.0".
        if (!StringUtils.isEmpty(scoreEntity.score)) {
            totalScore += Double.parseDouble(scoreEntity.score);
        }
        if (scoreEntity.spentreviewVo != null && !StringUtils.isEmpty(scoreEntity.spentreviewVo.totalScore)) {
            totalScore += Double.parseDouble(scoreEntity.spentreviewVo.totalScore);
        }
        loadData();
    }

    /**
     * Builds the rows: plain in final mode, or with the business-type menu in edit mode. It then
     * creates itemAdapter before initFooterView, which adds the footer to it, and afterwards sets
     * firstLevel.
     */
    private void loadData() {
        if (RiskLevelScoreActivity.isFinal) {
            itemList = RiskLevelItemBuilder.buildEnterpriseInfo("RiskLevelFinalFragment", mActivity, scoreEntity, totalScore + "");
        } else {
            List<CommonMenu> menuList = new ArrayList<>();
            businessTypeList = CommonDataUtils.getCompanyBusinessTypeList(scoreEntity.entType);
            if (null != businessTypeList && businessTypeList.size() > 0) {
                for (int i = 0; i < businessTypeList.size(); i++) {
                    // Copies each business type into a menu entry for the row builder, keeping the
                    // list order that onClickEvent indexes into.
                    menuList.add(new CommonMenu(businessTypeList.get(i).id, businessTypeList.get(i).label, businessTypeList.get(i).value));
                }
            }
            itemList = RiskLevelItemBuilder.buildEnterpriseInfoWithMenu("RiskLevelFinalFragment", mActivity, scoreEntity, totalScore + "", menuList);
        }
        itemAdapter = new BaseMultipleItemEditAdapter(itemList);
        itemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Every position spans the item count.
                return itemList.size();
            }
        });
        initFooterView();
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // In final mode firstLevel comes from the saved rating at once. In edit mode it arrives
        // asynchronously, and submit refuses until it does.
        if (RiskLevelScoreActivity.isFinal) {
            firstLevel = scoreEntity.spvfoodrisk.firstLevel;
        } else {
            RiskLevelRepository.getInstance().submitScore(scoreEntity.entType, totalScore + "", new BaseHttpObserver<BaseResBean<String>>() {
                @Override
                public void onFailure(int code, String message) {
                    showNormalPop("评定等级获取失败：" + message);
                }

                @Override
                public void onSuccess(BaseResBean<String> stringBaseResBean) {
                    // Both levels take the server's answer. A non-empty answer resets the radios
                    // and checks no adjustment, which runs the adjust listener's no-adjustment
                    // branch.
                    firstLevel = stringBaseResBean.getData();
                    endLevel = stringBaseResBean.getData();
                    if (!StringUtils.isEmpty(firstLevel)) {
                        applyFirstLevel();
                        editRadioGroup.check(R.id.radioEditNo);
                    }
                }
            });
        }
    }

    /**
     * Sets both level groups, the frequency text and the popup index to match firstLevel. A null
     * or empty firstLevel becomes "" and falls to D, as does any value other than A, B or C. For
     * example, "B" gives index 1 and the text "B级（1-2次）".
     */
    private void applyFirstLevel() {
        if (StringUtils.isEmpty(firstLevel)) {
            firstLevel = "";
        }
        switch (firstLevel) {
            case "A":
                finalLevelIndex = 0;
                levelRadioGroup.check(R.id.radioLevelA);
                finalRadioGroup.check(R.id.radioFinalA);
                checkCountText.setText("A级（1次）");
                break;
            case "B":
                finalLevelIndex = 1;
                levelRadioGroup.check(R.id.radioLevelB);
                finalRadioGroup.check(R.id.radioFinalB);
                checkCountText.setText("B级（1-2次）");
                break;
            case "C":
                finalLevelIndex = 2;
                levelRadioGroup.check(R.id.radioLevelC);
                finalRadioGroup.check(R.id.radioFinalC);
                checkCountText.setText("C级（2-3次）");
                break;
            default:
                finalLevelIndex = 3;
                levelRadioGroup.check(R.id.radioLevelD);
                finalRadioGroup.check(R.id.radioFinalD);
                checkCountText.setText("D级（3-4次）");
                break;
        }
    }

    /**
     * Created only in edit mode; their callbacks refer back to these fields to dismiss.
     */
    private TimePickerView checkTimePicker;
    private TimePickerView writeTimePicker;

    /**
     * Handles row edits posted with page "RiskLevelFinalFragment": it copies the new content into
     * the matching row and redraws that row.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals("RiskLevelFinalFragment")) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            itemList.get(entity.position).content = entity.content;
            itemAdapter.notifyItemChanged(entity.position);
            if (entity.position == 3) {
                // The business-type row's choosePosition is 1-based, so "2" picks the second
                // option's value. An out-of-range index or an empty list leaves businessType
                // unchanged.
                int opId = Integer.parseInt(entity.choosePosition);
                if (null != businessTypeList && businessTypeList.size() > 0 && opId >= 1 && opId <= businessTypeList.size()) {
                    businessType = businessTypeList.get(opId - 1).value;
                }
            } else if (entity.position == 7) {
                // Any change on row 7 clears the checklist and restores the first level. Choice
                // "1" locks the adjust group on no adjustment and forces the final level to D;
                // other choices reset to no adjustment and unlock the adjust group.
                checkAdapter.clearChoices();
                applyFirstLevel();
                checkAdapter.notifyDataSetChanged();
                if (entity.choosePosition.equals("1")) {
                    editRadioGroup.check(R.id.radioEditNo);
                    for (int i = 0; i < editRadioGroup.getChildCount(); i++) {
                        editRadioGroup.getChildAt(i).setEnabled(false);
                    }
                    // Forced to D directly, so the popup index and frequency text match the D
                    // radio.
                    finalLevelIndex = 3;
                    finalRadioGroup.check(R.id.radioFinalD);
                    checkCountText.setText("D级（3-4次）");
                } else {
                    adjustType = 0;
                    for (int i = 0; i < radioChooseList.size(); i++) {
                        radioChooseList.get(i).clickable = false;
                    }
                    finalRadioA.setClickable(false);
                    finalRadioB.setClickable(false);
                    finalRadioC.setClickable(false);
                    finalRadioD.setClickable(false);
                    for (int i = 0; i < finalRadioGroup.getChildCount(); i++) {
                        finalRadioGroup.getChildAt(i).setEnabled(false);
                    }
                    // Checked while the adjust radios are still disabled from an earlier "1"
                    // choice, then re-enabled so the user can adjust again.
                    editRadioGroup.check(R.id.radioEditNo);
                    for (int i = 0; i < editRadioGroup.getChildCount(); i++) {
                        editRadioGroup.getChildAt(i).setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Unregisters from the bus before destruction, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

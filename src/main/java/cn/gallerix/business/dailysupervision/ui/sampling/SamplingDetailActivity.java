/*
 * Shows one sampling record and, depending on its status, the launch type and the user's role,
 * lets the user enter a test result, review the latest result or delete the record. init reads the
 * record and type from the intent extras. initView sets up four photo grids. initData parses the
 * select options from assets, fills the read-only fields, sets which sections and buttons are
 * visible, prepares the request beans and then asks the presenter for the record's check list.
 * That list arrives in setSuccessResultList, and setResultLayout then adjusts the layout again.
 * Each button validates its input, asks for confirmation in a popup and calls the presenter; a
 * success callback toasts and, after two seconds, posts a list-refresh event and finishes.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.bean.SampleUploadBean;
import cn.gallerix.business.dailysupervision.presenter.SamplePresenter;
import cn.gallerix.business.dailysupervision.view.SampleView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.bean.SelectOptions;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.HandlerUtils;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.RequiredTextView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.core.widget.popup.SelectPopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach this screen through the ARouter path and supply two extras: "bean", a serialized
 * SampleHistoryVo, and the int "type".
 */
@Route(path = "/dailysupervision/SamplingDetailActivity")
@SuppressLint("NonConstantResourceId")
public class SamplingDetailActivity extends BaseActivity<SampleView, SamplePresenter> implements SampleView , View.OnClickListener, HandlerUtils {

    @BindView(R2.id.tv_no)
    TextView tv_no, tv_date, tv_organize, tv_sampler, tv_company_name, tv_company_add, tv_lic_type, tv_company_uniscid;
    @BindView(R2.id.tv_company_fddb)
    TextView tv_company_fddb, tv_company_lxr, tv_company_lxdh, tv_sample_type, tv_sample_name, tv_sample_info, tv_sample_batch, tv_remark, tv_checker, tv_test_time;
    @BindView(R2.id.tv_method)
    TextView tv_method, tv_item, tv_value, tv_result, tv_test_member, tv_time, tv_check_method, tv_result_title;
    @BindView(R2.id.tv_method_history)
    TextView tv_method_history;
    @BindView(R2.id.tv_item_history)
    TextView tv_item_history, tv_value_history, tv_result_history, tv_test_member_history, tv_time_history;
    @BindView(R2.id.tv_check_status_history)
    TextView tv_check_status_history, tv_check_remark_history, tv_check_member_history, tv_check_time_history;
    @BindView(R2.id.tv_check_status)
    TextView tv_check_status, tv_check_remark, tv_check_member, tv_check_time, tv_check_result, tv_check_status_edit, tv_check_member_edit, tv_check_time_edit;
    @BindView(R2.id.btn_save)
    TextView btn_save;
    @BindView(R2.id.btn_delete)
    TextView btn_delete;
    @BindView(R2.id.btn_check)
    TextView btn_check;
    @BindView(R2.id.base_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R2.id.et_check_item)
    EditText et_check_item;
    @BindView(R2.id.et_check_value)
    EditText et_check_value;
    @BindView(R2.id.et_check_remark_edit)
    EditText et_check_remark_edit;
    @BindView(R2.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R2.id.rv_value_history)
    RecyclerView rv_value_history;
    @BindView(R2.id.rv_value)
    RecyclerView rv_value;
    @BindView(R2.id.rv_check_value)
    RecyclerView rv_check_value;
    @BindView(R2.id.ll_result)
    LinearLayout ll_result;
    @BindView(R2.id.ll_history)
    LinearLayout ll_history;
    @BindView(R2.id.ll_result_edit)
    LinearLayout ll_result_edit;
    @BindView(R2.id.ll_verify)
    LinearLayout ll_verify;
    @BindView(R2.id.ll_verify_edit)
    LinearLayout ll_verify_edit;
    @BindView(R2.id.rtv_remark)
    RequiredTextView rtv_remark;

    /**
     * The record from the "bean" extra; it feeds the displayed fields, the sampleId used to load
     * and save results, and the id used for deletion.
     */
    private SampleHistoryVo detailBean;
    /**
     * Read from getUserRoleId in initData; visibility rules test whether it contains "31", "33" or
     * "34".
     */
    private String roleId;
    /**
     * From the "type" extra: the value 2 lets the delete button appear for a record with no
     * result, and the value 1 lets the review editor appear for an unreviewed result.
     */
    private int type;
    /**
     * All three grids are put in view mode in initView; valueHistoryAdapter shows the previous
     * attempt's result pictures and valueAdapter the current result pictures, while resultAdapter
     * holds new result pictures, whose relative paths are submitted.
     */
    private PhotoPickerAdapter valueHistoryAdapter, valueAdapter, resultAdapter;
    /**
     * Check records from the presenter, null until setSuccessResultList runs; the last element is
     * treated as the latest attempt.
     */
    private List<SampleCheckVo> resultList;
    /**
     * Read-only grid of the sample's own pictures from samplePic.
     */
    private PhotoPickerAdapter pickerAdapter;
    /**
     * Parsed from the select_options.json asset; if reading fails it stays null, and both
     * selection fields then show an error toast instead of a popup.
     */
    private SelectOptions selectOptions;//检测结论、审核结果类型
    /**
     * Review request: checkStatus is set by onCheckStatusSelected and the remaining fields by
     * isValidCheckData.
     */
    private SampleUploadBean uploadBean;
    /**
     * Result request: resultVo.testConclusion is set by onCheckResultSelected and the rest by
     * isValidData.
     */
    private SampleAddBean addBean;
    /**
     * Null until the first method load returns a non-empty list, so a tap on the method field
     * first triggers a load.
     */
    private List<TypeModel> methodList;//检测方法数据
    private List<TypeModel> projectList;//检测项目数据
    /**
     * Confirm and select popups are built on first use and then shown again on later taps.
     */
    private BasePopupView  confirmPopup, checkPopup, deletePopup, typePopup, checkTypePopup, methodPopup, projectPopup;
    /**
     * Pictures returned by the picker, waiting to be uploaded; uploadPic consumes them from the
     * front.
     */
    private List<LocalMedia> dataList;

    @Override
    protected int initLayout() {
        return R.layout.activity_sampling_detail;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        detailBean = (SampleHistoryVo) bundle.getSerializable("bean");
        type = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        setTitle("抽样信息详情");
        Bundle bundle = getIntent().getExtras();
        // Every grid allows at most 9 images; resultAdapter is the only one left out of view mode.
        pickerAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(pickerAdapter, rv_pic);
        pickerAdapter.setViewMode(true);
        valueHistoryAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(valueHistoryAdapter, rv_value_history);
        valueHistoryAdapter.setViewMode(true);
        valueAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(valueAdapter, rv_value);
        valueAdapter.setViewMode(true);
        resultAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(resultAdapter, rv_check_value);
    }

    @Override
    protected void initData() {
        super.initData();
        roleId = getUserRoleId();
        try {
            // The asset is read as a string and mapped by Gson; an IOException is only printed,
            // leaving selectOptions null.
            InputStream inputStream = getAssets().open("select_options.json");
            String json = StringUtil.toString(inputStream);
            selectOptions = new Gson().fromJson(json, new TypeToken<SelectOptions>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The edit section starts visible; the branches below hide it once a result exists, and it
        // stays visible if detailBean is null.
        ll_result_edit.setVisibility(View.VISIBLE);
        if (detailBean != null) {
            tv_no.setText(detailBean.sampleId);
            tv_date.setText(detailBean.sampleDate);
            tv_organize.setText(detailBean.sampleEntName);
            tv_sampler.setText(detailBean.sampleSignName);
            tv_company_name.setText(detailBean.entName);
            tv_company_add.setText(detailBean.entAddr);
            tv_lic_type.setText(detailBean.entLinceType);
            tv_company_uniscid.setText(detailBean.entLinceNo);
            tv_company_fddb.setText(detailBean.entFddbr);
            tv_company_lxr.setText(detailBean.entLxr);
            tv_company_lxdh.setText(detailBean.entPhone);
            // The four category levels are joined with dashes, e.g. "A", "B", "C", "D" displays as
            // "A-B-C-D".
            tv_sample_type.setText(String.format("%s-%s-%s-%s", detailBean.sampleType, detailBean.sampleType2, detailBean.sampleType3, detailBean.sampleType4));
            tv_sample_name.setText(detailBean.sampleName);
            tv_sample_info.setText(detailBean.sourceInfo);
            tv_sample_batch.setText(detailBean.sampleBatch);
            // Empty remarks display as "无" (none).
            tv_remark.setText(TextUtils.isEmpty(detailBean.remarks) ? "无" : detailBean.remarks);
            // samplePic is a comma-separated list of URLs; each one is added as both the display
            // path and the stored path.
            List<String> list = StringUtil.stringToList(detailBean.samplePic, ",");
            for (String url : list) {
                pickerAdapter.addImage(url, url);
            }
            // testConclusion "0" means no result has been entered: the result view and review
            // button are hidden, delete appears only for type 2, and save appears for roles
            // containing 31 or 33.
            if ("0".equals(detailBean.testConclusion)) {//未录入
                ll_result.setVisibility(View.GONE);
                btn_check.setVisibility(View.GONE);
                if (type == 2) {
                    btn_delete.setVisibility(View.VISIBLE);
                }
                if (roleId.contains("31") || roleId.contains("33")) {
                    ll_result_edit.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);
                }
            } else {
                // A result exists: it is shown read-only, and saving and deleting are hidden.
                btn_delete.setVisibility(View.GONE);
                ll_result_edit.setVisibility(View.GONE);//不显示编辑区域
                ll_result.setVisibility(View.VISIBLE);//显示录入区域
                btn_save.setVisibility(View.GONE);
                tv_method.setText(detailBean.testMethod);
                tv_item.setText(detailBean.projectName);
                tv_value.setText(TextUtils.isEmpty(detailBean.testResult) ? "" : detailBean.testResult);
                tv_result.setText(SamplingHistoryFragment.getConclusionText(detailBean.testConclusion));
                tv_test_member.setText(detailBean.testMember);
                tv_time.setText(detailBean.testTime);
                List<String> resultPicList = StringUtil.stringToList(detailBean.testResultPic, ",");
                for (String url : resultPicList) {
                    valueAdapter.addImage(url, url);
                }
                // Unreviewed result: when type is 1, the read-only review is hidden and the review
                // button and editor appear if roleId is non-empty and contains 31, or if it
                // contains 34.
                if ("0".equals(detailBean.checkStatus)) {
                    if (type==1) {
                        ll_verify.setVisibility(View.GONE);
                        if ((!StringUtil.isEmptyStr(roleId) && roleId.contains("31") || roleId.contains("34"))) {
                            btn_check.setVisibility(View.VISIBLE);
                            ll_verify_edit.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("2".equals(detailBean.checkStatus)) {
                    if ((!StringUtil.isEmptyStr(roleId) && roleId.contains("31") || roleId.contains("33"))) {
                        ll_result_edit.setVisibility(View.VISIBLE);
                        btn_save.setVisibility(View.VISIBLE);
                    }
                    tv_result_title.setText("检测结果重新填写");
                    btn_check.setVisibility(View.GONE);
                    ll_verify.setVisibility(View.VISIBLE);
                    ll_verify_edit.setVisibility(View.GONE);
                } else {
                    btn_check.setVisibility(View.GONE);
                    ll_verify.setVisibility(View.VISIBLE);
                    ll_verify_edit.setVisibility(View.GONE);
                }

            }

        }
        // Both request beans are built whether or not a record was passed in; insertType "2" and
        // modeType "jg" are fixed values sent with every save, and uploadBean carries the same
        // modeType.
        addBean = new SampleAddBean();
        addBean.insertType = "2";
        addBean.modeType = "jg";
        addBean.sampleVo = new SampleAddBean.SampleVoBean();
        addBean.resultVo = new SampleAddBean.ResultVoBean();
        uploadBean = new SampleUploadBean();
        uploadBean.modeType = "jg";
        // Tester and reviewer name and date are prefilled with the current user and date;
        // isValidData and isValidCheckData read the names back from these views.
        tv_checker.setText(getUserName());
        tv_test_time.setText(TimeUtil.getCurrentDate());
        tv_check_member_edit.setText(getUserName());
        tv_check_time_edit.setText(TimeUtil.getCurrentDate());
        // The check list loads asynchronously; setResultLayout runs when it arrives and may change
        // the visibility set above.
        mPresenter.loadSampleCheckList(detailBean.sampleId, false);
    }


    /**
     * Sets up a 3-column grid with nested scrolling off, so it scrolls with the outer
     * NestedScrollView. Add opens the picture picker with the remaining capacity, e.g. 9 allowed
     * with 4 present gives 5. Delete does nothing here.
     */
    private void setAdapter(PhotoPickerAdapter adapter, RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                ImagesUtils.showPicture(activity, adapter.getPicMax() - adapter.getImageList().size(), false, true, true);
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    /**
     * Applies the loaded check list: an empty or null list returns to the entry state, otherwise
     * the latest record's review is shown.
     */
    private void setResultLayout() {
        if (resultList == null || resultList.size() == 0) {//无检测记录，录入状态
            ll_result.setVisibility(View.GONE);
            btn_check.setVisibility(View.GONE);
            if ((roleId.contains("31") || roleId.contains("33"))) {
                ll_result_edit.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.VISIBLE);
            }
        } else {
            // The last record is the current attempt; its review fields are filled only once it
            // has a status other than "0".
            SampleCheckVo vo = resultList.get(resultList.size() - 1);//数据最后一条
            if ("0".equals(vo.checkStatus)) {
                ll_verify.setVisibility(View.GONE);
            } else {
                tv_check_status.setText(getCheckResult(vo.checkStatus));
                tv_check_remark.setText(TextUtils.isEmpty(vo.checkRemarks) ? "无" : vo.checkRemarks);
                tv_check_member.setText(vo.checkMember);
                tv_check_time.setText(vo.checkTime);
            }
            // History is shown only when there are at least two records and the latest is
            // unreviewed. For example, a list [rejected, unreviewed] shows the rejected attempt
            // with its pictures as history.
            ll_history.setVisibility(View.GONE);//历史录入数据
            if (resultList.size() > 1 && "0".equals(vo.checkStatus)) {
                SampleCheckVo vo2 = resultList.get(resultList.size() - 2);
                ll_history.setVisibility(View.VISIBLE);
                tv_method_history.setText(vo2.testMethod);
                tv_item_history.setText(vo2.projectName);
                tv_value_history.setText(TextUtils.isEmpty(vo2.testResult) ? "" : vo2.testResult);
                tv_result_history.setText(SamplingHistoryFragment.getConclusionText(vo2.testConclusion));
                tv_test_member_history.setText(vo2.testMember);
                tv_time_history.setText(vo2.testTime);
                tv_check_status_history.setText(getCheckResult(vo2.checkStatus));
                tv_check_remark_history.setText(!TextUtils.isEmpty(vo2.checkRemarks) ? vo2.checkRemarks : "无");
                tv_check_member_history.setText(vo2.checkMember);
                tv_check_time_history.setText(vo2.checkTime);
                // The previous attempt's pictures come as a comma-separated string, each added
                // with the same display and stored path.
                List<String> pathList2 = StringUtil.stringToList(vo2.testResultPic, ",");
                for (String s : pathList2) {
                    valueHistoryAdapter.addImage(s, s);
                }
            }
        }
    }

    //1审核通过，2审核不通过，其余为未审核
    public static String getCheckResult(String checkStatus) {
        String status;
        // Switching on a String throws NullPointerException for null; any other value besides "1"
        // and "2", including empty, maps to "未审核" (not reviewed).
        switch (checkStatus) {
            case "1":
                status = "审核通过";
                break;
            case "2":
                status = "审核不通过";
                break;
            default:
                status = "未审核";
                break;
        }
        return status;
    }

    /**
     * 检测结果判定选择回调
     */
    private void onCheckResultSelected(BasePopupView v, int position, TypeModel bean) {
        // The label is shown for the user, while the value is what gets submitted; isValidData
        // checks the label text, not the value.
        tv_check_result.setText(bean.getLabel());
        addBean.resultVo.testConclusion = bean.getValue();
    }

    /**
     * 审核结果选择回调
     */
    private void onCheckStatusSelected(BasePopupView v, int position, TypeModel bean) {
        // Only the value "2" marks the reason as required with "*"; isValidCheckData enforces that
        // rule, and the label text stays the same either way.
        tv_check_status_edit.setText(bean.getLabel());
        uploadBean.checkStatus = bean.getValue();
        if ("2".equals(uploadBean.checkStatus)){
            rtv_remark.setPrefix("*");
            rtv_remark.setText("审核原因");
        }else {
            rtv_remark.setPrefix("");
            rtv_remark.setText("审核原因");
        }
    }


    /**
     * Checks method, project, value-or-picture and conclusion in that order; the first failure
     * shakes the field, scrolls to it, shows a toast and returns false.
     */
    private boolean isValidData() {
        if (TextUtils.isEmpty(tv_check_method.getText().toString())) {
            shakeView(tv_check_method, "请选择检测方法",ll_result_edit.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_check_item.getText().toString())) {
            shakeView(et_check_item, "请输入检测项目",ll_result_edit.getTop());
            return false;
        }
        String value = et_check_value.getText().toString();
        // The typed value may be empty only if at least one result picture was uploaded.
        if (TextUtils.isEmpty(value)) {//项目值为空
            if (resultAdapter.getRelativePathList().size() == 0) {//同时缺少检测值图片
                shakeView(et_check_value, "请输入检测结果或者上传结果图片",ll_result_edit.getTop());
                rv_check_value.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_anim));
                return false;
            }
        }
        if (TextUtils.isEmpty(tv_check_result.getText().toString())) {
            shakeView(tv_check_result, "请选择检测结论",ll_result_edit.getTop());
            return false;
        }
        // resultVo is filled only after every check passes, so a failed validation leaves it as it
        // was.
        addBean.resultVo.sampleId = detailBean.sampleId;
        addBean.resultVo.sampleName = detailBean.sampleName;
        addBean.resultVo.testMethod = tv_check_method.getText().toString();
        addBean.resultVo.projectName = et_check_item.getText().toString();
        addBean.resultVo.testResult = TextUtils.isEmpty(value) ? "" : value;
        // The stored relative paths of the uploaded pictures are joined with commas.
        addBean.resultVo.testResultPic = StringUtil.listToString(resultAdapter.getRelativePathList(), ",");
        addBean.resultVo.testMember = tv_checker.getText().toString();
        addBean.resultVo.uploadTime = TimeUtil.geTimeDetail();
        return true;
    }

    /**
     * Requires a review result, a reason when it is "2", and a loaded check list; the review
     * targets the id and sampleId of the last record.
     */
    private boolean isValidCheckData() {
        if (TextUtils.isEmpty(tv_check_status_edit.getText().toString())) {
            shakeView(tv_check_status_edit, "请选择审核结果",ll_verify_edit.getTop());
            return false;
        }
        if ("2".equals(uploadBean.checkStatus)&&TextUtils.isEmpty(et_check_remark_edit.getText().toString())) {
            shakeView(et_check_remark_edit, "请输入审核原因",ll_verify_edit.getTop());
            return false;
        }
        // An empty or unloaded list has no record to review, so the user is asked to leave the
        // page and reopen it.
        if (resultList == null || resultList.size() == 0) {
            ToastUtils.showShort("数据错误，请退出页面重新进入！");
            return false;
        }
        uploadBean.id = resultList.get(resultList.size() - 1).id;
        uploadBean.sampleId = resultList.get(resultList.size() - 1).sampleId;
        uploadBean.checkRemarks = et_check_remark_edit.getText().toString();
        uploadBean.checkMember = tv_check_member_edit.getText().toString();
        uploadBean.checkTime = TimeUtil.geTimeDetail();
        return true;
    }

    private void shakeView(View view, String tips) {
        shakeView(view,tips,0);
    }

    /**
     * view.getTop is relative to its parent, so the caller passes the enclosing section's top to
     * convert it to scroll-view coordinates, then subtracts 120 px of margin; e.g. 300 inside a
     * section at 1000 scrolls to 1180.
     */
    private void shakeView(View view, String tips,int layoutTop) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_anim));
        mScrollView.scrollTo(0, view.getTop() - 120+layoutTop);
        ToastUtils.showShort(tips);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Focus is moved to the base title view before handling the click, which takes it away
        // from the edit fields.
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();
        // Save and review share one flow: validate, show a confirm popup, and on confirm
        // submitSave or submitCheck calls the presenter.
        if (view.getId() == R.id.btn_save) {
            if (isValidData()) {
                if (confirmPopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    BasePopupView popupView = new MessagePopup(activity, "提示", "确定提交检测数据？").setListener(this::submitSave);
                    builder.asCustom(popupView);
                    confirmPopup = popupView;
                }
                confirmPopup.show();
            }
        } else if (view.getId() == R.id.btn_check) {
            if (isValidCheckData()) {
                if (checkPopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    BasePopupView popupView = new MessagePopup(activity, "提示", "确定提交审核数据？").setListener(this::submitCheck);
                    builder.asCustom(popupView);
                    checkPopup = popupView;
                }
                checkPopup.show();
            }
        } else if (view.getId() == R.id.btn_delete) {
            // Delete needs no validation; confirming calls submitDelete.
            if (deletePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                BasePopupView popupView = new MessagePopup(activity, "提示", "确定删除抽样单数据？").setListener(this::submitDelete);
                builder.asCustom(popupView);
                deletePopup = popupView;
            }
            deletePopup.show();
        } else if (view.getId() == R.id.tv_check_result) {
            if (selectOptions == null) {
                ToastUtils.showShort("检测结论获取出错！");
                return;
            }
            if (typePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                BasePopupView popupView = new SelectPopup(activity, "请选择检测结论", selectOptions.samplingResultList).setListener(this::onCheckResultSelected);
                builder.asCustom(popupView);
                typePopup = popupView;
            }
            typePopup.show();
        } else if (view.getId() == R.id.tv_check_status_edit) {
            if (selectOptions == null) {
                ToastUtils.showShort("检测结论获取出错！");
                return;
            }
            if (checkTypePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                BasePopupView popupView = new SelectPopup(activity, "请选择审核结果", selectOptions.samplingCheckResultList).setListener(this::onCheckStatusSelected);
                builder.asCustom(popupView);
                checkTypePopup = popupView;
            }
            checkTypePopup.show();
        } else if (view.getId() == R.id.tv_check_method) {
            if (methodList == null) {
                mPresenter.loadSampleMethods(true);
                return;
            }
            showMethodPopup(methodPopup, methodList, "请选择检测方法", tv_check_method);
        } else if (view.getId() == R.id.iv_check_item) {
            if (projectList == null) {
                mPresenter.loadSampleItems(true);
                return;
            }
            showMethodPopup(projectPopup, projectList, "请选择检测项目", et_check_item);
        }
    }

    private void submitSave(BasePopupView popupView) {
        mPresenter.addSample(addBean, true);
    }

    private void submitCheck(BasePopupView popupView) {
        mPresenter.uploadSample(uploadBean, true);
    }

    /**
     * Deletion sends the record's id, not its sampleId, together with the current user name.
     */
    private void submitDelete(BasePopupView popupView) {
        mPresenter.sendSampleInfo(detailBean.id, getUserName(), true);
    }

    @Override
    protected SamplePresenter createPresenter() {
        return new SamplePresenter(this, this);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog();
    }

    @Override
    public void showError(String error, int errorType) {
        hideProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void setSuccessData(boolean success, String data, int apiType) {
        hideProgressDialog();
        if (apiType == 300) {
            ToastUtils.showShort("保存成功");
            postDelayed(this::exitAfterSave, 2000);
        } else if (apiType == 400) {
            ToastUtils.showShort("审核成功");
            postDelayed(this::exitAfterCheck, 2000);
        } else if (apiType == 900) {
            ToastUtils.showShort("删除成功");
            postDelayed(this::exitAfterDelete, 2000);
        }
    }


    @Override
    public void setSuccessList(boolean success, List<SampleMethodVo> methodVoList, int apiType) {
        hideProgressDialog();
        if (apiType == 600&&methodVoList.size()>0) {
            methodList = new ArrayList<>();
            for (SampleMethodVo methodVo : methodVoList) {
                methodList.add(new TypeModel(methodVo.testCode, methodVo.testName));
            }
            showMethodPopup(methodPopup, methodList, "请选择检测方法", tv_check_method);
        } else if (apiType == 700&&methodVoList.size()>0) {
            projectList = new ArrayList<>();
            for (SampleMethodVo methodVo : methodVoList) {
                projectList.add(new TypeModel(methodVo.projectCode, methodVo.projectName));
            }
            showMethodPopup(projectPopup, projectList, "请选择检测项目", et_check_item);
        }
    }

    @Override
    public void setSuccessNumber(boolean success, String data, int apiType) {
        hideProgressDialog();
    }

    @Override
    public void setSuccessResultList(boolean success, List<SampleCheckVo> checkVoList, int apiType) {
        hideProgressDialog();
        resultList = checkVoList;
        setResultLayout();
    }


    /**
     * The save, review and delete exits all post REFRESH_LIST addressed to
     * "SamplingHistoryFragment" before finishing, so the list reloads to match.
     */
    private void exitAfterSave() {
        EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, null));
        finish();
    }

    private void exitAfterCheck() {
        EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, null));
        finish();
    }

    private void exitAfterDelete() {
        EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, null));
        finish();
    }

    /**
     * When the given popup is null, builds a searchable SelectPopup with the field's current text
     * preselected; choosing an item writes its label into textView.
     */
    private void showMethodPopup(BasePopupView methodPopup, List<TypeModel> list, String title, TextView textView) {
        if (methodPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            BasePopupView popupView = new SelectPopup(activity, title, list)
                    .setSelect(textView.getText().toString())
                    .setSearch(true)
                    .setListener((v, position, bean) -> textView.setText(bean.getLabel()));
            builder.asCustom(popupView);
            methodPopup = popupView;
        }
        methodPopup.show();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            dataList = PictureSelector.obtainMultipleResult(data);
            showWaitingDialog("正在上传图片");
            uploadPic(resultAdapter);
        }
    }

    /**
     * Uploads one picture at a time: on success it adds the full and relative paths, removes the
     * head of dataList and recurses, so 3 picks make 3 calls in order. A failure stops the chain,
     * and the dialog closes once the list is empty.
     */
    private void uploadPic(PhotoPickerAdapter adapter) {
        if (dataList != null && dataList.size() != 0) {
            CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
                @Override
                public void onFailure(int code, String msg) {
                    SamplingDetailActivity.this.hideWaitingDialog();
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onSuccess(BaseResBean<UploadImageEntity> data) {
                    adapter.addImage(data.getData().fullPath, data.getData().relativePath);
                    dataList.remove(0);
                    uploadPic(adapter);
                }
            });
        } else {
            hideWaitingDialog();
        }
    }
}

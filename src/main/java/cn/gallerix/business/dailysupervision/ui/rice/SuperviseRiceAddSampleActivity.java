/*
 * Drives a rice sampling form in one of two modes chosen from the launch extras. In add mode it
 * builds an editable form and a list of enforcement staff, uploads picked photos one by one, and
 * then either saves the sample through the presenter or hands the filled RiceSampleEntity to the
 * result screen. In the other mode it loads an existing record and, when type is 1, lets the user
 * enter a test value, which is labelled positive above 0.18, or approve or reject the sample.
 * Presenter replies come back through setSuccessData and setSuccessNumber and are told apart by a
 * page code. Event-bus events feed staff picks, scan results and form edits back into personList
 * and mData.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.LawPersonAdapter;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.presenter.SuperviseRiceAddAtPresenter;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.view.RiceAddResultView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.FileUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

//大米抽样
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseRiceAddSampleActivity")
public class SuperviseRiceAddSampleActivity extends BaseActivity<RiceAddResultView, SuperviseRiceAddAtPresenter> implements RiceAddResultView, View.OnClickListener {
    @BindView(R.id.tv_rice_sample_no)
    EditText tvRiceSampleNo;
    @BindView(R.id.tv_rice_sample_company)
    TextView tvRiceSampleCompany;
    @BindView(R.id.tv_rice_sample_content)
    TextView tvRiceSampleContent;
    @BindView(R.id.tv_rice_sample_time)
    TextView tvRiceSampleTime;
    @BindView(R.id.tv_rice_result)
    TextView tvRiceResult;
    @BindView(R.id.tv_rice_result_time)
    TextView tvRiceResultTime;
    @BindView(R.id.tv_rice_result_personal)
    TextView tvRiceResultPersonal;
    /**
     * Scan button; it only gets a click listener outside add mode, in initData.
     */
    @BindView(R.id.scan)
    ImageView ivRiceResultScan;
    /**
     * Holds the typed or scanned test value; its watcher in initData keeps testResult, testSummary
     * and the tvRiceResult label in step with it.
     */
    @BindView(R.id.et_rice_result_num)
    EditText etRiceResultNum;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Result-entry section, made visible only when a loaded record has status "0".
     */
    @BindView(R.id.layout_add_rice_result)
    LinearLayout layout_add_rice_result;
    /**
     * Bottom buttons, made visible in add mode and for loaded records at status "0" or "1".
     */
    @BindView(R.id.base_layout_bottom_button)
    LinearLayout base_layout_bottom_button;

    @BindView(R.id.check_info_layout)
    LinearLayout check_info_layout;
    @BindView(R.id.recyclerViewCheck)
    RecyclerView recyclerViewCheck;

    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;


    @BindView(R.id.person_add)
    ImageView personAdd;//执法人员添加
    /**
     * Created only in add mode by initCheckRecyclerView, so staff events are only meaningful on
     * that path.
     */
    private LawPersonAdapter mPersonAdapter;
    /**
     * Staff rows in which row i always carries sort i + 1; delete renumbers and add uses size + 1,
     * and picker replies find their row by this sort value.
     */
    private List<SuperviseBean> personList;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Form items: built by buildSampleInfoItems in add mode, or by buildRiceSampleItems when
     * setSuccessData gets page 200; submit reads them by fixed index.
     */
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;


    /**
     * Set only in setSuccessData when type is 1; onClick and setSuccessNumber branch on "0"
     * (awaiting entry) and "1" (awaiting audit).
     */
    private String sampleUnitStatus;//抽样状态  0：待录入 1：待审核 2：审核通过 3：审核不通过
    /**
     * Read from the "type" extra; a value of 1 picks the handling branch in onClick,
     * setSuccessData and setSuccessNumber.
     */
    private int type; //0 其他 1处理事件

    /**
     * True when "from" is "add"; in that case sampleEntity starts empty and companyEntity comes
     * from the bundle instead.
     */
    private boolean isAddData = false;//判断是否是抽样单录入  如果不是 传过来对象是 RiceSampleEntity
    /**
     * Only changes the button labels in initView; setSuccessData sets the labels again once the
     * record status is known.
     */
    private boolean isAuditData = false;//判断是否是抽样单审核 不一样页面拼的参数不一样

    /**
     * Queue of picked images; uploadPic always sends the head entry and removes it after a
     * successful upload.
     */
    private List<LocalMedia> dataList;
    /**
     * Index of the photo-grid item in mData, set to size - 2 in initData; submit reads the photos
     * from entry 14, so both point at the same item only while the form has 16 entries.
     */
    private int picPosition = 0;
    /**
     * Comma-joined paths of each uploaded photo, appended in upload order.
     */
    private StringBuilder checkImgUrls;//检查时拍照的图片

    /**
     * Passed to the staff picker so its reply events carry TAG and pass the page filter in
     * onClickEvent.
     */
    private String page;
    /**
     * New in add mode, otherwise the bundle's "bean"; submit and the onClick handlers fill it
     * before it goes to the presenter or the next screen.
     */
    private RiceSampleEntity sampleEntity;

    @Override
    protected SuperviseRiceAddAtPresenter createPresenter() {
        return new SuperviseRiceAddAtPresenter(this, this);
    }

    /**
     * Only read in add mode, where it seeds the form through buildSampleInfoItems.
     */
    private CompanyEntity companyEntity;
    /**
     * Record id from the "id" extra, used both for the sample-number request and for the detail
     * request.
     */
    private String recordId;
    /**
     * Launch source, also forwarded to the result screen by submit so that screen knows the mode.
     */
    private String from;

    /**
     * Built on first use and reused, so repeated mismatched scans show a single dialog.
     */
    private ConfirmPopupView scanErrorPop;//提示

    /**
     * Without extras, both mode flags stay false and sampleEntity stays null, so the page behaves
     * as a non-add page and submit returns early.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");//来源 add 其他
            isAddData = from.equals("add");
            isAuditData = from.equals("audit");
            recordId = bundle.getString("id");

            type = bundle.getInt("type");
            if (isAddData) {
                companyEntity = (CompanyEntity) bundle.getSerializable("bean");
                sampleEntity = new RiceSampleEntity();
            } else {
                sampleEntity = (RiceSampleEntity) bundle.getSerializable("bean");
            }
        }
        // Tags this page; onClickEvent only handles events whose page equals TAG.
        page = TAG;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_rice_sample;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Sets up the form list and then either the add-mode widgets or the audit labels, depending on
     * the flags set in init.
     */
    @Override
    protected void initView() {
        setTitle("抽样信息");

        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // No item animator, so notifyItemChanged after each upload or edit redraws the row without
        // a change animation.
        mRecyclerView.setItemAnimator(null);
        // The list scrolls with the surrounding NestedScrollView rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        if (isAddData) {
            initAddView();
        } else {//肯定是处理事件页面
            if (isAuditData) {//审核状态是待审核
                btnCancel.setText("审核通过");
                btnConfirm.setText("审核不通过");
            }
        }

    }

    /**
     * Add-mode setup: labels for save and next, today's date, the org name and the staff list.
     */
    private void initAddView() {
        btnCancel.setText("保存抽样单");
        btnConfirm.setText("下一步");
        base_layout_bottom_button.setVisibility(View.VISIBLE);
        tvRiceSampleTime.setText(TimeUtil.getCurrentDate());//获取当前日期
        tvRiceSampleCompany.setText(getOrgName());//企业名称
        check_info_layout.setVisibility(View.VISIBLE);
        initCheckRecyclerView();
    }

    /**
     * Builds the staff list with the logged-in user pre-filled in row 1 and an empty row 2, plus
     * an add button capped at five rows.
     */
    private void initCheckRecyclerView() {
        if (isAddData) {
            personList = new ArrayList<>();
            recyclerViewCheck.setLayoutManager(new LinearLayoutManager(this));
            mPersonAdapter = new LawPersonAdapter(true, activity);
            //联系人adapter 是否启动 上拉加载更多
            mPersonAdapter.setEnableLoadMore(false);
            //动画模式
            mPersonAdapter.openLoadAnimation(null);
            recyclerViewCheck.setAdapter(mPersonAdapter);
            recyclerViewCheck.setNestedScrollingEnabled(false);
            mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Deleting renumbers the remaining rows; for example, with sorts 1, 2, 3,
                    // deleting position 1 leaves sorts 1 and 2, so the next added row gets sort 3
                    // and no sort is repeated.
                    if (view.getId() == R.id.ivDel) {
                        personList.remove(position);
                        for (int i = 0; i < personList.size(); i++) {
                            personList.get(i).sort = i + 1;
                        }
                        mPersonAdapter.notifyDataSetChanged();
                    } else {
                        // Row 0 is the logged-in user and cannot be reassigned; any other row
                        // opens the picker with its sort, which returns as the event type.
                        if (position != 0) {
                            //跳转到选择执法人员列表界面
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "check");
                            bundle.putString("page", page);
                            bundle.putInt("sort", personList.get(position).sort);
                            ARouterUtils.navigation("/dailysupervision/DailyLawPersonActivity", bundle);
                        }
                    }
                }
            });
            // Seeds exactly two rows; submit refuses lists shorter than two or any row without a
            // name, so row 2 must be filled before saving.
            personList.add(new SuperviseBean(1, getLoginUserId(), getUserName(), getUserEmpNo(), false));//有几个执法人员就添加几个 不是编辑状态
            personList.add(new SuperviseBean(2, false));

            mPersonAdapter.setNewData(personList);
            personAdd.setVisibility(View.VISIBLE);
            personAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With five rows present a toast is shown and no row is added.
                    if (personList.size() >= 5) {
                        ToastUtils.showShort("最多添加5个执法人员");
                        return;
                    }
                    personList.add(new SuperviseBean(personList.size() + 1, true));//执法人员可编辑
                    mPersonAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Wraps the current mData in a new adapter; it is called after every rebuild of mData so the
     * adapter holds the same list instance that later edits write into.
     */
    private void setCheckInfoData() {
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mData.size();
            }

        });
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * In add mode, requests a sample number and builds the empty form; otherwise requests the
     * record detail and wires the scan button and the test-value watcher.
     */
    @Override
    protected void initData() {
        super.initData();
        if (isAddData) {
            // The reply arrives at setSuccessNumber with page 100, which writes the number into
            // tvRiceSampleNo and locks that field.
            mPresenter.getRiceSampleNo(recordId, true);
            List<CommonMenu> list1 = new ArrayList<>();
            // Each option list pairs a label with the code "1" or "2"; submit stores the chosen
            // item's choosePosition into licType, sampleType and sampleStatus.
            list1.add(new CommonMenu("营业执照", "1"));
            list1.add(new CommonMenu("许可证", "2"));

            List<CommonMenu> list2 = new ArrayList<>();
            list2.add(new CommonMenu("大米", "1"));
            list2.add(new CommonMenu("其他粮食加工品", "2"));

            List<CommonMenu> list3 = new ArrayList<>();
            list3.add(new CommonMenu("预包装", "1"));
            list3.add(new CommonMenu("散装", "2"));
            mData = CheckFormBuilder.buildSampleInfoItems(companyEntity, TAG, activity, list1, list2, list3);
            setCheckInfoData();
            checkImgUrls = new StringBuilder();
            // Points at the photo grid, the second-to-last form entry, which uploadPic updates.
            picPosition = mData.size() - 2;
        } else {
            mPresenter.getRiceSampleDetail(recordId, true);//首次拼接数据

            //扫描结果
            ivRiceResultScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scan results are handled in onClickEvent under SCAN_CALLBACK, which only
                    // fills the value when the scanned code equals sampleCode.
                    toGetScanResult(TAG, false, "scan_rice");
                }
            });

            etRiceResultNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field also clears the positive/negative label.
                    if (TextUtils.isEmpty(s)) {
                        tvRiceResult.setText("");
                        return;
                    }
                    // A lone "." is skipped so that typing ".5" does not fail to parse on its
                    // first character.
                    if ((s.length() > 0) && (!s.toString().equals(".")) && (!"".equals(s.toString()))) {
                        try {
                            // On a parse failure both views are cleared; setText("") runs this
                            // watcher again, which then takes the empty branch.
                            testResult = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            tvRiceResult.setText("");
                            etRiceResultNum.setText("");
                            ToastUtils.showShort("请输入正确的检测结果");
                            return;
                        }
                        // The negated test also catches NaN; otherwise 0.18 is labelled negative
                        // with testSummary "2" and 0.19 positive with "1".
                        if (!(testResult >= 0))
                            tvRiceResult.setText("");
                        else if (testResult > 0.18) {
                            tvRiceResult.setText("阳性");
                            tvRiceResult.setTextColor(getResources().getColor(R.color.red));
                            testSummary = "1";
                        } else if (testResult <= 0.18) {
                            tvRiceResult.setText("阴性");
                            tvRiceResult.setTextColor(getResources().getColor(R.color.color_green2));
                            testSummary = "2";
                        }
                    } else {
                        tvRiceResult.setText("");
                    }
                }
            });
        }
    }


    /**
     * Handles the photo picker result; an empty selection shows a notice and nothing is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {//选取图片
            dataList = PictureSelector.obtainMultipleResult(data);
            if (dataList == null || dataList.size() == 0) {
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "获取图片失败！", "", "确定",
                                () -> {
                                }, null, true)
                        .show();
                return;
            }
            showWaitingDialog("正在上传图片");
            uploadPic();//上传图片
        }
    }

    /**
     * Uploads the queued images one at a time, each success marking its grid slot as filled and
     * recursing, until the queue is empty, at which point the next call hides the wait dialog.
     */
    private void uploadPic() {
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> bean) {
                // The filled slot is chosen by the image's getPositionRecord, so each picked image
                // lands in the grid cell it was picked from.
                if (mData != null && mData.get(picPosition).data != null) {
                    mData.get(picPosition).data.get(dataList.get(0).getPositionRecord()).isEmpty = false;
                    mData.get(picPosition).data.get(dataList.get(0).getPositionRecord()).uploadUrl = bean.getData().fullPath;
                    mAdapter.notifyItemChanged(picPosition);
                    if (checkImgUrls.length() > 0) {
                        checkImgUrls.append(",");
                    }
                    checkImgUrls.append(bean.getData().fullPath);
                    hideWaitingDialog();
                    // Appends a fresh empty slot after each upload so another photo can be added.
                    mData.get(picPosition).data.add(new EditMultipleEntity.ChildEntity(true));
                    dataList.remove(0);
                    if (dataList.isEmpty()) {
                        // Once the last queued image is sent, the cached compressed files are
                        // deleted.
                        FileUtils.deleteAllCacheImage(activity);
                    }
                    uploadPic();//递归调用 上传图片
                }
                ToastUtils.showShort("上传成功！");
            }

            @Override
            public void onFailure(int status, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort("接口请求失败" + msg);
            }
        });
    }

    /**
     * With type 1, btn_cancel submits the test result at status "0" or rejects at status "1", and
     * btn_confirm approves at status "1"; otherwise btn_cancel saves the sample and btn_confirm
     * moves to the next step.
     */
    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        /**
         * 让rightBaseText获得焦点，避免焦点停留在某一个EditText上
         */
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();
        // Focus is moved off any EditText first, and only then are the fields read.
        if (view.getId() == R.id.btn_cancel) {//取消按钮
            //编辑状态 0：待录入 1：待审核 2：审核通过 3：审核不通过
            if (type == 1) {//处理
                if (sampleUnitStatus.equals("0")) {//待录入
                    // A test value must be present before the submit dialog is shown.
                    if (StringUtils.isEmpty(etRiceResultNum.getText().toString())) {
                        ToastUtils.showShort("请输入检测结果");
                        return;
                    }
                    new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("提示", "确定提交检测信息吗？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Formats the typed value with getDecimalFormatStr3; this
                                    // local testResult shadows the numeric field.
                                    String testResult = StringUtil.getDecimalFormatStr3(etRiceResultNum.getText().toString());
                                    sampleEntity.testItem = tvRiceSampleContent.getText().toString();
                                    sampleEntity.testResult = testResult;
                                    sampleEntity.testSummary = testSummary;
                                    sampleEntity.sampleUnitStatus = "1";//点击提交测试后 该抽样单处于待审核状态
                                    sampleEntity.informant = tvRiceResultPersonal.getText().toString();
                                    sampleEntity.informantUserid = getLoginUserId();
                                    sampleEntity.testTime = tvRiceResultTime.getText().toString();
                                    // Mode 1 submits the test entry, while the audit paths below
                                    // use mode 2.
                                    mPresenter.updateSuperviseRiceSample(1, sampleEntity, true);
                                }
                            }, () -> {
                            }, false).show();
                } else if (sampleUnitStatus.equals("1")) {//待审核
                    //审核内容
                    String auditNote = mData.get(mData.size() - 1).content;
                    if (StringUtils.isEmpty(auditNote)) {
                        ToastUtils.showShort("审核不通过必须填写说明");
                        return;
                    }
                    new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("提示", "确定审核不通过吗？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Status "3" marks a rejection and "2" an approval, matching
                                    // the status codes noted on sampleUnitStatus.
                                    sampleEntity.sampleUnitStatus = "3";
                                    sampleEntity.auditnote = auditNote;
                                    sampleEntity.auditorUserid = getLoginUserId();
                                    mPresenter.updateSuperviseRiceSample(2, sampleEntity, true);
                                }
                            }, () -> {
                            }, false).show();
                }
            } else {
                submit(false);
            }
        } else if (view.getId() == R.id.btn_confirm) {//确认按钮
            if (type == 1) {//处理
                if (sampleUnitStatus.equals("1")) {//待审核
                    new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("提示", "确定审核通过吗？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    String auditNote = mData.get(mData.size() - 1).content;
                                    sampleEntity.sampleUnitStatus = "2";
                                    sampleEntity.auditnote = auditNote;
                                    sampleEntity.auditorUserid = getLoginUserId();
                                    mPresenter.updateSuperviseRiceSample(2, sampleEntity, true);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false).show();
                }
            } else {
                submit(true);
            }
        }
    }

    private String testSummary;
    private double testResult;

    /**
     * Checks the form and staff rows, copies every field into sampleEntity, then either forwards
     * it to the result screen (isNext) or asks before saving it through the presenter.
     */
    private void submit(boolean isNext) {
        boolean isComplete = true;
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity bean = mData.get(i);
            // Only the first empty required entry is reported and scrolled to; its isComplete flag
            // stops the save only after the staff checks below.
            if (bean.isMust && StringUtil.isEmptyStr(bean.content)) {
                ToastUtils.showShort("请输入" + bean.title);
                mRecyclerView.smoothScrollToPosition(i);
                isComplete = false;
                break;
            }
        }
        // A list with fewer than two rows returns without a message.
        if (personList.size() < 2) {
            return;
        }
        for (int i = 0; i < personList.size(); i++) {
            if (StringUtils.isEmpty(personList.get(i).name)) {
                ToastUtils.showShort("请选择执法人员-" + (i + 1));
                return;
            }
        }
        if (sampleEntity == null || !isComplete) {
            return;
        }
        //检验单号
        sampleEntity.sampleCode = tvRiceSampleNo.getText().toString();
        sampleEntity.sampleTime = tvRiceSampleTime.getText().toString();//采样日期
        sampleEntity.sampleEntName = tvRiceSampleCompany.getText().toString();//企业名称

        // Names and ids are joined in the same row order, so the i-th name in samplePerson matches
        // the i-th id in sampleUserid.
        StringBuilder samplePersonBuilder = new StringBuilder();//执法人员
        StringBuilder sampleUserIdsBuilder = new StringBuilder();//执法人员id
        if (personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                if (i != 0) {
                    samplePersonBuilder.append(",");
                    sampleUserIdsBuilder.append(",");
                }
                samplePersonBuilder.append(personList.get(i).name);
                sampleUserIdsBuilder.append(personList.get(i).userId);
            }
        }
        sampleEntity.samplePerson = samplePersonBuilder.toString();//执法人员
        sampleEntity.sampleUserid = sampleUserIdsBuilder.toString();//执法人员userId

        // These indices follow the entry order of CheckFormBuilder.buildSampleInfoItems. Entries 0 and 8
        // are not read here, and inserting or reordering form entries shifts every field below.
        sampleEntity.entName = mData.get(1).content;//被抽样单位名称
        sampleEntity.businessAddr = mData.get(2).content;//被抽样单位地址
        sampleEntity.licType = mData.get(3).choosePosition;//证件类型
        sampleEntity.uniscid = mData.get(4).content;//证件号码
        sampleEntity.director = mData.get(5).content;//法人代表/负责人
        sampleEntity.contact = mData.get(6).content;//联系人
        sampleEntity.contactTel = mData.get(7).content;//联系方式
        sampleEntity.sampleType = mData.get(9).choosePosition;
        sampleEntity.sampleStatus = mData.get(10).choosePosition;
        sampleEntity.sampleName = mData.get(11).content;//抽样产品名称
        sampleEntity.manufacturer = mData.get(12).content;//生产企业名称
        sampleEntity.mfg = mData.get(13).content;//生产日期/批号
        // Empty slots add nothing but still get a separator; for example, a grid of an uploaded
        // url1 followed by the trailing empty slot gives "url1,".
        List<EditMultipleEntity.ChildEntity> uploadImgList = mData.get(14).data;//抽查时拍照
        StringBuilder uploadImgBuilder = new StringBuilder();//抽查时拍照图片地址拼接 每个,分割
        for (int i = 0; i < uploadImgList.size(); i++) {
            if (i != 0) {
                uploadImgBuilder.append(",");
            }
            if (!uploadImgList.get(i).isEmpty) {
                uploadImgBuilder.append(uploadImgList.get(i).uploadUrl);
            }
        }
        sampleEntity.sampleImg = uploadImgBuilder.toString();
        sampleEntity.sampleNote = mData.get(15).content;
        // The next screen receives the launch source along with the filled entity.
        if (isNext) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putSerializable("bean", sampleEntity);
            ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddResultActivity", bundle);
        } else {
            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("提示", "确定保存此条抽样单吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.addSuperviseRiceSample(sampleEntity, true);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false).show();
        }
    }


    /**
     * Routes bus events tagged with this page to staff picks, staff number edits, scan results or
     * form edits; ACTIVITY_FINISH closes the page only when the event's page is not TAG.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.CHOOSE_LAW_PERSON) {//选择人员
                SuperviseBean superviselawPerson = (SuperviseBean) event.getData();
                // A user already placed in any row, including the row being replaced, is refused.
                for (int i = 0; i < personList.size(); i++) {
                    if (!StringUtils.isEmpty(personList.get(i).userId)) {
                        if (personList.get(i).userId.equals(superviselawPerson.userId)) {
                            ToastUtils.showShort("不能选择同一个执法人员");
                            return;
                        }
                    }
                }
                // The event type carries the sort that was handed to the picker, and it selects
                // the row to fill.
                int position = event.getType();//修改的位置
                for (int i = 0; i < personList.size(); i++) {
                    if (position == personList.get(i).sort) {
                        personList.get(i).name = superviselawPerson.name;
                        personList.get(i).empno = superviselawPerson.empno;
                        personList.get(i).showDel = true;//可删除
                        personList.get(i).userId = superviselawPerson.userId;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
            } else if (event.getCode() == EventCode.CHOOSE_LAW_PERSON_EDIT) {//获取执法人员证号
                SuperviseBean superviselawPerson = (SuperviseBean) event.getData();
                int position = event.getType();//修改的位置
                for (int i = 0; i < personList.size(); i++) {
                    if (position == personList.get(i).sort) {
                        personList.get(i).empno = superviselawPerson.empno;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {//扫描结果
                EventScan eventScan = (EventScan) event.getData();
                // Status 200 means the scan succeeded; the result is only used when the scanned
                // regno equals the sample code, otherwise the mismatch dialog is shown after 500
                // ms.
                if (eventScan.status == 200) {
                    if (eventScan.regno.equals(sampleEntity.sampleCode)) {
                        etRiceResultNum.setText(eventScan.result);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (scanErrorPop == null) {
                                    scanErrorPop = new XPopup.Builder(activity)
                                            .asConfirm("提示", "请确认是否是该抽样的检测结果", "", "确定", null, null, true);
                                }
                                // A dialog that is already visible is dismissed first so show()
                                // displays it again.
                                if (scanErrorPop.isShow()) {//本来是显示的话，先关闭再显示
                                    scanErrorPop.dismiss();
                                }
                                scanErrorPop.show();
                            }
                        }, 500);
                    }
                } else {
                    ToastUtils.showShort(eventScan.errorMsg);
                }
            } else {
                // Any other code is taken as a form edit whose data carries the item position and
                // its new content.
                EditMultipleEntity bean = (EditMultipleEntity) event.getData();
                if (bean == null) {
                    return;
                }
                mData.get(bean.position).content = bean.content;
                // The refresh is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemChanged(bean.position);
                    }
                });
            }
        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {//关闭界面
            finish();
        }
    }


    /**
     * Empties and drops the form and staff lists and the form adapter when the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (personList != null) {
            personList.clear();
            personList = null;
        }
        mAdapter = null;
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    /**
     * Page 200 builds the form from the loaded record and, with type 1, sets up entry or audit
     * controls by status; page 300 confirms the save and then opens the rice sampling records
     * list.
     */
    @Override
    public void setSuccessData(boolean isSuccess, RiceSampleEntity data, int page) {
        hideProgressDialog();
        if (page == 200) {
            mData = CheckFormBuilder.buildRiceSampleItems(type, data, TAG, activity);
            setCheckInfoData();
            if (type == 1) {
                sampleUnitStatus = data.sampleUnitStatus;//编辑状态  0：待录入 1：待审核 2：审核通过 3：审核不通过 根据不同的状态显示编辑界面和审核界面
                if (sampleUnitStatus.equals("0")) {//处理信息录入
                    tvRiceResultPersonal.setText(getUserName());
                    // Test time defaults to the current time and the informant to the logged-in
                    // user; both are copied into the entity on submit.
                    tvRiceResultTime.setText(TimeUtil.geTimeDetail());
                    layout_add_rice_result.setVisibility(View.VISIBLE);
                    btnCancel.setText("提交检测结果");
                    btnConfirm.setVisibility(View.GONE);
                    base_layout_bottom_button.setVisibility(View.VISIBLE);
                } else if (sampleUnitStatus.equals("1")) {//抽检审核
                    btnCancel.setText("审核不通过");
                    btnConfirm.setText("审核通过");
                    base_layout_bottom_button.setVisibility(View.VISIBLE);
                }
            }
        } else if (page == 300) {
            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("提示", "保存抽样单成功", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //保存抽样单成功 跳转到大米抽样记录页面
                            Bundle bundle = new Bundle();
                            // The records screen is opened with type 2 and position 2, and this
                            // page finishes once the dialog is confirmed.
                            bundle.putInt("type", 2);
                            bundle.putInt("position", 2);
                            bundle.putString("title", "大米抽样记录");
                            ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
                            finish();
                        }
                    }, null, true)
                    .show();
        }
    }

    /**
     * Handles number-style presenter replies; page 400 shows a message chosen by the status that
     * was submitted and finishes the page when it is confirmed.
     */
    @Override
    public void setSuccessNumber(boolean isSuccess, String number, int page) {
        hideProgressDialog();
        // 100 answers getRiceSampleNo, and 400 answers updateSuperviseRiceSample.
        if (page == 100) {
            if (!StringUtils.isEmpty(number)) {
                // A non-empty number locks the field; an empty reply leaves it editable for manual
                // entry.
                tvRiceSampleNo.setEnabled(false);//不可编辑
                tvRiceSampleNo.setText(number);
            }
        } else if (page == 400) {
            if (type == 1) {//审核 检测结果录入
                String msg = "成功";
                if (sampleUnitStatus.equals("0")) {//待录入
                    msg = "提交检测信息成功";
                } else if (sampleUnitStatus.equals("1")) {//待审核
                    msg = "审核成功";
                }
                // Tells the rice list fragment to refresh before the success dialog is shown.
                EventBusUtils.sendEvent(new Event<>("SuperviseRiceDealtFragment", EventCode.REFRESH_LIST, null));//刷新抽检
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", msg, "", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, true)
                        .show();
            }
        }
    }

    /**
     * Any presenter error hides the wait dialog and shows the message as a toast.
     */
    @Override
    public void showError(String msg, int page) {
        hideProgressDialog();
        ToastUtils.showShort(msg);
    }


}

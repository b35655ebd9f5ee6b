/*
 * Drives a form for recording one sampling check: the samplers, the sampled company (prefilled and
 * partly locked when a company arrives in the intent) and the sample's type, name, source, batch
 * date and photos. SamplePresenter loads the sample number and the sample-type tree, and its
 * results come back through the SampleView callbacks. Other screens reply through onClickEvent
 * with events whose page equals TAG. isValidData checks the fields in order and, once all are
 * filled, copies them into addBean. Save then submits addBean through the presenter, while Next
 * passes it on to the result-entry screen. Picked photos are uploaded one at a time and added to
 * the picker only after each upload succeeds.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.presenter.SamplePresenter;
import cn.gallerix.business.dailysupervision.view.SampleView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.bean.SelectOptions;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.DateUtil;
import cn.gallerix.core.utils.HandlerUtils;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.RequiredTextView;
import cn.gallerix.core.widget.popup.CustomSampleTypePopupView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.core.widget.popup.SelectPopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SampleCheckAddActivity")
public class SamplingCheckAddActivity extends BaseActivity<SampleView, SamplePresenter> implements View.OnClickListener, SampleView, HandlerUtils {
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.tv_organize)
    TextView tv_organize;
    @BindView(R2.id.tv_no)
    TextView tv_no; //抽样单编号
    @BindView(R2.id.rv_checker)
    RecyclerView rv_checker; //抽样检查人员
    @BindView(R2.id.ll_checker)
    LinearLayout ll_checker;

    @BindView(R2.id.et_company_name)
    EditText et_company_name; //单位名称

    @BindView(R2.id.et_company_add)
    EditText et_company_add; //单位地址
    @BindView(R2.id.tv_lic_type)
    TextView tv_lic_type; //证照类型

    @BindView(R2.id.et_company_uniscid)
    EditText et_company_uniscid; //证照号
    @BindView(R2.id.et_company_fddb)
    EditText et_company_fddb;

    @BindView(R2.id.et_company_lxr)
    EditText et_company_lxr; //联系人
    @BindView(R2.id.et_company_lxdh)
    EditText et_company_lxdh; //联系电话

    @BindView(R2.id.ll_company)
    LinearLayout ll_company;
    @BindView(R2.id.tv_sample_type)
    TextView tv_sample_type; //样品类型

    @BindView(R2.id.et_sample_name)
    EditText et_sample_name; //样品名称

    @BindView(R2.id.et_sample_info)
    EditText et_sample_info; //进/受货渠道(来货渠道)

    @BindView(R2.id.tv_sample_batch)
    TextView tv_sample_batch; //样品批次

    @BindView(R2.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R2.id.et_remark)
    EditText et_remark;
    @BindView(R2.id.ll_sample)
    LinearLayout ll_sample;

    @BindView(R2.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Sampler rows, each keyed by a 1-based sort; row 1 is the logged-in user, and the list holds
     * between two and five rows.
     */
    private List<SuperviseBean> personList;
    private BaseQuickAdapter<SuperviseBean, BaseRecyclerHolder> mPersonAdapter;
    private PhotoPickerAdapter pickerAdapter;

    /**
     * Photos returned by the picker that still wait to be uploaded; uploadPic takes them from the
     * front.
     */
    private List<LocalMedia> dataList;

    private com.bigkoo.pickerview.view.TimePickerView pickerTime;

    /**
     * Option lists parsed from the bundled asset in initData; it stays null if reading the asset
     * fails, and the licence-type click checks for that.
     */
    private SelectOptions selectOptions;
    /**
     * Four-level sample-type tree, set only by a setSuccessList callback of type 800; null until
     * then, so the type picker reloads it on demand.
     */
    private List<SampleMethodVo> treeList;
    private CustomSampleTypePopupView sampleTypePopup;
    private BasePopupView backPopup, confirmPopup;
    private BasePopupView typePopup;

    /**
     * Request body built across the screen: initData creates its two sub-objects, the sample-type
     * event fills the type levels and isValidData copies in the remaining fields.
     */
    private SampleAddBean addBean;
    /**
     * Company passed in by the caller; when present, initData fills the company fields from it and
     * sets the entity id on addBean.
     */
    private CompanyEntity companyEntity;

    @Override
    protected int initLayout() {
        return R.layout.activity_sampling_add;
    }

    @Override
    protected void init() {
        super.init();
        // Expects the launching intent to carry extras; a missing "bean" entry leaves
        // companyEntity null, and the form then starts with empty company fields.
        companyEntity = (CompanyEntity) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    protected void initView() {
        setTitle("抽样信息填写");

        // The picker allows 9 photos; its add callback, set in setAdapter, uses this limit to cap
        // each selection.
        pickerAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(pickerAdapter, rv_pic);

        mPersonAdapter = new BaseQuickAdapter<SuperviseBean, BaseRecyclerHolder>(R.layout.adapter_law_select) {
            @Override
            protected void convert(BaseRecyclerHolder holder, SuperviseBean bean) {
                // The delete icon shows only from the third row on, so the logged-in user's row
                // and the second row can never be removed.
                holder.setVisible(R.id.iv_del, holder.getAdapterPosition() > 1);

                RequiredTextView rtv_title = holder.getView(R.id.rtv_title);
                rtv_title.setText(String.format("抽样人员-%s", holder.getAdapterPosition() + 1));
                holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.name) ? "" : bean.name);

                holder.setClickListener(R.id.iv_del, v -> removePerson(holder, v));
            }

            private void removePerson(BaseRecyclerHolder holder, View v) {
                // After a row is removed, sorts are renumbered to stay 1..n in list order, because
                // events and validation find rows by sort. Removing row 3 of 5 turns the old sorts
                // 4 and 5 into 3 and 4.
                mPersonAdapter.getData().remove(holder.getAdapterPosition());
                for (int i = 0; i < mPersonAdapter.getData().size(); i++) {
                    mPersonAdapter.getData().get(i).sort = i + 1;
                }
                notifyDataSetChanged();
            }
        };
        mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the logged-in user and can't be reassigned. Any other row opens the
                // person picker with this page's TAG and the row's sort, and onClickEvent later
                // fills the row whose sort matches the event's type.
                if (position != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "check");
                    bundle.putString("page", TAG);
                    bundle.putInt("sort", personList.get(position).sort);
                    ARouterUtils.navigation("/dailysupervision/DailyLawPersonActivity", bundle);
                }
            }
        });

        rv_checker.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
        // instead of on its own.
        rv_checker.setNestedScrollingEnabled(false);
        rv_checker.setAdapter(mPersonAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request result arrives in setSuccessNumber, which shows the number in tv_no.
        mPresenter.loadSampleNumber("K", false);
        try {
            String json = StringUtil.toString(getAssets().open("select_options.json"));
            Gson gson = new Gson();
            selectOptions = gson.fromJson(json, SelectOptions.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        personList = new ArrayList<>();
        // Two starting rows: sort 1 filled with the current user, sort 2 empty and still to be
        // chosen.
        personList.add(new SuperviseBean(1, getLoginUserId(), getUserName(), getUserEmpNo(), false));
        personList.add(new SuperviseBean(2, false));
        // The add and event handlers change personList and then only notify the adapter, so the
        // adapter must show this same list.
        mPersonAdapter.setNewData(personList);

        addBean = new SampleAddBean();
        addBean.sampleVo = new SampleAddBean.SampleVoBean();
        addBean.resultVo = new SampleAddBean.ResultVoBean();
        addBean.modeType = "jg";

        tv_date.setText(TimeUtil.getCurrentDate());
        tv_organize.setText(getOrgName());

        if (companyEntity != null) {
            et_company_name.setText(companyEntity.entName);
            et_company_add.setText(companyEntity.businessAddr);
            tv_lic_type.setText("营业执照");
            et_company_uniscid.setText(companyEntity.uniscid);
            et_company_fddb.setText(companyEntity.director);
            et_company_lxr.setText(companyEntity.contact);
            et_company_lxdh.setText(companyEntity.contactTel);
            et_company_name.setEnabled(false);
            et_company_add.setEnabled(false);
            tv_lic_type.setEnabled(false);
            et_company_uniscid.setEnabled(false);
            // The legal-representative field stays editable only when the company has no director
            // on record, so a blank value can still be entered before validation.
            et_company_fddb.setEnabled(TextUtils.isEmpty(companyEntity.director));
            addBean.sampleVo.entId = companyEntity.id;
            Log.d("SampleDebug", "addBean.sampleVo.entId:" + addBean.sampleVo.entId);
        }

        // Loads the sample-type tree in advance so the type picker has it ready; the result lands
        // in setSuccessList.
        mPresenter.loadSampleTypes(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R2.id.iv_add, R2.id.tv_lic_type, R2.id.tv_sample_batch, R2.id.btn_save, R2.id.btn_next,
            R2.id.tv_sample_type, R2.id.tv_no})
    @Override
    public void onClick(View v) {
        // Moving focus to the title-bar view takes it from any EditText being typed in, before the
        // keyboard is hidden and the click is handled.
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();
        hideKeyboard();

        if (v.getId() == R.id.iv_add) {
            // Caps the list at five samplers: with five rows the toast shows; with four, a row
            // with sort 5 is added.
            if (personList.size() > 4) {
                ToastUtils.showShort("最多添加5个抽样人员");
                return;
            }
            personList.add(new SuperviseBean(personList.size() + 1, false));
            mPersonAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_lic_type) {
            if (selectOptions == null) {
                ToastUtils.showShort("证照类型获取出错！");
                return;
            }
            // The licence-type popup is built once and reused; it preselects the same licence
            // label that initData sets for a passed-in company.
            if (typePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                typePopup = new SelectPopup(activity, "请选择证照类型",
                        selectOptions.samplingLicTypeList)
                        .setSelect("营业执照")
                        .setListener((popupView, position, data) -> onLicTypeSelected(popupView, position, data));
                builder.asCustom(typePopup);
            }
            typePopup.show();
        } else if (v.getId() == R.id.tv_sample_batch) {
            // A new date picker is built on every click. Confirming dismisses it and calls
            // returnData, which delivers the date to onTimeSelect, where it is written as
            // yyyy-MM-dd.
            pickerTime = TimeUtil.initCustomTimePicker(activity, "请选择日期", false,
                    false, false, new TimeUtil.CallBack() {
                        @Override
                        public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                            tv_sample_batch.setText(DateUtil.getDateStr(date, "yyyy-MM-dd"));
                        }

                        @Override
                        public void onBtnOrderSelect() {
                            pickerTime.dismiss();
                            pickerTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerTime.dismiss();
                        }
                    });
            pickerTime.show();
        } else if (v.getId() == R.id.btn_save) {
            // isValidData also copies the form into addBean, so the confirm popup always submits
            // the values checked here.
            if (isValidData()) {
                if (confirmPopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    confirmPopup = new MessagePopup(activity, "提示", "确定提交检测数据？")
                            .setListener(popupView -> submitSample(popupView));
                    builder.asCustom(confirmPopup);
                }
                confirmPopup.show();
            }
        } else if (v.getId() == R.id.btn_next) {
            // Validation fills addBean before it is handed to the result-entry screen together
            // with this page's TAG.
            if (isValidData()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", addBean);
                bundle.putString("page", TAG);
                ARouterUtils.navigation("/dailysupervision/SampleResultAddActivity", bundle);
            }
        } else if (v.getId() == R.id.tv_sample_type) {
            // A failed or pending type load shows a toast and starts another load, so a later tap
            // can open the picker.
            if (treeList == null) {
                ToastUtils.showShort("样品类型获取出错！");
                mPresenter.loadSampleTypes(false);
                return;
            }
            // The type popup is built once, anchored at tvBaseSearchOrg, and reused. Its choices
            // come back as a FILTER_CHOOSE_SAMPLE_TYPE event for this TAG.
            if (sampleTypePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.atView(tvBaseSearchOrg);
                builder.autoOpenSoftInput(false);
                builder.setPopupCallback(null);
                BasePopupView typeView = new CustomSampleTypePopupView(activity, TAG, treeList);
                builder.asCustom(typeView);
                sampleTypePopup = (CustomSampleTypePopupView) typeView.show();
            }
            sampleTypePopup.show();
        } else if (v.getId() == R.id.tv_no) {
            // Tapping the number only fetches a new one while the field is still empty, so an
            // issued number is never replaced.
            if (TextUtils.isEmpty(tv_no.getText().toString())) {
                mPresenter.loadSampleNumber("K", false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first, and only the popup's confirm action finishes the
        // activity.
        if (backPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            backPopup = new MessagePopup(activity, "提示", "确定退出当前页面？")
                    .setListener(popupView -> exitPage(popupView));
            builder.asCustom(backPopup);
        }
        backPopup.show();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events for this page are handled below; ACTIVITY_FINISH is checked only when the
        // event's page is null or different.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.CHOOSE_LAW_PERSON) {
                SuperviseBean bean = (SuperviseBean) event.getData();
                // Rejects a person whose userId is already in any filled row, so the same sampler
                // can't appear twice. Rows with an empty userId are skipped.
                for (int i = 0; i < personList.size(); i++) {
                    if (!StringUtils.isEmpty(personList.get(i).userId)) {
                        if (personList.get(i).userId.equals(bean.userId)) {
                            ToastUtils.showShort("不能选择同一个抽样人员");
                            return;
                        }
                    }
                }

                // The event's type carries the target row's sort. For example, a pick with type 3
                // fills the third row's name, empno and userId and shows its delete flag.
                int sort = event.getType();
                for (int i = 0; i < personList.size(); i++) {
                    if (sort == personList.get(i).sort) {
                        personList.get(i).name = bean.name;
                        personList.get(i).empno = bean.empno;
                        personList.get(i).showDel = true;
                        personList.get(i).userId = bean.userId;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
                return;
            }

            // An edit event updates only the employee number of the row whose sort matches the
            // event's type.
            if (event.getCode() == EventCode.CHOOSE_LAW_PERSON_EDIT) {
                SuperviseBean bean = (SuperviseBean) event.getData();

                int sort = event.getType();
                for (int i = 0; i < personList.size(); i++) {
                    if (sort == personList.get(i).sort) {
                        personList.get(i).empno = bean.empno;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
                return;
            }

            if (event.getCode() == EventCode.FILTER_CHOOSE_SAMPLE_TYPE) {
                List<SampleMethodVo> list = (List<SampleMethodVo>) event.getData();

                // Exactly four levels are required; any other selection is ignored and leaves the
                // earlier type in place.
                if (list == null || list.size() != 4) {
                    return;
                }
                addBean.sampleVo.sampleType = list.get(0).typeName;
                addBean.sampleVo.sampleType2 = list.get(1).typeName;
                addBean.sampleVo.sampleType3 = list.get(2).typeName;
                addBean.sampleVo.sampleType4 = list.get(3).typeName;

                // When the top level equals this fixed type, the batch date is locked to today;
                // any other type makes the batch field selectable again.
                if ("食用农产品".equals(addBean.sampleVo.sampleType)) {
                    tv_sample_batch.setEnabled(false);
                    tv_sample_batch.setText(TimeUtil.getCurrentDate());
                } else {
                    tv_sample_batch.setEnabled(true);
                }
                // The shown value joins the four levels with hyphens, so validation sees a filled
                // type only after a complete four-level pick.
                tv_sample_type.setText(String.format("%s-%s-%s-%s", addBean.sampleVo.sampleType, addBean.sampleVo.sampleType2, addBean.sampleVo.sampleType3, addBean.sampleVo.sampleType4));
            }
        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {
            finish();
        }
    }

    private void onLicTypeSelected(BasePopupView popupView, int position, TypeModel data) {
        tv_lic_type.setText(data.getLabel());
    }

    //确定退出当前页面
    private void exitPage(BasePopupView popupView) {
        finish();
    }

    //确认提交检测数据
    private void submitSample(BasePopupView popupView) {
        // Sends the addBean that isValidData filled just before the popup opened; a success
        // callback of type 300 then closes the page.
        mPresenter.addSample(addBean, true);
    }

    private void exitAfterSave() {
        finish();
    }

    private String getSignName() {
        // Joins every sampler name with commas and drops the final comma. For example, rows A and
        // B give "A,B". Validation has already required a name in every row.
        StringBuilder builder = new StringBuilder();
        for (SuperviseBean b : personList) {
            builder.append(b.name);
            builder.append(",");
        }
        return builder.substring(0, builder.length() - 1);
    }

    private boolean isValidData() {
        // Checks run in screen order and stop at the first empty field, which is shaken, scrolled
        // into view and explained by a toast.
        if (TextUtils.isEmpty(tv_no.getText().toString())) {
            shakeView(tv_no, "请获取抽样单编号");
            return false;
        }
        for (SuperviseBean bean : personList) {
            if (TextUtils.isEmpty(bean.userId) || TextUtils.isEmpty(bean.name)) {
                // Row views are looked up by sort - 1, and the checker section's top is added
                // because a child's top is measured inside its RecyclerView.
                shakeView(rv_checker.getChildAt(bean.sort - 1), "请选择抽样人员-" + bean.sort, ll_checker.getTop());
                return false;
            }
        }
        if (TextUtils.isEmpty(et_company_name.getText().toString())) {
            shakeView(et_company_name, "请输入单位名称", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_company_add.getText().toString())) {
            shakeView(et_company_add, "请输入单位地址", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(tv_lic_type.getText().toString())) {
            shakeView(tv_lic_type, "请选择证照类型", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_company_uniscid.getText().toString())) {
            shakeView(et_company_uniscid, "请输入证照号", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_company_fddb.getText().toString())) {
            shakeView(et_company_fddb, "请输入法定代表人", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_company_lxr.getText().toString())) {
            shakeView(et_company_lxr, "请输入联系人", ll_company.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_company_lxdh.getText().toString())) {
            shakeView(et_company_lxdh, "请输入手机号", ll_company.getTop());
            return false;
        }

        if (TextUtils.isEmpty(tv_sample_type.getText().toString())) {
            shakeView(tv_sample_type, "请选择样品类型", ll_sample.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_sample_name.getText().toString())) {
            shakeView(et_sample_name, "请输入样品名称", ll_sample.getTop());
            return false;
        }
        if (TextUtils.isEmpty(et_sample_info.getText().toString())) {
            shakeView(et_sample_info, "请填写进货渠道，例如：从哪里购买", ll_sample.getTop());
            return false;
        }
        if (TextUtils.isEmpty(tv_sample_batch.getText().toString())) {
            shakeView(tv_sample_batch, "请选择样品批次", ll_sample.getTop());
            return false;
        }
        // Only photos that finished uploading count, because uploadPic adds a photo to the adapter
        // only after its upload succeeds.
        if (pickerAdapter.getRelativePathList().size() == 0) {
            shakeView(rv_pic, "请上传照片", ll_sample.getTop());
            return false;
        }

        //必填项都有值的情况下，在这里拼接参数
        addBean.insertType = "1";//1 立即添加任务信息
        addBean.sampleVo.sampleId = tv_no.getText().toString();//抽样编号
        // The sample date is the time of validation, not the batch date chosen on screen.
        addBean.sampleVo.sampleDate = TimeUtil.geTimeDetail();//检测日期
        addBean.sampleVo.sampleSignName = getSignName();//抽样人员
        addBean.sampleVo.entName = et_company_name.getText().toString();//企业名称
        addBean.sampleVo.entAddr = et_company_add.getText().toString();//企业地址
        addBean.sampleVo.entLinceType = tv_lic_type.getText().toString();//证照类型
        addBean.sampleVo.entLinceNo = et_company_uniscid.getText().toString();//证照号码
        // The same licence number field fills both the licence number and the credit-code field of
        // the request.
        addBean.sampleVo.entShxydm = et_company_uniscid.getText().toString();//统一信用代码
        addBean.sampleVo.entFddbr = et_company_fddb.getText().toString();//法定代表人
        addBean.sampleVo.entLxr = et_company_lxr.getText().toString();//联系人
        addBean.sampleVo.entPhone = et_company_lxdh.getText().toString();//联系电话
        addBean.sampleVo.sampleName = et_sample_name.getText().toString();//样品名称
        addBean.sampleVo.sourceInfo = et_sample_info.getText().toString();//进货渠道
        addBean.sampleVo.sampleBatch = tv_sample_batch.getText().toString();//生产日期
        addBean.sampleVo.remarks = et_remark.getText().toString();//备注
        // Relative paths of the uploaded photos, joined with commas into one string.
        addBean.sampleVo.samplePic = StringUtil.listToString(pickerAdapter.getRelativePathList(), ",");//照片

        addBean.sampleVo.testType = "3";
        return true;
    }


    /*********************************************************************************
     *
     * 对外统一方法
     *
     *********************************************************************************/
    @Override
    public void setSuccessNumber(boolean dismiss, String data, int type) {
        // The number is also stored under SP_SAMPLING_NO; a successful save removes it again in
        // setSuccessData.
        SaveUtils.save("SP_SAMPLING_NO", data);
        tv_no.setText(data);
        hideProgressDialog();
    }

    @Override
    public void setSuccessData(boolean dismiss, String msg, int type) {
        hideProgressDialog();
        // Only a type 300 result counts as a finished save: it clears the stored number, shows a
        // toast and finishes after 2000 ms.
        if (type == 300) {
            SaveUtils.remove("SP_SAMPLING_NO");
            ToastUtils.showShort("保存成功");
            postDelayed(() -> exitAfterSave(), 2000);
        }
    }

    @Override
    public void setSuccessList(boolean dismiss, List<SampleMethodVo> list, int type) {
        hideProgressDialog();
        // Only type 800 results are kept as the sample-type tree; other list callbacks just close
        // the dialog.
        if (type == 800) {
            treeList = list;
        }
    }

    @Override
    public void setSuccessResultList(boolean dismiss, List<SampleCheckVo> list, int type) {
        hideProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg, int type) {
        // Every presenter error closes the waiting dialog and shows the message, whichever request
        // failed.
        hideProgressDialog();
        ToastUtils.showShort(msg);
    }

    private void shakeView(View view, String msg) {
        shakeView(view, msg, 0);
    }

    /**
     * Scrolls to the view's top plus its section's top, less 120 px of margin. For example, a
     * field at 200 inside a section at 800 scrolls to 880. The two-argument form uses 0 for views
     * placed directly in the scroll content.
     */
    private void shakeView(View view, String msg, int top) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_anim));
        mScrollView.scrollTo(0, view.getTop() + top - 120);
        ToastUtils.showShort(msg);
    }

    @Override
    protected SamplePresenter createPresenter() {
        return new SamplePresenter(this, this);
    }

    private void setAdapter(PhotoPickerAdapter pickerAdapter, RecyclerView rvPic) {
        // Photos are shown three to a row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setAdapter(pickerAdapter);
        pickerAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // The picker may return only as many photos as still fit: with the limit of 9 and
                // 4 photos already added, it allows 5 more.
                ImagesUtils.showPicture(SamplingCheckAddActivity.this.activity, pickerAdapter.getPicMax() - pickerAdapter.getImageList().size(), false, true, true);
            }

            @Override
            public void delete(int position) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the photo picker starts uploading; any other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    dataList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    // The waiting dialog stays up until uploadPic runs out of photos or an upload
                    // fails.
                    showWaitingDialog("正在上传图片");
                    uploadPic(pickerAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    // Uploads the picked images one by one, adding each to the adapter once uploaded
    private void uploadPic(PhotoPickerAdapter pickerAdapter) {
        // An empty or null queue ends the chain, so a pick with no photos just closes the dialog.
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> data) {
                // The full path is for display and the relative path is for submission; the head
                // of the queue is removed before the next upload starts, so photos go up one at a
                // time.
                pickerAdapter.addImage(data.getData().fullPath, data.getData().relativePath);
                if (dataList != null && dataList.size() > 0) {
                    dataList.remove(0);
                }
                uploadPic(pickerAdapter);
            }
        });
    }

}

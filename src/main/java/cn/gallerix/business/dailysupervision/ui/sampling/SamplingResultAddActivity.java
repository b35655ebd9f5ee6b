/*
 * Screen for entering a test result for a sample. The SampleAddBean arrives as the "bean" intent
 * extra, and conclusion options come from a bundled JSON asset; test methods and items are fetched
 * through the presenter on first tap and then cached. Picked images upload one at a time into a
 * nine-slot photo grid. Saving validates the form, copies the values into addBean.resultVo, asks
 * for confirmation and then calls SamplePresenter.addSample. A success with request code 300
 * removes a saved sampling number and closes the screen two seconds later.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.core.widget.popup.SelectPopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own SampleView, so presenter replies are handled in showError and the setSuccess
 * callbacks below, each of which first closes the progress dialog.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SampleResultAddActivity")
public class SamplingResultAddActivity extends BaseActivity<SampleView, SamplePresenter> implements SampleView, View.OnClickListener, HandlerUtils {
    /**
     * Record being built. It is taken from the intent in init and filled by isValidData, so it
     * must be non-null before any click reaches the save path.
     */
    private SampleAddBean addBean;
    private PhotoPickerAdapter resultAdapter;
    /**
     * Built on the first valid save tap and reused on later ones.
     */
    private BasePopupView confirmPopup;
    @BindView(R2.id.mScrollView)
    NestedScrollView mScrollView;

    @BindView(R2.id.tv_check_method)
    TextView tv_check_method;
    @BindView(R2.id.et_check_item)
    EditText et_check_item;
    @BindView(R2.id.et_check_value)
    EditText et_check_value;
    @BindView(R2.id.tv_check_result)
    TextView tv_check_result;
    @BindView(R2.id.tv_checker)
    TextView tv_checker;
    @BindView(R2.id.tv_check_time)
    TextView tv_check_time;
    @BindView(R2.id.rv_check_value)
    RecyclerView rv_check_value;
    /**
     * Images still waiting for upload, which uploadPic consumes from the front.
     */
    private List<LocalMedia> dataList;
    /**
     * Conclusion chooser, built on the first tap and then reused.
     */
    private BasePopupView typePopup;
    /**
     * Stays null if the asset can't be read or parsed, which the conclusion click checks before
     * building its popup.
     */
    private SelectOptions selectOptions;
    /**
     * Null until a method list arrives; the method click uses that null to choose between fetching
     * and showing.
     */
    private List<TypeModel> methodList;
    private BasePopupView methodPopup;
    /**
     * Same role as methodList, for test items.
     */
    private List<TypeModel> projectList;
    private BasePopupView projectPopup;

    @Override
    protected void init() {
        super.init();
        // Assumes the launching intent carries extras holding a serializable "bean"; missing
        // extras throw here.
        addBean = (SampleAddBean) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // A read failure is only logged, leaving selectOptions null for the rest of the screen's
        // life.
        try {
            String jsonString = StringUtil.toString(getAssets().open("select_options.json"));
            selectOptions = new Gson().fromJson(jsonString, SelectOptions.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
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
    protected int initLayout() {
        return R.layout.activity_sampling_result_add;
    }

    @Override
    protected void initView() {
        setTitle("检测结果填写");

        // Prefilled values: the checker name shown here is later copied into testMember.
        tv_check_time.setText(TimeUtil.getCurrentDate());
        tv_checker.setText(getUserName());
        // Adapter capped at 9 pictures; the add callback uses that cap to size each picker
        // request.
        resultAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(resultAdapter, rv_check_value);
    }


    private void setAdapter(PhotoPickerAdapter adapter, RecyclerView recyclerView) {
        // Three-column grid with nested scrolling off, so it moves with the outer NestedScrollView
        // instead of scrolling on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Requests only the free slots, e.g. a cap of 9 with 4 images already added allows
                // 5 more.
                ImagesUtils.showPicture(SamplingResultAddActivity.this.activity, adapter.getPicMax() - adapter.getImageList().size(), false, true, true);
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return starts uploads. The new selection replaces dataList, and
        // the waiting dialog stays up until the upload chain ends.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                dataList = PictureSelector.obtainMultipleResult(data);
                showWaitingDialog("正在上传图片");
                uploadPic(resultAdapter);
            }
        }
    }

    /**
     * 上传多张图片（递归）
     */
    private void uploadPic(PhotoPickerAdapter adapter) {
        // Base case of the recursion: a null or emptied queue ends the chain and hides the dialog.
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        // Uploads only the compressed file of the head item, and the next upload starts from
        // onSuccess, so images go up one after another in the order picked.
        CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure ends the chain; later images stay in dataList and are not uploaded.
                hideWaitingDialog();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> data) {
                // Adds the full path for display and the relative path, which isValidData later
                // joins into testResultPic.
                adapter.addImage(data.getData().fullPath, data.getData().relativePath);
                if (dataList != null && dataList.size() > 0) {
                    dataList.remove(0);
                }
                uploadPic(adapter);
            }
        });
    }

    /*提交检测数据*/
    private void submitResult(BasePopupView basePopupView) {
        // Sends addBean exactly as the most recent successful isValidData call left it.
        mPresenter.addSample(addBean, true);
    }

    /**
     * Called by SamplingResultAddSubmitListener when the confirm popup is accepted.
     */
    public void onSubmitConfirmed(BasePopupView basePopupView) {
        submitResult(basePopupView);
    }

    /**
     * 检测结果
     */
    private void onCheckResultSelected(BasePopupView basePopupView, final int position, final TypeModel model) {
        // Shows the option's label, but the option's value is what goes into testConclusion and
        // gets submitted.
        tv_check_result.setText(model.getLabel());
        addBean.resultVo.testConclusion = model.getValue();
    }

    /*发送事件并关闭页面*/
    private void saveAndFinish() {
        // Posts an ACTIVITY_FINISH event first, then closes this screen.
        EventBusUtils.sendEvent(new Event<>(EventCode.ACTIVITY_FINISH));
        finish();
    }

    /*数据验证*/
    private boolean isValidData() {
        // Checks run in order. The first failing field is shaken, scrolled into view and explained
        // in a toast, and false is returned before any addBean field is written.
        if (TextUtils.isEmpty(addBean.sampleVo.sampleId)) {
            ToastUtils.showShort("抽样单编号错误，请重新获取");
            return false;
        }

        String method = tv_check_method.getText().toString();
        if (TextUtils.isEmpty(method)) {
            shakeView(tv_check_method, "请选择检测方法");
            return false;
        }
        String checkName = et_check_item.getText().toString();
        if (TextUtils.isEmpty(checkName)) {
            shakeView(et_check_item, "请输入检测项目");
            return false;
        }
        String checkValue = et_check_value.getText().toString();
        // The text value and the result photos are alternatives, and either one passes. When both
        // are empty, the text field and the photo grid both shake.
        if (TextUtils.isEmpty(checkValue) && resultAdapter.getRelativePathList().size() == 0) {
            shakeView(et_check_value, "请输入检测结果或者上传结果图片");
            rv_check_value.startAnimation(AnimationUtils.loadAnimation(SamplingResultAddActivity.this.activity, R.anim.shake_anim));
            return false;
        }
        String checkResult = tv_check_result.getText().toString();
        if (TextUtils.isEmpty(checkResult)) {
            shakeView(tv_check_result, "请选择检测结论");
            return false;
        }
        // Reached only when every check passes. An empty value is stored as an empty string, and
        // picture paths are joined with commas, e.g. two uploads give "a.jpg,b.jpg".
        addBean.insertType = "3";
        addBean.resultVo.sampleId = addBean.sampleVo.sampleId;
        addBean.resultVo.sampleName = addBean.sampleVo.sampleName;
        addBean.resultVo.testMethod = method;
        addBean.resultVo.projectName = checkName;
        addBean.resultVo.testResult = TextUtils.isEmpty(checkValue) ? "" : checkValue;
        addBean.resultVo.testResultPic = StringUtil.listToString(resultAdapter.getRelativePathList(), ",");
        addBean.resultVo.testMember = tv_checker.getText().toString();
        // The upload time is taken at validation, before the user confirms.
        addBean.resultVo.uploadTime = TimeUtil.geTimeDetail();
        return true;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        //将焦点移到标题栏右侧按钮上
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();
        if (view.getId() == R.id.btn_save) {
            if (isValidData()) {
                // The confirm popup is created once and shown again on later valid saves.
                if (confirmPopup == null) {
                    XPopup.Builder advertiseBuilder = new XPopup.Builder(activity);
                    confirmPopup = advertiseBuilder.asCustom(new MessagePopup(activity, "提示", "确定提交检测数据？").setListener(new SamplingResultAddSubmitListener(this)));
                }
                confirmPopup.show();
            }
        } else if (view.getId() == R.id.tv_check_result) {
            // Without parsed options there is no conclusion list to offer, so the click only shows
            // a toast.
            if (null == selectOptions) {
                ToastUtils.showShort("检测结论获取出错！");
                return;
            }
            if (null == typePopup) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                typePopup = builder.asCustom(new SelectPopup(activity, "请选择检测结论", selectOptions.samplingResultList)
                        .setListener(new SelectPopup.OnListener() {
                            @Override
                            public void onSelect(BasePopupView basePopupView, int i, TypeModel model) {
                                onCheckResultSelected(basePopupView, i, model);
                            }
                        }));
            }
            typePopup.show();
        } else if (view.getId() == R.id.tv_check_method) {
            // The first tap fetches methods, and the list reply builds methodList and opens the
            // chooser; later taps open it directly.
            if (null == methodList) {
                mPresenter.loadSampleMethods(true);
            } else {
                showMethodPopup(methodPopup, methodList, "请选择检测方法", tv_check_method);
            }
        } else if (view.getId() == R.id.iv_check_item) {
            // Same fetch-then-cache pattern for test items. The chosen label goes into the
            // editable et_check_item, which can still be typed over.
            if (null == projectList) {
                //去获取大项
                mPresenter.loadSampleItems(true);
            } else {
                showMethodPopup(projectPopup, projectList, "请选择检测项目", et_check_item);
            }
        }
    }

    /**
     * Builds a searchable SelectPopup with the target view's current text preselected, and writes
     * the chosen label back into that view.
     */
    private void showMethodPopup(BasePopupView popup, List<TypeModel> list, String title, final TextView inputView) {
        if (popup == null) {
            XPopup.Builder methodBuilder = new XPopup.Builder(activity);
            popup = methodBuilder.asCustom(
                    new SelectPopup(activity, title, list)
                            .setSelect(inputView.getText().toString())
                            .setSearch(true)
                            .setListener(new SelectPopup.OnListener() {
                                @Override
                                public void onSelect(BasePopupView basePopupView, int i, TypeModel model) {
                                    inputView.setText(model.getLabel());
                                }
                            }));
        }
        popup.show();
    }

    private void shakeView(View view, String show) {
        shakeView(view, show, 0);
    }

    /**
     * Scrolls to the view's top minus 120 plus adjust, e.g. a view at top 800 with adjust 0
     * scrolls to 680, keeping the shaken field in sight under the toast.
     */
    private void shakeView(View view, String show, int adjust) {
        view.startAnimation(AnimationUtils.loadAnimation(SamplingResultAddActivity.this.activity, R.anim.shake_anim));
        mScrollView.scrollTo(0, view.getTop() + adjust - 120);
        ToastUtils.showShort(show);
    }

    @Override
    protected SamplePresenter createPresenter() {
        return new SamplePresenter(this, this);
    }

    @Override
    public void showError(String error, int requestCode) {
        // Also closes any waiting dialog, because hideProgressDialog maps to hideWaitingDialog.
        hideProgressDialog();
        ToastUtils.showShort(error);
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
    public void setSuccessData(boolean state, String sampleNo, int requestCode) {
        hideProgressDialog();
        // Only request code 300 is acted on. It removes the SP_SAMPLING_NO entry, shows a toast
        // and, after 2000 ms, posts the finish event and closes the screen.
        if (requestCode == 300) {
            //录入抽样单信息结束
            SaveUtils.remove("SP_SAMPLING_NO");
            ToastUtils.showShort("保存成功");
            postDelayed(() -> {
                        //保存
                        saveAndFinish();
                    }, 2 * 1000
            );
        }
    }

    @Override
    public void setSuccessList(boolean state, List<SampleMethodVo> list, int requestCode) {
        hideProgressDialog();
        // An empty list is ignored and the cache stays null, so the next tap fetches again.
        if (requestCode == 600 && list.size() > 0) {
            //检测方法
            methodList = new ArrayList<>();
            for (SampleMethodVo vo : list) {
                methodList.add(new TypeModel(vo.testCode, vo.testName));
            }
            showMethodPopup(methodPopup, methodList, "请选择检测方法", tv_check_method);
        } else if (requestCode == 700 && list.size() > 0) {
            //检测项目
            projectList = new ArrayList<>();
            for (SampleMethodVo vo : list) {
                projectList.add(new TypeModel(vo.projectCode, vo.projectName));
            }
            showMethodPopup(projectPopup, projectList, "请选择检测项目", et_check_item);
        }
    }

    @Override
    public void setSuccessNumber(boolean state, String resp, int requestCode) {
        hideProgressDialog();
    }

    @Override
    public void setSuccessResultList(boolean state, List<SampleCheckVo> resp, int requestCode) {
        // Same as above: only the dialog is closed.
        hideProgressDialog();
    }
}

/*
 * Runs the last step of a wholesale inspection record: a photo grid, a list of signature and form
 * rows, and a remark box, with confirm and cancel buttons whose labels follow the add, edit or
 * view mode. The mode comes from the argument bean in initView or from updateResultBean, and
 * setupButtons then sets the labels and builds both lists; in edit mode it first rebuilds the
 * reviewer list from the bean's reviewer JSON. Picked photos are uploaded one at a time into the
 * photo adapter. Signature images arrive over EventBus, are uploaded and stored in the matching
 * row. Confirm asks first, then submit checks the signatures, copies the form into resultBean and
 * saves or updates it.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.bean.event.ImageEvent;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.LoadingDialog;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日常监管 -》 批发 --》检查登记表提交处理页面
 */
public class WholesaleCheckSubmitFragment extends BaseFragment {

    /**
     * Photo grid, set in initPhotoPicker to hold up to 9 pictures in 3 columns.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView; //批发检查照片提交项
    @BindView(R2.id.autographView)
    RecyclerView autographView; //区分签名项和自定义项RecyclerView，达到样式即可
    @BindView(R2.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.etRemark)
    EditText etRemark;

    /**
     * Confirmation dialog, created on first use in showSubmitConfirm, reused after that and
     * destroyed in onDestroy.
     */
    private BasePopupView popupView;

    private PhotoPickerAdapter photoAdapter;
    /**
     * Media from the last picker result; uploadPendingImages works through it from the front and
     * removes each entry once its upload succeeds.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Record being shown or edited and finally sent; it also keeps the legal representative
     * signature in fssignPic, which submit requires.
     */
    private WholesaleCompanyResultBean resultBean;

    /**
     * With isEditMode this gives three states: add (true, any), edit (false, true) and read-only
     * view (false, false).
     */
    private boolean isAddMode = true;//是否添加模式
    private boolean isEditMode = false;//是否编辑模式

    /**
     * Always this fragment; the anonymous picker listener passes it as the host of the picture
     * selector.
     */
    private Fragment hostFragment;
    /**
     * Source of the reviewer list that submit checks and serializes; set by updateResultBean or
     * created empty in parseReviewers, and it can stay null when the page opens in add mode from
     * arguments.
     */
    private WholesaleCompanyListBean companyList;
    /**
     * Rows built by CheckFormBuilder; the second-to-last row's content becomes entOption in
     * submit.
     */
    private List<EditMultipleEntity> editItems;
    private BaseMultipleItemEditAdapter editAdapter;

    /**
     * 创建fragment
     */
    public static Fragment newInstance(WholesaleCompanyResultBean bean) {
        // The bean goes under the key "bean", which initView reads back.
        Fragment fragment = new WholesaleCheckSubmitFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 处理下拉列表选择后提交返回事件
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this fragment's TAG are handled; item.position indexes
        // editItems, so setupButtons must already have built the list.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity item = (EditMultipleEntity) event.getData();
            if (item == null)
                return;
            // Only the content and the empty flag of the first data entry are copied onto the
            // existing row, and then only that row is redrawn.
            editItems.get(item.position).content = item.content;
            editItems.get(item.position).data.get(0).isEmpty = item.data.get(0).isEmpty;
            mActivity.runOnUiThread(() -> refreshItem(item));
        }
    }

    private void refreshItem(EditMultipleEntity item) {
        editAdapter.notifyItemChanged(item.position);
    }

    /**延迟提交**/
    private void submitAfterDelay() {
        // Handler() binds to the calling thread's looper, so submit runs on that thread 500 ms
        // after the dialog is confirmed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                submit();
            }
        },500);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_submit;
    }

    @Override
    protected void initView(View view) {
        hostFragment = this;

        btn_confirm.setOnClickListener(v -> onConfirmClick(v));
        btnCancel.setOnClickListener(v -> onCancelClick(v));

        // Without a bean the mode flags keep their defaults and setupButtons is not called, so
        // both lists stay empty until updateResultBean runs.
        if (getArguments() != null) {
            resultBean = (WholesaleCompanyResultBean) getArguments().getSerializable("bean");
            if (resultBean != null) {
                isAddMode = resultBean.isAddData;
                isEditMode = resultBean.isEdit;
                setupButtons();
            }
        }

    }

    /**
     * 使用新的结果数据刷新页面
     */
    public void updateResultBean(WholesaleCompanyResultBean bean) {
        // Here the mode flags come from bean.companyEntity, not from the bean as in initView, so
        // companyEntity must be non-null; calling this again rebuilds both adapters.
        companyList = bean.companyEntity;
        isAddMode = companyList.isAddData;
        isEditMode = companyList.isEdit;
        resultBean = bean;
        setupButtons();
    }

    /**
     * 按表单模式设置按钮、备注及列表
     */
    private void setupButtons() {
        // onConfirmClick compares the confirm label with "提交", so the text set here decides
        // whether a click submits or leaves the page.
        if (isAddMode) {
            btn_confirm.setText("提交");
            btnCancel.setText("上一步");
        } else {
            btn_confirm.setText("关闭");
            btnCancel.setText("上一步");
            etRemark.setText(resultBean.remark);
            etRemark.setHint("");
            if (isEditMode) {
                btnCancel.setText("上一步");
                btn_confirm.setText("提交");
                // The reviewer list must be parsed before initAutographList, because the row
                // builder reads companyList.
                parseReviewers();
            } else {
                // View mode shows the saved remark without allowing edits: disabled, not clickable
                // and with no key listener.
                etRemark.setEnabled(false);
                etRemark.setClickable(false);
                etRemark.setKeyListener(null);
            }
        }
        // Both lists are built after the flags and labels are settled, because they read the mode.
        initPhotoPicker(recyclerView);
        initAutographList();
    }

    /**
     * 解析检查人员列表数据
     */
    private void parseReviewers(){
        // reviewerList is always replaced, so old entries are dropped; a null reviewer string
        // leaves it empty, and missing keys default to "". For example
        // [{"reviewer":"A","userId":"7"}] gives one entry with an empty resignPic. On malformed
        // JSON the entries parsed before the error stay.
        if (companyList == null){
            companyList = new WholesaleCompanyListBean();
        }
        companyList.reviewerList = new ArrayList<>();
        try {
            if (resultBean.reviewer != null) {
                JSONArray jsonArray = new JSONArray(resultBean.reviewer);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String resignPic = jsonObject.optString("resignPic", "");
                    String reviewer = jsonObject.optString("reviewer", "");
                    String reviewerLicNo = jsonObject.optString("reviewerLicNo", "");
                    String userId = jsonObject.optString("userId", "");
                    WholesaleCompanyListBean.ReviewerLicNo reviewerLicNoObj = new WholesaleCompanyListBean.ReviewerLicNo(resignPic, reviewer, reviewerLicNo, userId);
                    companyList.reviewerList.add(reviewerLicNoObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查图片选择
     */
    private void initPhotoPicker(RecyclerView recyclerView) {
        // Nested scrolling is off, so the grid scrolls with its parent page instead of on its own.
        photoAdapter = new PhotoPickerAdapter(mActivity, 9);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Only the free slots are requested: with 9 allowed and 4 shown, the picker may
                // return 5; the result returns as CHOOSE_REQUEST in onActivityResult.
                if (isAddMode || isEditMode)
                    ImagesUtils.showPicture(hostFragment, photoAdapter.getPicMax() - photoAdapter.getImageList().size(), false, true, true);
                else
                    ToastUtils.showShort("查看结果不可使用该功能");
            }

            @Override
            public void delete(int position) {

            }
        });
        // Saved pictures load only outside add mode; checkPic is split on commas, so "a.jpg,b.jpg"
        // gives two entries. View mode locks the adapter and edit mode keeps it editable.
        if (!isAddMode && !StringUtils.isEmpty(resultBean.checkPic)) {
            String images = resultBean.checkPic;
            String[] strings = images.split(",");
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(strings));
            photoAdapter.setImageList(arrayList);
            if (isEditMode)
                photoAdapter.setViewMode(false);
            else
                photoAdapter.setViewMode(true);
        }
    }

    /**
     * 检查结果表单数据
     */
    private void initAutographList() {

        // Rows depend on the reviewer list, the bean and the add flag, so in edit mode
        // parseReviewers has to run first.
        editItems = CheckFormBuilder.buildReviewerSignItems(companyList, TAG, mActivity, resultBean, isAddMode);

        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        autographView.setLayoutManager(linearLayoutManager);
        editAdapter = new BaseMultipleItemEditAdapter(editItems);
        autographView.setAdapter(editAdapter);

        // Every position reports the total number of rows as its span size.
        editAdapter.setSpanSizeLookup(( gridLayoutManager,  position) -> getSpanSize(gridLayoutManager,position));
    }

    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return editItems.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片请求
        if (resultCode == Activity.RESULT_OK) {
            // Only successful picker results are handled; the loading dialog shown here is closed
            // by uploadPendingImages when the queue runs out or an upload fails, or in onPause.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LoadingDialog.showDialogForLoading(mActivity, "上传中，请稍后...", false);
                    uploadPendingImages(photoAdapter);
                    break;
            }
        }
    }

    /**
     * 逐张上传选择的检查照片
     */
    private void uploadPendingImages(PhotoPickerAdapter adapter) {
        // Sends the first compressed file, adds its full and relative paths to the adapter,
        // removes it and calls itself again, so images upload one after another in picker order.
        // After a failure the rest stays in selectedMedia and is not retried.
        if (selectedMedia == null || selectedMedia.size() == 0) {
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        CommonModule.getInstance().uploadImage(selectedMedia.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showShort(resultMsg);
            }

            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> resultBean) {
                adapter.addImage(resultBean.getData().fullPath, resultBean.getData().relativePath);
                if (selectedMedia != null && selectedMedia.size() > 0)
                    selectedMedia.remove(0);
                uploadPendingImages(adapter);
            }
        });
    }

    /**
     * EventBus事件监听
     *
     * @param event 照片事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgEventBus(ImageEvent event) {
        // viewLabel is the row index where uploadSignature starts looking for the row that takes
        // the image.
        if (event.getPage() != null && event.getPage().equals(TAG))
            uploadSignature(event.getImgPath(), event.getViewLabel(), 2);
    }

    /**
     * 提交项 签名提交项
     *
     * @param img       图片
     * @param viewLabel 开始查找的位置
     */
    private void uploadSignature(String img, int viewLabel, int datePickerType) {
        CommonModule.getInstance().uploadImage(img, new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                ToastUtils.showShort(resultMsg);
            }

            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> resultBean) {
                // Rows are walked from viewLabel and rows without an id are skipped. A "faRen" row
                // takes the legal representative signature and ends the search, while a row whose
                // id equals a reviewer's userId gets the image and that reviewer's resignPic. With
                // viewLabel 3, an id-less row 3 and "faRen" at row 4, the path goes to row 4 and
                // fssignPic.
                String path = resultBean.getData().fullPath;
                //不记录图片数据的默认id
                for (int i = viewLabel; i < editAdapter.getData().size(); i++) {
                    String pid = editAdapter.getData().get(i).id;
                    if (StringUtils.isEmpty(pid))
                        continue;
                    if ("faRen".equals(pid)) {
                        editAdapter.getData().get(i).imgUrl = path;
                        editAdapter.notifyItemChanged(i);
                        // The outer class is named because the callback parameter hides the
                        // resultBean field.
                        WholesaleCheckSubmitFragment.this.resultBean.fssignPic = path;
                        Log.e("TAG", "getCheckWholesaleReviewerItems 法人: ");
                        break;
                    } else if (companyList.reviewerList != null) {
                        for (int j = 0; j < companyList.reviewerList.size(); j++) {
                            if (companyList.reviewerList.get(j).userId.equals(pid)) {
                                editAdapter.getData().get(i).imgUrl = path;
                                companyList.reviewerList.get(j).resignPic = path;
                                Log.e("TAG", "getCheckWholesaleReviewerItems 玄幻: " + companyList.reviewerList.get(j).userId);
                                editAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 提交保存
     */
    private void onConfirmClick(View view) {
        // Label "提交" sets status "1" and asks for confirmation; any other label opens the result
        // list when a bean exists, or the company list if not, both with an empty bundle.
        if ("提交".equals(btn_confirm.getText().toString())) {
            resultBean.status = "1";
            showSubmitConfirm();
        } else {
            Bundle bundle = new Bundle();
            if (resultBean != null) {
                ARouterUtils.navigation("/dailysupervision/WholesaleResultCompanyActivity", bundle);
            } else {
                ARouterUtils.navigation("/dailysupervision/WholesaleCompanyActivity", bundle);
            }
        }
    }

    /**
     * 取消保存提交等
     */
    private void onCancelClick(View view) {
        // In add mode the user must accept losing page data before the back-step event goes to
        // WholesaleCheckFragmentActivity; in the other modes it is sent at once.
        if ("保存".equals(btnCancel.getText().toString())) {
            resultBean.status = "0";
            showSubmitConfirm();
        } else if (isAddMode) {
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.isDestroyOnDismiss(true);
            builder.asConfirm("提示", "返回上一步此页面部分数据将失去", "取消", "确定", () -> {
                EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, 1));
            }, null, false).show();
        } else {
            EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, 1));
        }
    }

    /**
     * 显示提交保存的提示框
     */
    private void showSubmitConfirm() {
        // resultBean.status, set by the caller just before, goes out with the record once the user
        // confirms.
        if (popupView == null) {
            popupView = new XPopup.Builder(mActivity)
                    .asConfirm("提示", "确定保存提交吗", "取消", "确定", () -> {
                        submitAfterDelay();
                    }, null, false)
                    .show();
        } else {
            popupView.show();
        }
    }

    /**
     * Used by both save and update; on success it opens the result list with isRefresh true so
     * that list reloads.
     */
    BaseHttpObserver<BaseResBean<Object>> submitObserver = new BaseHttpObserver<BaseResBean<Object>>() {

        @Override
        public void onFailure(int resultCode, String resultMsg) {
            ToastUtils.showShort(resultMsg);
        }

        @Override
        public void onSuccess(BaseResBean<Object> baseResBean) {
            ToastUtils.showShort("操作成功！");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRefresh", true);
            ARouterUtils.navigation("/dailysupervision/WholesaleResultCompanyActivity", bundle);
        }
    };

    /**
     * 提交数据
     *
     */
    private void submit() {
        // Checks the legal representative signature first, then each reviewer in list order, and
        // stops at the first one missing. Reviewers are checked only when companyList is set.
        if (StringUtils.isEmpty(resultBean.fssignPic)){
            ToastUtils.showShort("请法人或联系人签名");
            return;
        }
        for (int i = 0; companyList != null && i < companyList.reviewerList.size(); i++) {
            if (StringUtils.isEmpty(companyList.reviewerList.get(i).resignPic)){
                ToastUtils.showShort("请检查人员"+companyList.reviewerList.get(i).reviewer+"签名");
                return;
            }
        }
        // The form's builder must keep this value in the second-to-last row, and the list needs at
        // least two rows.
        resultBean.entOption = editItems.get(editItems.size() - 2).content;
        resultBean.remark = etRemark.getText().toString();
        // The images are joined with commas, the same format that initPhotoPicker splits when the
        // page is reopened.
        resultBean.checkPic = StringUtil.listToString(photoAdapter.getImageList(), ",");//检查图片
        Gson gson = new Gson();
        if (companyList != null)
            resultBean.reviewer = gson.toJson(companyList.reviewerList);//检查人员列表

        // Edit mode updates the existing record; the other modes save a new one.
        if (isEditMode) {
            SupervisionApi.getInstance().updateWholesaleResult(resultBean, submitObserver);
        } else {
            SupervisionApi.getInstance().saveWholesaleResult(resultBean, submitObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupView != null) {
            popupView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any upload loading dialog so it does not stay over the next screen.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; network calls go straight through the CommonModule and SupervisionApi
        // singletons.
        return null;
    }
}

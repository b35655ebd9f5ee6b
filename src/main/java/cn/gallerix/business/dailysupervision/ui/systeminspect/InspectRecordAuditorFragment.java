/*
 * Shows the rectification history of an inspection record and, when the record's rectification
 * status is "0", lets the current user fill in and submit an audit. newInstance stores the record
 * under "bean", and initData reads it back. initData then fills the history list newest-first and
 * prepares an InspectAuditBean. The status popup, date picker, remark field and photo picker all
 * write into that bean. Picked photos are uploaded one at a time, and the submit button validates
 * the form, asks for confirmation and passes the bean to the presenter, whose success with request
 * code 300 triggers a list refresh and closes the host activity.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.InspectAuditBean;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.business.dailysupervision.presenter.InspectAuditPresenter;
import cn.gallerix.business.dailysupervision.view.SystemInspectView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.manager.ImageManager;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SelectOptions;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.DateUtil;
import cn.gallerix.core.utils.HandlerUtils;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.LoadingDiaLogUtils;
import cn.gallerix.core.widget.RequiredTextView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.core.widget.popup.SelectPopup;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the SystemInspectView for InspectAuditPresenter, so presenter results come back
 * through setSuccessData and showError below.
 */
public class InspectRecordAuditorFragment extends BaseFragment<SystemInspectView, InspectAuditPresenter> implements SystemInspectView, HandlerUtils {
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_auditor)
    LinearLayout ll_auditor;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.tv_auditor_time)
    TextView tv_auditor_time;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.rtv_remark)
    RequiredTextView rtv_remark;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.btn_next)
    TextView btn_next;
    /**
     * Read-only list of earlier rectification rounds; each row builds its own feedback and audit
     * photo grids.
     */
    private BaseQuickAdapter<SystemInspectBean.rectificationReviewVoListBean, BaseRecyclerHolder> rectificationAdapter;
    /**
     * Editable photo grid for the new audit; on submit, its relative paths and full URLs are each
     * joined with commas into auditBean.
     */
    private PhotoPickerAdapter picAdapter;
    /**
     * Both popups are built on the first tap and reused on later taps.
     */
    private BasePopupView submitPopup;
    private BasePopupView statusPopup;

    private TimePickerView timePicker;
    /**
     * 审核结果下拉数据
     */
    private SelectOptions selectOptions;

    /**
     * Holds this fragment so the anonymous photo listener can pass it to ImagesUtils, because
     * inside that listener this refers to the listener.
     */
    private Fragment fragment;
    /**
     * Queue of picked media still waiting to upload; uploadImages removes the head item after each
     * successful upload.
     */
    private List<LocalMedia> selectedMedia;

    private SystemInspectBean inspectBean;

    /**
     * 审核数据
     */
    private InspectAuditBean auditBean;

    /**
     * Stores the record in the arguments under "bean", the key initData reads back, so
     * SystemInspectBean must be Serializable.
     */
    public static Fragment newInstance(SystemInspectBean bean) {
        Fragment fragment = new InspectRecordAuditorFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_system_inspect_record_auditor;
    }

    @Override
    protected void initView(View view) {
        fragment = this;
        initRecyclerViews(view);
    }

    @Override
    protected InspectAuditPresenter createPresenter() {
        // Casts the host activity, so the fragment must be hosted by InspectRecordInfoActivity or
        // creation fails with ClassCastException.
        return new InspectAuditPresenter((InspectRecordInfoActivity) mActivity, (InspectRecordInfoActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        inspectBean = (SystemInspectBean) getArguments().getSerializable("bean");

        // Inserting each item at index 0 reverses the order, so a source list A, B, C is shown as
        // C, B, A.
        List<SystemInspectBean.rectificationReviewVoListBean> list = new ArrayList<>();
        for (SystemInspectBean.rectificationReviewVoListBean bean : inspectBean.rectificationReviewVoList) {
            list.add(0, bean);
        }
        rectificationAdapter.setNewData(list);
        // Only status "0" opens the audit form; for any other status the submit button and form
        // stay hidden and auditBean remains null.
        if ("0".equals(inspectBean.rectificationStatus)) {
            btn_next.setVisibility(View.VISIBLE);
            ll_auditor.setVisibility(View.VISIBLE);
            auditBean = new InspectAuditBean();
            auditBean.auditor = getUserName();
            auditBean.auditorId = getUserId();
            // The audit targets the first entry of the original list, which is the last row shown
            // after the reversal, so the list must not be empty here.
            auditBean.id = inspectBean.rectificationReviewVoList.get(0).id;
            auditBean.auditorId = getUserId();
            tv_auditor.setText(auditBean.auditor);
        } else {
            btn_next.setVisibility(View.GONE);
            ll_auditor.setVisibility(View.GONE);
        }

        // If the asset cannot be read, selectOptions stays null, and tapping the status field then
        // only shows an error toast.
        try {
            String json = StringUtil.toString(getActivity().getAssets().open("select_options.json"));
            selectOptions = new Gson().fromJson(json, SelectOptions.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.tv_status, R.id.tv_auditor_time, R.id.btn_next})
    public void onClick(View view) {
        // btn_next is visible only when auditBean was created, so the checks below can read
        // auditBean.
        if (view.getId() == R.id.btn_next) {
            if (TextUtils.isEmpty(tv_status.getText().toString())) {
                showFieldError(tv_status, "请选择审核结果", ll_auditor.getTop());
                return;
            } else if ("2".equals(auditBean.auditStatus) && TextUtils.isEmpty(et_remark.getText().toString())) {
                showFieldError(et_remark, "请输入审核描述", ll_auditor.getTop());
                return;
            }

            // Fields are copied into auditBean on every tap, and the reused popup submits that
            // same object, so edits made after the first tap are still sent.
            auditBean.auditDescription = et_remark.getText().toString();
            auditBean.auditPic = StringUtil.listToString(picAdapter.getRelativePathList(), ",");
            auditBean.auditPicUrl = StringUtil.listToString(picAdapter.getImageList(), ",");
            if (submitPopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                MessagePopup popup = new MessagePopup(getActivity(), "提示", "确定提交审核？")
                        .setListener(this::submitAudit);
                builder.asCustom(popup);
                submitPopup = popup;
            }

            submitPopup.show();
        } else if (view.getId() == R.id.tv_status) {
            if (selectOptions == null) {
                ToastUtils.showShort("审核结果获取出错！");
                return;
            }

            if (statusPopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                // Options come from samplingCheckResultList in the asset file, and the chosen item
                // is handled by onStatusSelected.
                SelectPopup popup = new SelectPopup(getActivity(), "请选择审核结果", selectOptions.samplingCheckResultList)
                        .setSelect("营业执照")
                        .setListener((popupView, position, model) -> onStatusSelected(popupView, position, model));
                builder.asCustom(popup);
                statusPopup = popup;
            }

            statusPopup.show();
        } else if (view.getId() == R.id.tv_auditor_time) {
            if (timePicker == null) {
                // The picker is created once; onTimeSelect writes the date as yyyy-MM-dd to both
                // the label and auditBean.auditTime.
                timePicker = TimeUtil.initCustomTimePicker(getActivity(), "请选择日期", false, false, false, new TimeUtil.CallBack() {
                    @Override
                    public void onTimeSelect(Date date, final int year, final int month, final int day, final int hour, final int minute, final int second) {
                        tv_auditor_time.setText(DateUtil.getDateStr(date, "yyyy-MM-dd"));
                        auditBean.auditTime = DateUtil.getDateStr(date, "yyyy-MM-dd");
                    }

                    @Override
                    public void onImageViewSelect() {
                        timePicker.dismiss();
                    }

                    @Override
                    public void onBtnOrderSelect() {
                        // Closes the picker first, then calls returnData, which reports the
                        // current selection to onTimeSelect.
                        timePicker.dismiss();
                        timePicker.returnData();
                    }
                });
            }
            timePicker.show();
        }
    }

    /**
     * Ignores a re-pick of the current value; because auditStatus starts null, the first pick
     * always applies. Status "2" gives the description label a "*" prefix, any other status clears
     * the prefix, and the label text is set again after the prefix changes.
     */
    private void onStatusSelected(BasePopupView popup, int position, TypeModel model) {
        if (model.getValue().equals(auditBean.auditStatus))
            return;

        tv_status.setText(model.getLabel());
        auditBean.auditStatus = model.getValue();
        if ("2".equals(auditBean.auditStatus)) {
            rtv_remark.setPrefix("*");
        } else {
            rtv_remark.setPrefix("");
        }
        rtv_remark.setText("审核描述");
    }

    private void initRecyclerViews(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        rectificationAdapter = new BaseQuickAdapter<SystemInspectBean.rectificationReviewVoListBean, BaseRecyclerHolder>(R.layout.adapter_inspect_rectification) {
            @Override
            protected void convert(BaseRecyclerHolder holder, SystemInspectBean.rectificationReviewVoListBean bean) {
                // The title is built from feedbackNum; for example, 2 gives 第2次整改.
                holder.setText(R.id.tv_title, String.format("第%d次整改", bean.feedbackNum));
                holder.setText(R.id.tv_feedback_time, bean.feedbackTime);
                holder.setText(R.id.tv_feedback, bean.feedback);
                RecyclerView recyclerView = holder.getView(R.id.rv_pic_feedback);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Each bind builds a new view-only grid adapter, and its add and delete callbacks
                // do nothing.
                PhotoPickerAdapter picAdapter = new PhotoPickerAdapter(mContext, 9);
                picAdapter.setViewMode(true);
                picAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
                    @Override
                    public void add() {
                    }

                    @Override
                    public void delete(int position) {
                    }
                });
                recyclerView.setAdapter(picAdapter);
                List<String> feedPicList = StringUtil.stringToList(bean.feedbackPic, ",");
                for (String feedPicString : feedPicList) {
                    picAdapter.addImage(ImageManager.getFullUrl(feedPicString), feedPicString);
                }
                // The empty-state label shows only when splitting feedbackPic on commas yields no
                // images.
                holder.getView(R.id.tv_feedback_empty).setVisibility(picAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

                // Rows still at status "0" hide their audit block; all other rows show the
                // auditor, time, description and audit photos.
                if ("0".equals(bean.auditStatus)) {
                    holder.getView(R.id.ll_auditor).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_auditor).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, statusLabel(bean.auditStatus));
                    holder.setText(R.id.tv_auditor, bean.auditor);
                    holder.setText(R.id.tv_auditor_time, bean.auditTime);
                    holder.setText(R.id.tv_auditor_remark, bean.auditDescription);
                    RecyclerView recyclerView2 = holder.getView(R.id.rv_pic_auditor);
                    recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
                    PhotoPickerAdapter picAdapter2 = new PhotoPickerAdapter(mContext, 9);
                    picAdapter2.setViewMode(true);
                    picAdapter2.setListener(new PhotoPickerAdapter.CallbackListener() {
                        @Override
                        public void add() {
                        }

                        @Override
                        public void delete(int position) {
                        }
                    });
                    recyclerView2.setAdapter(picAdapter2);
                    List<String> auditPicList = StringUtil.stringToList(bean.auditPic, ",");
                    for (String auditPicString : auditPicList) {
                        picAdapter2.addImage(ImageManager.getFullUrl(auditPicString), auditPicString);
                    }
                    holder.getView(R.id.tv_auditor_empty).setVisibility(picAdapter2.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            // Maps "0", "1" and "2" to their display labels; any other value yields an empty
            // string.
            private String statusLabel(String value) {
                String label = "";
                switch (value) {
                    case "0":
                        label = "待审核";
                        break;
                    case "1":
                        label = "审核通过";
                        break;
                    case "2":
                        label = "审核不通过";
                        break;
                }
                return label;
            }
        };
        mRecyclerView.setAdapter(rectificationAdapter);

        // Holds up to 9 photos in a 3-column grid.
        picAdapter = new PhotoPickerAdapter(getActivity(), 9);
        setupPhotoPicker(picAdapter, rv_pic);
    }

    private void setupPhotoPicker(PhotoPickerAdapter picAdapter, RecyclerView picker) {
        picker.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With nested scrolling disabled, the grid scrolls with the outer NestedScrollView instead
        // of scrolling on its own.
        picker.setNestedScrollingEnabled(false);
        picker.setAdapter(picAdapter);
        //图片处理
        picAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Requests only the remaining capacity; for example, a maximum of 9 with 4 images
                // already held allows 5 more.
                ImagesUtils.showPicture(fragment, picAdapter.getPicMax() - picAdapter.getImageList().size(),
                        false, true, true);
                LoadingDiaLogUtils.dismissDialog();
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PictureConfig.CHOOSE_REQUEST starts an upload. The loading
        // dialog stays open until the queue drains or an upload fails.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LoadingDiaLogUtils.showLoadingDialog(getActivity(), "正在上传图片");
                    uploadImages(picAdapter);
                    break;
            }
        }
    }

    /**
     * Uploads the queued media one at a time: each success adds the returned full and relative
     * paths to the grid, drops the head item and recurses. With 3 picked files this makes three
     * sequential requests; the fourth call finds the queue empty and dismisses the dialog. A
     * failure dismisses the dialog and shows the message, and the rest of the queue is not sent.
     */
    private void uploadImages(PhotoPickerAdapter picAdapter) {
        if (selectedMedia == null || selectedMedia.size() == 0) {
            LoadingDiaLogUtils.dismissDialog();
            return;
        }

        // Uploads the compressed file of the head item.
        String filePath = selectedMedia.get(0).getCompressPath();
        CommonModule.getInstance().uploadImage(filePath, new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> data) {
                picAdapter.addImage(data.getData().fullPath, data.getData().relativePath);
                selectedMedia.remove(0);
                uploadImages(picAdapter);
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches and drops the presenter before the base class runs its own destroy.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    private void submitAudit(BasePopupView popupView) {
        // The result arrives through setSuccessData or showError.
        mPresenter.auditInspect(auditBean, true);
    }

    private void finishActivity() {
        // Posts REFRESH_LIST tagged "SystemInspectRecordListActivity" so the matching list can
        // reload, then finishes the host activity.
        EventBusUtils.sendEvent(new Event<>("SystemInspectRecordListActivity", EventCode.REFRESH_LIST, null));
        getActivity().finish();
    }

    @Override
    public void setSuccessData(boolean isRefresh, SystemInspectBean bean, int requestCode) {
        // Only request code 300 is handled: the success toast is shown, and the activity closes
        // 1000 ms later.
        if (requestCode == 300) {
            ToastUtils.showShort("审核提交成功");
            postDelayed(() -> {
                finishActivity();
            }, 1000);
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<SystemInspectBean> data, int requestCode) {

    }

    /**
     * Progress callbacks are left empty; uploads use LoadingDiaLogUtils instead.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String message, int requestCode) {
        ToastUtils.showShort(message);
    }

    /**
     * Shakes the field, scrolls so the field sits 120 px below the top, then shows the message.
     * For example, a field top of 40 and an offset of 800 scroll to y 720.
     */
    private void showFieldError(View view, String messsage, int offsetTop) {
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim));
        mScrollView.scrollTo(0, view.getTop() + offsetTop - 120);

        ToastUtils.showShort(messsage);
    }
}

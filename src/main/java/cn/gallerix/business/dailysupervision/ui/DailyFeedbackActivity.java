/*
 * Runs the rectification review screen for one record. init reads the record id and source page
 * from the extras, initData asks CheckResultPresenter to load the record, and setSuccessData
 * builds the check form, the latest feedback entry and the review photo grid from the result.
 * Whether the review can be edited depends on the latest record's remediationStatus, which is kept
 * in isEdit. A review is sent from the two bottom buttons after a reviewer check and a confirm
 * dialog, using the detailId set during loading. updateSuccessData then broadcasts refresh events
 * and closes the screen, and photos picked while editing upload one by one into the grid.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import cn.gallerix.business.dailysupervision.adapter.DailyFeedbackAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckResultPresenter;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.FileUtils;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.SaveUtils;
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
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 整改审核
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/DailyFeedbackActivity")
public class DailyFeedbackActivity extends BaseActivity<CheckClaimDetailView, CheckResultPresenter> implements CheckClaimDetailView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.base_layout_bottom_button)
    LinearLayout base_layout_bottom_button;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.check_scrollView)
    NestedScrollView nestedScrollView;

    /**
     * Both are created together in setSuccessData. onClickEvent writes edited content into mData
     * and redraws the same position in mAdapter, so both must already exist when a form event
     * arrives.
     */
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;

    @BindView(R.id.tvContentState)
    TextView tvContentState;
    @BindView(R.id.tvContentReviewer)
    EditText tvContentReviewer;
    @BindView(R.id.tvContentRemark)
    EditText tvContentRemark;
    @BindView(R.id.tvContentTime)
    TextView tvContentTime;
    @BindView(R.id.recyclerViewFeedback)
    RecyclerView recyclerViewFeedback;
    @BindView(R.id.feedback_more)
    TextView tvFeedbackMore;

    /**
     * Horizontal strip that shows only the latest feedback record; setSuccessData fills it through
     * setNewData.
     */
    private DailyFeedbackAdapter mAdapterFeedback;

    @BindView(R.id.recyclerViewImg)
    RecyclerView recyclerViewImg;

    /**
     * Media returned by the photo selector, consumed head-first by uploadPic; null until a pick
     * returns.
     */
    private List<LocalMedia> dataList;
    /**
     * Grid of review photos; its image list is joined with commas into the picture string that
     * gets submitted.
     */
    private PhotoPickerAdapter mFoodAdapter;

    /**
     * Built on the first tap of the date field and reused afterwards.
     */
    private com.bigkoo.pickerview.view.TimePickerView pickerTime;
    /**
     * Stays -1 until a review button is tapped; btn_cancel sets 1 and btn_confirm sets 2, matching
     * the statuses setSuccessData labels as passed and not passed.
     */
    private int statePosition = -1;
    private StringBuilder checkImgUrls;

    private String recordId;//传递过来的记录id
    private String page;//来源页面
    private String detailId;//详情id
    /**
     * True only when the latest record's remediationStatus is "0". It is set in setSuccessData and
     * read by the form builders and initAdapterImageNew, so those must run after it is settled.
     */
    private boolean isEdit = false;

    private void initAdapterFeedback() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFeedback.setLayoutManager(manager);

        mAdapterFeedback = new DailyFeedbackAdapter(activity, 1);
        mAdapterFeedback.openLoadAnimation(null);
        recyclerViewFeedback.setAdapter(mAdapterFeedback);
    }

    /**
     * 初始化审核时间选择
     */
    private void initReviewView() {
        // Defaults to the current date; the picker replaces it with yyyy-MM-dd text, which onClick
        // sends with " 00:00:00" appended.
        tvContentTime.setText(TimeUtil.getCurrentDate());
        tvContentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerTime == null) {
                    // The first tap builds the picker: confirm dismisses it and calls returnData
                    // to hand back the selection, the other action only dismisses, and
                    // onTimeSelect writes the chosen date into the field.
                    pickerTime = TimeUtil.initCustomTimePicker(activity, "请选择日期", false, false, true, new TimeUtil.CallBack() {
                        @Override
                        public void onBtnOrderSelect() {
                            pickerTime.dismiss();
                            pickerTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerTime.dismiss();
                        }

                        @Override
                        public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                            String checkTime = TimeUtil.msToString(date.getTime(), "yyyy-MM-dd");
                            tvContentTime.setText(checkTime);
                        }
                    });
                }
                pickerTime.show();
            }
        });
    }

    /**
     * 初始化检查照片
     */
    private void initAdapterImageNew(String images) {
        mFoodAdapter = new PhotoPickerAdapter(this, 9);
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewImg.setNestedScrollingEnabled(false);
        recyclerViewImg.setAdapter(mFoodAdapter);
        // In edit mode the grid starts empty and accepts picks. Otherwise it is read-only and
        // preloaded from the comma-separated reviewPic, so "a.jpg,b.jpg" adds two images and a
        // value without a comma adds one.
        if (isEdit) {
            mFoodAdapter.setViewMode(false);
        } else {
            mFoodAdapter.setViewMode(true);
            if (!StringUtils.isEmpty(images)){
                //多个图片的情况
                if (images.contains(",")) {
                    String[] split = images.split(",");
                    for (String s : split) {
                        mFoodAdapter.addImage(s);
                    }
                } else {
                    mFoodAdapter.addImage(images);
                }
            }
        }
        mFoodAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Asks only for the remaining room: with a limit of 9 and 4 images present, up to
                // 5 can be picked. The result arrives in onActivityResult.
                ImagesUtils.showPicture(DailyFeedbackActivity.this.activity, mFoodAdapter.getPicMax() - mFoodAdapter.getImageList().size(),
                        false, true, true);
            }

            @Override
            public void delete(int index) {

            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        // Uploads one pick at a time. Each success adds the returned full and relative path to the
        // grid, drops the head and recurses, and the call that finds the list empty closes the
        // waiting dialog.
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> bean) {
                mFoodAdapter.addImage(bean.getData().fullPath, bean.getData().relativePath);
                dataList.remove(0);
                uploadPic();
                // Runs after the recursive call has already started the next upload; once the last
                // pick is gone, the cached image files are deleted.
                if (dataList.size() == 0) {
                    FileUtils.deleteAllCacheImage(activity);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A failure ends the chain: the rest of dataList stays queued and is not retried.
                hideWaitingDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // The extras must hold "id", the record to load, and "page", the screen that is told to
        // refresh after a successful review.
        recordId = bundle.getString("id");
        page = bundle.getString("page");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadCheckTableRecord(recordId, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_check_feedback;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        // Resets the stored history before the record loads; setSuccessData later stores the
        // loaded entity for the history screen.
        SaveUtils.saveObject("daily_feedback_history", "");
        setTitle("整改审核详情");
        // The buttons stay hidden until setSuccessData finds a pending record. The labels are
        // crossed: btn_cancel reads as pass and btn_confirm as fail.
        base_layout_bottom_button.setVisibility(View.GONE);
        btnCancel.setText("审核通过");
        btnConfirm.setText("审核不通过");
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The inner lists do not scroll on their own, so the outer NestedScrollView moves the
        // whole page.
        mRecyclerView.setNestedScrollingEnabled(false);
        recyclerViewImg.setNestedScrollingEnabled(false);

        initReviewView();
        initAdapterFeedback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo-selector result starts an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    dataList = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("正在上传图片");
                    uploadPic();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        // A reviewer name is required. Without one, the page scrolls to its maximum offset, which
        // is the content height minus the viewport height (for example 2400 - 1600 = 800 px).
        if (StringUtils.isEmpty(tvContentReviewer.getText())) {
            ToastUtils.showShort("请输入审核人");
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
            return;
        }
        if (v.getId() == R.id.btn_cancel) {
            statePosition = 1;
        } else if (v.getId() == R.id.btn_confirm) {
            statePosition = 2;
        }
        XPopup.Builder builder = new XPopup.Builder(activity);
        // Nothing is sent until the dialog is confirmed; cancelling leaves statePosition set but
        // makes no request.
        builder.asConfirm("提示", "确定提交审核吗？", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //保存
                String join = String.join(",", mFoodAdapter.getImageList());
                // detailId comes from the latest record in setSuccessData. The yyyy-MM-dd text of
                // the date field gets midnight appended to form a full timestamp.
                mPresenter.saveCheckResult(detailId, statePosition+"", tvContentRemark.getText().toString(),
                        tvContentReviewer.getText().toString(), join, tvContentTime.getText().toString() + " 00:00:00", true);
            }
        }, null, true).show();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events addressed to this screen's TAG carry an edited form item. Its content is copied
        // into mData at the item's position, and that row is redrawn on the main thread whichever
        // thread delivered the event.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity editEntity = (EditMultipleEntity) event.getData();
            if (editEntity == null) return;

            mData.get(editEntity.position).content = editEntity.content;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(editEntity.position);
                }
            });
        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    public void setSuccessData(boolean success, CheckTableEntity data) {
        // Does nothing unless reviewerList is non-empty. Entry 0 of recordList is treated as the
        // latest record, so that list must not be empty.
        if (data != null && data.reviewerList != null && data.reviewerList.size() > 0) {
            //获得当前的数据
            detailId = data.recordList.get(0).id;
            //记录历史信息
            SaveUtils.saveObject("daily_feedback_history", data);
            // The history screen drops entry 0, so the link appears only when at least one older
            // record exists.
            if (data.recordList.size() > 1) {
                //超过一条，可以查看更多
                tvFeedbackMore.setVisibility(View.VISIBLE);
                tvFeedbackMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", recordId);
                        ARouterUtils.navigation("/dailysupervision/DailyFeedbackHistoryActivity", bundle);
                    }
                });
            }
            // The fields start locked and are unlocked only in the pending branch below.
            tvContentReviewer.setEnabled(false);
            tvContentRemark.setEnabled(false);
            tvContentTime.setClickable(false);
            //显示第一个，状态为0的是待审核
            CheckTableEntity.RecordListBean recordListBean = data.recordList.get(0);
            // Status "0" means pending: the fields unlock, the reviewer defaults to the current
            // user and the buttons appear. "1" and "2" show the stored reviewer, remark and audit
            // time read-only. Any other non-empty status leaves the state label unchanged.
            if (StringUtils.isEmpty(recordListBean.remediationStatus)) {
                isEdit = false;
                tvContentState.setText("未知状态");
            } else if (recordListBean.remediationStatus.equals("0")) {
                isEdit = true;
                tvContentState.setText("待审核");
                tvContentReviewer.setText(getUserName());
                tvContentReviewer.setEnabled(true);
                tvContentRemark.setEnabled(true);
                tvContentTime.setClickable(true);
                base_layout_bottom_button.setVisibility(View.VISIBLE);
            } else {
                isEdit = false;
                if (recordListBean.remediationStatus.equals("1")) {
                    tvContentState.setText("审核通过");
                } else if (recordListBean.remediationStatus.equals("2")) {
                    tvContentState.setText("审核不通过");
                }
                tvContentReviewer.setText(recordListBean.reviewer);
                tvContentRemark.setText(recordListBean.review);
                tvContentTime.setText(TimeUtil.cutTime(recordListBean.auditTime));
            }

            // Saved answers in resultList take precedence over the blank templateList, and only
            // the template path seeds keys with a ChildEntity(true). Check type "5" with entity
            // type "3" builds items by point; every other combination builds them by parent.
            List<EditMultipleEntity.ChildEntity> keys = new ArrayList<>();
            if (data.resultList != null) {
                //已保存的项
                if (data.checkType.equals("5") && data.entType.equals("3")) {
                    mData = CheckFormBuilder.buildCheckTableItemsByPoint(data, data.resultList, keys, TAG, activity, isEdit, false, true,
                            null);
                } else {
                    mData = CheckFormBuilder.buildCheckTableItemsByParent(data, data.resultList, keys, TAG, activity, isEdit, false, true,
                            null, false);
                }
            } else {
                if (data.templateList == null) {
                    ToastUtils.showShort("检查表数据加载失败");
                    base_layout_bottom_button.setVisibility(View.GONE);
                    // With neither list present, the screen stops here with the buttons hidden,
                    // and mAdapter, mData and the photo grid are never set.
                    return;
                }
                //新检查的项
                keys.add(new EditMultipleEntity.ChildEntity(true));
                if (data.checkType.equals("5") && data.entType.equals("3")) {
                    mData = CheckFormBuilder.buildCheckTableItemsByPoint(data, data.templateList, keys, TAG, activity, isEdit, false, true
                            , null);
                } else {
                    mData = CheckFormBuilder.buildCheckTableItemsByParent(data, data.templateList, keys, TAG, activity, isEdit, false,
                            true, null, false);
                }
            }

            mAdapter = new BaseMultipleItemEditAdapter(mData);
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return mData.size();
                }
            });

            mRecyclerView.setAdapter(mAdapter);

            if (data.recordList != null && data.recordList.size() > 0) {
                // Called after isEdit is settled, because that flag decides the grid's mode and
                // whether reviewPic is preloaded.
                initAdapterImageNew(data.recordList.get(0).reviewPic);
            } else {
                initAdapterImageNew("");
            }

            // Only the latest record goes into the strip, numbered with the total count. Three
            // records show it as 3, and the history screen numbers the other two as 2 and 1.
            List<CheckTableEntity.RecordListBean> recordList = data.recordList;
            List<CheckTableEntity.RecordListBean> list = new ArrayList<>();
            list.add(recordList.get(0));
            list.get(0).sort = recordList.size();
            mAdapterFeedback.setNewData(list);
        }
    }

    @Override
    public void updateSuccessData(boolean success, String data) {
        //操作成功
        if (data.equals("true")) {
            ToastUtils.showShort("审核完成");
            EventBusUtils.sendEvent(new Event<>("DesktopFragmentNew", EventCode.REFRESH_LIST, null));
            EventBusUtils.sendEvent(new Event<>(page, EventCode.REFRESH_LIST, null));
            finish();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error, int code) {
        ToastUtils.showShort(error);
    }

    @Override
    protected CheckResultPresenter createPresenter() {
        return new CheckResultPresenter(this, this);
    }
}

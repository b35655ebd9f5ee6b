/*
 * Shows and edits the evidence photos for one assessment tab. The photos are kept as two
 * comma-separated strings, full URLs and relative paths, saved under a key built from the "from"
 * extra. init restores the saved entity, and initData turns its URL string into photo children,
 * adding an empty add-slot unless a final result exists. Picked images are uploaded one at a time,
 * and each success updates the adapter and both strings. Delete events remove the same index from
 * both strings and save again; other events for this page copy edited content into the list.
 */
package cn.gallerix.business.risklevel.ui;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.R2;
import cn.gallerix.business.risklevel.review.RiskLevelItemBuilder;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.FileUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/risklevel/RiskImageActivity")
public class RiskImageActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Item list given to the adapter; element 0 holds the photo children that uploads change.
     */
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * urls is the saved full-URL string or null; from is the tab index sent by
     * RiskLevelScoreActivity and is the suffix of the storage key.
     */
    private String urls, from;
    /**
     * Images still waiting to be uploaded; uploadPic takes them from the front.
     */
    private List<LocalMedia> dataList;
    /**
     * Full URLs and relative paths in the same order, so one index removes the matching entry from
     * each.
     */
    private StringBuilder checkImgUrls, checkImgStrUrls;
    /**
     * Saved copy of both strings, read in init and rewritten after a finished upload batch or a
     * deletion.
     */
    private UploadImageEntity uploadImageEntity;

    @Override
    protected void init() {
        super.init();
        // Requires extras with a from value, such as "1" when opened from the dynamic tab.
        from = getIntent().getExtras().getString("from");
        // For from "1" this reads risk_image_1, one of the keys RiskLevelScoreActivity clears in
        // onDestroy.
        uploadImageEntity = SaveUtils.getObject("risk_image_" + from, UploadImageEntity.class);
        if (uploadImageEntity != null) {
            urls = uploadImageEntity.checkImgStrUrls;
        } else {
            // Nothing saved yet: an empty entity is created so later saves have an object to fill,
            // and urls stays null.
            uploadImageEntity = new UploadImageEntity();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        checkImgUrls = new StringBuilder();
        checkImgStrUrls = new StringBuilder();
        List<EditMultipleEntity.ChildEntity> childEntities = new ArrayList<>();
        // Each saved URL becomes a filled child; for urls "a,b" this gives two children, and three
        // once the add-slot below is added.
        if (!StringUtils.isEmpty(urls)) {
            checkImgUrls.append(urls);
            // Relative paths are restored too, so later deletes and appends keep both strings
            // aligned.
            if (!StringUtils.isEmpty(uploadImageEntity.relativePathStr)) {
                checkImgStrUrls.append(uploadImageEntity.relativePathStr);
            }
            if (urls.contains(",")) {
                String[] split = urls.split(",");
                for (String url : split) {
                    EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false, url, true);
                    childEntities.add(childEntity);
                }
            } else {
                EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false, urls, true);
                childEntities.add(childEntity);
            }
        }
        // The empty add-slot is added only while no final result exists, so photos can't be added
        // after the final assessment.
        if (!RiskLevelScoreActivity.isFinal) {
            childEntities.add(new EditMultipleEntity.ChildEntity(true));
        }
        // The builder receives TAG, the same page name that onClickEvent matches events against.
        mData = RiskLevelItemBuilder.buildPhotoEvidence(childEntities, TAG, activity);
        mAdapter = new BaseMultipleItemEditAdapter(mData);

        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType) {
                return mData.size();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_risk_image;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("拍照取证");
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picture selector request is handled; cancellations and
        // other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            dataList = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection shows a confirm dialog that back presses and outside taps
            // can't dismiss, and no upload starts.
            if (null == dataList || dataList.size() == 0) {
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "获取图片失败！", "", "确定", () -> {
                        }, null, true)
                        .show();
                return;
            }
            // The waiting dialog stays up for the whole batch; uploadPic hides it on failure or
            // when the queue is empty.
            showWaitingDialog("正在上传图片");
            uploadPic();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events for this page are handled here; an ACTIVITY_FINISH event for any other page
        // closes the activity.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // Delete events carry the removed child's index as an Integer, applied to both comma
            // strings.
            if (event.getCode() == EventCode.DEL_UPLOAD_IMG) {
                if (checkImgUrls.length() > 0) {
                    if (checkImgUrls.toString().contains(",")) {
                        String[] split = checkImgUrls.toString().split(",");
                        List<String> list = new ArrayList<>(Arrays.asList(split));
                        // remove(int) removes by position, for example index 1 on "a,b,c" leaves
                        // "a,c".
                        list.remove(((Integer) event.getData()).intValue());
                        checkImgUrls.setLength(0);
                        for (int i = 0; i < list.size(); i++) {
                            if (i != 0) {
                                checkImgUrls.append(",");
                            }
                            checkImgUrls.append(list.get(i));
                        }
                    } else {
                        // With a single entry the string is cleared whatever the index.
                        checkImgUrls.setLength(0);
                    }
                }
                if (checkImgStrUrls.length() > 0) {
                    if (checkImgStrUrls.toString().contains(",")) {
                        String[] split = checkImgStrUrls.toString().split(",");
                        List<String> list = new ArrayList<>(Arrays.asList(split));
                        list.remove(((Integer) event.getData()).intValue());
                        checkImgStrUrls.setLength(0);
                        for (int i = 0; i < list.size(); i++) {
                            if (i != 0) {
                                checkImgStrUrls.append(",");
                            }
                            checkImgStrUrls.append(list.get(i));
                        }
                    } else {
                        checkImgStrUrls.setLength(0);
                    }
                }
                // Both trimmed strings are saved, so reopening the page restores the list without
                // the deleted photo.
                uploadImageEntity.checkImgStrUrls = checkImgUrls.toString();
                uploadImageEntity.relativePathStr = checkImgStrUrls.toString();
                SaveUtils.saveObject("risk_image_" + from, uploadImageEntity);
                return;
            }
            // Any other event for this page carries an EditMultipleEntity whose position names the
            // item to update.
            EditMultipleEntity editEntity = (EditMultipleEntity) event.getData();
            if (editEntity == null) return;
            mData.get(editEntity.position).content = editEntity.content;
            // runOnUiThread makes the adapter update run on the main thread, whichever thread
            // delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(editEntity.position);
                }
            });

        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {
            // Reached only for events whose page is null or differs from TAG.
            finish();
        }
    }

    /**
     * Uploads the head of dataList, and the success callback calls this method again, so images
     * upload one at a time in selection order; an empty queue just hides the waiting dialog.
     */
    private void uploadPic() {
        if (null == dataList || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        CommonModule.getInstance()
                .uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        hideWaitingDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseResBean<UploadImageEntity> bean) {
                        // The child at the image's getPositionRecord index is marked filled with
                        // the returned full path.
                        mData.get(0).data.get(dataList.get(0).getPositionRecord()).isEmpty = false;
                        mData.get(0).data.get(dataList.get(0).getPositionRecord()).uploadUrl = bean.getData().fullPath;
                        // A new empty add-slot is appended after each upload so another photo can
                        // be picked.
                        mData.get(0).data.add(new EditMultipleEntity.ChildEntity(true));
                        mAdapter.notifyItemChanged(0);
                        // A comma goes only between entries, so "a" plus "b" gives "a,b".
                        if (checkImgUrls.length() > 0) {
                            checkImgUrls.append(",");
                        }
                        checkImgUrls.append(bean.getData().fullPath);

                        if (checkImgStrUrls.length() > 0) {
                            checkImgStrUrls.append(",");
                        }
                        checkImgStrUrls.append(bean.getData().relativePath);

                        // The uploaded head is removed before the recursive call so that call sees
                        // the next image.
                        dataList.remove(0);
                        uploadPic();
                        // After the last image the recursive call found an empty queue and
                        // returned at once, so this branch saves both strings; with two images it
                        // is skipped after the first success, when one image remains, and runs
                        // after the second.
                        if (dataList.size() == 0) {
                            uploadImageEntity.checkImgStrUrls = checkImgUrls.toString();
                            uploadImageEntity.relativePathStr = checkImgStrUrls.toString();
                            SaveUtils.saveObject("risk_image_" + from, uploadImageEntity);
                            hideWaitingDialog();

                            // Cached image files are deleted only after the whole batch is saved.
                            FileUtils.deleteAllCacheImage(activity);
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

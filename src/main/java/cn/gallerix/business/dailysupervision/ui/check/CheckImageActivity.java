/*
 * Shows and edits a list of on-site photos whose URLs persist as one comma-joined string under the
 * "check_image" key in SaveUtils. init reads that string, and initData splits it into child
 * entries plus one trailing entry and hands them to CheckFormBuilder to build the adapter data.
 * Photos picked through PictureSelector come back in onActivityResult and are uploaded one at a
 * time by uploadPic. Each success appends the returned path to checkImgUrls, which is written back
 * once the queue empties. Delete events from the adapter remove one path by index and save again,
 * so checkImgUrls is the in-memory copy that every save writes.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckImageActivity")
public class CheckImageActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;
    /**
     * Comma-joined photo URLs as read from SaveUtils in init; stays null when the intent has no
     * extras.
     */
    private String urls;
    /**
     * Working copy of the comma-joined URL list; every upload and delete edits it and then saves
     * it under "check_image".
     */
    private StringBuilder checkImgUrls;
    /**
     * Queue of picked media still to upload; uploadPic always sends element 0 and onSuccess
     * removes it.
     */
    private List<LocalMedia> dataList;
    private int imageNum = 0;



    @Override
    protected void init() {
        super.init();
        // The stored list is only read when the activity was started with extras; otherwise urls
        // stays null and initData shows just the trailing entry.
        if (getIntent().getExtras() != null) {
            urls = SaveUtils.getString("check_image");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeded with the stored string so later uploads append after it with a comma, for example
        // "a,b" plus a new path p becomes "a,b,p".
        checkImgUrls = new StringBuilder();
        List<EditMultipleEntity.ChildEntity> list = new ArrayList<>();
        if (!StringUtils.isEmpty(urls)) {
            checkImgUrls.append(urls);
            // Each comma-separated URL becomes one filled child entry: "a,b" gives two entries,
            // and a single URL with no comma gives one.
            if (urls.contains(",")) {
                String[] images = urls.split(",");
                for (String url: images) {
                    list.add(new EditMultipleEntity.ChildEntity(false, url, true));
                }
            } else {
                list.add(new EditMultipleEntity.ChildEntity(false, urls, true));
            }
        }
        // One more entry always follows the stored URLs, so an empty store still yields a list of
        // one entry.
        list.add(new EditMultipleEntity.ChildEntity(true));

        // The whole photo list goes into the items built here; onSuccess later reads it back as
        // mData.get(0).data.
        mData = CheckFormBuilder.buildScenePhotoItems(list, TAG, activity);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            //动态设置不同Item占据的空间大小
            return getSpanSize(gridLayoutManager, position);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Every position gets a span size equal to mData.size(), for example 1 when the builder
     * returns a single item.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return mData.size();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_check_image;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("现场图片");
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only for PictureConfig.CHOOSE_REQUEST; cancels and other
        // request codes fall through with no action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    dataList = PictureSelector.obtainMultipleResult(data);
                    // An empty or missing pick shows a confirm popup that back press and outside
                    // taps cannot dismiss, and nothing is uploaded.
                    if(dataList == null || dataList.size() == 0){
                        new XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("提示", "获取图片失败！",  "",
                                        "确定", () -> { },
                                        null, true).show();
                        return;
                    }
                    // The waiting dialog stays up across the whole queue; uploadPic hides it on
                    // failure or once dataList is empty.
                    showWaitingDialog("正在上传图片");
                    uploadPic();
                    break;
            }
        }
    }

    /**
     * Uploads dataList one entry at a time. It sends the compressed path of element 0, and
     * onSuccess removes that element and calls back in, so three picks make three sequential
     * requests. An empty or null queue just hides the waiting dialog. On failure the dialog is
     * hidden and a toast shows msg, while the failed entry and any after it stay in dataList.
     */
    private void uploadPic() {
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
            public void onSuccess(BaseResBean<UploadImageEntity> bean) {
                // The returned fullPath is appended with a comma only when checkImgUrls already
                // holds text, so the first path has no leading comma.
                if (dataList != null && dataList.size() > 0) {
                    if (checkImgUrls.length() > 0) {
                        checkImgUrls.append(",");
                    }
                    checkImgUrls.append(bean.getData().fullPath);
                    // getPositionRecord of the uploaded media picks which child entry of the first
                    // item receives the URL, and a fresh ChildEntity(true) is appended after each
                    // success.
                    List<EditMultipleEntity.ChildEntity> datas = mData.get(0).data;
                    datas.get(dataList.get(0).getPositionRecord()).isEmpty = false;
                    datas.get(dataList.get(0).getPositionRecord()).uploadUrl = bean.getData().fullPath;
                    datas.add(new EditMultipleEntity.ChildEntity(true));
                    // All photos live in item 0, so only that item is redrawn.
                    mAdapter.notifyItemChanged(0);
                    // The head is removed before recursing. The nested call either starts the next
                    // upload or, on an empty queue, hides the dialog, after which the size check
                    // below clears cached images and saves the joined URLs.
                    dataList.remove(0);
                    uploadPic();
                    if (dataList.size() == 0) {
                        FileUtils.deleteAllCacheImage(activity);
                        SaveUtils.save("check_image", checkImgUrls.toString());
                        hideWaitingDialog();
                    }
                }
            }
        });
    }

    /**
     * Events tagged with this page's TAG are one of two kinds. A photo delete carries the index to
     * remove. Any other event carries an edited EditMultipleEntity whose content is copied into
     * mData. ACTIVITY_FINISH finishes the activity only when the event's page is null or not this
     * TAG.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.DEL_UPLOAD_IMG) {
                if (checkImgUrls.length() > 0) {
                    // Deleting index 1 from "a,b,c" rebuilds the string as "a,c"; a single URL
                    // without commas is cleared whatever index comes in.
                    if (checkImgUrls.toString().contains(",")) {
                        String[] checkImg = checkImgUrls.toString().split(",");
                        List list = new ArrayList<>(Arrays.asList(checkImg));
                        list.remove((int) event.getData());
                        checkImgUrls.setLength(0);
                        for (int i = 0; i < list.size(); i++) {
                            if(i != 0) {
                                checkImgUrls.append(",");
                            }
                            checkImgUrls.append(list.get(i));
                        }
                    } else {
                        checkImgUrls.setLength(0);
                    }
                }
                // The store is rewritten even when checkImgUrls was already empty.
                SaveUtils.save("check_image", checkImgUrls.toString());
                return;
            }
            EditMultipleEntity item = (EditMultipleEntity) event.getData();
            if(item == null)
                return;
            mData.get(item.position).content = item.content;
            // mData is updated in place before the redraw is posted, so refreshItem sees the new
            // content.
            runOnUiThread(() -> refreshItem(item));
        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {//finish
            finish();
        }
    }

    private void refreshItem(EditMultipleEntity item) {
        mAdapter.notifyItemChanged(item.position);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

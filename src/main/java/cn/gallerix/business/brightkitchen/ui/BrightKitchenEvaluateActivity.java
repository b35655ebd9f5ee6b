/*
 * Lets a logged-in customer rate a kitchen entity on four star bars, write a remark, enter
 * per-person spending and attach up to nine photos, then posts everything as one evaluation. The
 * entity arrives as a serializable "info" extra read in initView. Each rating bar writes its
 * whole-number value into its own int field through a listener set in initBar. Picked photos come
 * back through onActivityResult and are uploaded one at a time by uploadPic, which adds each
 * uploaded path to the grid adapter. sendEvaluate then reads the rating fields, both text fields
 * and the adapter's image list to build the request.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/BrightKitchenEvaluateActivity")
public class BrightKitchenEvaluateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.entName)
    TextView entName;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.etRemark)
    EditText etRemark;//写评论

    @BindView(R.id.tvContentReviewer)
    EditText tvContentReviewer;//人均消费

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PhotoPickerAdapter mFoodAdapter;

    @BindView(R.id.ratingBar_01)
    RatingBar ratingBar_01;
    @BindView(R.id.ratingBar_02)
    RatingBar ratingBar_02;
    @BindView(R.id.ratingBar_03)
    RatingBar ratingBar_03;
    @BindView(R.id.ratingBar_04)
    RatingBar ratingBar_04;

    /**
     * Comma-separated full paths of uploaded images, in upload-success order; sendEvaluate takes
     * imgList from the adapter, not from this buffer.
     */
    private final StringBuilder checkImgUrls = new StringBuilder();

    /**
     * Each rating holds the bar's float value truncated toward zero, so a bar showing 3.5 stars
     * stores 3; 0 means not yet rated.
     */
    private int score = 0;//评分
    private int flavor = 0;//口味
    private int environment = 0;//环境
    private int service = 0;//服务


    private BrightKitchenEntity brightKitchenEntity;


    /**
     * The ratingBar and fromUser arguments are ignored, so any rating change updates the field,
     * not only one made by touch.
     */
    private void updateScore(RatingBar ratingBar, float rating, boolean fromUser) {
        score = (int) rating;
    }

    private void updateFlavor(RatingBar ratingBar, float rating, boolean fromUser) {
        flavor = (int) rating;
    }

    private void updateEnvironment(RatingBar ratingBar, float rating, boolean fromUser) {
        environment = (int) rating;

    }

    private void updateService(RatingBar ratingBar, float rating, boolean fromUser) {
        service = (int) rating;

    }

    /**
     * The photo grid has three columns and at most nine images. Nested scrolling is off so the
     * grid scrolls with the surrounding layout. The add callback opens the picker for the free
     * slots only; with 4 images already in the adapter it allows 5.
     */
    private void initAdapter() {
        mFoodAdapter = new PhotoPickerAdapter(BrightKitchenEvaluateActivity.this, 9);
        recyclerView.setLayoutManager(new GridLayoutManager(BrightKitchenEvaluateActivity.this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mFoodAdapter);
        mFoodAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                ImagesUtils.showPicture(activity, mFoodAdapter.getPicMax() - mFoodAdapter.getImageList().size(),
                        false, true, true);
            }

            @Override
            public void delete(int pos) {
            }

            @Override
            public void item(int pos, List datas) {
                PhotoPickerAdapter.CallbackListener.super.item(pos, datas);
            }
        });
    }

    /**
     * Bar 01 feeds score, 02 flavor, 03 environment and 04 service.
     */
    private void initBar() {
        ratingBar_01.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateScore(ratingBar, rating, fromUser));
        ratingBar_02.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateFlavor(ratingBar, rating, fromUser));
        ratingBar_03.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateEnvironment(ratingBar, rating, fromUser));
        ratingBar_04.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateService(ratingBar, rating, fromUser));
    }

    /**
     * The parameters are not used; it opens the same picker as the grid's add button, with the
     * same free-slot limit.
     */
    private void toUploadImage(final Activity activity, final String type, final int location) {
        ImagesUtils.showPicture(activity, mFoodAdapter.getPicMax() - mFoodAdapter.getImageList().size(),
                false, true, true);
    }

    /**
     * Picked media still waiting to upload; the head entry is removed after each successful
     * upload.
     */
    private List<LocalMedia> dataList;

    /**
     * Uploads the first pending item's compressed file and, on success, calls itself for the next
     * one, so uploads run strictly in sequence. A null or empty list ends the chain and closes the
     * waiting dialog. A failure stops the chain and leaves the remaining items in dataList.
     */
    private void uploadPic(PhotoPickerAdapter adapter) {
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }

        CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                hideWaitingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> baseResp) {
                // The adapter gets both the full and the relative path; its image list is what
                // sendEvaluate joins into imgList.
                adapter.addImage(baseResp.getData().fullPath, baseResp.getData().relativePath);
                if (null != dataList && dataList.size() > 0) {
                    dataList.remove(0);
                }
                // The next upload starts before the buffer and views are updated, so those steps
                // still run for this item while the next request is in flight.
                uploadPic(adapter);

                if (checkImgUrls.length() > 0) {
                    checkImgUrls.append(",");
                }
                checkImgUrls.append(baseResp.getData().fullPath);

                // After the first successful upload, the empty placeholder gives way to the grid
                // that initView hid.
                relativeLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (dataList == null || dataList.size() == 0) {
                    hideWaitingDialog();
                }

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bright_kitchen_evaluate;

    }

    @Override
    protected void initView() {
        // getExtras() has no null check, so the screen must be started with an "info" extra; only
        // entName is displayed from it.
        brightKitchenEntity = (BrightKitchenEntity) getIntent().getExtras().getSerializable("info");

        if (brightKitchenEntity != null) {
            entName.setText(brightKitchenEntity.entName);

        }
        // The grid stays hidden until an upload succeeds.
        recyclerView.setVisibility(View.GONE);

        setTitle("写评论");

        initBar();
        initAdapter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A new selection replaces dataList, including any items still pending from an earlier
            // pick.
            dataList = PictureSelector.obtainMultipleResult(data);
            showWaitingDialog("正在上传图片");
            uploadPic(mFoodAdapter);
        }
    }

    @OnClick({R.id.relativeLayout, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relativeLayout) {
            toUploadImage(this, "empty", 0);
        } else if (v.getId() == R.id.btn_confirm) {
            sendEvaluate();

        }
    }

    public void sendEvaluate() {
        // Submission is refused only when flavor, environment and service are all 0. Score is not
        // checked, so rating one of those three bars is enough.
        if (flavor == 0 && environment == 0 && service == 0) {
            ToastUtils.showShort("请打分");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entId", brightKitchenEntity.entId);
        map.put("customerId", getLoginUserId());
        map.put("score", score);
        map.put("content", etRemark.getText().toString());
        map.put("imgList", String.join(",", mFoodAdapter.getImageList()));
        // The three item ratings are packed in a fixed order; flavor 4, environment 3 and service
        // 5 give "4,3,5".
        map.put("itemList", flavor + "," + environment + "," + service);

        // Spending is checked only after the map is built; an empty field shows a prompt and
        // nothing is sent.
        String consume = tvContentReviewer.getText().toString();
        if (StringUtil.isEmptyStr(consume)) {
            ToastUtils.showShort("请输入人均消费");
            return;
        }
        map.put("consume", consume);
        map.put("phone", getUserPhone());

        BrightKitchenApi.getInstance().saveCustomerEvaluate(map, new BaseHttpObserver<Object>() {
            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort("提交失败" + message);
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提交成功" + o);
                // Closing only on success keeps the entered data on screen for another try after a
                // failure.
                finish();
            }
        });
    }
}

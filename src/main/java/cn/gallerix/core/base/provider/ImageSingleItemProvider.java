/*
 * Binds a single-image form row made of a title, a required marker, a text area and a thumbnail.
 * What a tap does depends on the entity's isEdit and isSignName flags. Editable signature rows
 * route to the sign screen through ARouter, other editable rows open the picture picker, and
 * read-only rows or signature rows that already hold an image open a full-screen XPopup viewer.
 * The click listeners capture the bound entity, so its fields are read at tap time rather than at
 * bind time.
 */
package cn.gallerix.core.base.provider;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.ImagesUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageSingleItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_image_single_upload_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {

        //判断必填项
        if (data.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        TextView aTitle = (TextView) helper.getView(R.id.tvTitle);
        aTitle.setText(data.title + "：");
        TextView aContent = (TextView) helper.getView(R.id.tvContent);
        // Null or empty content shows as empty text instead of the string "null".
        aContent.setText(StringUtils.isEmpty(data.content) ? "" : data.content);

        //签名区域跳转
        aContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是签名
                if (data.isSignName && data.isEdit) {
                    Bundle bundle = new Bundle();
                    // The sign screen receives the entity's position, its page and the fixed sort
                    // value 10000, the same bundle the thumbnail tap builds.
                    bundle.putInt("viewLabel", data.position);
                    bundle.putString("page", data.page);
                    bundle.putInt("sort", 10000);
                    ARouterUtils.navigation("/dailysupervision/SignActivity", bundle);
                }
            }
        });

        //照片展示
        ImageView ivImg = (ImageView) helper.getView(R.id.ivImg);
        // Both branches call loadImg, so a recycled thumbnail is reloaded on each bind. The hint
        // prompts for a signature only on signature rows.
        if (StringUtils.isEmpty(data.imgUrl)) {
            ImageLoader.loadImg(mContext, "", 0, ivImg);
            if (data.isSignName) {
                aContent.setHint("点击签名");
            } else {
                aContent.setHint("");
            }

        } else {
            ImageLoader.loadImg(mContext, data.imgUrl, R.mipmap.img_fail, ivImg);
            // The "change signature" hint appears only when the row is editable, and read-only
            // rows get an empty hint.
            if (data.isSignName && data.isEdit) {
                aContent.setHint("点击更改签名");
            } else {
                aContent.setHint("");
            }
        }

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an editable signature row with an empty imgUrl opens the sign screen,
                // and the same row with an image opens the viewer. An editable non-signature row
                // opens the picker. A read-only row always goes to the viewer, even with an empty
                // imgUrl.
                if (data.isEdit) {
                    if (data.isSignName) {
                        if (StringUtils.isEmpty(data.imgUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("viewLabel", data.position);
                            bundle.putString("page", data.page);
                            bundle.putInt("sort", 10000);
                            ARouterUtils.navigation("/dailysupervision/SignActivity", bundle);
                        } else {
                            showImage(data.activity, ivImg, data.imgUrl);
                        }
                    } else {
                        // The adapter position is passed to the picker, not the entity's own
                        // position field.
                        toUploadImage(data.activity, data.title, position);
                    }
                } else {
                    showImage(data.activity, ivImg, data.imgUrl);
                }


            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_IMAGE_SINGLE_UPLOAD;
    }

    /**
     * 去上传图片
     *
     * @param title
     */
    private void toUploadImage(Activity activity, String title, int position) {
        // Asks the picker for one picture and passes the list position along.
        ImagesUtils.showPicture(activity, 1, false, true, true, position);
    }

    /**
     * 缩略图查看界面
     *
     * @param activity
     * @param ivImg
     * @param imageUrl
     */
    private void showImage(Activity activity, ImageView ivImg, String imageUrl) {
        // The viewer opens from ivImg as its source view and loads imageUrl through
        // SmartGlideImageLoader.
        new XPopup.Builder(activity).asImageViewer(ivImg, imageUrl, new SmartGlideImageLoader()).show();
    }
}

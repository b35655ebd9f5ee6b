/*
 * Renders a file-upload form row. It sets the title with a trailing colon and attaches choose and
 * upload buttons whose click handlers show short toast messages. It also nests an XPopup image
 * loader that fetches image files and snapshots through Glide, for use by a popup image viewer.
 */
package cn.gallerix.core.base.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class FileUploadItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_file_upload_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {

        helper.setText(R.id.tvTitle, data.title + "：");

        helper.getView(R.id.tvChoose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.showShort("选择文件");
            }
        });

        // Listeners are reassigned on every bind, so a recycled view carries no handler from its
        // earlier row.
        helper.getView(R.id.tvUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("上传文件");
            }
        });

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);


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
        // The adapter matches entities against this type number to route them to this provider.
        return 2000;
    }

    //创建ImageLoader类，实现ImageLoader接口，并重写方法
    public static class ImageLoader implements XPopupImageLoader {

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until Glide finishes the download. Any
                // exception is printed, and null is returned in its place.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot, ImageView popupView) {
            // Glide's Target.SIZE_ORIGINAL is Integer.MIN_VALUE, so the image loads at its
            // original size. The img_fail picture shows while it loads.
            Glide.with(popupView).load(uri).apply(new RequestOptions().placeholder(R.mipmap.img_fail).override(Integer.MIN_VALUE)).into(popupView);
        }

        @Override
        public View loadImage(int pos, Object url, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar pbLoading) {
            return null;
        }
    }
}

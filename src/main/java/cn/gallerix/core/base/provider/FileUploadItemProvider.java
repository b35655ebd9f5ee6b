package cn.gallerix.core.base.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.b;
import com.bumptech.glide.request.g_2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.b.k_2;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * Row provider for view type 2000. The title gets a full-width colon appended, like the other
 * providers.
 */
public class FileUploadItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_file_upload_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {

        helper.setText(R.id.tvTitle, data.title + "：");

        // A new listener is set on every bind and replaces the one from the item this holder
        // showed before.
        helper.getView(R.id.tvChoose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.s("选择文件");
            }
        });

        helper.getView(R.id.tvUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.s("上传文件");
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
        // Each provider on the same adapter needs a distinct view type. The ones here are 900,
        // 2000, 401, 800 and 803.
        return 2000;
    }

    //创建ImageLoader类，实现ImageLoader接口，并重写方法
    public static class ImageLoader implements k_2 {

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            // Any exception during the load is printed, and null is returned in its place.
            try {
                file = (File) b.t(context).f().E0(uri).I0().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot, ImageView popupView) {
            b.u(popupView).m(uri).a(new g_2().W(R.mipmap.img_fail).U(Integer.MIN_VALUE)).y0(popupView);
        }

        @Override
        public View loadImage(int pos, Object url, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar pbLoading) {
            return null;
        }
    }
}

/*
 * Shows picked photos in a grid with an add slot at the end, capped at picMax images. mediaDtoList
 * holds display paths and relativePathList the matching upload paths, and addImage and deleteImage
 * keep the two in step. getItemCount adds one slot beyond the images while below the cap;
 * onBindViewHolder draws that slot as an add icon, and tapping it calls CallbackListener.add.
 * Tapping a photo notifies the listener and opens an XPopup image viewer. View mode hides both the
 * delete icons and the add slot.
 */
package cn.gallerix.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.manager.ImageManager;
import cn.gallerix.core.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc: 照片选择器
 * </pre>
 */
public class PhotoPickerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<PhotoPickerAdapter.SelectHolder> {
    /**
     * 照片列表MediaDto
     */
    private List<String> mediaDtoList = new ArrayList<String>();
    /**
     * Runs parallel to mediaDtoList; the single-argument addImage fills both lists with the same
     * value.
     */
    private List<String> relativePathList = new ArrayList<String>();
    /**
     * 图片最大数量
     */
    private int picMax;
    private CallbackListener listener;
    private Context mContext;
    /**
     * In view mode only the images are counted, so no add slot appears.
     */
    private boolean isViewMode;

    public PhotoPickerAdapter(Context context, int picMax) {
        this.mContext = context;
        this.picMax = picMax;
    }


    private void deleteImage(int position, View v) {
        // The listener is told before the lists change, so it still sees the image at this
        // position.
        listener.delete(position);
        // relativePathList is trimmed only when its size matches mediaDtoList. After addImageList
        // or setImageList the two sizes can differ, and then only the display list shrinks.
        if (relativePathList.size() == mediaDtoList.size()) {
            relativePathList.remove(position);
        }
        mediaDtoList.remove(position);
        notifyDataSetChanged();
    }

    private void onImageClick(int position, final SelectHolder holder, View v) {


        // Positions from mediaDtoList.size() up to picMax - 1 are the add slot. For example, with
        // picMax 3 and two images, position 2 is the add slot and positions 0 and 1 are photos.
        if (position >= mediaDtoList.size()
                && position <= (picMax - 1)) {
            listener.add();
        } else {
            if (listener != null) {
                listener.item(position, mediaDtoList);

                // Opens a viewer over all photos, starting at the tapped one and anchored on the
                // tapped ImageView.
                new XPopup.Builder(mContext)
                        .asImageViewer(holder.iv_img, position, StringUtil.listToListObject(mediaDtoList), null, new SmartGlideImageLoader())
                        .show();
            }
        }
    }

    /**
     * 添加单个图片
     *
     * @param mediaPath 图片真实路径
     */
    public void addImage(String mediaPath) {
        addImage(mediaPath, mediaPath);
    }

    public void addImageList(List<String> addList) {
        // Adds without checking picMax and without touching relativePathList.
        mediaDtoList.addAll(addList);
        notifyDataSetChanged();
    }


    /**
     * 清空所有数据
     */
    public void cleanDate() {
        // New lists replace the old ones, so a list returned earlier by getImageList keeps its old
        // contents.
        mediaDtoList = new ArrayList<>();
        relativePathList = new ArrayList<>();
        notifyDataSetChanged();
    }


    /**
     * 获取图片列表
     */
    public List<String> getImageList() {
        // Returns the live list, not a copy; changes made through it do not call
        // notifyDataSetChanged.
        return mediaDtoList;
    }

    @Override
    public int getItemCount() {
        if (isViewMode) {
            return mediaDtoList.size();
        }
        // With no images one item is shown: the add slot.
        if (mediaDtoList == null || mediaDtoList.size() == 0) {
            return 1;
        }
        // With picMax 9, 4 images give 5 items and 9 images give 9 items with no add slot; more
        // than 9, possible through addImageList, still give 9 items.
        if (mediaDtoList.size() < picMax) {
            return mediaDtoList.size() + 1;
        } else {
            return picMax;
        }
    }

    public int getPicMax() {
        return picMax;
    }

    public List<String> getRelativePathList() {
        return relativePathList;
    }

    public void setImageList(List<String> images) {
        // The given list is kept, not copied; relativePathList is left unchanged.
        this.mediaDtoList = images;
        notifyDataSetChanged();
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    public void setRelativePathList(List<String> relativePathList) {
        this.relativePathList = relativePathList;
    }

    public void setViewMode(boolean viewMode) {
        isViewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * 添加单个图片
     *
     * @param mediaPath    图片真实路径
     * @param relativePath 图片相对路径Url
     */
    public void addImage(String mediaPath, String relativePath) {
        // At the cap the call is silently ignored, so neither list grows.
        if (mediaDtoList.size() >= picMax) {
            return;
        }
        mediaDtoList.add(mediaPath);
        relativePathList.add(relativePath);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SelectHolder holder, final int position) {
        if (position >= mediaDtoList.size()
                && position <= (picMax - 1)) {
            holder.iv_img.setImageResource(R.mipmap.icon_add_photo);
            holder.iv_del.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a recycled view from briefly showing its previous photo while
            // the new one loads.
            holder.iv_img.setImageDrawable(null);

            ImageManager.
                    load(mContext,
                            holder.iv_img,
                            mediaDtoList.get(position),
                            R.drawable.ic_placeholder_1,
                            R.drawable.ic_placeholder_1);


            holder.iv_del.setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        }

        // The lambdas capture the position from bind time; it stays current because every change
        // in this class calls notifyDataSetChanged, which rebinds all rows.
        holder.iv_del.setOnClickListener(view -> deleteImage(position, view));
        holder.iv_img.setOnClickListener(view -> onImageClick(position, holder, view));
    }


    @Override
    public SelectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_photo_picker, viewGroup, false)
        );
    }

    public class SelectHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private ImageView iv_del;


        public SelectHolder(View view) {
            super(view);
            this.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            this.iv_del = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public interface CallbackListener {
        void add();

        void delete(int position);

        /**
         * Default no-op, so implementers only need to provide add and delete.
         */
        default void item(int position, List<String> imgList) {
        }
    }

    /**
     * Glide-based loader for XPopup; onImageClick does not use it and passes SmartGlideImageLoader
     * instead.
     */
    public static class ImageLoader implements XPopupImageLoader {

        @Override
        public void loadSnapshot(Object model, PhotoView snapshotView, ImageView progressView) {
            Glide.with(progressView).load(model)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_fail)
                            .override(Integer.MIN_VALUE))
                    .into(progressView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            try {
                // get() blocks until Glide finishes downloading the file; any failure is printed
                // and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
            return null;
        }
    }
}

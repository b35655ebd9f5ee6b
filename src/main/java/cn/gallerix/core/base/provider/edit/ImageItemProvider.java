/*
 * Binds an image-upload row made of a title, an empty-state label and a four-column grid of the
 * entity's images, driven by ImageListEditAdapter. Each bind builds a new adapter over data.data
 * and stores it in a provider field. Deleting a real image removes it from the list, refreshes the
 * grid and posts DEL_UPLOAD_IMG with its index under data.page. Tapping a placeholder entry
 * (isEmpty) opens the picture chooser. Tapping a real image opens an XPopup full-screen viewer
 * over the collected upload URLs, and in edit mode the last list entry is left out of those URLs.
 */
package cn.gallerix.core.base.provider.edit;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.ImageListEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ImagesUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    //item布局
    @Override
    public int layout() {
        return R.layout.item_image_upload_view;
    }

    //数据填充
    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {
        //内容
        helper.setText(R.id.tvTitle, data.title);

        RecyclerView iconRecyclerView = (RecyclerView) helper.getView(R.id.uploadRecyclerView);
        TextView tvEmpty = (TextView) helper.getView(R.id.tvEmpty);

        // A null list and an empty list both count as empty and show the label.
        if (data.data == null || data.data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // 选取
        iconListEditAdapter = new ImageListEditAdapter(data.data, data.isEdit, new ImageListEditAdapter.OnItemClickListener() {
            @Override
            public void onDelClick(int imagePosition) {
                // Placeholder entries cannot be deleted. Removal is by index, so imagePosition
                // must still be in range when the delete fires.
                if (!data.data.get(imagePosition).isEmpty) {
                    data.data.remove(imagePosition);
                    // The grid is refreshed through the RecyclerView's current adapter.
                    iconRecyclerView.getAdapter().notifyDataSetChanged();
                    // The index is posted after the removal, so the receiver sees a list that is
                    // already one entry shorter.
                    EventBusUtils.sendEvent(new Event<>(data.page, EventCode.DEL_UPLOAD_IMG, imagePosition));
                }
            }

            @Override
            public void onItemClick(int imagePosition, boolean isEdit, ImageView imageView) {
                // A tap past the end returns without doing anything, for example index 3 on a list
                // of 3.
                if ((data.data.size() - 1) < imagePosition) {
                    return;
                }

                if (data.data.get(imagePosition).isEmpty) {
                    // 选择图片
                    toUploadImage(data.activity, "empty", imagePosition);
                } else {
                    List<Object> urls = new ArrayList<>();
                    if (data.data.get(imagePosition).isEmpty) {
                        data.data.remove(imagePosition);
                    }
                    // For example, in edit mode with 3 entries urls receives entries 0 and 1, and
                    // outside edit mode it receives all 3.
                    for (int i = 0; i < data.data.size(); i++) {
                        if (data.isEdit) {
                            if (i != (data.data.size() - 1)) {
                                urls.add(data.data.get(i).uploadUrl);
                            }
                        } else {
                            urls.add(data.data.get(i).uploadUrl);
                        }
                    }
                    // imagePosition indexes both data.data and urls. These match because only the tail
                    // entry is dropped.
                    showImage(urls, imagePosition, data.activity, imageView, data.data.get(imagePosition).localUrl, helper);
                }
            }
        });
        // The 4 spans lay the images out four to a row. Nested scrolling is off so the outer list
        // handles scrolling.
        iconRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        iconRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        iconRecyclerView.setAdapter(iconListEditAdapter);
        iconListEditAdapter.notifyDataSetChanged();
    }
    /**
     * Overwritten on every bind, so it holds only the adapter of the row bound most recently.
     */
    ImageListEditAdapter iconListEditAdapter;

    //单击事件
    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    //长按事件
    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }

    /**
     * 图片预览
     */
    private void showImage(List<Object> uri, int position, Activity activity, ImageView imageView, String imgLocal, BaseViewHolder holder) {
        // isDestroyOnDismiss frees the viewer once it closes, so each tap builds a fresh one.
        XPopup.Builder builder = new XPopup.Builder(imageView.getContext());
        builder.isDestroyOnDismiss(true);
        // The viewer opens at position within uri and animates from imageView. The empty
        // OnSrcViewUpdateListener leaves the source view unchanged when the user swipes to another
        // image.
        builder.asImageViewer(imageView,
                position,
                uri,
                false,
                true,
                -1,
                -1,
                SizeUtils.dp2px(10.0F), true, Color.rgb(32, 36, 46),
                new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                    }
                },
                new SmartGlideImageLoader(),
                null
        ).show();
    }

    /**
     * 选择图片
     */
    private void toUploadImage(Activity activity, String path, final int i) {
        // Only activity and the tapped slot index i are passed on; the other arguments are fixed.
        ImagesUtils.showPicture(activity, 9, false, true, true, i);
    }

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_IMAGE_UPLOAD;
    }
}

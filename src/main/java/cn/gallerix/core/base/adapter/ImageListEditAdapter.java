/*
 * Shows a list of image entries for upload, in edit or read-only mode. Entries flagged isEmpty act
 * as an add slot: they load with the upload image and never show the delete icon. Row clicks and
 * delete-icon clicks read the position from the clicked view's tag and forward it to the
 * OnItemClickListener. setMyData swaps in a new list, drops the first empty entry that has no
 * upload URL, can append a fresh empty entry, and then redraws every row.
 */
package cn.gallerix.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能
 * 影像急变数据适配器
 */
public class ImageListEditAdapter extends RecyclerView.Adapter<ImageListEditAdapter.ViewHolder> {
    /**
     * Set only at construction; it decides whether delete icons show and is passed on to
     * onItemClick.
     */
    private boolean isEdit;
    private List<EditMultipleEntity.ChildEntity> myData;
    private OnItemClickListener onItemClickListener;

    public ImageListEditAdapter(List<EditMultipleEntity.ChildEntity> data, boolean isEdit, OnItemClickListener onItemClickListener) {
        this.myData = data;
        this.isEdit = isEdit;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items; addData creates the list on first use.
        return myData == null ? 0 : myData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.setData(myData.get(position));
        // The position is stored in the tags at bind time and read back in the click handlers, so
        // a click reports the position from the last bind.
        viewHolder.itemView.setTag(position);
        viewHolder.ivEdit.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Both branches call onItemClick and differ only in the boolean, which tells the
                // listener whether the adapter is in edit mode.
                if (isEdit) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, true, viewHolder.ivIcon);
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, false, viewHolder.ivIcon);
                    }
                }
            }
        });


        // Deletion is forwarded only in edit mode; setData also hides this icon outside edit mode
        // and for empty entries.
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (isEdit) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelClick(position);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup);
    }

    /**
     * The passed list is kept, not copied, so the removal and append below also change the
     * caller's list.
     */
    public void setMyData(List<EditMultipleEntity.ChildEntity> data, boolean isNeedAddData) {
        this.myData = data;

        // Only the first empty entry without an upload URL is removed, because break ends the
        // loop. For example, [image, empty, empty] becomes [image, empty] before any append.
        for (int i = 0; i < myData.size(); i++) {
            if (myData.get(i).isEmpty
                    && (StringUtil.isEmptyStr(myData.get(i).uploadUrl))) {
                myData.remove(i);
                break;
            }
        }

        // The new empty entry goes at the end, after any removal, so the add slot comes after the
        // images.
        if (isNeedAddData) {
            myData.add(new EditMultipleEntity.ChildEntity(true));
        }

        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivEdit;
        Context mContext;

        /**
         * Inflates the row layout without attaching it to the parent, as RecyclerView requires,
         * and keeps the parent's context for image loading in setData.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_upload_adapter, parent, false));
            mContext = parent.getContext();

        }

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }

        public void setData(EditMultipleEntity.ChildEntity entity) {
            // The delete icon shows only for real images, and only in edit mode.
            if (isEdit && !entity.isEmpty) {
                ivEdit.setVisibility(View.VISIBLE);
            } else {
                ivEdit.setVisibility(View.GONE);
            }
            // Empty entries load with the upload image resource and real images with the failure
            // image; both pass uploadUrl, which can be empty for an add slot.
            if (entity.isEmpty) {
                ImageLoader.loadImg(mContext, entity.uploadUrl, R.mipmap.img_upload, ivIcon);
            } else {
                ImageLoader.loadImg(mContext, entity.uploadUrl, R.mipmap.img_fail, ivIcon);
            }

        }
    }

    /**
     * 添加数据
     */
    public void addData(EditMultipleEntity.ChildEntity childEntity) {
        // The list is created lazily, so addData works even when the adapter was built with null
        // data.
        if (myData == null) {
            myData = new ArrayList<>();
        }
        myData.add(childEntity);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isEdit, ImageView imageView);

        /**
         * 删除指定位置的子数据
         */
        void onDelClick(int position);
    }

}

/*
 * Shows a list of MenuTab entries as icon tiles with a name, in either edit or normal mode, fixed
 * when the adapter is built. In edit mode, entries whose isAdd is 0 show an edit badge, and only
 * those report clicks, with isCancel true. In normal mode every tile reports its click with
 * isCancel false.
 */
package cn.gallerix.market.ui.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.R;

import java.util.List;

public class IconListEditAdapter extends RecyclerView.Adapter<IconListEditAdapter.ViewHolder> {

    /**
     * The list is held by reference, and a null list counts as zero items.
     */
    private List<MenuTab> myData;
    private boolean isEdit;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition, boolean isCancel);
    }

    public IconListEditAdapter(List<MenuTab> myData, boolean isEdit, OnItemClickListener onItemClickListener) {
        this.myData = myData;
        this.isEdit = isEdit;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(myData.get(i));
        // The click handler reads the position back from this tag, so it reports the index the row
        // had when it was last bound.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int)v.getTag();
                if(isEdit) {
                    // Example: in edit mode, a tile with isAdd 1 gives no callback, while one with
                    // isAdd 0 calls onItemClick(position, true).
                    if(onItemClickListener != null && myData.get(position).getIsAdd() == 0) {
                        onItemClickListener.onItemClick(position, true);
                    }
                }else {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set only by the ViewGroup constructor, after the chained constructor has bound the
         * views. It is the context passed to image loading.
         */
        Context mContext;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull ViewGroup parent) {
            // The item is inflated without being attached to the parent, because RecyclerView
            // attaches it itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_iconitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MenuTab data) {
            // Uses the same condition as the click filter, so the badge appears exactly on the
            // tiles that respond in edit mode.
            if(isEdit && data.getIsAdd() == 0) {
                ivEdit.setVisibility(View.VISIBLE);
            }else {
                ivEdit.setVisibility(View.GONE);
            }
            tvName.setText(StringUtil.getString(data.getAppName()));
            ImageLoader.loadImg(mContext, data.getAppIconUrl(), R.mipmap.iv_round_loading, ivIcon);
        }
    }
}

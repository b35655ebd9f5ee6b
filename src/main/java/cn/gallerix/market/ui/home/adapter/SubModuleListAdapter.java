/*
 * Backs the horizontal link row inside ModuleListAdapter's default row, where each MenuTab becomes
 * a picture with a name. A tap reports the item's position to the listener, which
 * ModuleListAdapter maps back to the same link list for navigation.
 */
package cn.gallerix.market.ui.home.adapter;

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

public class SubModuleListAdapter extends RecyclerView.Adapter<SubModuleListAdapter.ViewHolder> {

    /**
     * The same list object the module holds; null means no items.
     */
    private List<MenuTab> myData;
    private SubModuleListAdapter.OnItemClickListener onItemClickListener;

    public SubModuleListAdapter(List<MenuTab> svList, SubModuleListAdapter.OnItemClickListener onItemClickListener) {
        this.myData = svList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SubModuleListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubModuleListAdapter.ViewHolder(parent);
    }

    /**
     * The position is written to the tag on each bind, so a recycled view reports its current
     * item. The click handler skips the call when no listener was set.
     */
    @Override
    public void onBindViewHolder(@NonNull SubModuleListAdapter.ViewHolder holder, int position) {
        holder.setData(myData.get(position));

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                int pos = (int) view.getTag();
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Set by the ViewGroup constructor after inflating home_adapter_submoduletem; image
         * loading depends on it.
         */
        Context mContext;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_submoduletem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the icon URL into ivPic, passing img_fail to ImageLoader, then sets the app name.
         */
        public void setData(MenuTab svList) {
            ImageLoader.loadImg(mContext,svList.getAppIconUrl(), R.mipmap.img_fail,ivPic);
           tvName.setText(StringUtil.getString(svList.getAppName()));

        }


    }
}

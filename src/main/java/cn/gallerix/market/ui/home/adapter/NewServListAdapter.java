/*
 * Feeds a list of MenuTab links into grid cells, one icon and name per cell, and reports cell taps
 * by position to the listener passed in. ModuleListAdapter's grid rows create one adapter per bind
 * and turn the reported position into navigation against the same list.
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

public class NewServListAdapter extends RecyclerView.Adapter<NewServListAdapter.ViewHolder> {

    /**
     * Held by reference; a null list gives zero cells.
     */
    private List<MenuTab> myData;
    private NewServListAdapter.OnItemClickListener onItemClickListener;

    public NewServListAdapter(List<MenuTab> svList, OnItemClickListener onItemClickListener) {
        this.myData = svList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public NewServListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Binds the tab, then records the position in the tag so the click handler can read which cell
     * was tapped. If there is no listener, the tap is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull NewServListAdapter.ViewHolder holder, int position) {
        holder.setData(myData.get(position));

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    int pos = (int) v.getTag();
                    onItemClickListener.onItemClick(pos);
                }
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

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Assigned only after inflation in the ViewGroup constructor, and used to load the icon.
         */
        Context mContext;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_newservitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the app name and loads the icon URL into ivIcon, passing iv_round_loading to
         * ImageLoader as the drawable argument.
         */
        public void setData(MenuTab svList) {
            tvName.setText(StringUtil.getString(svList.getAppName()));
            ImageLoader.loadImg(mContext,svList.getAppIconUrl(), R.mipmap.iv_round_loading,ivIcon);
        }


    }
}

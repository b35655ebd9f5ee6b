/*
 * RecyclerView adapter that shows RadioChooseEntity options as rows with a checkbox icon and
 * reports row clicks by position. Each entity's clickable flag sets the title colour and whether a
 * click reaches the listener, and its choose flag picks the checked or unchecked icon. Unless
 * built as final, the constructor clears every choose flag, editing the caller's list in place.
 */
package cn.gallerix.business.risklevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskDataListBean;
import cn.gallerix.core.bean.EditMultipleEntity;

import java.util.ArrayList;

/**
 * 多选框列表适配器
 */
public class RiskCheckAdapter extends RecyclerView.Adapter<RiskCheckAdapter.ViewHolder> implements View.OnClickListener {
    private Context ctx;
    private RecyclerViewOnItemClickListener onItemClickListener;

    /**
     * Shared with the caller, not copied; the adapter reads label, clickable and choose from it
     * and only writes choose, in initMap.
     */
    private ArrayList<EditMultipleEntity.RadioChooseEntity> data;
    private boolean isFinal;

    @Override
    public void onClick(View v) {

        if (onItemClickListener != null) {
            // Relies on the position tag set in onBindViewHolder; once a row is bound, its per-row
            // listener replaces this one.
            onItemClickListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RiskDataListBean.ListBean listBean);
    }
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public RiskCheckAdapter(ArrayList<EditMultipleEntity.RadioChooseEntity> data, Context ctx, boolean isFinal, RecyclerViewOnItemClickListener onItemClickListener) {
        this.data = data;
        this.ctx = ctx;
        this.onItemClickListener = onItemClickListener;
        this.isFinal = isFinal;
        // A final list keeps the choices it arrived with; otherwise every option starts unchecked.
        if (!isFinal) {
            initMap();
        }
    }

    /**
     * 将所有选项重置为未选中
     */
    public void initMap() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).choose = false;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.item_checkbox_view2, parent, false);
        inflate.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Non-clickable options get the alternative title colour, and their checkbox icon does not
        // take taps.
        holder.checkBox.setClickable(data.get(position).clickable);
        if (data.get(position).clickable) {
            holder.title.setTextColor(ctx.getResources().getColor(R.color.color3));
        } else {
            holder.title.setTextColor(ctx.getResources().getColor(R.color.color9));
        }
        holder.title.setText(data.get(position).label);
        holder.itemView.setTag(position);
        // Replaces the adapter-wide listener set in onCreateViewHolder and captures this binding's
        // position, so the callback receives the position the row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有可点击的选项才响应点击
                if(data.get(position).clickable){
                    onItemClickListener.onItemClickListener(v,position);
                }
            }
        });
        if (data.get(position).choose) {
            holder.checkBox.setImageResource(R.mipmap.checkbox_pressed);
        } else {
            holder.checkBox.setImageResource(R.mipmap.checkbox_normal);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView title;
        private ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.tvTitle);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}

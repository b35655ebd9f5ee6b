/*
 * Single-choice list of organisation entries, highlighting the chosen one in red and the rest in
 * color3. The adapter owns its list, which replaceAll refills. A click first reports the tapped
 * entry to the listener, then clears the choose flag on every entry, marks the tapped one and
 * rebinds. A divider line is drawn above every row except the first.
 */
package cn.gallerix.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.market.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<ChooseCityAdapter.ViewHolder> {
    /**
     * The adapter's own list: replaceAll copies entries into it and never keeps the caller's list
     * object.
     */
    private List<OrgListEntity> dataList = new ArrayList<>();

    private ChooseCityAdapter.OnItemClickListener onItemClickListener;

    public ChooseCityAdapter(ChooseCityAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void replaceAll(List<OrgListEntity> list) {
        dataList.clear();
        // A null or empty input leaves the list empty, and the view still refreshes to show no
        // rows.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second parameter is the view type, not a position; every row uses the same layout.
        return new ChooseCityAdapter.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(final ChooseCityAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.setData(dataList.get(position), position);
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only changes when a listener is set. The listener sees the entry
                // before its choose flag is updated.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataList.get(position), position);
                    // Clearing every flag first means a click leaves exactly one entry chosen. For
                    // example, tapping row 2 after row 0 turns row 0 back to color3 and row 2 red
                    // once everything rebinds.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChoose(false);
                    }
                    dataList.get(position).setChoose(true);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(OrgListEntity childEntity, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;

        Context mContext;

        /**
         * setData reads colours through mContext, which only this constructor sets;
         * onCreateViewHolder always goes through it.
         */
        public ViewHolder(ViewGroup viewGroup) {
            this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_city, viewGroup, false));
            mContext = viewGroup.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_name);
            line = itemView.findViewById(R.id.item_line);
        }

        public void setData(OrgListEntity childEntity, int position) {
            tvName.setText(childEntity.name);
            if (childEntity.isChoose()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color3));
            }
            // Row 0 hides its divider, so lines only separate consecutive entries.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows a list of OrgListEntity entries by their typeName in a RecyclerView, drawing the chosen
 * row in red with a visible choose marker and hiding the divider above the first row. A click
 * marks the entity chosen and reports it through OnItemClickListener. When grade is 4, only the
 * clicked entity's flag is set and the listener receives null. For any other grade, the flags of
 * all rows are cleared first, so one row stays chosen, the list is redrawn, and the entity itself
 * is passed on. Selection lives in each entity's isChoose flag, so it travels with the data list
 * rather than with the views.
 */
package cn.gallerix.coldchain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.OrgListEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseFoodTypeAdapter extends RecyclerView.Adapter<ChooseFoodTypeAdapter.ViewHolder> {

    private List<OrgListEntity> dataList;
    private ChooseFoodTypeAdapter.OnItemClickListener onItemClickListener;
    /**
     * Set from the constructor's position argument and only ever compared with 4 to pick which
     * click behaviour applies.
     */
    private int grade;

    public ChooseFoodTypeAdapter(List<OrgListEntity> dataList, int position, ChooseFoodTypeAdapter.OnItemClickListener listener) {
        this.dataList = dataList;
        this.grade = position;
        this.onItemClickListener = listener;
    }

    /**
     * Non-empty input is copied into a new ArrayList, so later adds or removes on the caller's
     * list do not change the rows, though the entity objects are shared. Null or empty input
     * instead clears the current list in place, which also empties the list that was passed to the
     * constructor if it is still the one held.
     */
    public void replaceAll(List<OrgListEntity> mDataList) {
        if (mDataList != null && mDataList.size() > 0) {
            dataList = new ArrayList<>();
            dataList.addAll(mDataList);
        } else {
            dataList.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ChooseFoodTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseFoodTypeAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ChooseFoodTypeAdapter.ViewHolder holder, final int position) {
        // The click listener is rebuilt on every bind and captures this bind-time position, which
        // it uses to index dataList.
        holder.setData(dataList.get(position), position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // With grade 4, the flag is set without clearing the other rows and without a
                    // notify, so the clicked row keeps its old look until it is next bound.
                    if (grade == 4) {
                        dataList.get(position).setChoose(true);
                        onItemClickListener.onItemClick(null, position);
                    } else {
                        // Clears every flag, sets the clicked one, then redraws the whole list so
                        // the red highlight moves. For example, with rows A, B, C and A chosen,
                        // clicking index 2 clears A, sets C, and the listener gets C and 2.
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                dataList.get(i).setChoose(false);
                            }
                            dataList.get(position).setChoose(true);
                            notifyDataSetChanged();
                        }
                        onItemClickListener.onItemClick(dataList.get(position), position);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvChoose;
        View line;
        Context mContext;

        /**
         * Inflates item_choose_org without attaching it to the parent. mContext is assigned only
         * here, after the View constructor runs, and setData reads it for the text colours.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_org, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvChoose = (TextView) itemView.findViewById(R.id.item_choose);
            line = itemView.findViewById(R.id.item_line);
        }

        public void setData(OrgListEntity orgListEntity, int position) {
            tvName.setText(orgListEntity.typeName);
            if (orgListEntity.isChoose()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                tvChoose.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color3));
                tvChoose.setVisibility(View.GONE);
            }
            // The divider is hidden on row 0, so no line appears above the first item.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        /***
         * 点击事件监听
         * @param orgListEntity 点击的 item，grade 为 4 时为 null
         * @param position 点击item 位置
         */
        void onItemClick(OrgListEntity orgListEntity, int position);
    }
}

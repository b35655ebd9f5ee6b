/*
 * Lists SampleMethodVo types as single-choice rows that show typeName. A row is coloured red with
 * a visible choose marker when its item is flagged as chosen, and the first row hides its divider.
 * Selection is held in each item's choose flag, so clicks edit the shared list and then report
 * through OnItemClickListener. grade switches between marking only the clicked item and keeping
 * exactly one item chosen, and replaceAll swaps the data and redraws.
 */
package cn.gallerix.core.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.SampleMethodVo;

import java.util.ArrayList;
import java.util.List;

public class ChooseSampleTypeAdapter extends RecyclerView.Adapter<ChooseSampleTypeAdapter.ViewHolder> {
    private List<SampleMethodVo> dataList;
    /**
     * When this equals 4, a click marks its item without clearing the others and reports null.
     */
    private int grade;
    private OnItemClickListener onItemClickListener;

    public ChooseSampleTypeAdapter(List<SampleMethodVo> dataList, int grade, OnItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.grade = grade;
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        TextView tvName;
        TextView tvChoose;
        View line;

        /**
         * Inflates item_choose_org, passes it to the View constructor, which finds the child
         * views, and stores the parent's context for the colour lookups.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_org, parent, false));
            mContext = parent.getContext();
        }

        public void setData(SampleMethodVo info, int position) {
            tvName.setText(info.typeName);
            if (info.isChoose()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                tvChoose.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color3));
                tvChoose.setVisibility(View.GONE);
            }
            // The divider is hidden for the first row only, so lines separate the rows that
            // follow.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvChoose = (TextView) itemView.findViewById(R.id.item_choose);
            line = (View) itemView.findViewById(R.id.item_line);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * A non-empty input is copied into a new ArrayList, so the adapter no longer shares the
     * caller's list. A null or empty input clears whatever list is held at that point.
     */
    public void replaceAll(List<SampleMethodVo> elements) {
        if (elements != null && elements.size() > 0) {
            dataList = new ArrayList<>();
            this.dataList.addAll(elements);
        } else {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.setData(dataList.get(position), position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // At grade 4 only the clicked item's flag is set: no other flag is reset, no
                    // redraw is requested, and the listener gets null with the position.
                    if (grade == 4) {
                        dataList.get(position).setChoose(true);
                        onItemClickListener.onItemClick(null, position);
                    } else {
                        // For a bound row, position is below size, so both conditions hold and the
                        // clearing loop runs.
                        if (dataList.size() > 0 && position <= dataList.size()) {
                            // Example: with three types and the first chosen, clicking the third
                            // clears all three, marks the third, redraws, then reports it at
                            // position 2.
                            for (int i = 0; i < dataList.size(); i++) {
                                dataList.get(i).setChoose(false);
                            }
                            dataList.get(position).setChoose(true);
                            notifyDataSetChanged();
                        }
                        // Runs after the flags change, so the caller's view of the selection
                        // matches the list.
                        onItemClickListener.onItemClick(dataList.get(position), position);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public interface OnItemClickListener {
        void onItemClick(SampleMethodVo info, int position);
    }
}

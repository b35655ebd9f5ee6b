/*
 * Shows a list of OrgListEntity rows and reports taps to an OnItemClickListener2. OrgViewHolder
 * draws each row with its typeName, a chosen marker and a divider. The adapter keeps its rows in
 * orgList and stores selection on the entities through setChoose, which setData reads back on each
 * bind. In mode 4 a tap marks the row and passes a null entity. In every other mode a tap makes
 * the row the only chosen one, redraws the list and passes the entity. replaceAll swaps in a new
 * list and redraws.
 */
package cn.gallerix.coldchain.adapter;

import android.annotation.SuppressLint;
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

public class OrgListAdapter extends RecyclerView.Adapter<OrgListAdapter.OrgViewHolder> {

    private List<OrgListEntity> orgList;
    private OnItemClickListener2 listener;
    private int mode;

    public OrgListAdapter(List<OrgListEntity> orgList, int mode, OnItemClickListener2 listener) {
        this.orgList = orgList;
        this.mode = mode;
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(OrgListEntity orgListEntity, int position);
    }

    @Override
    public OrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OrgViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click handler indexes orgList with the position from this bind, and the same number
        // is kept as the item view's tag.
        holder.setData(orgList.get(position), position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap changes nothing, not even the chosen state.
                if (listener != null) {
                    // Mode 4 marks the tapped row without clearing others and without notifying,
                    // so its marker appears only when the row is rebound. The listener gets null
                    // and must read the row by position.
                    if (mode == 4) {
                        orgList.get(position).setChoose(true);
                        listener.onItemClick(null, position);
                    } else {
                        if (orgList.size() > 0) {
                            // Clearing every row before marking the tapped one leaves exactly one
                            // chosen row. notifyDataSetChanged then redraws the list so the old
                            // marker disappears.
                            for (int i = 0; i < orgList.size(); i++) {
                                orgList.get(i).setChoose(false);
                            }
                            orgList.get(position).setChoose(true);
                            notifyDataSetChanged();
                        }
                        listener.onItemClick(orgList.get(position), position);
                    }

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows, so no row is bound.
        return orgList == null ? 0 : orgList.size();
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, chooseView;
        View lineView;
        private Context context;

        public OrgViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_org, parent, false));
            // context is set only here, after the delegating call, because Java requires this(...)
            // to come first. setData reads it for colors, so it needs a holder built through this
            // constructor.
            context = parent.getContext();
        }

        public OrgViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            chooseView = itemView.findViewById(R.id.item_choose);
            lineView = itemView.findViewById(R.id.item_line);
        }

        public void setData(OrgListEntity orgBean, int position) {
            nameView.setText(orgBean.typeName);
            // Chosen rows show red text and the marker; the others use color3 and hide the marker.
            if (orgBean.isChoose()) {
                nameView.setTextColor(context.getResources().getColor(R.color.red));
                chooseView.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(context.getResources().getColor(R.color.color3));
                chooseView.setVisibility(View.GONE);
            }
            // The first row hides its divider; every later row shows it.
            if (position == 0) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The rows are copied into a new list, so later changes to the caller's list do not reach the
     * adapter. Null or empty input leaves an empty list, without clearing the caller's list.
     */
    public void replaceAll(List<OrgListEntity> bookList) {
        if (null != bookList && bookList.size() > 0) {
            orgList = new ArrayList<>();
            orgList.addAll(bookList);
        } else {
            orgList = new ArrayList<>();
        }
        // Redraws the whole list, since any row may have changed.
        notifyDataSetChanged();
    }
}

/*
 * Shows a RecyclerView list of RadioChooseEntity rows, each a label plus a checkbox image picked
 * from the item's choose flag, and passes row taps on to an OnItemClickListener2. The adapter
 * works on the caller's list itself, so choose flags changed elsewhere appear the next time a row
 * is bound. Rows whose clickable flag is false get a different text colour and their taps are not
 * passed on.
 */
package cn.gallerix.business.risklevel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import java.util.ArrayList;

public class CheckboxAdapter extends
        RecyclerView.Adapter<CheckboxAdapter.CheckboxViewHolder> implements View.OnClickListener {
    /**
     * The caller's list, not a copy; the constructor and clearChoices write into its elements, and
     * a null list makes getItemCount return 0.
     */
    private ArrayList<EditMultipleEntity.RadioChooseEntity> items;

    private Context context;
    private OnItemClickListener2 listener;

    public CheckboxAdapter(ArrayList<EditMultipleEntity.RadioChooseEntity> items,
                           Context context, boolean checkAll, OnItemClickListener2 listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // With checkAll false every choose flag is reset before any row is bound, so all boxes
        // start unchecked; with checkAll true the flags stay as given.
        if (!checkAll)
            clearChoices();
    }



    /**
     * Only the data changes here: rows already on screen keep their old image until they are bound
     * again.
     */
    public void clearChoices() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).choose = false;
        }
    }

    public class CheckboxViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView checkboxView;
        private View itemView;

        public CheckboxViewHolder(View v) {
            super(v);
            itemView = v;
            this.titleView = v.findViewById(R.id.tvTitle);
            this.checkboxView = v.findViewById(R.id.checkbox);
        }
    }

    @Override
    public void onBindViewHolder(final CheckboxViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // Holders are recycled and carry the last row's state, so clickability, colour and image
        // are all set again on every bind.
        holder.checkboxView.setClickable(items.get(position).clickable);
        if (items.get(position).clickable){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color3));
        }else{
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color9));
        }
        holder.titleView.setText(items.get(position).label);
        // The tag holds the position that onClick reads back with an int cast.
        holder.itemView.setTag(position);
        // Set on each bind, and it replaces the listener given in onCreateViewHolder because a
        // View holds one click listener; for position 3 with clickable false a tap does nothing,
        // with clickable true the listener gets (view, 3).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).clickable){
                    listener.onItemClick(v,position);
                }
            }
        });
        if (items.get(position).choose) {
            holder.checkboxView.setImageResource(R.mipmap.checkbox_pressed);
        } else {
            holder.checkboxView.setImageResource(R.mipmap.checkbox_normal);
        }
    }

    @Override
    public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_checkbox_view2, parent, false);
        v.setOnClickListener(this);
        return new CheckboxViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Reads the row position from the tag written in onBindViewHolder.
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View itemView, int position);
    }

}

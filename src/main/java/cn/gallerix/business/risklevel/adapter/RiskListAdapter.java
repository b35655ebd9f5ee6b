/*
 * Renders a RecyclerView list of risk check items. Each row has an optional section title, a
 * numbered question and a RadioGroup showing two to five scoring options taken from the item's
 * child list. setItems supplies the list and rebinds every row; onBindViewHolder fills a row from
 * its ListBean and attaches a fresh check listener. A tap writes the chosen option number into
 * selectItem and that option's score into totalScore on the same bean, so getItems later returns
 * the answered list, and the ItemCheckListener is told of each change. In read-only mode every
 * option is disabled and tinted grey.
 */
package cn.gallerix.business.risklevel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskDataListBean;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class RiskListAdapter extends RecyclerView.Adapter<RiskListAdapter.ItemHolder> {

    /**
     * Used both to inflate rows and to read the read-only tint color.
     */
    public Context context;
    /**
     * Null until setItems is called; getItemCount reports 0 meanwhile, so no row binds before
     * then. Taps edit these beans in place.
     */
    ArrayList<RiskDataListBean.ListBean> items;
    /**
     * Fixed for the adapter's life, so in read-only mode rows are disabled on each bind and
     * nothing re-enables them.
     */
    private boolean readOnly;
    /**
     * May be null; selections are then still stored on the beans, but no one is notified.
     */
    public ItemCheckListener listener;

    /**
     * Returns the live list, not a copy, so it carries whatever selectItem and totalScore values
     * taps have written.
     */
    public ArrayList<RiskDataListBean.ListBean> getItems() {
        return items;
    }

    public RiskListAdapter(Context context, boolean readOnly, ItemCheckListener listener) {
        this.context = context;
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_static_risk_list, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final RiskDataListBean.ListBean item = items.get(position);
        // Tags hold the bound position so that callbacks from a recycled holder can be ignored
        holder.itemLayout.setTag(position);
        holder.scoreGroup.setTag(position);
        holder.radioFirst.setTag(position);
        holder.radioSecond.setTag(position);
        holder.radioThird.setTag(position);
        holder.radioFourth.setTag(position);
        holder.radioFifth.setTag(position);
        holder.scoreView.setTag(position);
        // All children of the group are disabled, so taps cannot reach the check listener, and
        // each of the five buttons gets the color9 tint.
        if (readOnly) {
            RadioGroup group = holder.scoreGroup;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(false);
            }

            ColorStateList color = ColorStateList.valueOf(context.getResources().getColor(R.color.color9));
            holder.radioFirst.setButtonTintList(color);
            holder.radioSecond.setButtonTintList(color);
            holder.radioThird.setButtonTintList(color);
            holder.radioFourth.setButtonTintList(color);
            holder.radioFifth.setButtonTintList(color);
        }
        if (holder.itemLayout.getTag().equals(position)) {
            // When the title is hidden its text is also cleared, so a recycled holder does not
            // keep an earlier row's section title.
            if (item.titleShow) {
                holder.titleView.setText(item.title);
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setText("");
                holder.titleView.setVisibility(View.GONE);
            }
            // The question number gets a trailing dot, e.g. number 3 shows as "3.".
            holder.indexView.setText(item.number + ".");
            holder.contentView.setText(item.name);
            // child must be non-null. Its size decides how many of the five fixed buttons are
            // shown, in order; unused buttons are hidden and blanked. Only sizes 2 to 5 are
            // matched, and any other size leaves the buttons as the previous bind set them.
            int childSize = item.child.size();
            // E.g. a two-option item labels radioFirst and radioSecond with the names of child 0
            // and child 1 and hides the other three.
            if (childSize == 2) {
                holder.radioFirst.setVisibility(View.VISIBLE);
                holder.radioFirst.setText(item.child.get(0).name);
                holder.radioSecond.setVisibility(View.VISIBLE);
                holder.radioSecond.setText(item.child.get(1).name);
                holder.radioThird.setVisibility(View.GONE);
                holder.radioThird.setText("");
                holder.radioFourth.setVisibility(View.GONE);
                holder.radioFourth.setText("");
                holder.radioFifth.setVisibility(View.GONE);
                holder.radioFifth.setText("");
            }
            else if (childSize == 3) {
                holder.radioFirst.setVisibility(View.VISIBLE);
                holder.radioFirst.setText(item.child.get(0).name);
                holder.radioSecond.setVisibility(View.VISIBLE);
                holder.radioSecond.setText(item.child.get(1).name);
                holder.radioThird.setVisibility(View.VISIBLE);
                holder.radioThird.setText(item.child.get(2).name);
                holder.radioFourth.setVisibility(View.GONE);
                holder.radioFourth.setText("");
                holder.radioFifth.setVisibility(View.GONE);
                holder.radioFifth.setText("");
            }
            else if (childSize == 4) {
                holder.radioFirst.setVisibility(View.VISIBLE);
                holder.radioFirst.setText(item.child.get(0).name);
                holder.radioSecond.setVisibility(View.VISIBLE);
                holder.radioSecond.setText(item.child.get(1).name);
                holder.radioThird.setVisibility(View.VISIBLE);
                holder.radioThird.setText(item.child.get(2).name);
                holder.radioFourth.setVisibility(View.VISIBLE);
                holder.radioFourth.setText(item.child.get(3).name);
                holder.radioFifth.setVisibility(View.GONE);
                holder.radioFifth.setText("");
            }
            else if (childSize == 5) {
                holder.radioFirst.setVisibility(View.VISIBLE);
                holder.radioFirst.setText(item.child.get(0).name);
                holder.radioSecond.setVisibility(View.VISIBLE);
                holder.radioSecond.setText(item.child.get(1).name);
                holder.radioThird.setVisibility(View.VISIBLE);
                holder.radioThird.setText(item.child.get(2).name);
                holder.radioFourth.setVisibility(View.VISIBLE);
                holder.radioFourth.setText(item.child.get(3).name);
                holder.radioFifth.setVisibility(View.VISIBLE);
                holder.radioFifth.setText(item.child.get(4).name);
            }

            // selectItem holds the 1-based option number as a string; null, empty or "0" mean
            // unanswered. Checking one button unchecks the rest of the RadioGroup, so this path
            // needs no clearCheck. Example: selectItem "3" checks radioThird.
            if (!TextUtils.isEmpty(item.selectItem) && !item.selectItem.equals("0")) {
                if (item.selectItem.equals("1") && holder.radioFirst.getTag().equals(position)) {
                    holder.radioFirst.setChecked(true);
                } else if (item.selectItem.equals("2") && holder.radioSecond.getTag().equals(position)) {
                    holder.radioSecond.setChecked(true);
                } else if (item.selectItem.equals("3") && holder.radioThird.getTag().equals(position)) {
                    holder.radioThird.setChecked(true);
                } else if (item.selectItem.equals("4") && holder.radioFourth.getTag().equals(position)) {
                    holder.radioFourth.setChecked(true);
                } else if (item.selectItem.equals("5") && holder.radioFifth.getTag().equals(position)) {
                    holder.radioFifth.setChecked(true);
                }
                // The score label is written only for a chosen row, formatted as after a tap.
                holder.scoreView.setText(StringUtils.isEmpty(item.totalScore) ? "" : item.totalScore.replace(".0", ""));
            } else {
                // Needed because the holder may last have shown an answered row.
                holder.scoreGroup.clearCheck();
                holder.scoreView.setText("");
            }

            // Replaces the listener from this holder's earlier bind and captures this bind's item
            // and position.
            holder.scoreGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each branch also requires the button's tag to equal the captured position. A
                    // listener from an earlier bind is still attached while the next bind checks
                    // its saved button, and this test stops it from rewriting the older item's
                    // selection.
                    if (holder.radioFirst.getId() == checkedId && holder.radioFirst.getTag().equals(position)) {
                        // Only a change of option overwrites selectItem and totalScore;
                        // re-checking the same option keeps them. E.g. picking the second option
                        // sets selectItem to "2" and totalScore to the score of child 1.
                        if (!"1".equals(item.selectItem)) {
                            item.selectItem = "1";
                            item.totalScore = item.child.get(0).score;
                        }
                    } else if (holder.radioSecond.getId() == checkedId && holder.radioSecond.getTag().equals(position)) {
                        if (!"2".equals(item.selectItem)) {
                            item.selectItem = "2";
                            item.totalScore = item.child.get(1).score;
                        }
                    } else if (holder.radioThird.getId() == checkedId && holder.radioThird.getTag().equals(position)) {
                        if (!"3".equals(item.selectItem)) {
                            item.selectItem = "3";
                            item.totalScore = item.child.get(2).score;
                        }
                    } else if (holder.radioFourth.getId() == checkedId && holder.radioFourth.getTag().equals(position)) {
                        if (!"4".equals(item.selectItem)) {
                            item.selectItem = "4";
                            item.totalScore = item.child.get(3).score;
                        }
                    } else if (holder.radioFifth.getId() == checkedId && holder.radioFifth.getTag().equals(position)) {
                        if (!"5".equals(item.selectItem)) {
                            item.selectItem = "5";
                            item.totalScore = item.child.get(4).score;
                        }
                    }
                    // Same formatting as in the bind, e.g. "5.0" shows as "5". An empty score
                    // leaves the label unchanged.
                    if (!StringUtils.isEmpty(item.totalScore)) {
                        holder.scoreView.setText(item.totalScore.replace(".0", ""));
                    }

                    // Called after every check change, including one that left the stored choice
                    // unchanged, and always with the bean already updated.
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list reference, so the caller and the adapter share the same beans.
     */
    public void setItems(ArrayList<RiskDataListBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged(); //刷新列表
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout; //整体一个item
        private TextView titleView; //标题view
        private TextView indexView; //序号/编号view
        private TextView contentView; //检查内容
        private RadioGroup scoreGroup; //打分组
        private RadioButton radioFirst; //打分第一项
        private RadioButton radioSecond; //打分第二项
        private RadioButton radioThird; //打分第三项
        private RadioButton radioFourth; //打分第四项
        private RadioButton radioFifth; //打分第五项
        private TextView scoreView; //分值

        /**
         * Looks up each view by id in the inflated item_static_risk_list layout.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItem);
            titleView = itemView.findViewById(R.id.tvTitle);
            indexView = itemView.findViewById(R.id.tvIndex);
            contentView = itemView.findViewById(R.id.tvCheckContent);
            scoreGroup = itemView.findViewById(R.id.rgLayout);
            radioFirst = itemView.findViewById(R.id.rbFirst);
            radioSecond = itemView.findViewById(R.id.rbSecond);
            radioThird = itemView.findViewById(R.id.rbThird);
            radioFourth = itemView.findViewById(R.id.rbFourth);
            radioFifth = itemView.findViewById(R.id.rbFifth);
            scoreView = itemView.findViewById(R.id.tvScore);
        }
    }

    /**
     * The argument is the list's own bean, which already carries the new selectItem and
     * totalScore.
     */
    public interface ItemCheckListener {
        void onItemSelected(RiskDataListBean.ListBean selectItem);
    }
}

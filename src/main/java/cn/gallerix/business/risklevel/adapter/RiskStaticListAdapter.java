/*
 * Binds a list of risk check items to rows. Each row shows an optional section title, a numbered
 * question and two to five radio options, and the user's choice is written back into the item.
 * setData gives the adapter the caller's own list. onBindViewHolder fills each row from its bean
 * and attaches a RadioGroup listener; that listener stores the chosen option index and its score
 * in the same bean, refreshes the score text and then calls OnItemClickListener. Because the beans
 * are edited in place, getData returns the answers collected so far. When built with isFinal true,
 * every option is disabled and tinted one fixed colour, so the rows cannot be changed.
 */
package cn.gallerix.business.risklevel.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskDataListBean;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据展示界面
 */
public class RiskStaticListAdapter extends RecyclerView.Adapter<RiskStaticListAdapter.ViewHolder> {

    public Context ctx;
    /**
     * Notified after each selection change. It stays null with the third constructor; selections
     * are then still written to the beans, but no one is told.
     */
    public OnItemClickListener listener;
    public String[] checkPro;
    public String checkState;

    /**
     * Rows in display order, null until setData is called, which getItemCount treats as an empty
     * list. The adapter holds the caller's list object itself, so edits to its beans are visible
     * to whoever passed it in.
     */
    ArrayList<RiskDataListBean.ListBean> data;

    /**
     * Fixed per instance, so every bound holder gets the same enabled or disabled treatment. Only
     * the first constructor can set it; the other two leave it false.
     */
    private boolean isFinal;

    public RiskStaticListAdapter(Context context, boolean isFinal, OnItemClickListener listener) {
        this.ctx = context;
        this.isFinal = isFinal;
        this.listener = listener;
    }

    public RiskStaticListAdapter(Context context, OnItemClickListener listener) {
        this.ctx = context;

        this.listener = listener;
    }

    /**
     * Builds an adapter with no listener and isFinal false.
     */
    public RiskStaticListAdapter(Context context, String[] checkPro, String checkState) {
        this.ctx = context;
        this.checkPro = checkPro;
        this.checkState = checkState;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_static_risk_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RiskDataListBean.ListBean bean = data.get(position);

        // Every view is tagged with the row's position on each bind, and the checks below compare
        // against these tags. A recycled holder's views therefore always answer for the row now
        // bound to it.
        holder.llItem.setTag(position);
        holder.rgLayout.setTag(position);
        holder.rbFirst.setTag(position);
        holder.rbSecond.setTag(position);
        holder.rbThird.setTag(position);
        holder.rbFourth.setTag(position);
        holder.rbFifth.setTag(position);
        holder.tvScore.setTag(position);

        if (isFinal) {
            // Every child of the group is disabled so no option can be clicked.
            RadioGroup parent = holder.rgLayout;
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setEnabled(false);
            }

            // A single colour for all states replaces the buttons' own tint, so checked and
            // unchecked options are drawn in the same colour here.
            ColorStateList colorStateList = ColorStateList.valueOf(ctx.getResources().getColor(R.color.color9));
            holder.rbFirst.setButtonTintList(colorStateList);
            holder.rbSecond.setButtonTintList(colorStateList);
            holder.rbThird.setButtonTintList(colorStateList);
            holder.rbFourth.setButtonTintList(colorStateList);
            holder.rbFifth.setButtonTintList(colorStateList);
        }

        if (holder.llItem.getTag().equals(position)) {

            // Only rows flagged titleShow show the section heading. Other rows hide it and clear
            // its text, so a recycled holder does not keep a heading from an earlier row.
            if (bean.titleShow) {
                holder.tvTitle.setText(bean.title);
                holder.tvTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvTitle.setText("");
                holder.tvTitle.setVisibility(View.GONE);
            }

            // The question number gets a trailing dot, e.g. number 4 shows as "4.".
            holder.tvIndex.setText(bean.number + ".");
            holder.tvCheckContent.setText(bean.name);
            // The option count decides how many buttons are shown. With 3 options the first three
            // get the option names, and the fourth and fifth are hidden with their text cleared.
            // Counts outside 2 to 5 match no branch, so the buttons stay as this holder last left
            // them.
            int childCount = bean.child.size();
            if (childCount == 2) {
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbFirst.setText(bean.child.get(0).name);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbSecond.setText(bean.child.get(1).name);
                holder.rbThird.setVisibility(View.GONE);
                holder.rbThird.setText("");
                holder.rbFourth.setVisibility(View.GONE);
                holder.rbFourth.setText("");
                holder.rbFifth.setVisibility(View.GONE);
                holder.rbFifth.setText("");
            } else if (childCount == 3) {
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbFirst.setText(bean.child.get(0).name);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbSecond.setText(bean.child.get(1).name);
                holder.rbThird.setVisibility(View.VISIBLE);
                holder.rbThird.setText(bean.child.get(2).name);
                holder.rbFourth.setVisibility(View.GONE);
                holder.rbFourth.setText("");
                holder.rbFifth.setVisibility(View.GONE);
                holder.rbFifth.setText("");
            } else if (childCount == 4) {
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbFirst.setText(bean.child.get(0).name);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbSecond.setText(bean.child.get(1).name);
                holder.rbThird.setVisibility(View.VISIBLE);
                holder.rbThird.setText(bean.child.get(2).name);
                holder.rbFourth.setVisibility(View.VISIBLE);
                holder.rbFourth.setText(bean.child.get(3).name);
                holder.rbFifth.setVisibility(View.GONE);
                holder.rbFifth.setText("");
            } else if (childCount == 5) {
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbFirst.setText(bean.child.get(0).name);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbSecond.setText(bean.child.get(1).name);
                holder.rbThird.setVisibility(View.VISIBLE);
                holder.rbThird.setText(bean.child.get(2).name);
                holder.rbFourth.setVisibility(View.VISIBLE);
                holder.rbFourth.setText(bean.child.get(3).name);
                holder.rbFifth.setVisibility(View.VISIBLE);
                holder.rbFifth.setText(bean.child.get(4).name);
            }

            // The previous listener is removed first because setChecked and clearCheck below would
            // otherwise fire it. That listener still holds the bean of the row this holder showed
            // before, and it would overwrite that bean's selectItem and score.
            holder.rgLayout.setOnCheckedChangeListener(null);
            // selectItem holds the chosen option as "1" to "5"; an empty value or "0" means
            // nothing has been chosen yet.
            if (!TextUtils.isEmpty(bean.selectItem) && !bean.selectItem.equals("0")) {

                if (bean.selectItem.equals("1") && holder.rbFirst.getTag().equals(position)) {
                    holder.rbFirst.setChecked(true);
                } else if (bean.selectItem.equals("2") && holder.rbSecond.getTag().equals(position)) {
                    holder.rbSecond.setChecked(true);
                } else if (bean.selectItem.equals("3") && holder.rbThird.getTag().equals(position)) {
                    holder.rbThird.setChecked(true);
                } else if (bean.selectItem.equals("4") && holder.rbFourth.getTag().equals(position)) {
                    holder.rbFourth.setChecked(true);
                } else if (bean.selectItem.equals("5") && holder.rbFifth.getTag().equals(position)) {
                    holder.rbFifth.setChecked(true);
                }

                // The score text is shown only when a selection exists. Otherwise tvScore
                // is cleared.
                holder.tvScore.setText(StringUtils.isEmpty(bean.totalScore) ? "" : bean.totalScore.replace(".0", ""));
            } else {
                // clearCheck drops any check left over from the row this holder showed before, and
                // the score text is blanked to match.
                holder.rgLayout.clearCheck();
                holder.tvScore.setText("");
            }

            // Attached only after the checked state has been restored, so it reacts to the user's
            // choices rather than to the restore. It maps the checked button id to its option
            // number, stores that number and the option's score in the bean, shows the score and
            // informs the listener.
            holder.rgLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    //选择的item操作
                    if (holder.rbFirst.getId() == id && holder.rbFirst.getTag().equals(position)) {
                        // The bean is rewritten only when the choice actually changes. Picking the
                        // first button stores "1" and child 0's score, so selectItem is always one
                        // more than the child index.
                        if (!"1".equals(bean.selectItem)) {
                            bean.selectItem = "1";
                            bean.totalScore = bean.child.get(0).score;
                        }
                    } else if (holder.rbSecond.getId() == id && holder.rbSecond.getTag().equals(position)) {
                        if (!"2".equals(bean.selectItem)) {
                            bean.selectItem = "2";
                            bean.totalScore = bean.child.get(1).score;
                        }
                    } else if (holder.rbThird.getId() == id && holder.rbThird.getTag().equals(position)) {
                        if (!"3".equals(bean.selectItem)) {
                            bean.selectItem = "3";
                            bean.totalScore = bean.child.get(2).score;
                        }
                    } else if (holder.rbFourth.getId() == id && holder.rbFourth.getTag().equals(position)) {
                        if (!"4".equals(bean.selectItem)) {
                            bean.selectItem = "4";
                            bean.totalScore = bean.child.get(3).score;
                        }
                    } else if (holder.rbFifth.getId() == id && holder.rbFifth.getTag().equals(position)) {
                        if (!"5".equals(bean.selectItem)) {
                            bean.selectItem = "5";
                            bean.totalScore = bean.child.get(4).score;
                        }
                    }

                    // The score is shown with ".0" removed, so "5.0" shows as "5". An empty score
                    // leaves the previous text in place.
                    if (!StringUtils.isEmpty(bean.totalScore)) {
                        holder.tvScore.setText(bean.totalScore.replace(".0", ""));
                    }

                    // Runs on every change event, after the bean already holds the new choice and
                    // score.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Keeps direct references to a row's views, looked up once when the layout is inflated so that
     * binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tvTitle;
        private TextView tvIndex;
        private TextView tvCheckContent;
        private RadioGroup rgLayout;
        private RadioButton rbFirst;
        private RadioButton rbSecond;
        private RadioButton rbThird;
        private RadioButton rbFourth;
        private RadioButton rbFifth;
        private TextView tvScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.llItem);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            tvCheckContent = itemView.findViewById(R.id.tvCheckContent);
            rgLayout = itemView.findViewById(R.id.rgLayout);
            rbFirst = itemView.findViewById(R.id.rbFirst);
            rbSecond = itemView.findViewById(R.id.rbSecond);
            rbThird = itemView.findViewById(R.id.rbThird);
            rbFourth = itemView.findViewById(R.id.rbFourth);
            rbFifth = itemView.findViewById(R.id.rbFifth);
            tvScore = itemView.findViewById(R.id.tvScore);
        }
    }

    /**
     * Replaces the list and redraws every row; passing null makes the list appear empty.
     */
    public void setData(ArrayList<RiskDataListBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so setData must have supplied a non-null list first. The list
     * the caller gave to setData grows too, since it is the same object.
     */
    public void addData(List<RiskDataListBean.ListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives the bean of the row whose option changed, with selectItem and totalScore already
     * updated.
     */
    public interface OnItemClickListener {
        void onItemClick(RiskDataListBean.ListBean bean);
    }

    /**
     * Returns the live list, including every choice made in the rows so far.
     */
    public ArrayList<RiskDataListBean.ListBean> getData() {
        return data;
    }
}

/*
 * RecyclerView adapter for a scored checklist: each ListBean row can show a section title and a
 * numbered category, then its numbered check item with two or three radio options. Binding
 * restores a saved selectItem into the RadioGroup and score line. A user choice writes selectItem
 * and totalScore back into the same bean before notifying the optional listener, so the list
 * returned by getData carries the answers. setData must be called before addData, which appends to
 * the current list.
 */
package cn.gallerix.business.risklevel.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class RiskDynamicListAdapter extends RecyclerView.Adapter<RiskDynamicListAdapter.ViewHolder> {
    /**
     * Null until setData; getItemCount then reports zero, while addData needs it to be set.
     */
    ArrayList<RiskDataListBean.ListBean> data;
    public Context ctx;
    public OnItemClickListener listener;
    public String[] checkPro;
    public String checkState;

    /**
     * Click-reporting constructor; the other one leaves listener null, so choices are still stored
     * in the beans but no callback runs.
     */
    public RiskDynamicListAdapter(Context ctx,OnItemClickListener listener) {
       this.ctx=ctx;
       this.listener=listener;
    }

    public RiskDynamicListAdapter(Context ctx, String[] checkPro,String checkState) {
        this.ctx=ctx;
        this.checkPro=checkPro;
        this.checkState=checkState;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(ctx).inflate(R.layout.item_dynamic_risk_list,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Captured final so the radio listener below updates the bean this row was bound with.
        final RiskDataListBean.ListBean bean=data.get(position);

        holder.llItem.setTag(position);
        holder.rbFirst.setTag(position);
        holder.rbSecond.setTag(position);
        holder.rbThird.setTag(position);
        holder.tvScore.setTag(position);
        holder.tvScoreLayout.setTag(position);

        if (holder.llItem.getTag().equals(position)) {
            if (bean.titleShow) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.title);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }
            if (bean.categoryShow) {
                holder.tvCategory.setVisibility(View.VISIBLE);
                // Joins the bean's no and category, e.g. no 2 and category "Storage" give
                // "2.Storage".
                holder.tvCategory.setText(bean.no+"."+bean.category);
            } else {
                holder.tvCategory.setVisibility(View.GONE);
            }
            // Items flagged point get a ".*" suffix and red text; for order 4 the index reads
            // "4.*" instead of "4.".
            if (bean.point) {
                holder.tvIndex.setText(bean.order + ".*");
                holder.tvIndex.setTextColor(ctx.getResources().getColor(R.color.red));
                holder.tvCheckContent.setTextColor(ctx.getResources().getColor(R.color.red));
            } else {
                holder.tvIndex.setText(bean.order + ".");
                holder.tvIndex.setTextColor(ctx.getResources().getColor(R.color.color3));
                holder.tvCheckContent.setTextColor(ctx.getResources().getColor(R.color.color3));
            }
            holder.tvCheckContent.setText(bean.name);
            // item gives the number of options: 2 hides the third radio button, 3 shows all three.
            if(bean.item==2){
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbThird.setVisibility(View.GONE);
            }else if(bean.item==3){
                holder.rbFirst.setVisibility(View.VISIBLE);
                holder.rbSecond.setVisibility(View.VISIBLE);
                holder.rbThird.setVisibility(View.VISIBLE);
            }
            // An empty or "0" selectItem means unanswered: no radio is checked and the score line
            // is hidden.
            if(TextUtils.isEmpty(bean.selectItem)||bean.selectItem.equals("0")){
                holder.rgLayout.clearCheck();
                holder.tvScoreLayout.setVisibility(View.GONE);
            }else {
                if(bean.selectItem.equals("1")&&holder.rbFirst.getTag().equals(position)){
                    holder.rbFirst.setChecked(true);
                }else if(bean.selectItem.equals("2")&&holder.rbSecond.getTag().equals(position)){
                    holder.rbSecond.setChecked(true);
                }else if(bean.selectItem.equals("3")&&holder.rbThird.getTag().equals(position)){
                    holder.rbThird.setChecked(true);
                }
                // Restored rows show what the chosen option scores, as a user change does: zero for
                // options 1 and 3, the item's score for option 2.
                holder.tvScore.setText(bean.selectItem.equals("2")?bean.score:"0");
                holder.tvScoreLayout.setVisibility(View.VISIBLE);
            }

            // Set on each bind so the listener captures this row's bean and position, replacing
            // the one left by a recycled holder.
            holder.rgLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // isChange stays false when the checked option equals the saved selectItem, so
                    // only a real change of answer rewrites the bean and notifies the listener.
                    boolean isChange=false;
                    // Option 1 scores zero, option 2 scores the item's full score, and option 3
                    // scores zero written as "0.0".
                    if(holder.rbFirst.getId()==checkedId&&holder.rbFirst.getTag().equals(position)){

                        if(!"1".equals(bean.selectItem)){
                            bean.totalScore="0";
                            bean.selectItem="1";
                            isChange=true;
                        }
                    }else if(holder.rbSecond.getId()==checkedId&&holder.rbSecond.getTag().equals(position)){
                        if(!"2".equals(bean.selectItem)){
                            bean.totalScore=bean.score;
                            bean.selectItem="2";
                            isChange=true;
                        }
                    }else if(holder.rbThird.getId()==checkedId&&holder.rbThird.getTag().equals(position)){
                        if(!"3".equals(bean.selectItem)){
                            bean.totalScore="0.0";
                            bean.selectItem="3";
                            isChange=true;
                        }
                    }
                    if(isChange){
                        // Removes ".0" before display, so option 3's "0.0" shows as "0" and a
                        // score of "5.0" shows as "5".
                        holder.tvScore.setText(bean.totalScore.replace(".0",""));
                        holder.tvScoreLayout.setVisibility(View.VISIBLE);
                        if(listener!=null){
                            listener.onItemClick(bean);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public void setData(ArrayList<RiskDataListBean.ListBean> data) {
        this.data = data;
        // Replaces the list reference, not its contents, so the adapter then edits the caller's
        // beans.
        notifyDataSetChanged();
    }

    public void addData(List<RiskDataListBean.ListBean> list){
        // Appends into the same list object passed to setData, so the caller's list grows too.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<RiskDataListBean.ListBean> getData() {
        // Returns the live list, including the selectItem and totalScore answers written by the
        // radio listener.
        return data;
    }

    public interface OnItemClickListener {
        void onItemClick(RiskDataListBean.ListBean bean);
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused across bindings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvTitle;
        private TextView tvCategory;
        private TextView tvIndex;
        private TextView tvCheckContent;
        private TextView tvScore ;
        private LinearLayout llRadio;
        private RadioGroup rgLayout;
        private RadioButton rbFirst;
        private RadioButton rbSecond;
        private RadioButton rbThird;
        private LinearLayout tvScoreLayout;

        public ViewHolder(View view) {
            super(view);
            llItem=view.findViewById(R.id.llItem);
            tvTitle=view.findViewById(R.id.tvTitle);
            tvCategory=view.findViewById(R.id.tvCategory);
            tvIndex=view.findViewById(R.id.tvIndex);
            tvCheckContent=view.findViewById(R.id.tvCheckContent);
            tvScore=view.findViewById(R.id.tvScore);
            llRadio=view.findViewById(R.id.llRadio);
            rgLayout=view.findViewById(R.id.rgLayout);
            rbFirst=view.findViewById(R.id.rbFirst);
            rbSecond=view.findViewById(R.id.rbSecond);
            rbThird=view.findViewById(R.id.rbThird);
            tvScoreLayout=view.findViewById(R.id.tvScoreLayout);
        }
    }
}

/*
 * Shows selectable type labels as a list with single selection. Tapping a row sets the model's
 * third field from its title, remembers the model as chooseModel, and posts it on the event bus
 * under FILTER_CHOOSE_TYPE. It then marks only that model as chosen and redraws all rows. Binding
 * reads each model's isChoose flag to pick the selected or normal background and text colour, and
 * callers read the choice back through getChooseModel and isCheckItem.
 */
package cn.gallerix.core.base.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventClick;
import cn.gallerix.core.bean.TextMultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc: 标签类型适配器
 * </pre>
 */
public class LabelTypeAdapter extends RecyclerView.Adapter<LabelTypeAdapter.BaseViewHolder> {
    /**
     * The adapter owns this list; replaceAll copies entries into it instead of keeping the
     * caller's list.
     */
    private List<TextMultipleEntity> dataList = new ArrayList<>();
    private TextMultipleEntity chooseModel;
    /**
     * Becomes true on the first tap; nothing in this class sets it back, not even replaceAll.
     */
    private boolean isCheckPosition = false;

    /**
     * 获取当前选中的对象
     */
    public TextMultipleEntity getChooseModel() {
        return chooseModel;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 当前是否选中标签
     */
    public boolean isCheckItem() {
        return isCheckPosition;
    }

    /**
     * A null or empty list just clears the rows; chooseModel and isCheckPosition are not touched
     * here.
     */
    public void replaceAll(List<TextMultipleEntity> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_type, parent, false));
    }

    private class HotViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextMultipleEntity model;
        private View vEmpty;

        HotViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            vEmpty = itemView.findViewById(R.id.vEmpty);
            // The listener is set once per holder and reads the model field, which setData
            // replaces on each bind, so a recycled holder acts on its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three known titles map to "1", "2" and "3"; any other title gets the
                    // four-letter string "null", not a null reference.
                    if (model.title.equals("小作坊")) {
                        model.third = "1";
                    } else if (model.title.equals("小经营")) {
                        model.third = "2";
                    } else if (model.title.equals("小餐饮")) {
                        model.third = "3";
                    } else {
                        model.third = "null";
                    }
                    chooseModel = model;
                    // Observers receive the chosen model itself, with third already set.
                    EventBusUtils.sendEventClick(new EventClick<>(EventCode.FILTER_CHOOSE_TYPE, model));
                    for (int i = 0; i < dataList.size(); i++) {
                        // Comparison is by reference, so only this exact object is marked even if
                        // another entry has the same content.
                        if (dataList.get(i) == model) {
                            dataList.get(i).isChoose = true;
                        } else {
                            dataList.get(i).isChoose = false;
                        }
                    }
                    isCheckPosition = true;
                    // A full refresh redraws every row, so the row selected before loses its
                    // highlight.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(Object data, int position) {
            if (data instanceof TextMultipleEntity) {
                model = (TextMultipleEntity) data;
                tvName.setText(model.title);
                // vEmpty shows after every third item, at positions 2, 5, 8 and so on (the 3rd,
                // 6th and 9th rows).
                if ((position + 1) % 3 == 0) {
                    vEmpty.setVisibility(View.VISIBLE);
                } else {
                    vEmpty.setVisibility(View.GONE);
                }

                if (model.isChoose) {
                    tvName.setBackgroundResource(R.drawable.base_shape_label_bg_select);
                    tvName.setTextColor(Color.parseColor("#007AFF"));
                } else {
                    tvName.setBackgroundResource(R.drawable.base_shape_label_bg);
                    tvName.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    /**
     * Base holder whose setData does nothing; HotViewHolder overrides it and is the only holder
     * onCreateViewHolder creates.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(Object dataList, int position) {

        }
    }
}

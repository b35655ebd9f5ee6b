/*
 * Shows a day-control checklist with one row per content item. Consecutive items are grouped under
 * a section title taken from checkLink. Each row builds a nested CheckAnswerAdapter grid for its
 * options, with one column per option. The remark and measure views appear only when itemValue is
 * "2". Rows only display itemValue, itemDescription and itemMeasure and do not write them back.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description: 日管控检查表
 */
public class ControlTableAdapter extends BaseQuickAdapter<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO.ContentDTO, BaseRecyclerHolder> {

    public ControlTableAdapter() {
        super(R.layout.adapter_control_table);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO.ContentDTO item) {
        // The title shows only when this item's checkLink differs from the row before it. For
        // example, links A, A, B show titles at positions 0 and 2 only.
        int position = helper.getAdapterPosition();
        boolean isShowTitle = true;

        if (position > 0) {
            DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO.ContentDTO preItem = getItem(position - 1);
            // equals is called on item.checkLink, so it must be non-null for every row after the
            // first.
            isShowTitle = !item.checkLink.equals(preItem.checkLink);
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.checkLink);
        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_content, String.format("%s.%s", item.serialNumber, item.itemName));

        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView tvMethod = helper.getView(R.id.tv_method);

        // A new inner adapter is made on each bind, so a recycled row never keeps the previous
        // item's options or selection.
        CheckAnswerAdapter adapter = new CheckAnswerAdapter();
        RecyclerView rvAnswer = helper.getView(R.id.rv_answer);
        rvAnswer.setFocusable(false);
        if (null != item.options && item.options.size() > 0) {
            // The span count equals the option count, so all options sit on one line. For example,
            // three options give three columns.
            rvAnswer.setLayoutManager(new GridLayoutManager(mContext, item.options.size()));
            rvAnswer.setAdapter(adapter);
            // The selected value is set before setNewData, so the option rows see it on their
            // first bind.
            adapter.setSelectedValue(item.itemValue);
            adapter.setNewData(item.options);
        } else {
            // Removing the adapter stops a recycled row from still showing another item's options.
            rvAnswer.setAdapter(null);
        }


        TextView etRemark = helper.getView(R.id.et_remark);
        TextView etMethod = helper.getView(R.id.et_method);

        // The two labels and two texts switch together on itemValue "2". TextUtils.equals counts a
        // null itemValue as not equal, which hides all four.
        tvRemark.setVisibility(TextUtils.equals("2", item.itemValue) ? View.VISIBLE : View.GONE);
        tvMethod.setVisibility(TextUtils.equals("2", item.itemValue) ? View.VISIBLE : View.GONE);

        etRemark.setVisibility(TextUtils.equals("2", item.itemValue) ? View.VISIBLE : View.GONE);
        etMethod.setVisibility(TextUtils.equals("2", item.itemValue) ? View.VISIBLE : View.GONE);

        // The texts are set on every bind, even while hidden, so a recycled row never keeps
        // another item's text.
        etRemark.setText(item.itemDescription);
        etMethod.setText(item.itemMeasure);
    }
}

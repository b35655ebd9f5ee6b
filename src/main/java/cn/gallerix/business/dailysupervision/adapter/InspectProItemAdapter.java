/*
 * Renders each checklist item of an inspection. It shows the index, with a marker for key items,
 * the content, the parent name, a nested three-column grid of answer options with the saved result
 * selected, and a remark line. Each bind creates a fresh InspectProAnswerAdapter for the inner
 * grid, so option rows never share selection state across items.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.widget.RequiredTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class InspectProItemAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean, BaseRecyclerHolder> {
    public InspectProItemAdapter(boolean moren) {
        super(R.layout.adapter_inspect_pro_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SystemInspectBean.ChecklistItemResultVoListBean item) {
        RequiredTextView showSerialNumberView = holder.getView(R.id.tv_index);
        // keyItem "2" adds an asterisk prefix; every other value sets an empty prefix so a
        // recycled row drops it.
        showSerialNumberView.setPrefix("2".equals(item.keyItem) ? "*" : "");
        showSerialNumberView.setText(item.serialNumber);
        holder.setText(R.id.tv_check_content, item.itemContent);


        holder.setText(R.id.tv_inspect_item, item.parentName);

        View view = holder.getView(R.id.tv_inspect_item);
        // This view shows parentName, but whether it appears is decided by checkPoint.
        view.setVisibility(TextUtils.isEmpty(item.checkPoint) ? View.GONE : View.VISIBLE);


        RecyclerView rvCheckContent = holder.getView(R.id.rv_item);
        rvCheckContent.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvCheckContent.setLayoutManager(layoutManager);
        InspectProAnswerAdapter proAnswerAdapter = new InspectProAnswerAdapter();
        // The selection is set before the adapter and data are attached, so the options are bound
        // with it already in place.
        proAnswerAdapter.setSelectedAnswer(item.result);
        rvCheckContent.setAdapter(proAnswerAdapter);
        proAnswerAdapter.setNewData(item.itemOptionList);

        View tv = holder.getView(R.id.tv_remark);
        // The remark shows when result equals the isRemark value, or whenever itemType is "2"; for
        // example isRemark "0" with result "0" shows it, and result "1" hides it unless itemType
        // is "2".
        tv.setVisibility(((!TextUtils.isEmpty(item.isRemark) && item.isRemark.equals(item.result)) || "2".equals(item.itemType)) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_remark, item.remark);
    }
}

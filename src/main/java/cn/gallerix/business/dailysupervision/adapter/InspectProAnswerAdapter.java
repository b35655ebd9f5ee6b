/*
 * Lists the answer options of one checklist item and marks the option whose answer equals the
 * chosen answer with a selected icon, and every other option with an unselected one.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class InspectProAnswerAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean.ItemOptionListBean, BaseRecyclerHolder> {

    private String selectedAnswer = "";

    public InspectProAnswerAdapter() {
        super(R.layout.adapter_inspect_pro_answer);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, SystemInspectBean.ChecklistItemResultVoListBean.ItemOptionListBean item) {
        // Compares with equals, so the match is exact and case-sensitive.
        helper.setImageResource(R.id.iv_selected, item.answer.equals(selectedAnswer)?R.mipmap.ic_selected: R.mipmap.ic_not_select);
        helper.setText(R.id.tv_name, item.value);
    }

    public void setSelectedAnswer(String selectedAnswer) {
        // Null and empty input are both stored as an empty string. The setter does not redraw
        // anything, so rows already on screen show the new choice only when they are next bound.
        this.selectedAnswer = TextUtils.isEmpty(selectedAnswer) ? "" : selectedAnswer;
    }
}

/*
 * Renders one answer option per row, showing the selected icon only on the options whose answer
 * equals the stored result string.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AnswerAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean.ItemOptionListBean, BaseRecyclerHolder> {

    private String result="";

    public AnswerAdapter() {
        super(R.layout.adapter_inspect_pro_answer);

    }

    /**
     * Null or empty input is stored as an empty string, so result is never null; call this before
     * setNewData so rows bind against it.
     */
    public void setResult(String result) {
        if(TextUtils.isEmpty(result)){
            result="";
        }
        this.result = result;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, SystemInspectBean.ChecklistItemResultVoListBean.ItemOptionListBean item) {

        // The comparison starts from the option's answer, so an empty result marks only options
        // whose answer is also empty.
        helper.setImageResource(R.id.iv_selected,item.answer.equals(result)?R.mipmap.ic_selected:R.mipmap.ic_not_select);
        helper.setText(R.id.tv_name,item.value);
    }
}

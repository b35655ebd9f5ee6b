/*
 * Binds each ColdChainEntity of a red-code company list into one row of the item_layout_red_code
 * layout. BaseQuickAdapter calls convert once for every row it binds, so all formatting happens
 * there: the company name, the social credit code and eight labelled figures go into fixed text
 * views.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedCodeCompanyAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public RedCodeCompanyAdapter() {
        // Passing null as the data list starts the adapter with no rows until a list is supplied
        // through the base adapter.
        super(R.layout.item_layout_red_code, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColdChainEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        // Each value is concatenated as-is after its label, so a null field shows the word null
        // rather than an empty line.
        helper.setText(R.id.tvUniscid, "统一社会信用代码：" + item.uniscid);
        helper.setText(R.id.tvContent_01, "负责人：" + item.director);
        helper.setText(R.id.tvContent_02, "联系电话：" + item.contactTel);
        helper.setText(R.id.tvContent_03, "进货数量：" + item.productionQuantity);
        helper.setText(R.id.tvContent_04, "销货数量：" + item.salesQuantity);
        helper.setText(R.id.tvContent_05, "下架量：" + item.offQuantity);
        helper.setText(R.id.tvContent_06, "销毁量：" + item.destructionQuantity);
        helper.setText(R.id.tvContent_07, "无害化处理：" + item.harmlessQuantity);
        helper.setText(R.id.tvContent_08, "召回量：" + item.recallQuantity);

    }

    /**
     * Shows a short toast when clicked, and draws its text in the blue colour resource with no
     * underline, taking resources from the context that Utils.getContext() returns.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("批次信息");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    };

}

/*
 * Binds cold-chain records to rows of item_layout_red_code. Each row shows the entity name plus
 * nine labelled values: the credit code, the director, the contact phone and six quantity figures,
 * each written into a fixed TextView. The class also holds a clickable span that shows a fixed
 * toast and draws its text blue.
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

public class RedCodeAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {


    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("批次信息");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour is resolved through the application-wide context from Utils, because a
            // span has no view context of its own.
            ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    };

    public RedCodeAdapter() {
        // Passing null as the initial data makes the adapter start with no rows until data is
        // supplied.
        super(R.layout.item_layout_red_code, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ColdChainEntity item) {
        // Each label is joined to the raw field with string concatenation, so a null field appears
        // as the text null. All the setText calls chain on the same holder.
        helper.setText(R.id.tweetName, item.entName).setText(R.id.tvUniscid, "统一社会信用代码：" + item.uniscid)
                .setText(R.id.tvContent_01, "负责人：" + item.director).setText(R.id.tvContent_02, "联系电话：" + item.contactTel)
                .setText(R.id.tvContent_03, "进货数量：" + item.productionQuantity).setText(R.id.tvContent_04, "销货数量：" + item.salesQuantity)
                .setText(R.id.tvContent_05, "下架量：" + item.offQuantity).setText(R.id.tvContent_06, "销毁量：" + item.destructionQuantity)
                .setText(R.id.tvContent_07, "无害化处理：" + item.harmlessQuantity).setText(R.id.tvContent_08, "召回量：" + item.recallQuantity)
                ;
    }
}

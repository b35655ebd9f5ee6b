/*
 * Renders a CompanyEntity into the core module's item_layout_company row with name, credit code
 * and address. The date and status views are hidden on every bind, so these rows never show them.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyAdapter2 extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public CompanyAdapter2() {
        // Null data makes the adapter start empty.
        super(R.layout.item_layout_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
        helper.setText(R.id.tweetAddress, "地址：" + item.businessAddr);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);

        TextView statusText = helper.getView(R.id.tweetStatus);
        statusText.setVisibility(View.GONE);
    }
}

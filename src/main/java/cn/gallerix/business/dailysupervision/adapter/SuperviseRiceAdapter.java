/*
 * Fills each row of a BaseQuickAdapter list of CompanyEntity items from the item_layout_company
 * layout, showing the company name, credit code and address and hiding the date and status views.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuperviseRiceAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public SuperviseRiceAdapter() {
        // The null list makes the adapter start with no rows, so the caller supplies the data
        // later.
        super(R.layout.item_layout_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        //企业名称
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
        helper.setText(R.id.tweetAddress, "地址：" + item.businessAddr);
        // The shared layout has date and status views, and both are hidden so that company rows
        // show only the three text fields.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        TextView tvStatus = helper.getView(R.id.tweetStatus);
        tvStatus.setVisibility(View.GONE);
    }
}

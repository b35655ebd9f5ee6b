/*
 * Binds CompanyEntity records to item_layout_company rows. Each row shows the name, credit code,
 * address, operating status and permit-check value, with fixed labels. The adapter starts with no
 * data list, which BaseQuickAdapter replaces with an empty one.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.view.View;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyInfoAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public CompanyInfoAdapter() {
        super(R.layout.item_layout_company, null);
    }

    /**
     * Adds nothing to the base count, which covers the data rows plus any header, footer, empty or
     * load-more views.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        // The visibility of all four optional views is set on every bind, so a recycled row always
        // gets this layout.
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetOther).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetPermit).setVisibility(View.VISIBLE);
        // A null field appears as the text "null" after its label, because Java string
        // concatenation turns null into that text.
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "统一信用代码：" + item.uniscid);
        helper.setText(R.id.tweetAddress, "地址：" + item.businessAddr);
        helper.setText(R.id.tweetOther, "实际经营状态：" + item.activationFlagName);
        helper.setText(R.id.tweetPermit, "许可系统验证：" + item.tenantIdName);
    }
}

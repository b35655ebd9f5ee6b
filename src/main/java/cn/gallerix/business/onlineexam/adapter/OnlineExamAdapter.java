/*
 * Binds CompanyEntity records into the core item_layout_company row. Each row shows the name,
 * unified credit code and address, and hides the status and date views.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.view.View;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OnlineExamAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {


    public OnlineExamAdapter() {
        super(R.layout.item_layout_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity entity) {

        // Hidden on every bind, so no row shows a status or date from this layout.
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.setText(R.id.tweetName, entity.entName);
        helper.setText(R.id.tweetText , "统一信用代码：" + entity.uniscid);
        helper.setText(R.id.tweetAddress, "地址：" +entity.businessAddr);
    }

    /**
     * Only delegates to the base class count and adds nothing.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}

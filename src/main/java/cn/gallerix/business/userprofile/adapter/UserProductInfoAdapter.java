/*
 * Binds equipment rows: the equipment name, user unit, maintenance unit and factory code go into
 * the name, text, address and date slots of the company layout.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;

import cn.gallerix.business.userprofile.bean.ProductInfoEntity;
import cn.gallerix.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Equipment rows using the core module's company layout and ids (cn.gallerix.core.R).
 */
public class UserProductInfoAdapter extends BaseQuickAdapter<ProductInfoEntity, BaseViewHolder> {

    private int type = 10001;

    public UserProductInfoAdapter() {
        super(R.layout.item_layout_company, null);
    }

    public UserProductInfoAdapter(int type) {
        super(R.layout.item_layout_company, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfoEntity item) {
        helper.setText(R.id.tweetName, item.equipmentName);
        helper.setText(R.id.tweetText, "使用单位：" + item.useUnit);
        helper.setText(R.id.tweetAddress, "维保单位：" + item.upkeepUnit);
        // The factory code fills the date slot, so tweetDate here shows no date.
        helper.setText(R.id.tweetDate, "出厂编码：" + item.onStageCode);
        // Nothing here fills the layout's status view, so it is hidden.
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
    }
}

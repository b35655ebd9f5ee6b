/*
 * Supplies a list adapter over the tab item layout for BrightKitchenEntity rows and keeps the type
 * given at construction. Its convert leaves each row exactly as the layout inflates it.
 */
package cn.gallerix.business.brightkitchen.adapter;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightTabAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {

    int type;
    public BrightTabAdapter(int type) {
        super(R.layout.item_layout_fragement_tab, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrightKitchenEntity item) {

    }
}

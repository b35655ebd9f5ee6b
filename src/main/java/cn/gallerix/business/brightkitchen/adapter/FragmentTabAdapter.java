/*
 * Inflates item_layout_fragement_tab rows for BrightKitchenEntity items; convert writes nothing
 * into them, so every row shows the layout as inflated.
 */
package cn.gallerix.business.brightkitchen.adapter;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FragmentTabAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {
    public FragmentTabAdapter(int type) {
        super(R.layout.item_layout_fragement_tab, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrightKitchenEntity item) {

    }
}

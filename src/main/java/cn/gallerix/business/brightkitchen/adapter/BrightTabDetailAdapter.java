/*
 * Shows one licence-style row per detail entry. Each row has an image picked by the tab type given
 * at construction, and the entry's type text as its name.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.widget.ImageView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightTabDetailAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {
    int tabType;
    public BrightTabDetailAdapter(int tabType) {
        super(R.layout.item_layout_bright_licence, null);
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabDetailEntity item) {
        ImageView mImg = baseViewHolder.getView(R.id.img);
        // Tab 1 reads picPath1 and tab 2 reads picPath, both with img_fail as fallback. For any
        // other tab no load is issued, so the view keeps whatever the layout or an earlier bind
        // left in it.
        if(tabType == 1) {
            ImageLoader.loadImg(Utils.getContext(), item.picPath1, R.mipmap.img_fail, mImg);
        }else if(tabType == 2) {
            ImageLoader.loadImg(Utils.getContext(), item.picPath, R.mipmap.img_fail, mImg);
        }
        baseViewHolder.setText(R.id.name,item.type);
    }
}

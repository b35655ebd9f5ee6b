/*
 * Binds TabDetailEntity items to the item_layout_bright_licence row by loading one image and
 * showing item.type as the name. The mode chosen at construction decides which picture field feeds
 * the image: picPath1 for mode 1, picPath for mode 2.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.widget.ImageView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @描述  证照公示
 */
public class LicenceAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {

    int mode;
    public LicenceAdapter(int mode) {
        super(R.layout.item_layout_bright_licence, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabDetailEntity item) {
        ImageView imgView = helper.getView(R.id.img);
        // Any mode other than 1 or 2 makes no image call and leaves the ImageView untouched. Only
        // the name text is still set.
        if (mode == 1) {
            ImageLoader.loadImg(Utils.getContext(), item.picPath1, R.mipmap.img_fail, imgView);
        } else if (mode == 2) {
            ImageLoader.loadImg(Utils.getContext(), item.picPath, R.mipmap.img_fail, imgView);
        }
        helper.setText(R.id.name, item.type);

    }


}

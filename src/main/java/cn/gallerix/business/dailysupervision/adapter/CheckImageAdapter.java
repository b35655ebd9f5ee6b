/*
 * Shows a list of image strings as thumbnails, each loaded into the row's image view through
 * ImageLoader.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.widget.ImageView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CheckImageAdapter() {
        super(R.layout.item_layout_check_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        // Uses the context from Utils rather than the adapter's mContext, and passes
        // R.mipmap.img_fail with the item string.
        ImageLoader.loadImg(Utils.getContext(),
                item, R.mipmap.img_fail, imageView);
    }

}

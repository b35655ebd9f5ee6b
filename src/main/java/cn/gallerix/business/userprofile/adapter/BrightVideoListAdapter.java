/*
 * Binds WarehouseVideoEntity rows into item_layout_video, with a caption built from placement and
 * brand and a thumbnail loaded from videoPic.
 */
package cn.gallerix.business.userprofile.adapter;

import android.widget.ImageView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightVideoListAdapter extends BaseQuickAdapter<WarehouseVideoEntity, BaseViewHolder> {

    public BrightVideoListAdapter() {
        super(R.layout.item_layout_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseVideoEntity item) {
        // The brand is appended only when it is non-empty, so a row with placement "A" and no
        // brand reads "A".
        String name = "";
        if (!StringUtil.isEmptyStr(item.brand))
            name = item.brand;
        helper.setText(R.id.ai_action, item.placement + name);
        ImageView img = helper.getView(R.id.img);
        ImageLoader.loadImg(Utils.getContext(), item.videoPic, R.mipmap.img_fail, img);
    }
}

/*
 * Binds WarehouseVideoEntity items into item_layout_video, with a caption line and a preview image
 * loaded from videoPic using the application context.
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

public class WarehouseVideoAdapter extends BaseQuickAdapter<WarehouseVideoEntity, BaseViewHolder> {

    public WarehouseVideoAdapter() {
        super(R.layout.item_layout_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseVideoEntity item) {
        // brand is appended to placement with no separator. When StringUtil.isEmptyStr holds for
        // brand it becomes "", so only placement is shown.
        String brandStr = StringUtil.isEmptyStr(item.brand)?"":item.brand;
        helper.setText(R.id.ai_action, item.placement + brandStr);
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.loadImg(Utils.getContext(),
                item.videoPic,
                R.mipmap.img_fail,
                imageView);

    }
}

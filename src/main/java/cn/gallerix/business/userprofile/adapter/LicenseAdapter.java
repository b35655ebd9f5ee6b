/*
 * Binds each LicenseEntity to a licence row. ImageLoader loads the image at picPath into the img
 * view, with the img_fail mipmap passed along. The name text is the label that
 * CommonDataUtils.getCompanyLicTypeByGood maps from licType.
 */
package cn.gallerix.business.userprofile.adapter;

import android.widget.ImageView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LicenseAdapter extends BaseQuickAdapter<LicenseEntity, BaseViewHolder> {

    public LicenseAdapter(int type){
        super(R.layout.item_layout_user_licence, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LicenseEntity item) {
        ImageView image = helper.getView(R.id.img);
        ImageLoader.loadImg(Utils.getContext(), item.picPath, R.mipmap.img_fail, image);
        helper.setText(R.id.name, CommonDataUtils.getCompanyLicTypeByGood(item.licType));
    }
}

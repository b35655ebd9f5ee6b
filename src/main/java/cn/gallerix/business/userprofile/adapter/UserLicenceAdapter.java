/*
 * Shows one licence per row: an image loaded from picPath, with the module's failure image as
 * fallback, and a name looked up from licType through CommonDataUtils.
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

public class UserLicenceAdapter extends BaseQuickAdapter<LicenseEntity, BaseViewHolder> {

    int tabType;

    public UserLicenceAdapter(int tabType) {
        super(R.layout.item_layout_user_licence, null);
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LicenseEntity item) {
        ImageView view = helper.getView(R.id.img);
        // The image is loaded with the context from Utils.getContext rather than the row view's
        // context.
        ImageLoader.loadImg(Utils.getContext(),item.picPath,R.mipmap.img_fail,view);
        helper.setText(R.id.name, CommonDataUtils.getCompanyLicTypeByType(item.licType));
    }
}

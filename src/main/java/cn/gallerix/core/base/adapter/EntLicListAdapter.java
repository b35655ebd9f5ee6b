/*
 * Binds each company licence record to a row. The licence type code is turned into a display name
 * by CommonDataUtils, the licence number and shortened expiry time are shown with captions, and
 * the first picture path is loaded into the row's image.
 */
package cn.gallerix.core.base.adapter;

import android.widget.ImageView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntLicListAdapter extends BaseQuickAdapter<LicenseEntity, BaseViewHolder> {

    public EntLicListAdapter() {
        super(R.layout.item_ent_lic_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LicenseEntity licenseEntity) {

        baseViewHolder.setText(R.id.tweetName, CommonDataUtils.getCompanyLicTypeByType(licenseEntity.licType));

        baseViewHolder.setText(R.id.tweetText, "证照号：" + licenseEntity.licNo);


        baseViewHolder.setText(R.id.tweetTime, "有效期至：" + TimeUtil.cutTime(licenseEntity.expireTime));

        ImageView img = baseViewHolder.getView(R.id.img);
        // mContext is the context field kept by the base adapter; img_fail is the image resource
        // handed to the loader together with the path.
        ImageLoader.loadImg(mContext, licenseEntity.picPath1, R.mipmap.img_fail, img);

    }
}

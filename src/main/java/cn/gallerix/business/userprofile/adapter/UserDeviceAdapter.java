/*
 * Binds device rows: the enterprise name, a location read from businessAddr, a device number read
 * from regno, and a creation time cut by TimeUtil.cutTime. Every row loads the same fixed remote
 * image address rather than any field of the entity, and shows the core failure image when loading
 * fails.
 */
package cn.gallerix.business.userprofile.adapter;

import android.widget.ImageView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserDeviceAdapter extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {

    private int type = 10001;

    public UserDeviceAdapter() {
        super(R.layout.item_layout_device, null);
    }

    public UserDeviceAdapter(int type) {
        super(R.layout.item_layout_device, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "位置：" + item.businessAddr);
        helper.setText(R.id.tweetAddress, "设备编号：" + item.regno);
        helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));

        // helper.getView returns a generic view, so this typed assignment expects R.id.img in
        // item_layout_device to be an ImageView.
        ImageView img = helper.getView(R.id.img);
        // The fallback image comes from cn.gallerix.core.R, while the layout and ids use this
        // module's R.
        ImageLoader.loadImg(Utils.getContext(), "https://p0.ssl.qhimgs1.com/sdr/400__/t01aeecc2ce45a05c3a.jpg", cn.gallerix.core.R.mipmap.img_fail, img);
    }
}

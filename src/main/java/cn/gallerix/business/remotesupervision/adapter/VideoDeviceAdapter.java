/*
 * Binds device records into the device row layout. Each row gets a title, a location line, the
 * serial number, a trimmed illegal-event time and an image loaded into the img view.
 */
package cn.gallerix.business.remotesupervision.adapter;

import android.widget.ImageView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoDeviceAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {
    /**
     * Title mode: 10001 uses the company name as the row title, and every other code uses the
     * serial number, which then appears twice in the row.
     */
    private int type = 10001;

    public VideoDeviceAdapter() {
        super(R.layout.item_layout_device, null);
    }

    public VideoDeviceAdapter(int type) {
        super(R.layout.item_layout_device, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity item) {
        if (type == 10001) {
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "位置：" + item.addr);
        } else {
            helper.setText(R.id.tweetName, "资源编号：" + item.serialNumber);
            helper.setText(R.id.tweetText, "位置：" + item.addr);
        }
        helper.setText(R.id.tweetAddress, "资源编号：" + item.serialNumber);
        // spillegalTime is passed through TimeUtil.cutTime before it is displayed.
        helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.spillegalTime));

        ImageView imageView = helper.getView(R.id.img);
        // Every row loads this same fixed remote image rather than a picture of its own device,
        // and img_fail is handed to the loader along with it.
        String url = "https://p0.ssl.qhimgs1.com/sdr/400__/t01aeecc2ce45a05c3a.jpg";
        ImageLoader.loadImg(Utils.getContext(), url, cn.gallerix.core.R.mipmap.img_fail, imageView);

    }

}

/*
 * Shows AI capture records in the shared item_layout_remote_ai row in one of two forms chosen by
 * mode. Mode 1 gives a per-capture row with capture type, violation, rectification status and
 * capture time. Any other mode gives a per-enterprise row with credit code, address and latest
 * capture time.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemoteAiCaptureAdapter extends BaseQuickAdapter<AiCaptureEntity, BaseViewHolder> {
    /**
     * Stays 0 when the no-argument constructor is used, which selects the per-enterprise form.
     */
    private int mode;

    public RemoteAiCaptureAdapter() {
        super(R.layout.item_layout_remote_ai, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiCaptureEntity item) {
        helper.setText(R.id.tweetName, item.entname);
        if (mode == 1) {
            // Only type "1" reads as an image; any other value, including null, is shown as video.
            helper.setText(R.id.tweetText, "抓拍类型：" + ("1".equals(item.type) ? "图片" : "视频"));
            // An empty violation name falls back to "其他".
            helper.setText(R.id.tweetCompany, "违法行为：" + (StringUtils.isEmpty(item.illegalActName) ? "其他" : item.illegalActName));
            helper.getView(R.id.tweetNumLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
            // Only status "0" is shown as not rectified; any other value, including null, counts
            // as rectified.
            helper.setText(R.id.tweetNumToday, "是否整改：" + ("0".equals(item.status) ? "未整改" : "已整改"));
            helper.setText(R.id.tweetDate, "抓拍时间：" + item.captureTime);
        } else {
            helper.setText(R.id.tweetText, "统一社会信用代码：" + item.regno);
            helper.setText(R.id.tweetCompany, "地址：" + item.businessAddr);
            // The per-enterprise form hides both count views but leaves tweetNumLayout's own
            // visibility as the layout or a recycled holder set it.
            helper.getView(R.id.tweetNumToday).setVisibility(View.GONE);
            helper.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
            helper.setText(R.id.tweetDate, "最近抓拍时间：" + item.captureTime);
        }
    }

    public RemoteAiCaptureAdapter(int mode) {
        super(R.layout.item_layout_remote_ai, null);
        this.mode = mode;
    }
}

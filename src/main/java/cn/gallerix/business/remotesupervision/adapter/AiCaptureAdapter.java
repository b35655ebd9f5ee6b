/*
 * Binds each AI-capture record into one list row. It fills the company name, the violation text
 * after the "违法行为：" label, the monitoring location after the "监控位置：" label and the capture time,
 * and hides the image view. The constructor chosen fixes the row layout, while the type code only
 * decides whether convert writes anything at all.
 */
package cn.gallerix.business.remotesupervision.adapter;

import android.view.View;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AiCaptureAdapter extends BaseQuickAdapter<AiCaptureEntity, BaseViewHolder> {
    /**
     * Row mode. The no-arg constructor keeps 10001, which is one of the three codes that convert
     * binds.
     */
    private int type = 10001;

    /**
     * Inflates the AI-specific row layout, while the other constructor uses the shared remote row
     * layout, so both layouts must contain the img id and the four tweet* ids.
     */
    public AiCaptureAdapter() {
        super(R.layout.item_layout_remote_ai, null);
    }

    public AiCaptureAdapter(int type) {
        super(R.layout.item_layout_remote, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AiCaptureEntity item) {
        // Codes 10001, 10002 and 10003 bind the row identically. Any other code sets nothing, so
        // the row keeps the text from its layout or from an earlier item.
        if (type == 10001) {
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "违法行为：" + item.com);
            helper.setText(R.id.tweetAddress, "监控位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.zhpTime);
        } else if (type == 10002) {
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "违法行为：" + item.com);
            helper.setText(R.id.tweetAddress, "监控位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.zhpTime);
        } else if (type == 10003) {
            helper.getView(R.id.img).setVisibility(View.GONE);
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "违法行为：" + item.com);
            helper.setText(R.id.tweetAddress, "监控位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.zhpTime);
        }
    }

}

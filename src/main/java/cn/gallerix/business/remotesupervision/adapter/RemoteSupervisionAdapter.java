/*
 * Binds company records into the shared remote row, with the type code choosing which labelled
 * fields fill the second line, the third line and the date line. The first line is always the
 * company name, and no view is hidden.
 */
package cn.gallerix.business.remotesupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemoteSupervisionAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {
    /**
     * Defaults to 10001, which matches none of the explicit branches, so a row bound with the
     * default falls through to the final else.
     */
    private int type = 10001;

    public RemoteSupervisionAdapter() {
        super(R.layout.item_layout_remote, null);
    }

    public RemoteSupervisionAdapter(int type) {
        super(R.layout.item_layout_remote, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        // 10041 shows the permit number (regno) and the business location. 10042 shows a fixed
        // "未戴口罩" violation with the monitoring location. 10043 shows the credit code (regno) and
        // the business location. All three branches display createTime exactly as received.
        if (type == 10041) {
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "许可证编号：" + item.regno);
            helper.setText(R.id.tweetAddress, "经营位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.createTime);
        } else if (type == 10042) {
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "违法行为：未戴口罩");
            helper.setText(R.id.tweetAddress, "监控位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.createTime);
        } else if (type == 10043) {
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "统一社会信用代码：" + item.regno);
            helper.setText(R.id.tweetAddress, "经营位置：" + item.addr);
            helper.setText(R.id.tweetDate, item.createTime);
        } else {
            helper.setText(R.id.tweetName, item.entname);
            helper.setText(R.id.tweetText, "统一社会信用代码：" + item.regno);
            helper.setText(R.id.tweetAddress, "许可证号：" + item.regno);
            helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }

    }

    /**
     * Link-style span: a tap shows a short toast, and the text is drawn underlined in the
     * click_color resource. Each draw looks up that colour through the context returned by
     * Utils.getContext().
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("事件触发了 landscapes and nedes");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.click_color));
            ds.setUnderlineText(true);
        }
    };

}

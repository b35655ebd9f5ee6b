/*
 * Fills each row of a rice sampling list from the item_layout_supervise_inspect layout. For each
 * RiceSampleEntity it shows the company and inspection fields, a test conclusion derived from
 * testSummary, and an audit icon derived from sampleUnitStatus. The delete flag passed to the
 * constructor applies to every row. Taps on the QR image, the card and the delete view are not
 * handled here; they are registered as child clicks for the adapter's listener.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuperviseRiceSampleAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {

    int type;
    /**
     * Set once when the adapter is built, so the delete control is shown either for all rows or
     * for none.
     */
    private final boolean delete;

    /**
     * The span draws its text in the red color resource without an underline, and its onClick does
     * nothing.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {//只改变颜色，不要下划线
            ds.setColor(Utils.getContext().getResources().getColor(R.color.red));
            ds.setUnderlineText(false);
        }
    };

    public SuperviseRiceSampleAdapter( int type, boolean delete) {
        super(R.layout.item_layout_supervise_inspect, null);
        this.type = type;
        this.delete = delete;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {

        //企业名称
        helper.setText(R.id.tweetName, item.entName);
        // Each empty value falls back to 无; for example, an empty regionName gives 检查单位：无.
        helper.setText(R.id.tweetNo, "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));
        helper.setText(R.id.tweetPermit, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.setText(R.id.tweetCount, "检查单位：" + (StringUtils.isEmpty(item.regionName) ? "无" : item.regionName));
        helper.setText(R.id.tweetPerson, "检查人员：" + (StringUtils.isEmpty(item.samplePerson) ? "无" : item.samplePerson));

        helper.setText(R.id.tweetSampleCode, "检查单编号：" + (StringUtils.isEmpty(item.sampleCode) ? "无" : item.sampleCode));

        TextView tvDate = helper.getView(R.id.tweetDate);
        TextView tvResult = helper.getView(R.id.tweetResult);
        TextView tvState = helper.getView(R.id.tweetState);
        TextView tvSampleCode = helper.getView(R.id.tweetSampleCode);
        // Visibility is set on every bind because a row view can be reused for another item.
        tvSampleCode.setVisibility(View.VISIBLE);
        String summary = "";
        // testSummary "0" hides the date and result value and shows 待检测, "1" gives 阳性, and any
        // other value gives 阴性.
        if (item.testSummary.equals("0")) {//未上传检测结果，为检测中的状态
            tvDate.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            summary = "待检测";
        } else {//0：未上传；1：阳性；其他：阴性
            tvDate.setVisibility(View.VISIBLE);
            if (item.testSummary.equals("1")) {
                summary = "阳性";
            } else {
                summary = "阴性";
            }
            tvState.setVisibility(View.VISIBLE);
        }

        // The date and result texts are written even when the status hides them, so only their
        // visibility depends on testSummary.
        helper.setText(R.id.tweetDate, "检查时间：" + item.testTime);
        tvResult.setText("检测结论：" + summary);
        tvResult.setVisibility(View.VISIBLE);
        tvState.setText("检测结果（mg/kg）：" + item.testResult);

        helper.addOnClickListener(R.id.rice_qr_code)
                .addOnClickListener(R.id.card_view);
        ImageView ivQrCode = helper.getView(R.id.rice_qr_code);
        ivQrCode.setVisibility(View.VISIBLE);
        TextView tvLabel = helper.getView(R.id.tweetLabel);
        tvLabel.setVisibility(View.GONE);

        // When delete is set, twDelete becomes visible and its taps go to the child click
        // listener.
        if (delete) {
            TextView deleteView = helper.getView(R.id.twDelete);
            deleteView.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.twDelete).
                    addOnClickListener(R.id.card_view);
        }

        ImageView ivStatus = helper.getView(R.id.rice_audit_state);
        // A status of "1" shows the audit-no icon and "2" shows the audit-yes icon. Any other
        // value clears the image and hides the view, so a reused row keeps no icon from an earlier
        // item.
        if (item.sampleUnitStatus.equals("1")) {
            ivStatus.setImageResource(R.mipmap.icon_rice_audit_no);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.sampleUnitStatus.equals("2")) {
            ivStatus.setImageResource(R.mipmap.icon_rice_audit_yes);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setImageResource(0);
            ivStatus.setVisibility(View.GONE);
        }

    }
}

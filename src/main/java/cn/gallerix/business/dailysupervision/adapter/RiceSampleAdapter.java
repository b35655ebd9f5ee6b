/*
 * Binds rice sample records to the same inspection row layout as CheckTableAdapter, reusing its
 * text views for address, credit code, inspecting unit, sampler and sample code. The conclusion
 * code testSummary decides whether the time and measured-value views show and which conclusion
 * text appears. sampleUnitStatus picks the audit badge. showDelete, fixed per adapter, decides
 * whether the delete view is shown and clickable. Taps on the QR code, card and delete views reach
 * the hosting screen through the child click listener.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RiceSampleAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row of one adapter gets the same delete treatment and
     * no per-row reset is needed.
     */
    private final boolean showDelete;

    public RiceSampleAdapter(int viewType, boolean showDelete) {
        super(R.layout.item_layout_supervise_inspect, null);
        this.showDelete = showDelete;
    }
    ClickableSpan redSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.red));
            ds.setUnderlineText(false);
        }
    };

        @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetNo, "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));
        helper.setText(R.id.tweetPermit, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));

        String inspectNum = "检查单位：" + (StringUtils.isEmpty(item.regionName) ? "无" : item.regionName);
        helper.setText(R.id.tweetCount, inspectNum);

        helper.setText(R.id.tweetPerson, "检查人员：" + (StringUtils.isEmpty(item.samplePerson) ? "无" : item.samplePerson));
        helper.setText(R.id.tweetSampleCode, "检查单编号：" + (!StringUtils.isEmpty(item.sampleCode) ? item.sampleCode : "无"));

        TextView tweetSampleCode = helper.getView(R.id.tweetSampleCode);
        TextView tweetDate = helper.getView(R.id.tweetDate);
        TextView tweetResult = helper.getView(R.id.tweetResult);
        TextView tweetState = helper.getView(R.id.tweetState);
        tweetSampleCode.setVisibility(View.VISIBLE);

        String testSummary = item.testSummary;     //  (检测结论)0表示初始态,1阳性,其他阴性
        // testSummary must be non-null here, because equals is called on it directly.
        if (testSummary.equals("0")) {//初始态：隐藏检测时间和结果，结论为待检测
            tweetDate.setVisibility(View.GONE);

            tweetState.setVisibility(View.GONE);
            testSummary = "待检测";
        } else {
            tweetDate.setVisibility(View.VISIBLE);

            // For example, "1" shows the positive text, while "2" or any other non-zero code shows
            // the negative text.
            testSummary = testSummary.equals("1") ? "阳性" : "阴性";
            tweetState.setVisibility(View.VISIBLE);

        }
        // The time is set on every bind, even while hidden, so a recycled row that later becomes
        // visible shows this item's time.
        helper.setText(R.id.tweetDate, "检查时间：" + item.testTime);
        tweetResult.setText("检测结论：" + testSummary);
        tweetResult.setVisibility(View.VISIBLE);
        // tweetState is reused for the measured value in mg/kg; it is hidden in the initial state
        // above.
        tweetState.setText("检测结果（mg/kg）：" + item.testResult);
        helper.addOnClickListener(R.id.rice_qr_code)
                .addOnClickListener(R.id.card_view);


        //标签
        helper.getView(R.id.rice_qr_code).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);

        if (showDelete){
            helper.getView(R.id.twDelete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.twDelete)
                    .addOnClickListener(R.id.card_view);
        }

        //根据状态显示审核情况
        ImageView imageView = helper.getView(R.id.rice_audit_state);
        // sampleUnitStatus must also be non-null. "1" shows the fail badge and "2" the pass badge.
        // For any other code the image is cleared and hidden, so a recycled row loses its old
        // badge.
        if (item.sampleUnitStatus.equals("1")) {//未通过
            imageView.setImageResource(R.mipmap.icon_rice_audit_no);
            imageView.setVisibility(View.VISIBLE);
        } else if (item.sampleUnitStatus.equals("2")) {//通过
            imageView.setImageResource(R.mipmap.icon_rice_audit_yes);
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setImageResource(0);
            imageView.setVisibility(View.GONE);
        }
    }

}

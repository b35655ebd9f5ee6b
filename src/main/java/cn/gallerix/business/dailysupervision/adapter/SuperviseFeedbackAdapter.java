/*
 * Fills a supervision feedback row from a CheckTableEntity. The row shows the review result when
 * feedbackType is 1 and the check type otherwise, and it colours a status label by
 * remediationStatus.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuperviseFeedbackAdapter extends BaseQuickAdapter<CheckTableEntity, BaseViewHolder> {

    /**
     * Set once per adapter, and it applies to every row.
     */
    int feedbackType;

    public SuperviseFeedbackAdapter(int feedbackType) {
        super(R.layout.item_layout_supervise_feedback, null);
        this.feedbackType = feedbackType;
    }


    @Override
    protected void convert(BaseViewHolder helper, CheckTableEntity item) {

        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "监察机构：" + item.orgname);
        helper.setText(R.id.tweetCompany, "检查人员：" + item.reviewer);
        if (feedbackType == 1) {
            helper.setText(R.id.tweetAddress, "检查结果：" + item.reviewResult);
        } else {
            helper.setText(R.id.tweetAddress, "检查类型：" + item.checkType);
        }
        helper.setText(R.id.tweetAudit, "检查时间：" + item.reviewTime);
        // remediationStatus must not be null because equals is called on it. A value other than
        // "1", "2" or "3" leaves the text and colour the recycled view already had.
        TextView tweetStatus = helper.getView(R.id.tweetStatus);
        // 整改状态1-待审核 2-审核通过 3-审核不通过
        if (item.remediationStatus.equals("1")) {
            tweetStatus.setText("待审核");
            tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
        } else if (item.remediationStatus.equals("2")) {
            tweetStatus.setText("审核通过");
            tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.blue));
        } else if (item.remediationStatus.equals("3")) {
            tweetStatus.setText("审核不通过");
            tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
        }

    }
}

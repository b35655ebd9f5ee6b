/*
 * Binds inspection records into the shared inspection list layout: licence and check numbers, one
 * line for check type and count, the inspector and time, a rectification status with a matching
 * action button, and a type label. The status code decides the status text and whether the repair
 * button is shown and how it is styled. Taps on the row body, detail button and repair button go
 * to the adapter's child-click listener.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuperviseInspectAdapter extends BaseQuickAdapter<CheckTableEntity, BaseViewHolder> {

    int type;

    public SuperviseInspectAdapter(int type) {
        super(R.layout.item_layout_supervise_inspect, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTableEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetNo, "许可证编号：" + (StringUtils.isEmpty(item.entLicno) ? "无" : item.entLicno));
        helper.setText(R.id.tweetPermit, "检查编号：" + (StringUtils.isEmpty(item.reviewNo) ? "无" : item.reviewNo));

        String checkType = CommonDataUtils.getCheckTypeNameByType(item.checkType);
        // For example, a type name and reviewNum "2" give one line with both labelled values split
        // by a bar; an empty count shows "0".
        String cType = new StringBuilder()
                .append("检查类型：")
                .append(checkType)
                .append("  |  ")
                .append("检查次数：")
                .append(StringUtils.isEmpty(item.reviewNum) ? "0" : item.reviewNum)
                .toString();
        helper.setText(R.id.tweetCount, cType);

        helper.setText(R.id.tweetPerson, "检查人：" + (StringUtils.isEmpty(item.reviewer) ? "无" : item.reviewer));
        // reviewTime is appended unformatted; a null value prints as the text null.
        helper.setText(R.id.tweetDate, "检查时间：" + item.reviewTime);

        TextView tweetRepair = helper.getView(R.id.tweetRepair);
        helper.addOnClickListener(R.id.item_info_layout)
                .addOnClickListener(R.id.tweetDetail)
                .addOnClickListener(R.id.tweetRepair);

        TextView tweetState = helper.getView(R.id.tweetState);

        // Reset on every bind because only code "0" switches the button to the filled, white-text
        // style. Without this reset, a recycled row from a pending record would keep that style.
        tweetRepair.setBackgroundResource(0);
        tweetRepair.setTextColor(mContext.getResources().getColor(R.color.blue));

        // 【整改状态】（0待处理，1整改通过，2整改未通过，4待反馈，5无需反馈）
        if (StringUtils.isEmpty(item.remediationStatus)) {
            tweetState.setText("整改状态：未知状态");
            tweetRepair.setText("整改查看");
            tweetRepair.setVisibility(View.GONE);
        } else {
            // The value is non-empty here. Unlisted codes such as "3" are shown like an empty one.
            switch (item.remediationStatus) {
                // Pending is the only state that turns the button into an audit action and colours
                // the status word through the clickable span.
                case "0":
                    tweetRepair.setText("整改审核");
                    tweetRepair.setVisibility(View.VISIBLE);
                    tweetState.setText(SpannableStringUtils
                            .getBuilder("整改状态：")
                            .append("待处理")
                            .setClickSpan(clickableSpan)
                            .create());
                    tweetRepair.setBackgroundResource(R.drawable.shape_label_item_yes);
                    tweetRepair.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case "1":
                    tweetRepair.setText("整改查看");
                    tweetState.setText("整改状态：整改通过");
                    tweetRepair.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tweetRepair.setText("整改查看");
                    tweetState.setText("整改状态：整改未通过");
                    tweetRepair.setVisibility(View.VISIBLE);
                    break;
                // These states show a status but no button; only codes "0", "1" and "2" show it.
                case "4":
                    tweetRepair.setText("整改查看");
                    tweetState.setText("整改状态：待反馈");
                    tweetRepair.setVisibility(View.GONE);
                    break;
                case "5":
                    tweetRepair.setText("整改查看");
                    tweetState.setText("整改状态：无需反馈");
                    tweetRepair.setVisibility(View.GONE);
                    break;
                default:
                    tweetState.setText("整改状态：未知状态");
                    tweetRepair.setText("整改查看");
                    tweetRepair.setVisibility(View.GONE);
                    break;
            }
        }

        TextView tweetLabel = helper.getView(R.id.tweetLabel);
        if (StringUtils.isEmpty(item.entType)) {
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // A non-empty specialName overrides every type-based label. Otherwise entType "1" with
        // isSpecial 1 shows the special-food text, and anything else uses the type-name lookup.
        if (!StringUtils.isEmpty(item.specialName)) {
            tweetLabel.setText(item.specialName);
        } else {
            if (!StringUtils.isEmpty(item.entType) && "1".equals(item.entType) && item.isSpecial == 1) {
                tweetLabel.setText("特食生产");
            } else {
                tweetLabel.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
            }
        }
    }

    /**
     * Gives the pending status word a red colour with no underline.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.red));
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {


        }


    };
}

/*
 * Binds each inspection record (CheckTableEntity) into one row of item_layout_supervise_inspect.
 * convert first writes the plain text lines and puts the placeholder in place of empty fields. It
 * then derives the remediation status text and the action button from remediationStatus. Last, it
 * picks the label's background and text from entType, specialName, isSpecial and smallFlag. Taps
 * on the row body, the detail view and the action button are registered as child clicks, so the
 * hosting screen handles them through the adapter's child click listener and tells them apart by
 * view id.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckTableAdapter extends BaseQuickAdapter<CheckTableEntity, BaseViewHolder> {
    public CheckTableAdapter(int viewType) {
        // Passing null data lets BaseQuickAdapter start with an empty list; rows appear once the
        // caller supplies data.
        super(R.layout.item_layout_supervise_inspect, null);
    }

    /**
     * All rows share this span. Its onClick is empty, so it only changes how the pending status
     * text is drawn: red, and without the default link underline.
     */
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
    protected void convert(BaseViewHolder helper, CheckTableEntity item) {
        helper.setText(R.id.tweetName, item.entName);

        helper.setText(R.id.tweetNo, "许可证编号：" + (StringUtils.isEmpty(item.entLicno) ? "无" : item.entLicno));
        helper.setText(R.id.tweetPermit, "检查编号：" + (StringUtils.isEmpty(item.reviewNo) ? "无" : item.reviewNo));

        // The type code becomes a display name through CommonDataUtils and is joined with the
        // count. For example, reviewNum "3" shows count 3, and an empty reviewNum shows 0.
        String checkTypeNameByType = CommonDataUtils.getCheckTypeNameByType(item.checkType);
        String inspectNum = "检查类型：" + checkTypeNameByType +
                "  |  " +
                "检查次数：" + (StringUtils.isEmpty(item.reviewNum) ? "0" : item.reviewNum);
        helper.setText(R.id.tweetCount, inspectNum);

        helper.setText(R.id.tweetPerson, "检查人：" + (!StringUtils.isEmpty(item.reviewer) ? item.reviewer : "无"));
        helper.setText(R.id.tweetDate, "检查时间：" + item.reviewTime);

        TextView repair = helper.getView(R.id.tweetRepair);
        // The three ids are delivered to the adapter's child click listener. The action button is
        // registered even when it is hidden below, but a view set to GONE receives no taps.
        helper.addOnClickListener(R.id.item_info_layout)
                .addOnClickListener(R.id.tweetDetail)
                .addOnClickListener(R.id.tweetRepair);

        //整改
        TextView stateText = helper.getView(R.id.tweetState);
        // Rows are recycled, so the action button's background and blue text are reset before the
        // switch. Otherwise a row last bound in status "0" would keep the highlighted background
        // and white text.
        repair.setBackgroundResource(0);
        repair.setTextColor(mContext.getResources().getColor(R.color.blue));
        if (StringUtils.isEmpty(item.remediationStatus)) {
            stateText.setText("整改状态：未知状态");
            repair.setText("整改查看");
            repair.setVisibility(View.GONE);
        } else {
            // Codes "1" and "2" show the view button, and "4" and "5" hide it. Code "0" shows the
            // review button with the highlighted style. Any other code falls back to the unknown
            // state, the same as an empty status.
            switch (item.remediationStatus) {
                case "1":
                    repair.setText("整改查看");
                    stateText.setText("整改状态：整改通过");
                    repair.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    repair.setText("整改查看");
                    stateText.setText("整改状态：整改未通过");
                    repair.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    repair.setText("整改查看");
                    stateText.setText("整改状态：待反馈");
                    repair.setVisibility(View.GONE);
                    break;
                case "5":
                    repair.setText("整改查看");
                    stateText.setText("整改状态：无需反馈");
                    repair.setVisibility(View.GONE);
                    break;
                case "0":
                    repair.setText("整改审核");
                    repair.setVisibility(View.VISIBLE);
                    stateText.setText(SpannableStringUtils.getBuilder("整改状态：").append("待处理").setClickSpan(redSpan).create());
                    repair.setBackgroundResource(R.drawable.shape_label_item_yes);
                    repair.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                default:
                    stateText.setText("整改状态：未知状态");
                    repair.setText("整改查看");
                    repair.setVisibility(View.GONE);
                    break;
            }
        }

        //标签
        TextView markerText = helper.getView(R.id.tweetLabel);
        if (StringUtils.isEmpty(item.entType)) {
            markerText.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            markerText.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // Checks run in order and the first match wins, so specialName beats every flag. For
        // entType "2" with both smallFlag 1 and isSpecial 1, the small-grocery text is chosen.
        // entType "1" needs exact flag pairs, so isSpecial 1 with smallFlag 1 falls through to the
        // generic type name.
        if (!StringUtils.isEmpty(item.specialName)) {
            markerText.setText(item.specialName);
        } else if ("1".equals(item.entType) && item.isSpecial == 0 && item.smallFlag == 1) {
            markerText.setText("小作坊");
        } else if ("1".equals(item.entType) && item.isSpecial == 1 && item.smallFlag == 0) {
            markerText.setText("特食生产");
        } else if ("2".equals(item.entType) && item.smallFlag == 1) {
            markerText.setText("小食杂");
        } else if ("2".equals(item.entType) && item.isSpecial == 1) {
            markerText.setText("销售-特食");
        } else if ("3".equals(item.entType) && item.smallFlag == 1) {
            markerText.setText("小餐饮");
        } else {
            markerText.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
        }

    }
}

/*
 * Binds warning records to rows of item_layout_early_warning for one of three categories fixed at
 * construction: license warnings (1), food warnings (2), or a general warning list for any other
 * value. Every row shows the name and credit code with the date hidden. The category then decides
 * what fills tweetCompany, tweetAddress and tweetPerson and how the status badge looks. In
 * categories 1 and 2, a warningType of "0" marks the item 过期 with an outline badge and red text,
 * and any other value marks it 临期 with a filled badge and white text.
 */
package cn.gallerix.business.dailywork.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EarlyWarningAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row of one adapter takes the same branch in convert.
     */
    int category;

    public EarlyWarningAdapter(int category) {
        super(R.layout.item_layout_early_warning, null);
        this.category = category;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder item, CompanyEntityWork dish) {
        item.setText(R.id.tweetName, dish.entName);
        item.setText(R.id.tweetText, "统一社会信用代码：" + dish.uniscid);

        item.getView(R.id.tweetDate).setVisibility(View.GONE);

        TextView status = item.getView(R.id.tweetStatus);
        TextView tweetWarningInfo = item.getView(R.id.tweetPerson);
        TextView address = item.getView(R.id.tweetAddress);
        if (category == 1) {
            item.setText(R.id.tweetCompany, "证照类型：" + dish.typeName);

            // Calling "0".equals tolerates a null warningType, which falls into the 临期 branch.
            if ("0".equals(dish.warningType)) {
                status.setText("过期");
                status.setBackgroundResource(R.drawable.shape_label_item_no);
                // In category 1 the warning text in tweetAddress carries the red or orange colour,
                // while category 2 colours tweetPerson instead.
                address.setTextColor(mContext.getResources().getColor(R.color.color_ec292d));
                status.setTextColor(mContext.getResources().getColor(R.color.color_ec292d));
            } else {
                status.setText("临期");
                address.setTextColor(mContext.getResources().getColor(R.color.orange));

                status.setBackgroundResource(R.drawable.shape_label_item_yes);
                status.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            address.setText(dish.warningInfo);
            // The separate warning line is hidden and cleared because category 1 puts its warning
            // text in tweetAddress.
            tweetWarningInfo.setVisibility(View.GONE);
            tweetWarningInfo.setText("");
        } else if (category == 2) {
            item.setText(R.id.tweetCompany, "食品条码：" + dish.barcode);
            address.setText("食品名称：" + dish.goodsName + "          生产时间：" + dish.proDate);
            item.setText(R.id.tweetName, dish.entName);

            if ("0".equals(dish.warningType)) {
                status.setText("过期");
                status.setBackgroundResource(R.drawable.shape_label_item_no);
                tweetWarningInfo.setTextColor(mContext.getResources().getColor(R.color.color_ec292d));
                status.setTextColor(mContext.getResources().getColor(R.color.color_ec292d));
            } else {
                status.setText("临期");
                tweetWarningInfo.setTextColor(mContext.getResources().getColor(R.color.orange));

                status.setBackgroundResource(R.drawable.shape_label_item_yes);
                status.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            tweetWarningInfo.setVisibility(View.VISIBLE);
            tweetWarningInfo.setText("预警信息：" + dish.warningINfo);
        } else {
            item.setText(R.id.tweetCompany, "监管机构：" + dish.regionCodeName);
            // This branch shows warningType as raw text instead of testing it against "0", and it
            // hides the status badge.
            item.setText(R.id.tweetAddress, "预警类型：" + dish.warningType);

            status.setVisibility(View.GONE);
            tweetWarningInfo.setVisibility(View.VISIBLE);
            tweetWarningInfo.setText("预警信息：" + dish.warningMsg);
            tweetWarningInfo.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }

}

/*
 * Binds each WarehouseEntity to a user_supervise_in_out row. Both branches write the name, filing
 * number, barcode, piece count, weight, owner, driver and driver phone from the same fields. The
 * type given to the constructor decides where the status text comes from and which rows stay
 * visible. Type 2 maps status through statusLabel and shows the owner, driver and status rows.
 * Every other type writes item.result instead and leaves only the name, filing number, barcode,
 * piece count and weight on screen.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WarehouseInOutAdapter extends BaseQuickAdapter<WarehouseEntity, BaseViewHolder> {

    /**
     * Only 2 selects the full layout. Every other value, including 0 and 1, gets the short one.
     */
    int type;

    public WarehouseInOutAdapter(int type) {
        super(R.layout.user_supervise_in_out, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseEntity item) {
        helper.setText(R.id.tweetName, item.goodsName);
        if (type == 2) {
            helper.setText(R.id.tweetText, "报备单编号：" + item.filingNo);
            helper.setText(R.id.tweetCompany, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "件数：" + item.arrivedNumber);
            helper.setText(R.id.tweet_origin, "入库重量：" + item.grossWeight);
            helper.setText(R.id.tweet_period, "货主：" + item.entName);
            helper.setText(R.id.tweet_trademark, "驾驶员姓名：" + item.driverName);
            helper.setText(R.id.tv_bottom_1, "驾驶员联系方式：" + item.driverTel);
            // statusLabel is reached only when StringUtils.isEmpty(status) is false. Otherwise the row reads 未知.
            if (StringUtils.isEmpty(item.status)) {
                helper.setText(R.id.tv_bottom_2, "状态：未知");
            } else {
                helper.setText(R.id.tv_bottom_2, "状态：" + statusLabel(item.status));
            }
            // Both branches set visibility on the same seven views. tweetDate and tv_bottom_3 are
            // hidden in both, so this adapter never shows them.
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tweetText, "报备单编号：" + item.filingNo);
            helper.setText(R.id.tweetCompany, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "件数：" + item.arrivedNumber);
            helper.setText(R.id.tweet_origin, "入库重量：" + item.grossWeight);
            helper.setText(R.id.tweet_period, "货主：" + item.entName);
            helper.setText(R.id.tweet_trademark, "驾驶员姓名：" + item.driverName);
            helper.setText(R.id.tv_bottom_1, "驾驶员联系方式：" + item.driverTel);
            helper.setText(R.id.tv_bottom_2, "状态：" + item.result);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            // In this branch tweet_period through tv_bottom_2 are all hidden, which leaves
            // tweet_origin as the last visible text row.
            helper.getView(R.id.tweet_period).setVisibility(View.GONE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.GONE);
        }
    }

    /**
     * Maps status codes "0" to "7" onto labels, from 待提交 to 出库成功. Any other string keeps the 未知
     * default. A null status would throw NullPointerException in the switch. The only caller
     * passes it only when StringUtils.isEmpty(status) is false.
     */
    private String statusLabel(String status) {
        // The default stays 未知 for any status outside "0" to "7". The switch compares whole
        // strings, so "8", "01" or " 1" all return 未知.
        String str = "未知";
        switch (status) {
            case "0":
                str = "待提交";
                break;
            case "1":
                str = "预约待审核";
                break;
            case "2":
                str = "预约审核通过";
                break;
            case "3":
                str = "预约审核不通过";
                break;
            case "4":
                str = "入库待审核";
                break;
            case "5":
                str = "入库成功";
                break;
            case "6":
                str = "入库审核不通过";
                break;
            case "7":
                str = "出库成功";
                break;
        }
        return str;
    }
}

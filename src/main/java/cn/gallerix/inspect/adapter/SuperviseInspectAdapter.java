/*
 * Fills each row of the item_layout_company layout from one inspection record: enterprise name,
 * prefixed review number, prefixed organization and review time. It also turns reviewResult into a
 * status label with its own background and text color. The empty check runs first, so the equals
 * calls below never see null.
 */
package cn.gallerix.inspect.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.core.R;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuperviseInspectAdapter extends BaseQuickAdapter<SuperviseInspectEntity, BaseViewHolder> {

    int type;

    public SuperviseInspectAdapter(int type) {
        // No starting list is passed; rows arrive later from the activity through setNewData and
        // addData.
        super(R.layout.item_layout_company, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseInspectEntity item) {
        helper.setText(R.id.tweetName, item.entName); // 企业名
        helper.setText(R.id.tweetText, "巡查单号：" + item.reviewNo); // 单号
        helper.setText(R.id.tweetAddress, "巡查单位：" + item.orgName); // 巡查单位
        helper.setText(R.id.tweetDate, item.reviewTime); // 时间
        TextView tweetStatus = helper.getView(R.id.tweetStatus);
        if (StringUtil.isEmptyStr(item.reviewResult)) {
            tweetStatus.setText("未知");
            tweetStatus.setBackgroundResource(R.drawable.shape_label_item_no);
            tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
        } else {
            // "3" gets the same red "no" style as a missing result.
            if (item.reviewResult.equals("3")) {
                tweetStatus.setText("不符合");
                tweetStatus.setBackgroundResource(R.drawable.shape_label_item_no);
                tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
            } else if (item.reviewResult.equals("2")){
                tweetStatus.setText("基本符合");
                tweetStatus.setBackgroundResource(R.drawable.shape_label_item_yes);
                tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
            } else {
                tweetStatus.setText("符合");
                tweetStatus.setBackgroundResource(R.drawable.shape_label_item_yes);
                tweetStatus.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
            }
        }
    }

}

/*
 * Lists rectification feedback (AiFeedBackEntity) in the shared item_layout_remote_ai row:
 * enterprise name, credit code, plate type, rectification period and address, with "无" for empty
 * text fields. Both constructors set up the same layout.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReformFeedbackAdapter extends BaseQuickAdapter<AiFeedBackEntity, BaseViewHolder> {
    public ReformFeedbackAdapter() {
        super(R.layout.item_layout_remote_ai, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiFeedBackEntity item) {
        helper.setText(R.id.tweetName, StringUtils.isEmpty(item.entname) ? "无" : item.entname);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + (StringUtils.isEmpty(item.regno) ? "无" : item.regno));
        helper.setText(R.id.tweetCompany, "板块类型：" + (StringUtils.isEmpty(item.plateTypeName) ? "无" : item.plateTypeName));
        // The count row is shown but its total view hidden, so only tweetNumToday remains and it
        // carries the rectification period.
        helper.getView(R.id.tweetNumLayout).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
        // Start and end times are each passed through TimeUtil.cutTime and joined by " 至 ".
        helper.setText(R.id.tweetNumToday, "整改时间：" + TimeUtil.cutTime(item.reformTimeStart) + " 至 " + TimeUtil.cutTime(item.reformTimeEnd));
        helper.setText(R.id.tweetDate, "地址：" + (!StringUtils.isEmpty(item.businessAddr) ? item.businessAddr : "无"));
    }

    public ReformFeedbackAdapter(int type) {
        super(R.layout.item_layout_remote_ai, null);
    }
}

/*
 * Fills the shared item_layout_remote_ai row with an enterprise's name, credit code, recent
 * capture count and address, and shows "无" or "0" for empty fields. The three count views of that
 * layout are hidden on every bind, so rows show only these four text lines.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightKitchenInfoAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {
    public BrightKitchenInfoAdapter() {
        super(R.layout.item_layout_remote_ai, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrightKitchenEntity item) {
        helper.setText(R.id.tweetName, StringUtils.isEmpty(item.entName) ? "无" : item.entName);
        helper.setText(R.id.tweetCompany, "统一社会信用代码：" + (StringUtils.isEmpty(item.regno) ? "无" : item.regno));
        helper.setText(R.id.tweetText, "近期抓拍数量：" + (StringUtils.isEmpty(item.spillegalNum) ? "0" : item.spillegalNum));
        // Hidden explicitly on each bind because other adapters bind the same layout and make
        // tweetNumLayout visible.
        helper.getView(R.id.tweetNumLayout).setVisibility(View.GONE);
        helper.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
        helper.getView(R.id.tweetNumToday).setVisibility(View.GONE);
        helper.setText(R.id.tweetDate, "地址：" + (!StringUtils.isEmpty(item.businessAddr) ? item.businessAddr : "无"));
    }
}

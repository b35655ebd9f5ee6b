/*
 * Binds company or market rows into an inspection-item layout, hiding the label, date, count and
 * permit views. When marketInfoExtVo is present, the row shows the market's name and dom.
 * Otherwise it shows the entity's entName and businessAddr.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WholesaleCompanyListAdapter extends BaseQuickAdapter<WholesaleCompanyListBean, BaseViewHolder> {
    public WholesaleCompanyListAdapter() {
        super(R.layout.item_layout_supervise_inspect, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholesaleCompanyListBean item) {
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
        //市场列表
        WholesaleCompanyListBean.CompanyExtInto ext = item.marketInfoExtVo;

        // Name and address come from the same source in each branch and are never mixed.
        if (null != ext){
            helper.setText(R.id.tweetName, ext.marketName);
            // dom and businessAddr are appended with no empty fallback, unlike contact and phone
            // below.
            helper.setText(R.id.tweetNo, "地址：" + item.marketInfoExtVo.dom);
        }else {
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetNo, "地址：" + item.businessAddr);
        }
        // Contact and phone show 无 whenever StringUtils.isEmpty returns true for the field.
        helper.setText(R.id.tweetPerson, "负责人：" + (StringUtils.isEmpty(item.contact) ? "无" : item.contact));
        helper.setText(R.id.tweetState, "联系电话：" + (StringUtils.isEmpty(item.contactTel) ? "无" : item.contactTel));

        // These views are hidden on every bind, so recycled rows keep them hidden.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetCount).setVisibility(View.GONE);
        helper.getView(R.id.tweetPermit).setVisibility(View.GONE);
    }
}

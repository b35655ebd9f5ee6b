/*
 * Binds inspection results into the inspection-item layout. Each row shows company name, address,
 * supervising org and check date, with an empty org or date replaced by "无". Taps on twDelete go
 * to the base adapter's child-click listener. The delete view is made visible only when the
 * adapter is built with showDelete true.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WholesaleCompanyResultAdapter extends BaseQuickAdapter<WholesaleCompanyResultBean, BaseViewHolder> {
    /**
     * Set once at construction and read by convert on every bind.
     */
    private final boolean showDelete;

    public WholesaleCompanyResultAdapter(boolean showDelete) {
        super(R.layout.item_layout_supervise_inspect, null);
        new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.showShort("批次信息");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, WholesaleCompanyResultBean item) {
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
        helper.setText(R.id.tweetName, item.entName);
        // entAddr is shown with no label and no empty fallback.
        helper.setText(R.id.tweetNo, item.entAddr);
        //监管人员/监管机构
        helper.setText(R.id.tweetPerson, "监管机构：" + (StringUtils.isEmpty(item.operateOrg) ? "无" : item.operateOrg));
        //检查时间
        helper.setText(R.id.tweetState, "检查时间：" + (StringUtils.isEmpty(item.insDate) ? "无" : item.insDate));
        // The click is registered even when the delete view stays hidden.
        helper.addOnClickListener(R.id.twDelete);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetCount).setVisibility(View.GONE);
        helper.getView(R.id.tweetPermit).setVisibility(View.GONE);

        // This only turns the view on. When showDelete is false, the view keeps whatever
        // visibility the layout or an earlier bind gave it.
        if(showDelete){
            helper.getView(R.id.twDelete).setVisibility(View.VISIBLE);
        }
    }
}

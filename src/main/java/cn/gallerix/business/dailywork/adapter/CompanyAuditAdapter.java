/*
 * Binds each CompanyEntityWork awaiting audit to a row of item_layout_company_audit, showing its
 * name, credit code, a date, bound phone and an enterprise-type label. The auditType string given
 * at construction decides which date every row shows. The date and status views are always hidden.
 */
package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 待审核企业
 */
public class CompanyAuditAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime: "0" selects the registration time and any other value
     * selects the application time. It must not be null, because convert calls equals on it.
     */
    String auditType;

    public CompanyAuditAdapter(String auditType) {
        super(R.layout.item_layout_company_audit, null);
        this.auditType = auditType;
    }

    @Override
    protected void convert(BaseViewHolder item, CompanyEntityWork dish) {
        item.setText(R.id.tweetName, dish.entName);
        item.setText(R.id.tweetText, "统一社会信用代码：" + dish.uniscid);

        if (auditType.equals("0")) {
            item.setText(R.id.tweetCompany, "注册时间：" + TimeUtil.cutTime(dish.regTime));
        } else {
            item.setText(R.id.tweetCompany, "申请时间：" + TimeUtil.cutTime(dish.createTime));
        }
        // 无 replaces the phone number whenever StringUtils.isEmpty holds for bindPhone.
        item.setText(R.id.tweetAddress, "绑定手机号：" + (StringUtils.isEmpty(dish.bindPhone) ? "无" : dish.bindPhone));
        item.getView(R.id.tweetDate).setVisibility(View.GONE);

        TextView tweetLabel = item.getView(R.id.tweetLabel);
        tweetLabel.setText(StringUtils.isEmpty(dish.entTypeName) ? "其他" : dish.entTypeName);
        // The background comes from ResourceUtil.getEntTypeDrawableId keyed by entType. The text
        // uses entTypeName and falls back to 其他.
        tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(dish.entType));

        item.getView(R.id.tweetStatus).setVisibility(View.GONE);
    }

}

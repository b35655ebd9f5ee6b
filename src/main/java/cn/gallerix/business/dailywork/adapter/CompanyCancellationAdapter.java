/*
 * Binds each cancelled CompanyEntityWork to a row of item_layout_company_cancellation, showing who
 * cancelled it, when and why, plus an enterprise-type label. Every row shows a 恢复 button, and its
 * clicks go to the adapter's child-click listener so the hosting screen handles the restore.
 */
package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyCancellationAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {

    public CompanyCancellationAdapter() {
        super(R.layout.item_layout_company_cancellation, null);
    }

    @Override
    protected void convert(BaseViewHolder item, CompanyEntityWork dish) {
        item.setText(R.id.tweetName, dish.entName);
        item.setText(R.id.tweetText, "统一社会信用代码：" + dish.uniscid);
        item.setText(R.id.tweetCompany, "注销人：" + dish.lockUser);
        // lockTime is shown as stored, without the TimeUtil.cutTime trimming that the audit list
        // applies to its dates.
        item.setText(R.id.tweetDate, "注销时间：" + dish.lockTime);
        item.setText(R.id.tweetAddress, "注销原因：" + (StringUtils.isEmpty(dish.lockReason) ? "无" : dish.lockReason));

        TextView tweetLabel = item.getView(R.id.tweetLabel);
        tweetLabel.setText(StringUtils.isEmpty(dish.entTypeName) ? "其他" : dish.entTypeName);
        tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(dish.entType));

        TextView status = item.getView(R.id.tweetStatus);
        // Visibility is set on every bind, so a recycled row always shows the button.
        status.setVisibility(View.VISIBLE);
        status.setText("恢复");
        item.addOnClickListener(R.id.tweetStatus);
    }

}

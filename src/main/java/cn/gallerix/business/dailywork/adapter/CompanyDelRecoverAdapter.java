/*
 * Binds CompanyEntityWork items to rows of item_layout_company_del_recover, either as a
 * deletion-request list or as a deleted-company list, chosen once by the mode passed to the
 * constructor. Each row shows the name and registration number. Its tweetStatus button sends
 * clicks through the adapter's child-click listener, so the host decides what deleting or
 * restoring does.
 */
package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyDelRecoverAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {

    /**
     * 1 selects the deletion-request layout of each row, and every other value selects the recover
     * layout.
     */
    int mode;

    public CompanyDelRecoverAdapter(int mode) {
        super(R.layout.item_layout_company_del_recover, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder item, CompanyEntityWork dish) {
        // Registered before the mode branch, so the button reports clicks in both modes.
        item.addOnClickListener(R.id.tweetStatus);
        item.setText(R.id.tweetName, dish.entName);
        item.setText(R.id.tweetText, "注册号：" + dish.regno);
        item.getView(R.id.tweetDate).setVisibility(View.GONE);

        //删除/恢复按钮
        TextView status = item.getView(R.id.tweetStatus);
        TextView audit = item.getView(R.id.tweetAudit);

        if (mode == 1) {
            status.setText("删除");
            status.setBackgroundResource(R.drawable.shape_label_item_no);
            status.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
            // Deletion rows hide tweetAudit, while the recover branch shows it and fills it with
            // the 审核人 text.
            audit.setVisibility(View.GONE);
            item.setText(R.id.tweetCompany, "申请时间：" + dish.createTime);
            item.setText(R.id.tweetAddress, "申请人：" + dish.contact);
        } else {
            status.setText("恢复");
            status.setBackgroundResource(R.drawable.shape_label_item_no);
            status.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
            audit.setVisibility(View.VISIBLE);
            item.setText(R.id.tweetCompany, "删除时间：" + dish.createTime);
            item.setText(R.id.tweetAddress, "操作人：" + dish.contact);
            item.setText(R.id.tweetAudit, "审核人：" + dish.contact);
        }
    }

}

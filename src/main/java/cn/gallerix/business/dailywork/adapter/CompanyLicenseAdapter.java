package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.x;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 许可证变更记录
 */
public class CompanyLicenseAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {


    public CompanyLicenseAdapter(int mode) {
        super(R.layout.item_layout_company_del_recover, null);
    }

    @Override
    protected void convert(BaseViewHolder item, CompanyEntity dish) {
        // This list has no action, so the status view is hidden on every bind.
        item.getView(R.id.tweetStatus).setVisibility(View.GONE);

        item.setText(R.id.tweetName, dish.entName);

        // Each field falls back to 无 whenever x.a holds for its value.
        item.setText(R.id.tweetText, "许可证号：" + (x.a(dish.licNo) ? "无" : dish.licNo));

        item.setText(R.id.tweetCompany, "许可证状态：" + (x.a(dish.entStatusName) ? "无" : dish.entStatusName));
        item.setText(R.id.tweetAddress, "变更时间：" + (x.a(dish.changeTime) ? "无" : dish.changeTime));

        item.setText(R.id.tweetAudit, "变更人：" + (x.a(dish.changeName) ? "无" : dish.changeName));

        TextView tweetLabel = item.getView(R.id.tweetLabel);
        // When x.a holds for entType, the generic label shape is used instead of looking up a
        // type-specific drawable. The label text falls back to 其他 on the same kind of test.
        if (x.a(dish.entType)) {
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(dish.entType));
        }

        tweetLabel.setText(x.a(dish.entTypeName) ? "其他" : dish.entTypeName);
    }

}

package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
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

        // Each field falls back to 无 whenever StringUtils.isEmpty holds for its value.
        item.setText(R.id.tweetText, "许可证号：" + (StringUtils.isEmpty(dish.licNo) ? "无" : dish.licNo));

        item.setText(R.id.tweetCompany, "许可证状态：" + (StringUtils.isEmpty(dish.entStatusName) ? "无" : dish.entStatusName));
        item.setText(R.id.tweetAddress, "变更时间：" + (StringUtils.isEmpty(dish.changeTime) ? "无" : dish.changeTime));

        item.setText(R.id.tweetAudit, "变更人：" + (StringUtils.isEmpty(dish.changeName) ? "无" : dish.changeName));

        TextView tweetLabel = item.getView(R.id.tweetLabel);
        // When StringUtils.isEmpty holds for entType, the generic label shape is used instead of looking up a
        // type-specific drawable. The label text falls back to 其他 on the same kind of test.
        if (StringUtils.isEmpty(dish.entType)) {
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(dish.entType));
        }

        tweetLabel.setText(StringUtils.isEmpty(dish.entTypeName) ? "其他" : dish.entTypeName);
    }

}

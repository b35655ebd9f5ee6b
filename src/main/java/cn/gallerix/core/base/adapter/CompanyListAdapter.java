/*
 * Binds company entries into one fixed row layout, one CompanyEntity per row. The constructor's
 * type picks between a licence view and a contact view, and the adapter starts with no data.
 */
package cn.gallerix.core.base.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {
    /**
     * Stays 0 with the no-argument constructor; only 1000 switches convert to the licence view.
     */
    private int type;

    public CompanyListAdapter() {
        super(R.layout.item_company_layout, null);
    }

    public CompanyListAdapter(int type) {
        super(R.layout.item_company_layout, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyEntity item) {
        // Every row shows the choose view and hides the date view before the mode-specific text is
        // set.
        holder.getView(R.id.tweetChoose).setVisibility(View.VISIBLE);
        holder.getView(R.id.tweetDate).setVisibility(View.GONE);
        holder.setText(R.id.tweetName, item.entName);

        // Mode 1000 shows the licence number and the credit code, falling back to 无 when the code
        // is empty, and hides the address. Other modes show code, contact, phone and address, with
        // the fallback only for contact and phone.
        if (type == 1000) {
            holder.setText(R.id.tweetText, "许可证号：" + item.licNo);
            holder.setText(R.id.tweetLink, "统一社会信用代码：" + (!StringUtils.isEmpty(item.uniscid) ? item.uniscid : "无"));
            holder.getView(R.id.tweetAddress).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
            holder.setText(R.id.tweetLink, "联系人：" + (StringUtils.isEmpty(item.linkman) ? "无" : item.linkman)
                    + "  |  联系方式：" + (!StringUtils.isEmpty(item.linktel) ? item.linktel : "无"));
            holder.setText(R.id.tweetAddress, "地址：" + item.dom);
        }
        TextView labelView = holder.getView(R.id.tweetLabel);
        // An empty entType keeps the default label shape, yet the label text is still looked up
        // with that empty value.
        if (StringUtils.isEmpty(item.entType)) {
            labelView.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            labelView.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        labelView.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
    }
}

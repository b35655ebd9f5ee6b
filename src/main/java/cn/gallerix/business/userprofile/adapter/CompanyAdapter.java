package cn.gallerix.business.userprofile.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyAdapter extends BaseQuickAdapter<CompanyEntity2, BaseViewHolder> {

    public CompanyAdapter() {
        super(R.layout.item_company_layout, null);
    }

    /**
     * Shows the choose marker and hides the date on every bind, so a recycled row always looks the
     * same.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity2 item) {
        helper.getView(R.id.tweetChoose).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);

        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.licNo);
        // Contact and phone each become "无" when StringUtils.isEmpty(...) holds for them, e.g. "联系人：无  |  联系方式：无".
        helper.setText(R.id.tweetLink, "联系人：" + (StringUtils.isEmpty(item.fzr) ? "无" : item.fzr)
                + "  |  联系方式：" + (StringUtils.isEmpty(item.phone) ? "无" : item.phone));
        // This id comes from cn.gallerix.core.R, not this module's R, so the layout must provide it
        // under that id.
        helper.setText(cn.gallerix.core.R.id.tweetAddress, "自检备注：" + item.checkRemark);

        TextView label = helper.getView(R.id.tweetLabel);
        // The background falls back to shape_label_item when StringUtils.isEmpty(entType) holds. The text is still
        // taken from entType either way.
        if (StringUtils.isEmpty(item.entType)) {
            label.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            label.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        label.setText(CommonDataUtils.getCompanyEntTypeNameByTypeNew(item.entType));

    }
}

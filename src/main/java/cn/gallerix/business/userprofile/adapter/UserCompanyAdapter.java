/*
 * Renders UserCompanyEntity rows into the company card: name, business address, credit code,
 * director and phone. A label's text and background both come from recordType.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Uses cn.gallerix.core.R, so the layout and every id here resolve from the core module.
 */
public class UserCompanyAdapter extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {

    public UserCompanyAdapter() {
        super(R.layout.item_company_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        // The date view is hidden on every row because this card shows no date.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.setText(R.id.tweetAddress, "地址：" + item.businessAddr);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
        helper.setText(R.id.tweetLink, "负责人：" + item.director + "  |  联系电话：" + item.contactTel);
        TextView label = helper.getView(R.id.tweetLabel);

        // Text and background are both keyed on the same recordType. Changing the set of record
        // types means updating both CommonDataUtils and ResourceUtil.
        label.setText(CommonDataUtils.getCompanyRecordNameByType(item.recordType));
        label.setBackgroundResource(ResourceUtil.getRecordTypeDrawableId(item.recordType));

    }
}

/*
 * Fills each company row with the enterprise name, an address, the unified social credit code, and
 * the director with a contact phone, and hides the date view of the shared layout. A label view
 * shows the record type as text and takes its background from the same recordType value, so the
 * text and the colour always match.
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
 * Rows for a company list. The layout and view ids come from cn.gallerix.core.R, not this module's
 * R.
 */
public class UserCompanyListAdapter extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {

    int type;

    public UserCompanyListAdapter() {
        super(R.layout.item_company_layout, null);
    }

    public UserCompanyListAdapter(int type) {
        super(R.layout.item_company_layout, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        // The shared row layout has a date slot, and company rows fill no date, so it is set to
        // GONE.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.setText(R.id.tweetAddress, "地址：" + item.businessAddr);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
        helper.setText(R.id.tweetLink, "负责人：" + item.director + "  |  联系电话：" + item.contactTel);
        TextView view = (TextView) helper.getView(R.id.tweetLabel);
        view.setText(CommonDataUtils.getCompanyRecordNameByType(item.recordType));
        view.setBackgroundResource(ResourceUtil.getRecordTypeDrawableId(item.recordType));
    }
}

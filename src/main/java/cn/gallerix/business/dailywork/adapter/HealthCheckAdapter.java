/*
 * Binds a CompanyEntityWork staff record into the shared company row layout. The SM4-encrypted ID
 * number is decoded and then passed through IdCardUtil before display. The row also shows
 * employment status, phone, entry time and job type, and the date and label views are hidden.
 */
package cn.gallerix.business.dailywork.adapter;

import android.view.View;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HealthCheckAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {

    int type;

    public HealthCheckAdapter(int type) {
        super(R.layout.item_layout_company_del_recover, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntityWork item) {
        helper.setText(R.id.tweetName, item.name);
        // idNo arrives encrypted, so it is decoded with SM4 first. The plain value is what
        // IdCardUtil formats for display.
        String idNo = Encoder.decodeSM4(item.idNo);
        helper.setText(R.id.tweetText, "身份证号：" + IdCardUtil.getNewIdCardNo(idNo));
        // The layout is shared with other adapters, so views this row does not use are hidden
        // here.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
        // "-" stays when status is empty. Otherwise "1" shows on duty and any other value shows
        // departed.
        String statusStr = "-";
        if (!StringUtil.isEmptyStr(item.status)){
            statusStr = "1".equals(item.status)? "在职":"离职";
        }
        helper.setText(R.id.tweetStatus, statusStr);
        helper.setText(R.id.tweetCompany, "联系电话：" + item.phone);
        helper.setText(R.id.tweetAddress,"入职时间：" + item.entryTime);
        helper.setText(R.id.tweetAudit, "职位类型：" + item.getJobTypeKValue());
    }
}

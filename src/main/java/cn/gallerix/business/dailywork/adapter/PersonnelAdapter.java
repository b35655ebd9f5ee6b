/*
 * Binds staff records held in CompanyEntityWork to rows of item_layout_company_del_recover. Each
 * row shows the name, an ID number, phone, entry time, job type and an employment-status badge,
 * and hides the type label and date views. The constructor's type argument is not stored.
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

public class PersonnelAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {


    public PersonnelAdapter(int type) {
        super(R.layout.item_layout_company_del_recover, null);
    }

    @Override
    protected void convert(BaseViewHolder item, CompanyEntityWork dish) {
        item.setText(R.id.tweetName, dish.name);

        // idNo is passed through Encoder.decodeSM4, and that result through
        // IdCardUtil.getNewIdCardNo, before it is displayed.
        String specialId = Encoder.decodeSM4(dish.idNo);
        String newID = IdCardUtil.getNewIdCardNo(specialId);

        item.setText(R.id.tweetText, "身份证号：" + newID);

        item.getView(R.id.tweetDate).setVisibility(View.GONE);
        item.getView(R.id.tweetLabel).setVisibility(View.GONE);

        // A status of "1" gives 在职 and any other value gives 离职. After that, whenever
        // StringUtil.isEmptyStr holds for status, the text is replaced with "-".
        String entryTime = "1".equals(dish.status) ? "在职" : "离职";
        if (StringUtil.isEmptyStr(dish.status))
            entryTime = "-";
        item.setText(R.id.tweetStatus, entryTime);
        item.setText(R.id.tweetCompany, "联系电话：" + dish.phone);
        item.setText(R.id.tweetAddress, "入职时间：" + dish.entryTime);
        item.setText(R.id.tweetAudit, "职位类型：" + dish.getJobTypeKValue());
    }
}

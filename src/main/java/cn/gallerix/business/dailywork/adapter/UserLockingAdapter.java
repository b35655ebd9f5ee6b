/*
 * Binds locked-enterprise UserCompanyEntity rows into the shared company row layout. Each row
 * shows credit code, lock user, lock time and lock reason, and the status view reads as an unlock
 * button. Clicks on that button and on the card are registered so the host's child-click listener
 * can tell them apart by view id.
 */
package cn.gallerix.business.dailywork.adapter;

import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserLockingAdapter extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {

    private int type;

    public UserLockingAdapter(int type) {
        super(R.layout.item_layout_company_del_recover, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {
        // Both views are registered for child clicks, so a handler on the adapter receives taps on
        // either one and can read the view id to choose between unlocking and opening the item.
        helper.addOnClickListener(R.id.tweetStatus).addOnClickListener(R.id.card_view);
        TextView tvStatus = (TextView) helper.getView(R.id.tweetStatus);
        // The status view is always the unlock action here, whatever the entity holds.
        tvStatus.setText("解锁");
        helper.setText(R.id.tweetName, item.entName);
        // Empty string fields show "无" (none), so no row prints a blank or "null".
        helper.setText(R.id.tweetText, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.setText(R.id.tweetCompany, "锁定人：" + (StringUtils.isEmpty(item.lockUser) ? "无" : item.lockUser));
        helper.setText(R.id.tweetAddress, "锁定时间：" + (StringUtils.isEmpty(item.lockTime) ? "无" : item.lockTime));
        helper.setText(R.id.tweetAudit, "锁定原因：" + (StringUtils.isEmpty(item.lockReason) ? "无" : item.lockReason));
        TextView entType = (TextView) helper.getView(R.id.tweetLabel);
        // With no entType the default label background is used. Otherwise ResourceUtil supplies
        // the drawable for that type.
        if (StringUtils.isEmpty(item.entType)) {
            entType.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            entType.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // The label falls back to "其他" (other) when entTypeName is empty, independently of the
        // background chosen above.
        entType.setText(StringUtils.isEmpty(item.entTypeName) ? "其他" : item.entTypeName);
    }
}

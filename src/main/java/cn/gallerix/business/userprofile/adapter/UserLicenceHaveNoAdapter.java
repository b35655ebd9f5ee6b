/*
 * Lists entries without a licence as either merchants or booths, selected by type at construction:
 * 1 gives merchant rows and any other value gives booth rows.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserLicenceHaveNoAdapter extends BaseQuickAdapter<UserLicenceEntity, BaseViewHolder> {

    /**
     * 1==商户
     * 其他=摊位
     */
    int type;

    public UserLicenceHaveNoAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLicenceEntity item) {
        if (type == 1) {
            helper.setText(R.id.tweetName, "商户名称：" + item.entName);
            helper.setText(R.id.tweetText, "所属农批市场名称：" + item.marketName);
            // The merchant contact phone passes through RegexUtil.settingPhone before display,
            // while the booth branch below prints contactTel unchanged.
            helper.setText(R.id.tweetTime, "联系人：" + item.contact + " | 联系电话：" + RegexUtil.settingPhone(item.contactTel));
            // Only the business address has a 无 (none) fallback; the other merchant fields print
            // as they are.
            helper.setText(R.id.tweetInfo, "经营地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));

        } else {
            helper.setText(R.id.tweetName, "商铺负责人：" + item.director + " " + item.contactTel);
            helper.setText(R.id.tweetText, "农批市场名称：" + item.marketName);
            helper.setText(R.id.tweetTime, "摊位号：" + item.boothNo);
            // Booth rows show the registration time, cut by TimeUtil.cutTime, in the last slot
            // where merchants show an address.
            helper.setText(R.id.tweetInfo, "注册时间：" + TimeUtil.cutTime(item.regTime));
        }
    }
}

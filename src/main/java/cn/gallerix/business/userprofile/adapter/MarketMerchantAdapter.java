/*
 * Binds each UserLicenceEntity to the four text rows of item_layout_morning_check, in one of two
 * layouts chosen by the type given to the constructor.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MarketMerchantAdapter extends BaseQuickAdapter<UserLicenceEntity, BaseViewHolder> {

    /**
     * Only 1 picks the merchant layout: name, market, contact with the phone passed through
     * RegexUtil.settingPhone, and the address or 无. Every other value picks the stall layout:
     * director, market, booth number and registration time.
     */
    int type;

    public MarketMerchantAdapter(int type){
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserLicenceEntity item) {
        if (type == 1){
            helper.setText(R.id.tweetName, "商户名称：" + item.entName);
            helper.setText(R.id.tweetText,"所属农批市场名称：" + item.marketName);
            helper.setText(R.id.tweetTime,"联系人：" + item.contact + " | 联系电话：" + RegexUtil.settingPhone(item.contactTel));
            helper.setText(R.id.tweetInfo,"经营地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));
        }else {
            // Here contactTel is appended as stored and gets no RegexUtil.settingPhone call,
            // unlike in the type 1 branch.
            helper.setText(R.id.tweetName, "商铺负责人：" + item.director + " " + item.contactTel);
            helper.setText(R.id.tweetText,"农批市场名称：" + item.marketName);
            helper.setText(R.id.tweetTime,"摊位号：" + item.boothNo);
            helper.setText(R.id.tweetInfo,"注册时间：" + TimeUtil.cutTime(item.regTime));
        }
    }
}

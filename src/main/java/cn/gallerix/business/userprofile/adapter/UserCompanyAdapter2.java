/*
 * Binds each UserCompanyEntity to item_user_profile_layout. The row shows the name, credit code,
 * director and phone, region, operating status, licence-check text and a type label. Empty
 * optional fields show 无. The phone goes through RegexUtil.settingPhone only when bindPhone is not
 * empty. The label gets its background from entType and its text from a fixed set of flag
 * combinations, or else from a type name.
 */
package cn.gallerix.business.userprofile.adapter;

import android.widget.TextView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserCompanyAdapter2 extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {


    public UserCompanyAdapter2(int type){
        super(R.layout.item_user_profile_layout, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {
        helper.setText(R.id.tweetName,item.entName);
        helper.setText(R.id.tweetNo,"统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.setText(R.id.tweetPerson,"负责人：" + (StringUtils.isEmpty(item.director) ? "无" : item.director) + " | 联系电话：" + (StringUtils.isEmpty(item.bindPhone) ? "无" : RegexUtil.settingPhone(item.bindPhone)));
        TextView levelView = helper.getView(R.id.tweetLevel);
        helper.setText(R.id.tweetLevel,"所属机构：" + (StringUtils.isEmpty(item.regionName) ? "无" : item.regionName));
        helper.setText(R.id.tweetOrg,"实际经营状态：" + item.activationFlagName);
        helper.setText(R.id.tweetOther,"许可系统验证：" + item.tenantIdName);
        TextView myLabel = helper.getView(R.id.tweetLabel);
        // The label background depends only on entType. An empty entType gets the default
        // shape_label_item. Any other value gets the drawable that
        // ResourceUtil.getEntTypeDrawableId maps for it.
        if (StringUtils.isEmpty(item.entType)){
            myLabel.setBackgroundResource(R.drawable.shape_label_item);
        }else {
            myLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }

        // The text checks run in order and the first match wins. Example: entType "1", isSpecial
        // "1" and smallFlag "1" fail the first check, because isSpecial is not "0", and fail the
        // fourth, because smallFlag is not "0". That entry falls through to the name-based text
        // below.
        if ("1".equals(item.entType) && "0".equals(item.isSpecial) && "1".equals(item.smallFlag)){
            myLabel.setText("小作坊");
        }else if ("2".equals(item.entType) && "1".equals(item.smallFlag)){
            myLabel.setText("小食杂");
        }else if ("3".equals(item.entType) && "1".equals(item.smallFlag)){
            myLabel.setText("小餐饮");
        }else if ("1".equals(item.entType) && "1".equals(item.isSpecial) && "0".equals(item.smallFlag)){
            myLabel.setText("特食生产");
        }else {
            // entTypeName is preferred. The name mapped from entType is used only when
            // StringUtils.isEmpty(entTypeName) is true.
            myLabel.setText(StringUtils.isEmpty(item.entTypeName) ? CommonDataUtils.getCompanyEntTypeNameByType(item.entType) : item.entTypeName);
            myLabel.getText().toString();
        }

    }

    public void doNothing(String str) {

    }

}

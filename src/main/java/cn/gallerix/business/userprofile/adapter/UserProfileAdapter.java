/*
 * Renders enterprise profile rows: the name, the credit code, the director with a bound phone, and
 * the owning organisation, each shown as 无 (none) when empty, with the level view hidden. A label
 * view takes its background from entType, and its text from checks on entType, isSpecial and
 * smallFlag.
 */
package cn.gallerix.business.userprofile.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserProfileAdapter extends BaseQuickAdapter<UserCompanyEntity, BaseViewHolder> {

    private String typeLabel;

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    private int type;

    public UserProfileAdapter(int type) {
        super(R.layout.item_user_profile_layout, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyEntity item) {

        helper.setText(R.id.tweetName, item.entName);
        Log.e(TAG, "onSimpleItemClick:角标： " + item.entName + "===" + helper.getPosition());
        helper.setText(R.id.tweetNo, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        // The bound phone goes through RegexUtil.settingPhone only when present; an empty one
        // prints 无 directly.
        helper.setText(R.id.tweetPerson, "负责人：" + (StringUtils.isEmpty(item.director) ? "无" : item.director) + " | 联系电话：" + (StringUtils.isEmpty(item.bindPhone) ? "无" : RegexUtil.settingPhone(item.bindPhone)));
        TextView textView = helper.getView(R.id.tweetLevel);
        textView.setVisibility(View.GONE);
        helper.setText(R.id.tweetOrg, "所属机构：" + (StringUtils.isEmpty(item.regionName) ? "无" : item.regionName));


        TextView view = helper.getView(R.id.tweetLabel);
        // An empty entType gets the default label shape, so ResourceUtil is only asked about
        // non-empty types.
        if (StringUtils.isEmpty(item.entType)) {
            view.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            view.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        //是否小作坊
        if ("1".equals(item.entType) && "0".equals(item.isSpecial) && "1".equals(item.smallFlag)) {
            view.setText("小作坊");
        } else
            //是否小食杂店
            if ("2".equals(item.entType) && "1".equals(item.smallFlag)) {
                view.setText("小食杂");
            } else
                //是否小餐饮
                if ("3".equals(item.entType) && "1".equals(item.smallFlag)) {
                    view.setText("小餐饮");
                } else
                    //是否特食
                    if ("1".equals(item.entType) && "1".equals(item.isSpecial) && "0".equals(item.smallFlag)) {
                        view.setText("特食生产");
                    } else {
                        // A non-empty entTypeName is shown as it is; otherwise the name is looked
                        // up from entType through CommonDataUtils.
                        view.setText(StringUtils.isEmpty(item.entTypeName) ? CommonDataUtils.getCompanyEntTypeNameByType(item.entType) : item.entTypeName);
                        view.getText().toString();
                    }
    }
}

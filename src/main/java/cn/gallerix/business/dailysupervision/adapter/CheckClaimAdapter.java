/*
 * Binds enterprise records into a list card: name, address, province flag, registration time and
 * credit code, each falling back to the text 无 when empty, plus a status line and a coloured type
 * label. Status and province codes map to fixed Chinese labels through literal comparisons. The
 * label's background comes from the entity type code, and its text from small-business and
 * special-food flags or, failing those, from the type name.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckClaimAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {

    /**
     * Holds 10001 when the no-argument constructor is used, otherwise the value passed in.
     */
    private int type;

    public CheckClaimAdapter() {
        // Passing null data makes the base adapter start with an empty list until data is set.
        super(R.layout.item_layout_supervise_inspect,null);
        type=10001;
    }

    public CheckClaimAdapter(int type) {
        super(R.layout.item_layout_supervise_inspect,null);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {
        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ?"无":item.entName);
        helper.setText(R.id.tweetNo,"地址："+(StringUtils.isEmpty(item.businessAddr)?"无":item.businessAddr));
        String address="";
        // Only the literal codes 0 and 1 map to home-province and other-province; null or any
        // other value shows 无.
        if("0".equals(item.provinceFlag)){
            address="本省";
        } else if("1".equals(item.provinceFlag)){
            address="外省";
        }else{
            address="无";
        }
        helper.setText(R.id.tweetCount,"省份标识："+address);
        helper.setText(R.id.tweetResult,"注册时间："+(StringUtil.isEmptyStr(item.regTime)?"无":item.regTime));
        helper.setText(R.id.tweetPerson,"统一社会信用代码："+(!StringUtil.isEmptyStr(item.uniscid)?item.uniscid:"无"));
        // Fixes which optional rows of the layout appear on this card: registration time and
        // status are shown, state and date are hidden.
        helper.getView(R.id.tweetResult).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetStatus).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetState).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        // The empty check guards the switch, which would throw on a null string; null, empty and
        // unknown codes all end up as 无.
        if(!StringUtil.isEmptyStr(item.entStatus)){
            switch (item.entStatus){
                case "0":
                    helper.setText(R.id.tweetPermit, "企业状态：待审核");
                    break;
                case "1":
                    helper.setText(R.id.tweetPermit, "企业状态：审核通过");
                    break;
                case "2":
                    helper.setText(R.id.tweetPermit, "企业状态：审核未通过");
                    break;
                case "3":
                    helper.setText(R.id.tweetPermit, "企业状态：锁定");
                    break;
                case "8":
                    helper.setText(R.id.tweetPermit, "企业状态：备案");
                    break;
                case "9":
                    helper.setText(R.id.tweetPermit, "企业状态：注销");
                    break;
                default:
                    helper.setText(R.id.tweetPermit, "企业状态：无");
                    break;
            }

        } else {
            helper.setText(R.id.tweetPermit, "企业状态：无");
        }
        TextView tweetLabel= helper.getView(R.id.tweetLabel);
        tweetLabel.setVisibility(View.VISIBLE);
        // An empty type gets the default label background; otherwise the drawable is looked up
        // from the type code.
        if(StringUtils.isEmpty(item.entType)){
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // The text colour is set to white on every bind whatever the type.
        tweetLabel.setTextColor(mContext.getResources().getColor(R.color.white));
        // Branches are tried in order: type 1 with isSpecial 0 and smallFlag 1 gives 小作坊, type 1
        // with isSpecial 1 and smallFlag 0 gives 特食生产, while type 1 with both flags 1 matches none
        // and falls to the type name.
        if("1".equals(item.entType)&&"0".equals(item.isSpecial)&&"1".equals(item.smallFlag)){
            //小作坊
            tweetLabel.setText("小作坊");
        } else if("2".equals(item.entType)&&"1".equals(item.smallFlag)){
            //小食杂
            tweetLabel.setText("小食杂");
        } else if("3".equals(item.entType)&&"1".equals(item.smallFlag)){
            //小餐饮
            tweetLabel.setText("小餐饮");
        } else if("1".equals(item.entType)&&"1".equals(item.isSpecial)&&"0".equals(item.smallFlag)){
            //特殊食品生产
            tweetLabel.setText("特食生产");
        } else {
            // The record's own type name wins; only when it is empty is a name derived from the
            // type code.
            tweetLabel.setText(StringUtils.isEmpty(item.entTypeName)? CommonDataUtils.getCompanyEntTypeNameByType(item.entType):item.entTypeName);
        }

    }
}

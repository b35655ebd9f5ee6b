/*
 * Binds RiceSampleEntity records to the shared inspection row layout as enterprise summaries:
 * name, business address, province flag, registration time, credit code and a status line, each
 * with a placeholder when empty. The result and status views are shown and the state and date
 * views hidden on every bind, since the layout is also used by adapters that toggle them
 * differently. A type label takes its background from entType and its text from entType with the
 * string flags isSpecial and smallFlag. When no special case applies, the label falls back to
 * entTypeName or to a lookup by type.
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

public class EnterpriseAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {

    public EnterpriseAdapter() {
        super(R.layout.item_layout_supervise_inspect, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {
        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ? "无" : item.entName);
        helper.setText(R.id.tweetNo, "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));

        // Only provinceFlag "0" and "1" have labels; null or any other value keeps the
        // placeholder.
        String id = "无";
        if ("0".equals(item.provinceFlag)) {
            id = "本省";
        } else if ("1".equals(item.provinceFlag)) {
            id = "外省";
        }
        helper.setText(R.id.tweetCount, "省份标识：" + id);
        helper.setText(R.id.tweetResult, "注册时间：" + (StringUtil.isEmptyStr(item.regTime)?"无":item.regTime));
        helper.setText(R.id.tweetPerson, "统一社会信用代码：" + (StringUtil.isEmptyStr(item.uniscid)?"无":item.uniscid));

        helper.getView(R.id.tweetResult).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetStatus).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetState).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        // Only the codes 0, 1, 2, 3, 8 and 9 set a named status text. Any other code shows
        // 无 on tweetPermit.
        if(!StringUtil.isEmptyStr(item.entStatus)) {
            switch (item.entStatus) {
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
        }else{
            helper.setText(R.id.tweetPermit, "企业状态：无");
        }
        // The label is forced visible with white text on each bind, so rows reused from other
        // states always show it.
        TextView textView = helper.getView(R.id.tweetLabel);
        textView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(item.entType)) {
            textView.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            textView.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.white));

        // Flags are compared as strings, so a null flag matches no case; for example, entType "1"
        // with isSpecial "1" and smallFlag "0" fails the first test and is caught by the fourth.
        if ("1".equals(item.entType) && "0".equals(item.isSpecial) && "1".equals(item.smallFlag)) {
            textView.setText("小作坊");
        }else  if ("2".equals(item.entType) && "1".equals(item.smallFlag)) {
            textView.setText("小食杂");
        } else if ("3".equals(item.entType) && "1".equals(item.smallFlag)) {
            textView.setText("小餐饮");
        } else if ("1".equals(item.entType) && "1".equals(item.isSpecial)&& "0".equals(item.smallFlag)) {
            textView.setText("特食生产");
        } else {
            // A non-empty entTypeName takes priority over the name looked up from the type code.
            textView.setText(StringUtils.isEmpty(item.entTypeName) ? CommonDataUtils.getCompanyEntTypeNameByType(item.entType) :
                        item.entTypeName);
        }
    }
}

/*
 * Binds each leave record to a list row: company name, title, start and end times, a fixed status,
 * the combined application-type tags and the reason, with "无" for empty values. The row layout is
 * generic, so convert also hides the status, state and date views and forces the result and label
 * views visible. The label background comes from the enterprise type code. The label text comes
 * from a few code combinations, falling back to the bean's type name or a lookup by code.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CompanyLeaveBean;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyLeaveAdapter extends BaseQuickAdapter<CompanyLeaveBean,BaseViewHolder> {


    public CompanyLeaveAdapter(){
        super(R.layout.item_layout_company_leave, null);
    }

    /**
     * 输入一个字符串，在其中每3个字符后插入一个顿号（、），最后一段可能不足3个字符。
     *
     * @param input 输入的字符串。
     * @return 插入顿号后的字符串。
     */
    public String insertSeparators(String input) {
        // Walks the string once and appends 、 after every third character, so "ABCDEFG" gives
        // "ABC、DEF、G". Empty input returns an empty string, and input must not be null because
        // length() is called on it.
        StringBuilder sb = new StringBuilder();
        int length = input.length();
        int count = 0;

        for (int i = 0; i < length; i++) {
            sb.append(input.charAt(i));
            count++;

            // 每3个字符后插入一个顿号（、），但不是最后一段
            if (count % 3 == 0 && i < length - 1) {
                sb.append("、");
            }
        }

        return sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyLeaveBean item) {
        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ? "无" : item.entName);
        helper.setText(R.id.tweetTitle,StringUtils.isEmpty(item.title) ? "无":item.title);
        helper.setText(R.id.tweetNo,"开始时间："+ (StringUtils.isEmpty(item.startTime)? "无":item.startTime));
        helper.setText(R.id.tweetPermit,"结束时间："+ (StringUtils.isEmpty(item.endTime)? "无":item.endTime));
        // The status text is constant; no field of the bean is read for it.
        helper.setText(R.id.tweetCount,"请假单状态：生效中");
        // 三个应用类型
        String dayTag = item.getDayTag();
        String weekTag =item.getWeekTag();
        String monthTag = item.getMonthTag();
        // 将三个应用类型合并为一个字符串
        String combinedTags = dayTag + weekTag + monthTag;
        // 每3个字符插入顿号
        String processedTags = insertSeparators(combinedTags);
        helper.setText(R.id.tweetPerson, "应用类型："+processedTags);
        helper.setText(R.id.tweetResult, "原因说明："+(StringUtil.isEmptyStr(item.description)?"无":item.description));
        // Visibility is set explicitly on every bind, so a recycled row never keeps a state from
        // an earlier item.
        helper.getView(R.id.tweetResult).setVisibility(View.VISIBLE);
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        helper.getView(R.id.tweetState).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        TextView tweetLabel = helper.getView(R.id.tweetLabel);
        tweetLabel.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(item.entType)){
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        }else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        tweetLabel.setTextColor(mContext.getResources().getColor(R.color.white));
        // Order matters: a type "1" record with isSpecial "1" and smallFlag "1" matches neither
        // the first branch, which needs isSpecial "0", nor the fourth, which needs smallFlag "0".
        // It therefore falls through to the type-name label.
        if ("1".equals(item.entType) && "0".equals(item.isSpecial) && "1".equals(item.smallFlag)){
            tweetLabel.setText("小作坊");
        }else if("2".equals(item.entType) && "1".equals(item.smallFlag)){
            tweetLabel.setText("小食杂");
        }else if("3".equals(item.entType) && "1".equals(item.smallFlag)){
            tweetLabel.setText("小餐饮");
        }else if("1".equals(item.entType) && "1".equals(item.isSpecial) && "0".equals(item.smallFlag)){
            tweetLabel.setText("特食生产");
        } else{
            // The bean's entTypeName is preferred. The type-code lookup is used only when
            // StringUtils.isEmpty(entTypeName) is true.
            tweetLabel.setText(StringUtils.isEmpty(item.entTypeName)?CommonDataUtils.getCompanyEntTypeNameByType(item.entType) : item.entTypeName);
        }
    }
}

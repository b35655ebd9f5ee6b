/*
 * Binds escalated-company records to rows showing the name, credit code, responsible cadre with
 * phone and owning region, with "无" for empty values. The mode fixed at construction picks the
 * tweetDetail caption. The enterprise type code picks both the label background and the label
 * text.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayEscalationCompanyBean;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EscalationCompanyAdapter extends BaseQuickAdapter<DayEscalationCompanyBean,BaseViewHolder> {

    /**
     * A mode of 1, 2 or 3 selects the daily, weekly or monthly caption. The no-arg constructor
     * leaves mode at 0, and for 0 or any other value convert does not set tweetDetail.
     */
    private int mode;

    public EscalationCompanyAdapter(int mode){
        super(R.layout.item_layout_custom_control, null);
        this.mode = mode;
    }

    public EscalationCompanyAdapter(){
        super(R.layout.item_layout_custom_control, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayEscalationCompanyBean item) {
        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ? "无" : item.entName);
        helper.setText(R.id.tweetNo,"统一社会信用代码："+ (StringUtils.isEmpty(item.uniscid)? "无":item.uniscid));
        // The cadre name and the phone fall back to "无" separately, so a record with a cadre name
        // but no phone still shows the name, with "无" only in the phone part.
        String bindName;
        if (StringUtil.isEmptyStr(item.bbName)){
            bindName =  "无";
        }else {
            bindName = item.bbName;
        }
        helper.setText(R.id.tweetPermit,"包保干部："+bindName+"  |  "+"联系电话："+ (StringUtil.isEmptyStr(item.bindPhone) ? "无" : item.bindPhone));
        String recentTime;
        if (StringUtil.isEmptyStr(item.regionName)){
            recentTime =  "无";
        }else {
            recentTime = item.regionName;
        }
        helper.setText(R.id.tweetCount, "所属机构："+recentTime);
        if (mode == 1){
            helper.setText(R.id.tweetDetail,"日管控");
        }else if (mode == 2){
            helper.setText(R.id.tweetDetail,"周排查");
        }else if (mode == 3){
            helper.setText(R.id.tweetDetail,"月调度");
        }

        TextView tweetLabel = helper.getView(R.id.tweetLabel);
        tweetLabel.setVisibility(View.VISIBLE);
        // In this branch the background changes and the label text is cleared.
        if (StringUtils.isEmpty(item.entType)){
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
            tweetLabel.setText("");
        }else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
            // Codes "1" to "8" map to fixed short labels, and any other non-empty code is resolved
            // through CommonDataUtils. The background, by contrast, comes from ResourceUtil for
            // every non-empty code.
            switch (item.entType) {
                case "1":
                    tweetLabel.setText("生产");
                    break;
                case "2":
                    tweetLabel.setText("流通");
                    break;
                case "3":
                    tweetLabel.setText("餐饮");
                    break;
                case "4":
                    tweetLabel.setText("特食");
                    break;
                case "5":
                    tweetLabel.setText("三小");
                    break;
                case "6":
                    tweetLabel.setText("小作坊");
                    break;
                case "7":
                    tweetLabel.setText("小餐饮");
                    break;
                case "8":
                    tweetLabel.setText("小食杂");
                    break;
                default:
                    tweetLabel.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
                    break;
            }
        }
        // Set after both background branches, so every label gets white text whatever its type.
        tweetLabel.setTextColor(mContext.getResources().getColor(R.color.white));
    }
}

/*
 * Renders supervised companies into the shared inspection row layout, filling name, credit code,
 * licence number, yearly check count with a verification name, and operating state, with
 * placeholders where a code or count is empty. A status badge comes from getStatusText. A type
 * label takes its background from entType, and its text from entType combined with isSpecial and
 * smallFlag. The date and state views of the shared layout are hidden on every bind, because rows
 * are recycled and other adapters using this layout set them differently.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public CompanyAdapter(int viewType) {
        super(R.layout.item_layout_supervise_inspect, null);
        new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除连接下划线,还可以在这里更改画笔颜色
                ds.setColor(Utils.getContext().getResources().getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
    }

    /**
     * Gives badge text only for status 3, 9 or 8. It returns null for a null item, an empty status
     * or any other code.
     */
    private String getStatusText(CompanyEntity item) {
        if (item == null || StringUtil.isEmptyStr(item.entStatus)) {
            return null;
        }
        String entStatus = item.entStatus;
        if ("3".equals(entStatus)) {
            return "企业锁定";
        } else if ("9".equals(entStatus)) {
            return "企业注销";
        } else if ("8".equals(entStatus)) {
            return "企业备案中";
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetNo,
                "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid)
        );
        helper.setText(R.id.tweetPermit, "许可证号：" + (StringUtils.isEmpty(item.licNo) ? "无" : item.licNo));
        // The check count falls back to "0" instead of the placeholder used by the other fields;
        // tenantIdName is concatenated as is, so a null value shows as the text "null".
        helper.setText(R.id.tweetCount, "年度检查次数：" + (StringUtils.isEmpty(item.checkNum) ? "0" : item.checkNum) + "     |     许可系统验证：" + item.tenantIdName);
        helper.setText(R.id.tweetPerson, "实际经营状态：" + item.activationFlagName);

        // Visibility must be set on every bind because recycled rows keep whatever an earlier bind
        // left.
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);

        TextView textLabel = helper.getView(R.id.tweetLabel);
        TextView twDelete = helper.getView(R.id.twDelete);
        twDelete.setVisibility(View.VISIBLE);
        // The badge view is always made visible; clearing it to an empty string when there is no
        // status keeps a recycled row from showing an earlier company's badge.
        if (!StringUtil.isEmptyStr(getStatusText(item))) {
            twDelete.setText(getStatusText(item));
        } else {
            twDelete.setText("");
        }

        // An empty type gets the generic label shape; any other code is mapped to its own
        // drawable.
        if (StringUtils.isEmpty(item.entType)) {
            textLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            textLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // Tests run in order and the first match wins; for entType "2" with smallFlag 1 and
        // isSpecial 1 the smallFlag test wins, while entType "1" needs exact flag pairs, so
        // isSpecial 1 with smallFlag 1 falls through to the lookup by type.
        if ("1".equals(item.entType) && item.isSpecial == 0 && item.smallFlag == 1) {
            textLabel.setText("小作坊");
        } else if ("1".equals(item.entType) && item.isSpecial == 1 && item.smallFlag == 0) {
            textLabel.setText("特食生产");
        } else if ("2".equals(item.entType) && item.smallFlag == 1) {
            textLabel.setText("小食杂");
        } else if ("2".equals(item.entType) && item.isSpecial == 1) {
            textLabel.setText("销售-特食");
        } else if ("3".equals(item.entType) && item.smallFlag == 1) {
            textLabel.setText("小餐饮");
        } else {
            textLabel.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
        }
        TextView stutsTw = (TextView) helper.getView(R.id.tweetState);
        stutsTw.setVisibility(View.GONE);
    }
}

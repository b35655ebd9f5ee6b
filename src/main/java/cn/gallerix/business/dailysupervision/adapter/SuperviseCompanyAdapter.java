/*
 * Binds company records into the shared inspection list layout, swapping empty fields for
 * placeholders and hiding the date and state lines. The twDelete view is reused to show the
 * company's status. The type label takes its background from the entity type. Its text comes from
 * fixed small-business and special-food rules, with a type-name lookup as fallback.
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

public class SuperviseCompanyAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {
    int type;

    public SuperviseCompanyAdapter(int type) {
        super(R.layout.item_layout_supervise_inspect, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        // StringUtils.isEmpty treats null and "" alike, so either one shows the placeholder; the
        // check count falls back to "0".
        helper.setText(R.id.tweetNo, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.setText(R.id.tweetPermit, "检查次数：" + (StringUtils.isEmpty(item.checkNum) ? "0" : item.checkNum));
        helper.setText(R.id.tweetCount, "负责人：" + (StringUtils.isEmpty(item.fzr) ? "无" : item.fzr));
        helper.setText(R.id.tweetPerson, "联系电话：" + (StringUtils.isEmpty(item.linktel) ? "无" : item.linktel));
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetState).setVisibility(View.GONE);
        TextView tvLabel = helper.getView(R.id.tweetLabel);
        TextView twDelete = helper.getView(R.id.twDelete);
        twDelete.setVisibility(View.VISIBLE);
        // For example, entStatus "9" gives the deregistered-company text, and a null result leads
        // to clearing the view.
        String statusLabel = clickElse(item);
        if (!StringUtil.isEmptyStr(statusLabel)) {
            twDelete.setText(statusLabel);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous company's status.
            twDelete.setText("");
        }

        if (StringUtils.isEmpty(item.entType)) {
            tvLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tvLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.entType));
        }
        // Rules are checked top to bottom with exact flag values. entType "1" with isSpecial 0 and
        // smallFlag 1 gives the small-workshop text. entType "1" with isSpecial 1 and smallFlag 1
        // matches no rule and falls to the type-name lookup.
        if ("1".equals(item.entType) && item.isSpecial == 0 && item.smallFlag == 1) {
            tvLabel.setText("小作坊");
        } else if ("2".equals(item.entType) && item.smallFlag == 1) {
            tvLabel.setText("小食杂");
        } else if ("3".equals(item.entType) && item.smallFlag == 1) {
            tvLabel.setText("小餐饮");
        } else if ("1".equals(item.entType) && item.isSpecial == 1 && item.smallFlag == 0) {
            tvLabel.setText("特食生产");
        } else {
            tvLabel.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.entType));
        }

    }

    /**
     * Returns null for a null entity, an empty status or an unlisted code.
     */
    private String clickElse(CompanyEntity entity) {
        if (entity == null || StringUtil.isEmptyStr(entity.entStatus)) {
            return null;
        }
        String content;
        if ("3".equals(entity.entStatus)) {
            content = "企业锁定";
        } else if ("9".equals(entity.entStatus)) {
            content = "企业注销";
        } else if ("8".equals(entity.entStatus)) {
            content = "企业备案中";
        } else {
            content = null;
        }

        return content;
    }

    /**
     * Draws its text in red with no underline.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.red));
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {


        }


    };
}

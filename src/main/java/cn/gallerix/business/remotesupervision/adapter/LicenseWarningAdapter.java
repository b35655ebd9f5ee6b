/*
 * Shows each license-warning record as a text-only row: the company name, then the
 * business-license warning after "营业执照：" and the permit warning after "许可证：". Both constructors
 * inflate the same layout.
 */
package cn.gallerix.business.remotesupervision.adapter;

import android.view.View;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LicenseWarningAdapter extends BaseQuickAdapter<LicenseWarningEntity, BaseViewHolder> {
    private int type = 10001;

    public LicenseWarningAdapter() {
        super(R.layout.item_layout_remote, null);
    }

    public LicenseWarningAdapter(int type) {
        super(R.layout.item_layout_remote, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LicenseWarningEntity item) {
        // The image and date views are hidden on every bind, so whatever type was passed, the row
        // shows only the three text lines.
        helper.getView(R.id.img).setVisibility(View.GONE);
        helper.setText(R.id.tweetName, item.entname);
        helper.setText(R.id.tweetText, "营业执照：" + item.busexpirewarn);
        helper.setText(R.id.tweetAddress, "许可证：" + item.licexpirewarn);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);

    }

}

/*
 * Binds enterprise entries to the remote-AI row layout as a fixed four-line summary: name, credit
 * code, recent capture count and address. Each empty text field falls back to a placeholder. The
 * number row and both counters are hidden on every bind, so a recycled row never shows counts left
 * from another mode.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AiCompanyListAdapter extends BaseQuickAdapter<BrightKitchenEntity,BaseViewHolder> {

    private int type;
    public AiCompanyListAdapter() {
        super(R.layout.item_layout_remote_ai,null);
    }
    public AiCompanyListAdapter(int type) {
        super(R.layout.item_layout_remote_ai,null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrightKitchenEntity item) {
        baseViewHolder.setText(R.id.tweetName, StringUtils.isEmpty(item.entName)?"无":item.entName);
        baseViewHolder.setText(R.id.tweetCompany,"统一社会信用代码："+ (StringUtils.isEmpty(item.regno)?"无":item.regno));
        // An empty count shows "0" rather than the text placeholder, so an enterprise with no
        // count reads as zero captures.
        baseViewHolder.setText(R.id.tweetText,"近期抓拍数量："+ (StringUtils.isEmpty(item.spillegalNum)?"0":item.spillegalNum));
        baseViewHolder.getView(R.id.tweetNumLayout).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tweetNumToday).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.tweetDate,"地址："+ (!StringUtils.isEmpty(item.businessAddr)?item.businessAddr:"无"));
    }
}

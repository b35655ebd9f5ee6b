/*
 * Binds rectification feedback records to the remote-AI row layout. Each row shows the enterprise
 * name, credit code, plate type, rectification period and address. Empty text fields fall back to
 * a placeholder, while the period is built from the start and end times passed through
 * TimeUtil.cutTime.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AiFeedbackAdapter extends BaseQuickAdapter<AiFeedBackEntity, BaseViewHolder> {

    private int type;
    public AiFeedbackAdapter() {
        super(R.layout.item_layout_remote_ai,null);
    }
    public AiFeedbackAdapter(int type) {
        super(R.layout.item_layout_remote_ai,null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AiFeedBackEntity item) {
        baseViewHolder.setText(R.id.tweetName,StringUtils.isEmpty(item.entname) ? "无" : item.entname);
        baseViewHolder.setText(R.id.tweetText,"统一社会信用代码："+ (StringUtils.isEmpty(item.regno)?"无":item.regno));
        baseViewHolder.setText(R.id.tweetCompany,"板块类型："+ (StringUtils.isEmpty(item.plateTypeName)?"无":item.plateTypeName));
        // The number row stays visible for the period while the total counter is hidden, so only
        // the today slot carries text.
        baseViewHolder.getView(R.id.tweetNumLayout).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
        // There is no empty check on the times. Whatever cutTime returns for each end is printed
        // around the separator, as start, then " 至 ", then end.
        baseViewHolder.setText(R.id.tweetNumToday,"整改时间："+ TimeUtil.cutTime(item.reformTimeStart)+" 至 "+TimeUtil.cutTime(item.reformTimeEnd));
        baseViewHolder.setText(R.id.tweetDate,"地址："+ (!StringUtils.isEmpty(item.businessAddr)?item.businessAddr:"无"));
    }
}

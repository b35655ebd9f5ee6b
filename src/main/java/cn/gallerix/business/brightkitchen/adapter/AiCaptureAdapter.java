/*
 * Binds capture records to the shared remote-AI row layout in one of two modes, chosen by the type
 * given at construction. With type 1 a row describes a single capture: its kind, offending act,
 * rectification status and capture time. Any other type, including the 0 left by the no-argument
 * constructor, shows the enterprise's credit code, address and latest capture time.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AiCaptureAdapter extends BaseQuickAdapter<AiCaptureEntity, BaseViewHolder> {
    /**
     * Display mode. Only 1 selects the per-capture layout; every other value selects the
     * enterprise summary.
     */
    private int type;
    public AiCaptureAdapter() {
        super(R.layout.item_layout_remote_ai,null);
    }
    public AiCaptureAdapter(int type) {
        super(R.layout.item_layout_remote_ai,null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AiCaptureEntity item) {
        baseViewHolder.setText(R.id.tweetName,item.entname);
        if(type == 1){
            // Only a type of exactly "1" shows the picture label. Null or any other value shows
            // the video label.
            baseViewHolder.setText(R.id.tweetText,"抓拍类型："+("1".equals(item.type)?"图片":"视频"));
            baseViewHolder.setText(R.id.tweetCompany,"违法行为："+(StringUtils.isEmpty(item.illegalActName)?"其他":item.illegalActName));
            baseViewHolder.getView(R.id.tweetNumLayout).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
            // Only a status of exactly "0" reads as not rectified. Null or any other value, such
            // as "1" or "2", shows as rectified.
            baseViewHolder.setText(R.id.tweetNumToday,"是否整改："+("0".equals(item.status) ? "未整改" : "已整改") );
            baseViewHolder.setText(R.id.tweetDate,"抓拍时间："+item.captureTime);
        }else{
            baseViewHolder.setText(R.id.tweetText,"统一社会信用代码："+item.regno);
            baseViewHolder.setText(R.id.tweetCompany,"地址："+item.businessAddr);
            // This mode hides the today and total counters. It leaves tweetNumLayout as the layout
            // or an earlier bind set it.
            baseViewHolder.getView(R.id.tweetNumToday).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tweetNumTotal).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tweetDate,"最近抓拍时间："+item.captureTime);
        }
    }
}

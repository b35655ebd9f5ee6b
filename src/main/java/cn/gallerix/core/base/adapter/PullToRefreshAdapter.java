/*
 * Binds CompanyEntity rows into the single item_layout_company layout for a BaseQuickAdapter list,
 * picking one of seven label arrangements from the type value fixed at construction. convert runs
 * for each row as it is bound and reads only the item and the holder's layout position, so new
 * data can be fed in without other setup. Some branches hide views, and some choose text or icons
 * by position parity rather than by item content.
 */
package cn.gallerix.core.base.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PullToRefreshAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    /**
     * Selects the branch in convert and is set only by the constructors, so every row of one
     * adapter uses the same branch and views hidden by that branch stay consistent across recycled
     * holders.
     */
    private int type=AppConstant.ADAPTER_ITEM_TYPE_1;
    private int companyType=1;
    /**
     * Passing null as initial data leaves the adapter to be filled later through the base class
     * data methods, and type stays at ADAPTER_ITEM_TYPE_1.
     */
    public PullToRefreshAdapter() {
        super(R.layout.item_layout_company, null);
    }
   public PullToRefreshAdapter(int type) {
        super(R.layout.item_layout_company, null);
       this.type=type;
    }
    public PullToRefreshAdapter(int type,int companyType) {
        super(R.layout.item_layout_company, null);
       this.type=type;
       this.companyType=companyType;
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        // Any type value other than the six listed constants falls through to the final else
        // branch, which is the only one that shows the image view.
        if (type==AppConstant.ADAPTER_ITEM_TYPE_1){
            helper.setText(R.id.tweetName, item.entname)
                  .setText(R.id.tweetText,"统一社会信用代码："+item.regno)
                  .setText(R.id.tweetAddress,"地址："+item.addr)
                    .setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }else if (type==AppConstant.ADAPTER_ITEM_TYPE_2){
            // Hides the status and date views with GONE and never makes them visible again, which
            // holds only because type cannot change after construction.
            helper.setText(R.id.tweetName, item.entname)
                  .setText(R.id.tweetText,"统一社会信用代码："+item.regno)
                  .setText(R.id.tweetAddress,"地址："+item.addr)
                  .getView(R.id.tweetStatus).setVisibility(View.GONE);
                    helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        }else if (type==AppConstant.ADAPTER_ITEM_TYPE_3){
            helper.setText(R.id.tweetName, item.entname)
                  .setText(R.id.tweetText, "统一社会信用代码："+item.regno)
                  .setText(R.id.tweetAddress, "检查单号："+item.regno)
                  .setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }else if (type==AppConstant.ADAPTER_ITEM_TYPE_4){
            // The label comes from the row position, not the item: position 0 shows the hat label,
            // 1 the mask label, 2 the hat label again, and so on.
            switch (helper.getLayoutPosition() %2){
                case 0:
                    helper.setText(R.id.tweetName, "未戴帽子");
                    break;
                case 1:
                    helper.setText(R.id.tweetName, "未戴口罩");
                    break;
            }
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.setText(R.id.tweetAddress,"抓拍时间："+item.createTime)
                 .setText(R.id.tweetText,"监控地点："+item.addr);

        }else if (type==AppConstant.ADAPTER_ITEM_TYPE_5){
            helper.setText(R.id.tweetName, item.fzr);
            String replace = IdCardUtil.getNewIdCardNo(item.regno);

            helper.setText(R.id.tweetText, "身份证号："+replace)
                 .setText(R.id.tweetAddress, "联系电话："+item.linktel)
                 .setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }else if (type==AppConstant.ADAPTER_ITEM_TYPE_6){
            helper.setText(R.id.tweetName, item.linkman);

            helper.setText(R.id.tweetText, "统一社会信用代码："+item.regno)
                    .setText(R.id.tweetAddress, "考试分数："+item.id)
                    .setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }else {
            // The image view is made visible only here; at position 3, 3 % 2 = 1 picks the offline
            // icon, while even positions get the online icon.
            ImageView viewById = helper.getView(R.id.img);
            viewById.setVisibility(View.VISIBLE);
            switch (helper.getLayoutPosition() %2){
                case 0:
                    helper.setImageResource(R.id.img, R.mipmap.base_icon_monitor_online);
                    break;
                case 1:
                    helper.setImageResource(R.id.img, R.mipmap.base_icon_monitor_offline);
                    break;
            }
            helper.setText(R.id.tweetName, item.entname)
                    .setText(R.id.tweetText, "统一社会信用代码："+item.regno)
                    .setText(R.id.tweetAddress, "许可证号："+item.regno)
                    .setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }


    }
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.click_color));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("事件触发了 landscapes and nedes");
        }
    };
}

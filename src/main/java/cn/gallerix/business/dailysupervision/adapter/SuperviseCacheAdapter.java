/*
 * Lists locally cached inspection records. The company name, credit code and address come from
 * each entry's nested check table, and the stored check time is shown with them. Taps on the
 * delete and check buttons go to the adapter's child-click listener.
 */
package cn.gallerix.business.dailysupervision.adapter;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description: 检查缓存Adapter
 */
public class SuperviseCacheAdapter extends BaseQuickAdapter<CheckCacheEntity.CacheEntity, BaseViewHolder> {

    public SuperviseCacheAdapter() {
        super(R.layout.item_layout_check_cache, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckCacheEntity.CacheEntity item) {
        // checkTableEntity must be non-null for every entry, or binding throws.
        helper.setText(R.id.tweetName, item.checkTableEntity.entName);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.checkTableEntity.entRegno);
        helper.setText(R.id.tweetAddress, "地址：" + item.checkTableEntity.entAddr);
        helper.setText(R.id.tweetDate, "检查时间："+item.checkTime);

        helper.addOnClickListener(R.id.tweetDel)
                .addOnClickListener(R.id.tweetCheck);

    }
}

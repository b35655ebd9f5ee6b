/*
 * Binds cached inspection records to list rows, showing the enterprise name, credit code and
 * address from the cached entry's check table plus the stored check time.
 */
package cn.gallerix.business.dailysupervision.adapter;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckCacheAdapter extends BaseQuickAdapter<CheckCacheEntity.CacheEntity, BaseViewHolder> {

    public CheckCacheAdapter() {
        // A null list makes the adapter start empty, so rows appear only once data is supplied.
        super(R.layout.item_layout_check_cache, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckCacheEntity.CacheEntity item) {
        helper.setText(R.id.tweetName, item.checkTableEntity.entName);
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.checkTableEntity.entRegno);
        helper.setText(R.id.tweetAddress, "地址：" + item.checkTableEntity.entAddr);
        helper.setText(R.id.tweetDate, "检查时间：" + item.checkTime);
        // Registering both child views lets a single item-child click listener tell the delete
        // action from the check action by view id.
        helper.addOnClickListener(R.id.tweetDel).addOnClickListener(R.id.tweetCheck);
    }
}

/*
 * Fills the shared inspection list layout with one random spot-check record per row. Each field
 * gets its label prefix, and the completion date is passed through TimeUtil.cutTime.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc   : 随机抽查
 */
public class RandomInspectAdapter extends BaseQuickAdapter<RandomCheckEntity, BaseViewHolder> {

    int type;

    public RandomInspectAdapter(int type) {
        super(R.layout.item_layout_supervise_inspect, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomCheckEntity item) {
        helper.setText(R.id.tweetName, item.raninsplanname);
        helper.setText(R.id.tweetNo, "抽查计划编号：" + item.raninsplanid);
        helper.setText(R.id.tweetPermit, "抽查任务编号：" + item.raninstaskid);
        helper.setText(R.id.tweetCount, "抽查任务名称：" + item.raninstaskname);
        helper.setText(R.id.tweetPerson, "抽查类型：" + item.raninstypename);
        helper.setText(R.id.tweetState, "市场主体名称：" + item.entname);
        helper.setText(R.id.tweetDate, "抽查完成日期：" + TimeUtil.cutTime(item.insdate));

        // The layout is shared with other inspection lists. The repair button, detail button and
        // type label have no role here, so they are hidden on every bind.
        helper.getView(R.id.tweetRepair).setVisibility(View.GONE);
        helper.getView(R.id.tweetDetail).setVisibility(View.GONE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
    }
}

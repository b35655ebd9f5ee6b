/*
 * Fills the shared inspection row layout with random-check records: plan name, plan and task ids,
 * check type, market entity name, and a completion date passed through TimeUtil.cutTime. Six views
 * the row does not use are hidden on every bind, so recycled rows never show leftovers from
 * another adapter's use of the layout.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RandomCheckAdapter extends BaseQuickAdapter<RandomCheckEntity, BaseViewHolder> {

    public RandomCheckAdapter(int type) {
        super(R.layout.item_layout_supervise_inspect, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomCheckEntity item) {
        helper.setText(R.id.tweetName, item.raninsplanname);
        helper.setText(R.id.tweetNo, "抽查计划编号：" + item.raninsplanid);
        helper.setText(R.id.tweetPermit, "抽查任务编号：" + item.raninstaskid);
        helper.setText(R.id.tweetPerson, "抽查类型：" + item.raninstypename);
        // Unlike the other adapters on this layout, this one fills the state view instead of
        // hiding it.
        helper.setText(R.id.tweetState, "市场主体名称：" + item.entname);
        helper.setText(R.id.tweetDate, "抽查完成日期：" + TimeUtil.cutTime(item.insdate));

        helper.getView(R.id.tweetResult).setVisibility(View.GONE);
        helper.getView(R.id.tweetSampleCode).setVisibility(View.GONE);
        helper.getView(R.id.tweetRepair).setVisibility(View.GONE);
        helper.getView(R.id.tweetDetail).setVisibility(View.GONE);
        helper.getView(R.id.tweetCount).setVisibility(View.GONE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
    }
}

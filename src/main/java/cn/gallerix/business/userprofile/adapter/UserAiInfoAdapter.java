/*
 * Lists AI-detected violation entries in the core item_layout_company layout. It hides that
 * layout's status and text views and fills in the name, the camera location and the unformatted
 * createTime.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;

import cn.gallerix.business.userprofile.bean.AiInfoEntity;
import cn.gallerix.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserAiInfoAdapter extends BaseQuickAdapter<AiInfoEntity.AiEntity, BaseViewHolder> {
    private int type;

    public UserAiInfoAdapter() {
        super(R.layout.item_layout_company, null);
        type = 10001;
    }

    public UserAiInfoAdapter(int type) {
        super(R.layout.item_layout_company, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AiInfoEntity.AiEntity item) {
        // The views are hidden on every bind, so recycled holders stay hidden as well.
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        helper.setText(R.id.tweetName, "违法行为" + item.entName);
        helper.getView(R.id.tweetText).setVisibility(View.GONE);
        helper.setText(R.id.tweetAddress, "摄像机位置：" + item.patrodetail);
        helper.setText(R.id.tweetDate, item.createTime);
    }
}

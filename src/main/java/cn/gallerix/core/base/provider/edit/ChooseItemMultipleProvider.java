/*
 * Item provider for a multi-type BaseQuickAdapter that renders an EditMultipleEntity as a titled
 * choice row under view type 600, marking required entries with a red indicator and prompting for
 * a selection on click.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ChooseItemMultipleProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_choose_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle,data.title+"：");
        // Both branches set visibility explicitly so a recycled holder never keeps the indicator
        // state from an earlier row.
        if (data.isMust){
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        TextView etContent = helper.getView(R.id.tvContent);
        etContent.setHint("请选择"+data.title);
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        ToastUtils.showShort("请选择"+data.title);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Returning true marks the long press as consumed while doing nothing else.
        return true;
    }

    @Override
    public int viewType() {
        return 600;
    }
}

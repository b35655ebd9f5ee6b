/*
 * Renders a check-box form row for an EditMultipleEntity in a multi-type list, setting the title
 * with a trailing full-width colon and showing the red required marker only when the entity is
 * mandatory.
 */
package cn.gallerix.core.base.provider;

import android.view.View;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CheckBoxItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_checkbox_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle, data.title + "：");
        // Both branches set visibility because row views are recycled, and a view reused from a
        // required row would otherwise keep its marker.
        if (data.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Returning true consumes the long press so nothing else handles it.
        return true;
    }

    @Override
    public int viewType() {
        // The adapter matches entities against this constant to pick this provider for them.
        return BaseMultipleItemEditAdapter.TYPE_CHECK_BOX;
    }
}

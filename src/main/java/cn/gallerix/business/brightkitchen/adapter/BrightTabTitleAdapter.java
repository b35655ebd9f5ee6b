/*
 * Draws one tab header per TabTitleEntity and highlights those whose choose flag is true. The
 * adapter only reads the flag, so moving the highlight needs the flags changed on the data and the
 * rows rebound.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabTitleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightTabTitleAdapter extends BaseQuickAdapter<TabTitleEntity, BaseViewHolder> {
    private Context context;

    public BrightTabTitleAdapter(Context context) {
        super(R.layout.item_layout_bright_tab_title, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TabTitleEntity item) {
        TextView textView = holder.getView(R.id.name);
        if (item.choose) {
            textView.setTextColor(context.getResources().getColor(R.color.orange));
            holder.getView(R.id.tab_line).setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color3));
            // INVISIBLE rather than GONE keeps the underline's space reserved, so a row does not
            // shift when its selection changes.
            holder.getView(R.id.tab_line).setVisibility(View.INVISIBLE);
        }
        textView.setText(item.title);
    }
}

/*
 * Creates one drag item view per ItemInfo and fills it with that item's data before returning it.
 * Every view it creates uses the context given at construction.
 */
package cn.gallerix.market.ui.function.widget;

import android.content.Context;

import cn.gallerix.core.widget.dragview.AlipayDragFrameLayout;
import cn.gallerix.core.widget.dragview.ItemInfo;

/**
 * 默认 DragItemFactory
 */
public class DefaultDragItemFactory implements AlipayDragFrameLayout.DragItemFactory<ItemInfo, DefaultDragItemView> {
    /**
     * Context for every view this factory creates.
     */
    private final Context context;

    public DefaultDragItemFactory(Context context) {
        this.context = context;
    }

    @Override
    public DefaultDragItemView createDragItem(ItemInfo itemInfo) {
        DefaultDragItemView defaultDragItemView = new DefaultDragItemView(context);
        defaultDragItemView.updateData(itemInfo);
        return defaultDragItemView;
    }
}

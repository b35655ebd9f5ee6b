/*
 * Draggable tile showing an item's title and icon, with a delete control that is shown only in
 * edit mode. createItem finds the child views, and updateData fills them and loads the icon from
 * its URL with Glide. updateData needs those views, so createItem must run before it.
 */
package cn.gallerix.market.ui.function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.market.R;

import cn.gallerix.core.widget.dragview.DragItemView;
import cn.gallerix.core.widget.dragview.ItemInfo;

import com.bumptech.glide.Glide;

public class DefaultDragItemView extends DragItemView<ItemInfo> {

    private TextView titleView;
    private ImageView iconView;
    private ImageView deleteIcon;

    public DefaultDragItemView(Context context) {
        super(context);
    }

    public DefaultDragItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultDragItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource inflated for each tile.
     */
    @Override
    public int bindLayout() {
        return cn.market.supervision.jiangxi.R.layout.app_layout_drag_item;
    }

    @Override
    public void createItem(DragItemView dragItemView, ItemInfo dragItemInfo) {
        titleView = dragItemView.findViewById(R.id.title);
        iconView = dragItemView.findViewById(cn.gallerix.core.R.id.image);
        deleteIcon = dragItemView.findViewById(cn.market.supervision.jiangxi.R.id.delete);
    }

    @Override
    public void updateData(ItemInfo dragItemInfo) {
        this.dragItemInfo = dragItemInfo;
        titleView.setText(dragItemInfo.name);
        Glide.with(getContext()).load(dragItemInfo.iconUrl).into(iconView);
        // INVISIBLE rather than GONE keeps the tile's slot in the layout while hiding it.
        if (dragItemInfo.isVisible()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public View getDeleteView() {
        return deleteIcon;
    }

    /**
     * Tiles have no add control, so null is returned.
     */
    @Override
    public View getAddView() {
        return null;
    }

    @Override
    public void inVisibleItem() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEdit(boolean isEdit) {
        // Entering edit mode shows the delete icon; leaving it removes the icon from layout with
        // GONE.
        if (isEdit) {
            deleteIcon.setVisibility(VISIBLE);
            isFloatViewView();
        } else {
            deleteIcon.setVisibility(GONE);
        }
    }

    @Override
    public void visibleItem() {
        setVisibility(View.VISIBLE);
    }
}

package cn.gallerix.market.widget.dragview;

/**
 * Told when a DragGridView starts and ends dragging an item (its position at that moment).
 */
public interface DragCallback {
    void onDragStart(int position);

    void onDragEnd(int position);
}

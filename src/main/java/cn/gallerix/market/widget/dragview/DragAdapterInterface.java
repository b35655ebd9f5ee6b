package cn.gallerix.market.widget.dragview;

/**
 * An adapter of a DragGridView: moves the item at startPos to endPos when a dragged item passes
 * over another cell.
 */
public interface DragAdapterInterface {
    void reOrder(int startPos, int endPos);
}

/*
 * Item payload paired with settable drag and visibility flags.
 */
package cn.gallerix.core.widget.dragview;

public interface DragItemInfo<D> {
    D getData();

    boolean isDrag();

    boolean isVisible();

    void setDrag(boolean drag);

    void setVisible(boolean visible);
}

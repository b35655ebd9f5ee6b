package cn.gallerix.market.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid whose items can be sorted by dragging: after startDrag(position) (e.g. on a long press)
 * the item follows the finger, and each time it passes over another cell the adapter
 * (a DragAdapterInterface) moves it there. The grid measures its full height, so it sits in a
 * scroll view (DragForScrollView, which stops scrolling while an item is dragged).
 */
public class DragGridView extends GridView {
    private DragCallback dragCallback;
    /** Position of the dragged item, or INVALID_POSITION when nothing is dragged. */
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public boolean isDragging() {
        return dragPosition != AdapterView.INVALID_POSITION;
    }

    /**
     * Starts dragging the item at position; it is moved by the following touch moves and dropped
     * when the finger is lifted.
     */
    public void startDrag(int position) {
        if (position < 0 || position >= getCount()) {
            return;
        }
        dragPosition = position;
        setDraggedAlpha(0.5f);
        if (dragCallback != null) {
            dragCallback.onDragStart(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (target != AdapterView.INVALID_POSITION && target != dragPosition
                        && adapter instanceof DragAdapterInterface) {
                    setDraggedAlpha(1f);
                    ((DragAdapterInterface) adapter).reOrder(dragPosition, target);
                    dragPosition = target;
                    setDraggedAlpha(0.5f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setDraggedAlpha(1f);
                int end = dragPosition;
                dragPosition = AdapterView.INVALID_POSITION;
                if (dragCallback != null) {
                    dragCallback.onDragEnd(end);
                }
                return true;
            default:
                return true;
        }
    }

    /** The dragged item is shown half transparent. */
    private void setDraggedAlpha(float alpha) {
        View child = getChildAt(dragPosition - getFirstVisiblePosition());
        if (child != null) {
            child.setAlpha(alpha);
        }
    }

    /**
     * Measures every row, so the grid's full height shows inside the scroll view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * A RecyclerView that lets one outside listener watch every touch event reaching it before normal
 * dispatch runs. The listener is only notified and cannot consume or change the event, because the
 * return value always comes from the superclass dispatch.
 */
package cn.gallerix.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * Holds at most one listener. Null, the starting value, turns the callback off.
     */
    private DispatchTouchEventListener dispatchTouchEventListener;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDispatchTouchEventListener(DispatchTouchEventListener dispatchTouchEventListener) {
        this.dispatchTouchEventListener = dispatchTouchEventListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Runs for each event of a gesture (down, move and up alike) before children or scrolling
        // see it.
        if(dispatchTouchEventListener != null){
            dispatchTouchEventListener.action(e);
        }
        return super.dispatchTouchEvent(e);
    }

    public interface DispatchTouchEventListener{
        void action(MotionEvent e);
    }
}

/*
 * Adds setSwipeEnabled, a second name for CustomViewPager's setPagingEnabled, and adds no
 * behaviour of its own.
 */
package cn.gallerix.core.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same pager as CustomViewPager, switched by setSwipeEnabled.
 */
public class DisableSwipeViewPager extends CustomViewPager {

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        setPagingEnabled(enabled);
    }
}

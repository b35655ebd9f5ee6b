package cn.gallerix.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动文本
 *
 * ```xml
 *   <TextView
 *             android:layout_width="match_parent"
 *             android:layout_height="wrap_content"
 *             android:ellipsize="marquee"
 *             android:focusable="true"
 *             android:focusableInTouchMode="true"
 *             android:marqueeRepeatLimit="marquee_forever"
 *             android:scrollHorizontally="true"
 *             android:singleLine="true"
 *             android:text="Text with a lot of spaces between background and foreground"
 *             android:textColor="@color/black" />
 * ```
 */
public class MarqueeText extends AppCompatTextView {
    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //重写这个方法进行欺骗
    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused. Always reporting focus makes the text scroll
        // without taking real focus, even when several such views are on screen.
        return true;
    }
}

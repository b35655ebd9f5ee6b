/*
 * Extends the library CalendarView only by calling init after the superclass constructor, and init
 * adds no behavior.
 */
package cn.gallerix.business.dailysupervision.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.haibin.calendarview.CalendarView;

public class CustomCalendarView extends CalendarView {


    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }
}

/*
 * Looks up the calendar screen's views by id and writes them into its fields, and sends clicks on
 * the add and return-to-today icons to its onClick. Every lookup fails with an exception if the
 * view is missing or has the wrong type, so the layout must contain all six ids. The two clickable
 * views are kept in fields only so unbind can remove their listeners and drop the references.
 */
package cn.gallerix.business.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.user.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class UserCalendarActivity_ViewBinding implements Unbinder {


    private View calendarAddView;
    private View calendarDateView;

    public UserCalendarActivity_ViewBinding(final UserCalendarActivity target, View source) {
        target.calendar_year = Utils.findRequiredViewAsType(source, R.id.calendar_year, "field 'calendar_year'", TextView.class);
        target.calendar_month = Utils.findRequiredViewAsType(source, R.id.calendar_month, "field 'calendar_month'", TextView.class);
        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also kept for listener removal; the description names both the field and the method for
        // the error message.
        View view1 = Utils.findRequiredView(source, R.id.calendar_add, "field 'calendar_add' and method 'onClick'");
        target.calendar_add = Utils.castView(view1, R.id.calendar_add, "field 'calendar_add'", ImageView.class);
        this.calendarAddView = view1;
        // The debouncing wrapper collapses rapid repeated taps, so a quick double tap does not
        // open the add screen twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.calendar_date, "field 'calendar_date' and method 'onClick'");
        target.calendar_date = Utils.castView(view2, R.id.calendar_date, "field 'calendar_date'", ImageView.class);
        this.calendarDateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The calendar widgets get no listeners here, so unbind has nothing to undo for them.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    }

    @Override
    public void unbind() {
        // release the click listeners bound in the constructor
        calendarAddView.setOnClickListener(null);
        calendarAddView = null;
        // The date icon is detached the same way; unbind expects to run once, after the
        // constructor, because both fields are null afterwards.
        calendarDateView.setOnClickListener(null);
        calendarDateView = null;
    }
}

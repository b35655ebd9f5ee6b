/*
 * Shows a calendar with year and month labels kept in step with the CalendarView, plus two header
 * icons: one scrolls back to the day captured at startup, the other opens the schedule-creation
 * screen. initData copies today's year, month and day from the CalendarView into fields, and
 * onClick later uses them for the return-to-today jump. The listeners installed in initListener
 * rewrite the labels and switch the header controls between the year view and a month view. Clicks
 * reach onClick through UserCalendarActivity_ViewBinding, which dispatches on the view id.
 */
package cn.gallerix.business.user.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.user.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Lint is told to accept number-plus-suffix strings passed to setText and resource ids compared in
 * an if chain in onClick.
 */
@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
@Route(path = "/user/UserCalendarActivity")
public class UserCalendarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_year)
    TextView calendar_year;
    @BindView(R.id.calendar_month)
    TextView calendar_month;
    @BindView(R.id.calendar_add)
    ImageView calendar_add;
    @BindView(R.id.calendar_date)
    ImageView calendar_date;

    // Today's date as the CalendarView reported it when initData ran; read only once, so the
    // return-to-today jump keeps targeting that day for as long as the screen stays open.
    private int currentYear;
    private int currentMonth;
    private int currentDay;


    @Override
    protected void initData() {
        super.initData();
        currentYear = calendarView.getCurYear();
        currentMonth = calendarView.getCurMonth();
        currentDay = calendarView.getCurDay();
        // Each label is the bare number with the Chinese year or month suffix appended.
        calendar_year.setText(currentYear + "年");
        calendar_month.setText(currentMonth + "月");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_calendar;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // In the year view no single month is on screen, so the month label and the
        // return-to-today icon are hidden; the add icon is left as it was.
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                calendar_year.setText(year + "年");
                calendar_month.setVisibility(View.GONE);
                calendar_date.setVisibility(View.GONE);
            }
        });

        // Any month change, including leaving the year view, re-shows the month label and both
        // header icons, undoing what the year listener hid.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                calendar_year.setText(year + "年");
                calendar_month.setText(month + "月");
                calendar_month.setVisibility(View.VISIBLE);
                calendar_date.setVisibility(View.VISIBLE);
                calendar_add.setVisibility(View.VISIBLE);
            }
        });

        // Selecting a date is listened for but triggers nothing.
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {

            }
        });
    }

    @Override
    protected void initView() {
        setTitle("任务日历");
    }

    // Wired by the binding class, which wraps both ids in a debouncing listener; ids are compared
    // with if/else rather than switch, matching the lint suppression on the class.
    @OnClick({R.id.calendar_add, R.id.calendar_date})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_date) {
            // jump back to today's date
            calendarView.scrollToCalendar(currentYear, currentMonth, currentDay);
        } else if (v.getId() == R.id.calendar_add) {
            // Opens the route that UserCalendarAddActivity registers, without extras.
            ARouterUtils.navigation("/user/UserCalendarAddActivity");
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

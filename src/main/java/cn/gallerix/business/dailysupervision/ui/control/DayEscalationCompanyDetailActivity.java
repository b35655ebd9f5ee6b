/*
 * Shows one enterprise's monthly daily-control record on a calendar and lists the checks for the
 * day the user selects. The enterprise id and title come from the launching intent. initCalendar
 * requests the current month through the presenter, and each month scroll requests that month
 * again. setSuccessDataNew turns the returned per-day entries into calendar marks and keeps them
 * in dayManageDateVoList, which the date-selection listener searches to fill the list. Tapping a
 * list item opens the check detail screen for that item.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.CompanyAdapter3;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.business.dailysupervision.bean.SafetyDayRecordBean;
import cn.gallerix.business.dailysupervision.presenter.EscalationRecordPresenter;
import cn.gallerix.business.dailysupervision.view.DayEscalationCompanyView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so callers reach this screen by the path string rather
 * than by class; the path does not match the class name.
 */
@Route(path = "/dailysupervision/DayEscalationCompanyCalendarActivity")
public class DayEscalationCompanyDetailActivity extends BaseActivity<DayEscalationCompanyView, EscalationRecordPresenter> implements DayEscalationCompanyView, CalendarView.OnYearChangeListener {

    TextView mTextMonthDay;
    TextView mTextYear;
    RelativeLayout mRelativeTool;
    CalendarView mCalendarView;

    RecyclerView mRecyclerView;
    CalendarLayout mCalendarLayout;
    TextView mCheckNumber;
    TextView mCheckNot;
    private CompanyAdapter3 mAdapter;
    private int mYear;

    private int chooseYear;
    private int chooseMonth;
    private int chooseDay;
    private String funTag;
    private String entName;
    private String entId;

    private String year;
    private String month;
    //请求的page
    private int currentPage = 1;

    /**
     * Per-day records of the month last loaded, read by the date-selection listener; null at start
     * and after each month change until a response with a non-empty list arrives.
     */
    private List<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO> dayManageDateVoList;
    /**
     * Request parameters reused for every month request; each call overwrites the year, month and
     * entId keys.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        // Without extras, funTag, entName and entId all stay null, so the title is unset and the
        // month request carries a null entId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            funTag = bundle.getString("funTag");
            entName = bundle.getString("entName");
            entId = bundle.getString("entId");
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_day_control;
    }

    @Override
    protected void initView() {
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCheckNumber = findViewById(R.id.tvCheckNumber);
        mCheckNot = findViewById(R.id.tvCheckNot);
        // The title is the enterprise name taken from the intent extras.
        setTitle(entName);
        // The adapter must exist before initCalendar runs, because the calendar listeners set up
        // there call mAdapter.setNewData.
        initAdapter();
        initCalendar();
    }

    @Override
    protected EscalationRecordPresenter createPresenter() {
        // This activity is passed to the presenter, which is how the presenter can reach the view
        // callbacks below.
        return new EscalationRecordPresenter(this, this);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel searchModel = (SearchModel) event.getData();
        }
    }

    public void setDaySuccessData(boolean isRefresh, List<CheckTableEntity> list, int allPage) {

    }

    public void setSuccessData(boolean isRefresh, SafetyDayRecordBean innovationBean, int allPage) {

    }

    @Override
    public void setSuccessDataNew(boolean isRefresh, DayWeekMonthEscalationRecordBean checkRecordBean, int allPage) {
        // A null response leaves the counters and the calendar marks unchanged.
        if (checkRecordBean != null) {
            mCheckNumber.setText("检查次数：" + checkRecordBean.monthCompletedNumber);
            mCheckNot.setText("缺失次数：" + checkRecordBean.monthMissingNumber);
            List<Calendar> datas = new ArrayList<>();

            // Only a non-empty list replaces the stored records; an empty or null list leaves
            // dayManageDateVoList as it was, which after a month change means null.
            if (checkRecordBean.dayManageDateVoList != null && checkRecordBean.dayManageDateVoList.size() > 0) {
                this.dayManageDateVoList = checkRecordBean.dayManageDateVoList;

                for (int i = 0; i < checkRecordBean.dayManageDateVoList.size(); i++) {
                    DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO recordDetail = checkRecordBean.dayManageDateVoList.get(i);
                    // Dates are read as yyyy-MM-dd by fixed positions: characters 0–4 give the
                    // year, 5–7 the month and 8–10 the day, so a month part of 07 becomes 7.
                    // Strings shorter than ten characters take the else branch.
                    if (!StringUtil.isEmptyStr(recordDetail.date) && recordDetail.date.length() >= 10) {
                        int year = Integer.parseInt(recordDetail.date.substring(0, 4));
                        int month = Integer.parseInt(recordDetail.date.substring(5, 7));
                        int day = Integer.parseInt(recordDetail.date.substring(8, 10));
                        // Only completedFlag "1" marks the day as done; any other value, including
                        // null, is treated as not done.
                        if ("1".equals(recordDetail.completedFlag)) {
                            datas.add(getSchemeCalendar(year, month, day, Color.parseColor("#00000000"), "✅"));
                        } else {

                            // Month and day are zero-padded back to two digits, so 7 and 5 become
                            // 07 and 05, to rebuild the yyyy-MM-dd string passed to TimeUtil.
                            String monthStr = String.valueOf(month);
                            String dayStr = String.valueOf(day);
                            if (monthStr.length() == 1) {
                                monthStr = "0" + monthStr;
                            }
                            if (dayStr.length() == 1) {
                                dayStr = "0" + dayStr;
                            }
                            String dateStr = String.format("%s-%s-%s", year, monthStr, dayStr);
                            // future dates are not marked as missed
                            if (TimeUtil.checkDateForBeforeOrFuture(dateStr) == 2) {
                                Log.e(TAG, "setSuccessDataNew: 未来时间" + dateStr);
                            } else {
                                datas.add(getSchemeCalendar(year, month, day, Color.parseColor("#00000000"), "❌"));
                            }
                        }
                        // The whole list built so far is set after each dated entry, so the
                        // calendar ends up with every mark collected up to the last entry that had
                        // a valid date.
                        mCalendarView.setSchemeDate(datas);
                    } else {
                        datas.add(getSchemeCalendar(Integer.parseInt(this.year), Integer.parseInt(month), i, Color.parseColor("#00000000"), "❓"));
                    }
                }
            }


        }
    }

    @Override
    public void showError(String message, int code) {
        ToastUtils.showShort(message);

        mAdapter.setEnableLoadMore(false);
    }


    /**
     * Bound to the search_month_date view. The first press on a collapsed calendar only expands
     * it; later presses switch between the month view and the year grid, hiding the month and year
     * labels while the grid is shown.
     */
    private void toggleCalendar(View view) {
        if (!mCalendarLayout.isExpand()) {
            mCalendarLayout.expand();
            return;
        }
        if (mCalendarView.isYearSelectLayoutVisible()) {
            mCalendarView.closeYearSelectLayout();
            mTextMonthDay.setVisibility(View.VISIBLE);
            mTextYear.setVisibility(View.VISIBLE);
        } else {
            // The year grid opens at chooseYear, which initCalendar sets to the current year and
            // nothing in this class changes afterwards.
            mCalendarView.showYearSelectLayout(chooseYear);
            mTextMonthDay.setVisibility(View.GONE);
            mTextYear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onYearChange(int year) {
        mTextYear.setText(year + "年");
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showProgressDialog() {
    }

    /**
     * Builds a library Calendar entry for one day, with the scheme string as the mark text.
     * setSuccessDataNew always passes #00000000 as the color, which is fully transparent ARGB.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyAdapter3(1);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        //关闭 加载更多
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        // Items are the DayManageVoListDTO objects that the date-selection listener passes to
        // setNewData, so the cast matches. The item is passed as a Serializable under the key bean
        // to the check detail route.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO bean = (DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO) adapter.getItem(position);

                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("bean", bean);
                ARouterUtils.navigation("/dailysupervision/DayEscalationCheckDetailActivity", bundle3);
            }
        });
    }

    private void initCalendar() {
        // Scrolling is limited to the span from January 2019 to the current month, so no future
        // month can be shown or requested.
        mCalendarView.setRange(
                2019,
                1,
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth());
        chooseYear = mCalendarView.getCurYear();
        chooseMonth = mCalendarView.getCurMonth();
        chooseDay = mCalendarView.getCurDay();

        // The MM pattern gives a zero-padded month, and requestMonthData strips that zero before
        // sending.
        requestMonthData(TimeUtil.getCurrentTime("yyyy"), TimeUtil.getCurrentTime("MM"));

        findViewById(R.id.search_month_date).setOnClickListener(this::toggleCalendar);

        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mTextYear.setText(year + "年");
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Clearing the old month's records first makes a date selected while the new month
                // loads take the delayed path, instead of reading the previous month's entries.
                dayManageDateVoList = null;
                mTextYear.setText(year + "年");
                mTextMonthDay.setText(month + "月");
                mTextMonthDay.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);

                DayEscalationCompanyDetailActivity.this.year = String.valueOf(year);
                DayEscalationCompanyDetailActivity.this.month = String.valueOf(month);
                requestMonthData(String.valueOf(year), String.valueOf(month));
            }
        });

        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                String year = String.valueOf(calendar.getYear());
                String monthStr = String.valueOf(calendar.getMonth());
                String dayStr = String.valueOf(calendar.getDay());
                // Zero-pads month and day to build the same yyyy-MM-dd key as the record dates.
                // The lookup uses exact string equality, so only entries whose date string has
                // exactly that form match, and no match leaves dataList null.
                String dateStr = String.format("%s-%s-%s", year, monthStr.length() == 1 ? "0" + monthStr : monthStr, dayStr.length() == 1 ? "0" + dayStr : dayStr);

                List<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO> dataList = null;
                if (dayManageDateVoList != null) {
                    for (DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO daysData : dayManageDateVoList) {
                        if (dateStr.equals(daysData.date)) {
                            dataList = daysData.dayManageVoList;
                            break;
                        }
                    }
                    mAdapter.setNewData(dataList);
                } else {
                    // month data may still be loading; retry after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO> dataList = null;
                            if (dayManageDateVoList != null) {
                                for (DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO daysData : dayManageDateVoList) {
                                    if (dateStr.equals(daysData.date)) {
                                        dataList = daysData.dayManageVoList;
                                        break;
                                    }
                                }
                            }
                            // If the records are still null after 800 ms, or no date matches, the
                            // list is given null; there is no further retry.
                            mAdapter.setNewData(dataList);

                        }
                    }, 800);
                }

            }
        });
        // This replaces the anonymous year listener set above. From here on a year change writes
        // the year into mTextYear.
        mCalendarView.setOnYearChangeListener(this);

        mTextYear.setText(mCalendarView.getCurYear() + "年");
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月");
        // Only for this funTag value does the calendar jump to the previous day. getBeforeTime is
        // read as compact yyyyMMdd, with the year at 0–4, the month at 4–6 and the day at 6–8.
        if ("昨日已完成日管控企业".equals(funTag)) {
            String beforeTime = TimeUtil.getBeforeTime();
            int year = Integer.parseInt(beforeTime.substring(0, 4));
            int month = Integer.parseInt(beforeTime.substring(4, 6));
            int day = Integer.parseInt(beforeTime.substring(6, 8));
            mCalendarView.scrollToCalendar(year, month, day);
        }
    }

    /**
     * @param year:  Example：2007
     * @param month: Example：07
     */
    private void requestMonthData(String year, String month) {
        this.year = year;
        this.month = month;
        map.put("year", year);
        // Strips one leading zero, so 07 is sent as 7 while 7 and 12 pass through unchanged. This
        // makes the padded month from the clock and the unpadded month from the month listener
        // produce the same parameter.
        if (month.length() >= 2 && month.charAt(0) == '0') {
            map.put("month", month.substring(1));
        } else {
            map.put("month", month);
        }
        map.put("entId", entId);
        // Always asks for page currentPage, which nothing in this class changes from 1, with 10
        // items per page and refresh set to true.
        mPresenter.loadEscalationRecords(currentPage, 10, map, true);
    }
}

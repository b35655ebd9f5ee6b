/*
 * Shows a drop-down panel with two date fields where the user picks a start and an end date, then
 * posts them as a filter event. Tapping a field opens its picker and closes the panel. When a date
 * is chosen, the picker's callback formats it, stores it in the shared SearchModel, writes it into
 * the field and shows the panel again. Confirm posts the SearchModel tagged with the page only
 * when at least one date is set, then closes; cancel only closes. The optional load callback is
 * checked once, at the end of picker setup.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.utils.TimeUtil;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Date;

public class FilterTimePopupView extends PartShadowPopupView {
    TimePickerView pickerStartTime;
    TimePickerView pickerEndTime;
    TextView base_choose_time_start;

    TextView base_choose_time_end;

    /**
     * Tag sent with the confirm event so a subscriber can tell which screen asked; it stays null
     * with the one-argument constructor.
     */
    String page;
    Context context;
    SearchModel searchModel;
    private LoadSuccessCallBack loadSuccessCallBack;
    /**
     * Guards the load callback so it fires at most once for this popup.
     */
    private boolean isCallBack = false;

    /**
     * Optional field names: when non-empty they replace the hints of the two date fields and are
     * appended to the prompt prefix in the picker titles.
     */
    String titleLeft;
    String titleRight;

    public FilterTimePopupView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterTimePopupView(Context context, String page) {
        super(context);
        this.context = context;
        this.page = page;
    }

    public FilterTimePopupView(Context context, String page,String titleLeft,String titleRight) {
        super(context);
        this.context = context;
        this.page = page;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
    }

    /**
     * Lets the caller pass a model that already holds values; onCreate makes a new one only when
     * none was given, so those values are posted again on confirm unless a pick replaces them.
     */
    public FilterTimePopupView(Context context, String page, SearchModel searchModel) {
        super(context);
        this.context = context;
        this.page = page;
        this.searchModel = searchModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_time_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.bottom_popup_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
        findViewById(R.id.bottom_popup_confirm).setOnClickListener(v -> {
            onConfirmClick(v);
        });
        base_choose_time_start = (TextView) findViewById(R.id.base_choose_time_start);
        base_choose_time_end = (TextView) findViewById(R.id.base_choose_time_end);
        if (!TextUtils.isEmpty(titleLeft)){
            base_choose_time_start.setHint(titleLeft);
        }
        if (!TextUtils.isEmpty(titleRight)){
            base_choose_time_end.setHint(titleRight);
        }
        base_choose_time_start.setOnClickListener(v -> {
            onStartTimeClick(v);
        });

        base_choose_time_end.setOnClickListener(v -> {
            onEndTimeClick(v);
        });
        // Created here, before initDateView, because the picker callbacks write into it.
        if (searchModel == null) {
            searchModel = new SearchModel();
        }
        initDateView();
    }

    private void initDateView() {
        // The title is the fixed start-date prompt, or the prompt prefix followed by titleLeft
        // when one was given.
        pickerStartTime = TimeUtil.initCustomTimePicker(context, TextUtils.isEmpty(titleLeft) ? "请选择开始日期":"请选择"+titleLeft, false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                // The picker's confirm action closes the picker, then returnData asks it to report
                // the chosen value.
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                // Closes only the picker without reading a value, so the panel closed by the field
                // tap is not shown again here.
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year,int month,int day,int hour,int min,int second) {
                String monthnumber = month + "";
                String daynumber = day + "";
                // Pads month and day below 10 with a leading zero, so month 3 and day 12 become 03
                // and 12 in the year-month-day string.
                String posttime = year + "-" + (month < 10 ? ("0" + month) : monthnumber) + "-" + (day < 10 ? ("0" + day) : daynumber);
                searchModel.startTime = posttime;
                base_choose_time_start.setText(posttime);
                // Reopens the panel, now showing the new date in the field.
                show();
            }
        });

        pickerEndTime = TimeUtil.initCustomTimePicker(context, TextUtils.isEmpty(titleRight) ? "请选择结束日期":"请选择"+titleRight, false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                pickerEndTime.dismiss();
                pickerEndTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerEndTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year,int month,int day,int hour,int min,int second) {
                String monthnumber = month + "";
                String daynumber = day + "";
                String posttime = year + "-" + (month < 10 ? ("0" + month) : monthnumber) + "-" + (day < 10 ? ("0" + day) : daynumber);
                // Only endTime changes here; a start date picked earlier stays in the model.
                searchModel.endTime = posttime;
                base_choose_time_end.setText(posttime);
                show();
            }
        });
        // Notify the listener once, after the pickers have been created
        if (loadSuccessCallBack != null && !isCallBack) {
            isCallBack = true;
            loadSuccessCallBack.onSuccess();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * The callback fires only if it is set before onCreate runs initDateView, which is the only
     * place that checks it; the method returns the callback it was given, not the popup.
     */
    public LoadSuccessCallBack setLoadSuccessCallBack(LoadSuccessCallBack loadSuccessCallBack) {
        this.loadSuccessCallBack = loadSuccessCallBack;
        return loadSuccessCallBack;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Nothing is posted when both dates are empty, but the panel still closes; a single date
        // is enough to post the event.
        if (!StringUtils.isEmpty(searchModel.startTime) || !StringUtils.isEmpty(searchModel.endTime)) {
            EventBusUtils.sendEvent(new Event(page, EventCode.FILTER_CHOOSE_DATE, searchModel));
        }
        dismiss();
    }

    /**
     * The picker is shown first and the panel closed after; the picker's onTimeSelect brings the
     * panel back.
     */
    private void onStartTimeClick(View v) {
        pickerStartTime.show();
        dismiss();
    }

    private void onEndTimeClick(View v) {
        pickerEndTime.show();
        dismiss();
    }

    /**
     * These getters return the views and pickers built in onCreate, so they are null before it
     * runs.
     */
    public TextView getBase_choose_time_start() {
        return base_choose_time_start;
    }

    public TextView getBase_choose_time_end() {
        return base_choose_time_end;
    }

    public TimePickerView getPickerStartTime() {
        return pickerStartTime;
    }

    public TimePickerView getPickerEndTime() {
        return pickerEndTime;
    }

    /**
     * Implemented by callers that need to know the date pickers are built.
     */
    public interface LoadSuccessCallBack {
        void onSuccess();
    }
}

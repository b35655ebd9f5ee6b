/*
 * Drop-down panel for choosing a start and end review date. onCreate wires cancel and confirm,
 * attaches the two date fields to pickers built in initDateView, and makes a new SearchModel that
 * the picker callbacks fill with zero-padded dates. Confirm posts that model as a
 * FILTER_CHOOSE_DATE event and then dismisses.
 */
package cn.gallerix.core.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.utils.TimeUtil;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Date;

@SuppressLint("ViewConstructor")
public class CustomPartShadowPopupView extends PartShadowPopupView {
    Context context;

    TextView base_choose_time_start;
    TextView base_choose_time_end;
    TimePickerView pickerStartTime;
    TimePickerView pickerEndTime;

    /**
     * Only reviewTime and reviewEndTime are written here, and a new instance is assigned each time
     * onCreate runs.
     */
    SearchModel searchModel;

    public CustomPartShadowPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //取消按扭
        findViewById(R.id.bottom_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定按扭
        findViewById(R.id.bottom_popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is sent as it stands, with one, both or neither date set, before the
                // popup closes.
                EventBusUtils.sendEvent(new Event<SearchModel>(EventCode.FILTER_CHOOSE_DATE, searchModel));
                dismiss();
            }
        });
        base_choose_time_start = findViewById(R.id.base_choose_time_start);
        base_choose_time_end = findViewById(R.id.base_choose_time_end);
        // The pickers are created later in onCreate, but these listeners only read them when a
        // field is tapped.
        base_choose_time_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerStartTime.show();
            }
        });
        base_choose_time_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerEndTime.show();
            }
        });

        // Must exist before any picker callback runs, since each callback writes into it.
        searchModel = new SearchModel();

        initDateView();
    }

    private void initDateView(){
        pickerStartTime = TimeUtil.initCustomTimePicker(context, "请选择检查开始日期", false, false, true,
                new TimeUtil.CallBack() {
                    @Override
                    public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                        // Pads month and day below 10, so month 9 and day 12 give year-09-12, and
                        // shows the same text in the start field.
                        String begin = year+ "-" + (month < 10 ?"0" + month : month+"")+"-"+(day < 10 ?"0" + day : day+"");
                        searchModel.reviewTime = begin;
                        base_choose_time_start.setText(begin);
                    }

                    @Override
                    public void onImageViewSelect() {
                        pickerStartTime.dismiss();

                    }

                    @Override
                    public void onBtnOrderSelect() {
                        pickerStartTime.dismiss();
                        // Dismissing and then calling returnData makes the picker report its
                        // selection to its time-select listener.
                        pickerStartTime.returnData();
                    }

                });


        pickerEndTime = TimeUtil.initCustomTimePicker(context, "请选择检查结束日期", false, false, true,
                new TimeUtil.CallBack() {
                    @Override
                    public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                        String end = year+ "-" + (month < 10 ?"0" + month : month+"")+"-"+(day < 10 ?"0" + day : day+"");
                        searchModel.reviewEndTime = end;
                        base_choose_time_end.setText(end);
                    }

                    @Override
                    public void onImageViewSelect() {
                        pickerEndTime.dismiss();

                    }

                    @Override
                    public void onBtnOrderSelect() {
                        pickerEndTime.dismiss();
                        pickerEndTime.returnData();
                    }

                });
    }

    /**
     * Nothing is registered with EventBus here, so these overrides only call the superclass.
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}

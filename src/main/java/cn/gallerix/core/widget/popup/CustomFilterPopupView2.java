/*
 * Drop-down filter panel whose sections appear only when their flag is set at construction: a main
 * type grid, a child type grid, a status grid and a start/end date pair. onCreate wires the
 * buttons, then reveals each enabled section and fills it from BaseDataServer into a three-column
 * LabelTypeAdapter grid. Selections gather into one SearchModel: the date pickers write the review
 * dates directly, while an EventBus click event or the confirm button fill the type fields.
 * Confirm posts that model as a FILTER_CHOOSE event and closes, and reset moves every filled list
 * back to its first entry.
 */
package cn.gallerix.core.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.LabelTypeAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventClick;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.data.BaseDataServer;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ViewConstructor")
public class CustomFilterPopupView2 extends PartShadowPopupView {
    Context context;
    int type;

    /**
     * Section flags, all false by default. With the single-argument constructor, onCreate
     * therefore fills and reveals no section.
     */
    boolean typeShow = false;
    boolean childTypeShow = false;
    boolean statusShow = false;
    boolean timeShow = false;

    RecyclerView filterTypeRecycler;
    RecyclerView filterTypeChildRecycler;
    LinearLayout layoutType;
    TextView filterTypeChildText;
    LinearLayout layoutChildType;
    TextView filterStatusText;
    RecyclerView filterStatusRecycler;
    LinearLayout layoutStatus;
    /**
     * Created fresh in onCreate and shared by the pickers, the event handler and the confirm
     * button; it carries the choices out of the popup.
     */
    SearchModel searchModel;

    TextView base_choose_time_start;
    TextView base_choose_time_end;
    LinearLayout layoutTime;
    TimePickerView pickerStartTime;
    TimePickerView pickerEndTime;


    LabelTypeAdapter labelTypeAdapter;
    LabelTypeAdapter labelTypeChildAdapter;
    LabelTypeAdapter statusTypeAdapter;
    /**
     * These lists stay null for sections that are not enabled, and the reset button uses that null
     * to skip them.
     */
    List<TextMultipleEntity> mDataType;
    List<TextMultipleEntity> mDataChildType;
    List<TextMultipleEntity> mDataStatus;

    public CustomFilterPopupView2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * type chooses the main type data source: 1 means BaseDataServer.getCompanyTypeItemsSp, and
     * any other value means getCompanyTypeItems.
     */
    public CustomFilterPopupView2(@NonNull Context context, int type, boolean typeShow, boolean childTypeShow, boolean statusShow, boolean timeShow) {
        super(context);
        this.context = context;

        this.type = type;

        this.typeShow = typeShow;

        this.childTypeShow = childTypeShow;

        this.statusShow = statusShow;

        this.timeShow = timeShow;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listeners only read searchModel when clicked, so wiring them before searchModel is
        // assigned below has no effect on them.
        initButtonView();

        layoutType = findViewById(R.id.filter_type_layout);
        layoutTime = findViewById(R.id.filter_time_layout);
        layoutChildType = findViewById(R.id.filter_type_child_layout);
        layoutStatus = findViewById(R.id.filter_status_layout);

        searchModel = new SearchModel();

        // Each section is revealed and filled only when its flag is set, so the adapters and lists
        // of hidden sections stay null.
        if(typeShow){
            layoutType.setVisibility(VISIBLE);
            initCompanyType();
        }

        if(timeShow){
            layoutTime.setVisibility(VISIBLE);
            initDateView();
        }

        if(childTypeShow){
            layoutChildType.setVisibility(VISIBLE);
            initCompanyChildType();
        }

        if(statusShow){
            layoutStatus.setVisibility(VISIBLE);
            initStatus();
        }
    }

    private void initButtonView() {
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
                // Copies content and third from the chosen main type item. With no choice, or with
                // the type section off, searchModel keeps whatever the event handler set.
                if(labelTypeAdapter != null && labelTypeAdapter.getChooseModel() != null ){
                    searchModel.entType = labelTypeAdapter.getChooseModel().content;
                    searchModel.workShop = labelTypeAdapter.getChooseModel().third;
                }
                if(labelTypeChildAdapter != null){

                }

                if(statusTypeAdapter != null){

                }

                // Receivers get the same SearchModel instance this popup filled, posted before the
                // popup closes.
                EventBusUtils.sendEvent(new Event<SearchModel>(EventCode.FILTER_CHOOSE, searchModel));
                dismiss();
            }
        });

        //重置按扭
        findViewById(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and then marks index 0, so after reset the first item of each
                // grid is the selected one. searchModel itself is left as it was.
                if(mDataType != null){
                    for(int i=0;i<mDataType.size();i++){
                        mDataType.get(i).isChoose = false;
                    }
                    mDataType.get(0).isChoose = true;
                    labelTypeAdapter.notifyDataSetChanged();
                }

                if(mDataChildType != null){
                    for(int i=0;i<mDataChildType.size();i++){
                        mDataChildType.get(i).isChoose = false;
                    }
                    mDataChildType.get(0).isChoose = true;
                    labelTypeChildAdapter.notifyDataSetChanged();
                }


                if(mDataStatus != null){
                    for(int i=0;i<mDataStatus.size();i++){
                        mDataStatus.get(i).isChoose = false;
                    }
                    mDataStatus.get(0).isChoose = true;
                    statusTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化企业类别
     *
     */
    private void initCompanyType() {
        filterTypeRecycler = findViewById(R.id.filter_type_recycler);

        labelTypeAdapter = new LabelTypeAdapter();

        // Three labels per row, laid out with the context from Utils.getContext rather than the
        // popup's own context.
        filterTypeRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeRecycler.setNestedScrollingEnabled(false);
        filterTypeRecycler.setAdapter(labelTypeAdapter);
        if(type == 1){
            mDataType = BaseDataServer.getCompanyTypeItemsSp(0, true);
        }else{
            mDataType = BaseDataServer.getCompanyTypeItems(0);
        }
        labelTypeAdapter.replaceAll(mDataType);
    }


    /**
     * 初始化时间选择栏
     */
    private void initDateView(){
        //时间选择组件
        base_choose_time_start = findViewById(R.id.base_choose_time_start);
        base_choose_time_end = findViewById(R.id.base_choose_time_end);
        // These listeners only read the picker fields when tapped, and by then the pickers below
        // have been created.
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

        pickerStartTime = TimeUtil.initCustomTimePicker(context, "请选择检查开始日期", false, false, true,
                new TimeUtil.CallBack() {
                    @Override
                    public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                        // Month and day are padded to two digits, so month 3 and day 7 give
                        // year-03-07, while 11 stays 11.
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
                        // Dismisses first; returnData then makes the picker report its current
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
     * 初始化企业子别
     *
     */
    private void initCompanyChildType() {
        filterTypeChildText = findViewById(R.id.filter_type_child_title);
        filterTypeChildRecycler = findViewById(R.id.filter_type_child_recycler);

        filterTypeChildText.setVisibility(View.VISIBLE);
        filterTypeChildRecycler.setVisibility(View.VISIBLE);

        // Child types are loaded with argument 2 into their own adapter, separate from the main
        // type grid.
        mDataChildType = BaseDataServer.getCompanyTypeChildItems(2);

        labelTypeChildAdapter = new LabelTypeAdapter();

        filterTypeChildRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeChildRecycler.setNestedScrollingEnabled(false);
        filterTypeChildRecycler.setAdapter(labelTypeChildAdapter);
        labelTypeChildAdapter.replaceAll(mDataChildType);
    }


    private void initStatus(){
        filterStatusText = findViewById(R.id.filter_status_text);
        filterStatusRecycler = findViewById(R.id.filter_status_recycler);

        filterStatusText.setVisibility(View.VISIBLE);
        filterStatusRecycler.setVisibility(View.VISIBLE);

        // Status items come from getWarningStatusItems with argument 3 and get a third adapter of
        // their own.
        mDataStatus = BaseDataServer.getWarningStatusItems(3);

        statusTypeAdapter = new LabelTypeAdapter();

        filterStatusRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterStatusRecycler.setNestedScrollingEnabled(false);
        filterStatusRecycler.setAdapter(statusTypeAdapter);
        statusTypeAdapter.replaceAll(mDataStatus);
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Registering on each show and unregistering on each dismiss keeps onClickEvent active
        // only while the popup is visible.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick event) {
        // Only FILTER_CHOOSE_TYPE events are used, and their data is cast to TextMultipleEntity.
        // Its content sets entType, which confirm may later overwrite from the adapter's choice.
        if(event.getCode() == EventCode.FILTER_CHOOSE_TYPE){
            TextMultipleEntity model = (TextMultipleEntity) event.getData();
            searchModel.entType = model.content;
        }
    }
}

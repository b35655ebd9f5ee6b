/*
 * Builds a drop-down filter panel whose sections (type, child type, status and a date range)
 * appear only when the matching constructor flag is true, and gathers the choices into a fresh
 * SearchModel. Each list section shown gets a three-column grid of labels backed by a
 * LabelTypeAdapter, while the date section opens two pickers that write formatted dates straight
 * into the model. While the panel is shown it is registered on the event bus, so label clicks can
 * set the type early. On confirm, the chosen item of each adapter is copied into the model and
 * posted as a filter event before the panel closes. Reset marks the first item of every loaded
 * list as chosen.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FilterTypePopupView extends PartShadowPopupView {
    TextView filterTypeChildText;
    RecyclerView filterTypeChildRecycler;
    TextView filterStatusText;
    RecyclerView filterStatusRecycler;

    RecyclerView filterTypeRecycler;

    LinearLayout layoutType;
    LinearLayout layoutTime;
    LinearLayout layoutChildType;
    LinearLayout layoutStatus;

    Context context;
    LabelTypeAdapter labelTypeAdapter;
    LabelTypeAdapter labelTypeChildAdapter;
    LabelTypeAdapter statusTypeAdapter;
    SearchModel searchModel;
    /**
     * Lists loaded for each section; each stays null when its section is hidden, and the reset
     * handler and onClickEvent use that null to skip it.
     */
    List<TextMultipleEntity> mDataType;
    List<TextMultipleEntity> mDataChildType;
    List<TextMultipleEntity> mDataStatus;
    TimePickerView pickerStartTime;
    TimePickerView pickerEndTime;
    /**
     * Picks the source of the type list in initCompanyType: 1 uses getCompanyTypeItemsSp, and any
     * other value uses getCompanyTypeItems.
     */
    int type;
    TextView base_choose_time_start;
    TextView base_choose_time_end;
    /**
     * Section flags; they are all false with the one-argument constructor, so only the buttons are
     * wired and no section is shown.
     */
    boolean typeShow = false;
    boolean childTypeShow = false;
    boolean statusShow = false;
    boolean timeShow = false;

    public FilterTypePopupView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterTypePopupView(Context context, int type, boolean typeShow, boolean childTypeShow, boolean statusShow, boolean timeShow) {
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
        // Buttons are wired first; their handlers read adapters and lists only at click time, so
        // the sections can be built afterwards.
        initButtonView();
        layoutType = (LinearLayout) findViewById(R.id.filter_type_layout);
        layoutTime = (LinearLayout) findViewById(R.id.filter_time_layout);
        layoutChildType = (LinearLayout) findViewById(R.id.filter_type_child_layout);
        layoutStatus = (LinearLayout) findViewById(R.id.filter_status_layout);
        // A new model is made on every onCreate, before the sections, because the date pickers
        // write into it.
        searchModel = new SearchModel();
        // Any combination of flags may be true, and each init touches only its own views and list.
        if (typeShow) {
            layoutType.setVisibility(VISIBLE);
            initCompanyType();
        }
        if (timeShow) {
            layoutTime.setVisibility(VISIBLE);
            initDateView();
        }

        if (childTypeShow) {
            layoutChildType.setVisibility(VISIBLE);
            initCompanyChildType();
        }

        if (statusShow) {
            layoutStatus.setVisibility(VISIBLE);
            initStatus();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registered only while visible, so label-click events reach onClickEvent only between
        // show and dismiss; the matching unregister is in onDismiss.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick event) {
        // Only code 3001 is handled, and a status entry (copied to status on confirm) is no type.
        // The entType set here is replaced on confirm whenever the type adapter has a chosen item.
        if (event.getCode() == EventCode.FILTER_CHOOSE_TYPE) {
            TextMultipleEntity multipleEntity = (TextMultipleEntity) event.getData();
            // contains compares entries with equals; when no status list was loaded, every clicked
            // entry counts as a type.
            if (mDataStatus == null || !mDataStatus.contains(multipleEntity)) {
                searchModel.entType = multipleEntity.content;
            }
        }
    }

    /**
     * 选择时间
     */
    private void initDateView() {
        // Looked up here rather than in onCreate, so these views stay null when the date section
        // is hidden.
        base_choose_time_start = (TextView) findViewById(R.id.base_choose_time_start);
        base_choose_time_end = (TextView) findViewById(R.id.base_choose_time_end);
        // The listeners are set before the pickers exist; this works because the lambdas read the
        // picker fields only when tapped, after the assignments below.
        base_choose_time_start.setOnClickListener(v -> {
            pickerStartTime.show();
        });

        base_choose_time_end.setOnClickListener(v -> {
            pickerEndTime.show();
        });
        // Same setup as in the time popup, except that the dates go to reviewTime and
        // reviewEndTime and the panel is neither closed nor reopened around the picker.
        pickerStartTime = TimeUtil.initCustomTimePicker(context, "请选择检查开始日期", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                pickerStartTime.dismiss();
                // returnData asks the picker to report its value, which arrives in onTimeSelect.
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date,int year,int month,int day,int hour,int min,int second) {
                String monthnumber = month + "";
                String daynumber = day + "";
                // Zero-pads month and day, so month 9 and day 5 become 09 and 05.
                String posttime = year + "-" + (month < 10 ? ("0" + month) : monthnumber) + "-" + (day < 10 ? ("0" + day) : daynumber);
                // The date is in the model as soon as it is picked; confirm sends it as is.
                searchModel.reviewTime = posttime;
                base_choose_time_start.setText(posttime);
            }
        });

        pickerEndTime = TimeUtil.initCustomTimePicker(context, "请选择检查结束日期", false, false, true, new TimeUtil.CallBack() {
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
                searchModel.reviewEndTime = posttime;
                base_choose_time_end.setText(posttime);
            }
        });
    }

    /**
     * 初始化企业类型
     */
    private void initCompanyType() {
        filterTypeRecycler = (RecyclerView) findViewById(R.id.filter_type_recycler);
        labelTypeAdapter = new LabelTypeAdapter();
        // Three labels per row; nested scrolling is turned off so the grid does not take nested
        // scroll gestures itself.
        filterTypeRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeRecycler.setNestedScrollingEnabled(false);
        filterTypeRecycler.setAdapter(labelTypeAdapter);
        if (type == 1) {
            mDataType = BaseDataServer.getCompanyTypeItemsSp(0, true);
        } else {
            mDataType = BaseDataServer.getCompanyTypeItems(0);
        }
        // mDataType keeps the list passed to the adapter; the reset handler edits its isChoose
        // flags and then calls notifyDataSetChanged on this adapter.
        labelTypeAdapter.replaceAll(mDataType);
    }

    /**
     * 初始化子企业类型
     */
    private void initCompanyChildType() {
        filterTypeChildText = (TextView) findViewById(R.id.filter_type_child_title);
        filterTypeChildRecycler = (RecyclerView) findViewById(R.id.filter_type_child_recycler);
        // The title and the grid are made visible here, in addition to the section layout shown in
        // onCreate.
        filterTypeChildText.setVisibility(VISIBLE);
        filterTypeChildRecycler.setVisibility(VISIBLE);
        // Unlike the type list, the child list has one fixed source with no switch on type.
        mDataChildType = BaseDataServer.getCompanyTypeChildItems(2);
        labelTypeChildAdapter = new LabelTypeAdapter();
        filterTypeChildRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeChildRecycler.setNestedScrollingEnabled(false);
        filterTypeChildRecycler.setAdapter(labelTypeChildAdapter);
        labelTypeChildAdapter.replaceAll(mDataChildType);
    }

    /**
     * 初始化状态
     */
    private void initStatus() {
        filterStatusText = (TextView) findViewById(R.id.filter_status_text);
        filterStatusRecycler = (RecyclerView) findViewById(R.id.filter_status_recycler);
        filterStatusText.setVisibility(VISIBLE);
        filterStatusRecycler.setVisibility(VISIBLE);
        // These are the entries onClickEvent checks against, so clicking a status label never
        // overwrites entType.
        mDataStatus = BaseDataServer.getWarningStatusItems(3);
        statusTypeAdapter = new LabelTypeAdapter();
        filterStatusRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterStatusRecycler.setNestedScrollingEnabled(false);
        filterStatusRecycler.setAdapter(statusTypeAdapter);
        statusTypeAdapter.replaceAll(mDataStatus);
    }

    private void initButtonView() {
        // Cancel closes without posting; choices made so far, picked dates included, stay only in
        // this popup's model.
        findViewById(R.id.bottom_popup_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.bottom_popup_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is copied only when its section exists and has a chosen item: a chosen
                // child type (the workShop code, as in the drawer popup) replaces the type's
                // workShop. Otherwise the values already in searchModel are kept.
                if (labelTypeAdapter != null && labelTypeAdapter.getChooseModel() != null) {
                    // content goes to entType and third goes to workShop, both from the same
                    // chosen type item.
                    searchModel.entType = labelTypeAdapter.getChooseModel().content;
                    searchModel.workShop = labelTypeAdapter.getChooseModel().third;
                }
                if (labelTypeChildAdapter != null && labelTypeChildAdapter.getChooseModel() != null) {
                    searchModel.workShop = labelTypeChildAdapter.getChooseModel().content;
                }
                if (statusTypeAdapter != null && statusTypeAdapter.getChooseModel() != null) {
                    searchModel.status = statusTypeAdapter.getChooseModel().content;
                }

                // Posted on every confirm, even when nothing is chosen, and without a page tag;
                // the model may hold only dates, or nothing.
                EventBusUtils.sendEvent(new Event(EventCode.FILTER_CHOOSE, searchModel));

                dismiss();
            }
        });
        // Reset changes only which labels look chosen; searchModel is not touched here, so picked
        // dates and an entType set by onClickEvent stay in it.
        findViewById(R.id.tvReset).setOnClickListener(v -> {
            if (mDataType != null) {
                // Clears every flag and then marks index 0, so the first entry becomes the
                // selected one.
                for (int i = 0; i < mDataType.size(); i++) {
                    mDataType.get(i).isChoose = false;
                }
                mDataType.get(0).isChoose = true;
                labelTypeAdapter.notifyDataSetChanged();
            }
            if (mDataChildType != null) {
                for (int i = 0; i < mDataChildType.size(); i++) {
                    mDataChildType.get(i).isChoose = false;
                }
                mDataChildType.get(0).isChoose = true;
                labelTypeChildAdapter.notifyDataSetChanged();
            }
            if (mDataStatus != null) {
                for (int i = 0; i < mDataStatus.size(); i++) {
                    mDataStatus.get(i).isChoose = false;
                }
                mDataStatus.get(0).isChoose = true;
                statusTypeAdapter.notifyDataSetChanged();
            }
        });
    }

}

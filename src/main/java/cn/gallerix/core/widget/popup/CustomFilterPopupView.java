/*
 * Bottom-sheet filter that shows any mix of type, sub-type, status and date-range sections, picked
 * by constructor flags, and posts the result as a SearchModel on the event bus. onCreate wires the
 * buttons, creates searchModel and builds only the flagged sections. Each of the type, sub-type
 * and status sections is a three-column grid of TextMultipleEntity entries. Bus clicks update
 * entType as they arrive, and the date pickers write the review dates straight in. Confirm then
 * overwrites the type, sub-type and status fields from whatever each adapter reports as chosen. It
 * subscribes in onShow and unsubscribes in onDismiss.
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
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CustomFilterPopupView extends BottomPopupView {
    /**
     * Used to build the two time pickers in initDateView.
     */
    Context context;
    /**
     * Only the value 1 is tested: it makes the type grid load from getCompanyTypeItemsSp and
     * ignore typeTitle and any caller list.
     */
    int type;

    /**
     * Leaves typeTitle and both type lists null, so the type grid falls back to BaseDataServer and
     * a flagged sub-type grid gets a null list; showAll stays true.
     */
    public CustomFilterPopupView(Context context, int type, boolean typeShow, boolean childTypeShow, boolean statusShow, boolean timeShow) {
        super(context);
        this.context = context;
        this.type = type;
        this.typeShow = typeShow;
        this.childTypeShow = childTypeShow;
        this.statusShow = statusShow;
        this.timeShow = timeShow;
    }

    /**
     * Same as the constructor above, but lets the caller set showAll, which matters only when type
     * is 1.
     */
    public CustomFilterPopupView(Context context, int type, boolean typeShow, boolean childTypeShow, boolean statusShow, boolean timeShow, boolean showAll) {
        super(context);
        this.context = context;
        this.type = type;
        this.typeShow = typeShow;
        this.childTypeShow = childTypeShow;
        this.statusShow = statusShow;
        this.timeShow = timeShow;
        this.showAll = showAll;
    }

    /**
     * Supplies titles and lists for the type and sub-type grids; statusShow and timeShow keep
     * their false defaults, so this form never shows status or dates.
     */
    public CustomFilterPopupView(Context context, int type, boolean typeShow, String typeTitle, List<TextMultipleEntity> dataType,
                                 boolean childTypeShow, String childTypeTitle, List<TextMultipleEntity> dataChildType) {
        super(context);
        this.context = context;
        this.type = type;
        this.typeShow = typeShow;
        this.typeTitle = typeTitle;
        this.mDataType = dataType;
        this.childTypeShow = childTypeShow;
        this.childTypeTitle = childTypeTitle;
        this.mDataChildType = dataChildType;
    }

    RecyclerView filterStatusRecycler, filterTypeChildRecycler, filterTypeRecycler;
    TextView filterStatusText, filterTypeTitle, filterTypeChildTitle;

    LinearLayout layoutType, layoutChildType, layoutStatus, layoutTime;
    LabelTypeAdapter labelTypeAdapter, labelTypeChildAdapter, statusTypeAdapter;
    boolean typeShow = false;
    boolean childTypeShow = false;
    boolean statusShow = false;
    boolean timeShow = false;
    /**
     * Read only when type is 1, as the second argument to getCompanyTypeItemsSp.
     */
    boolean showAll = true;
    /**
     * mDataType and mDataChildType may come from the constructor; mDataStatus is loaded in
     * initStatus, and onClickEvent uses it to tell status clicks apart.
     */
    List<TextMultipleEntity> mDataType, mDataChildType, mDataStatus;

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_popup;
    }

    /**
     * Created in onCreate and posted on confirm; bus clicks and date picks write into it before
     * then.
     */
    SearchModel searchModel;
    TextView base_choose_time_start, base_choose_time_end;
    /**
     * 时间选择器
     */
    TimePickerView pickerStartTime;
    /**
     * Both pickers are created in initDateView after the listeners that show them, and they stay
     * null when timeShow is false.
     */
    TimePickerView pickerEndTime;

    /**
     * typeTitle gets a default in initCompanyType when empty; childTypeTitle is applied exactly as
     * passed.
     */
    String typeTitle, childTypeTitle;

    /**
     * Sets entType from a 3001 click on any entry but a status one, which confirm copies to status.
     * On confirm, a highlighted type in labelTypeAdapter overwrites it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick event) {
        if (event.getCode() == EventCode.FILTER_CHOOSE_TYPE) {
            TextMultipleEntity tm = (TextMultipleEntity) event.getData();
            // Status entries are recognised by membership in mDataStatus, not by labelType; a null
            // mDataStatus means no status grid exists, so the check short-circuits.
            if (mDataStatus == null || !mDataStatus.contains(tm)) {
                searchModel.entType = tm.content;
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Buttons are wired before searchModel exists; their handlers read it only on a later
        // click.
        initButtonView();
        searchModel = new SearchModel();
        // Sections are built only when flagged; an unflagged section keeps its layout's own
        // visibility and a null adapter, which confirm then skips.
        if (typeShow) {
            layoutType = findViewById(R.id.filter_type_layout);
            layoutType.setVisibility(View.VISIBLE);
            initCompanyType();
        }
        if (timeShow) {
            layoutTime = findViewById(R.id.filter_time_layout);
            layoutTime.setVisibility(View.VISIBLE);
            initDateView();
        }
        if (childTypeShow) {
            layoutChildType = findViewById(R.id.filter_type_child_layout);
            layoutChildType.setVisibility(View.VISIBLE);
            initCompanyChildType();
        }
        if (statusShow) {
            layoutStatus = findViewById(R.id.filter_status_layout);
            layoutStatus.setVisibility(View.VISIBLE);
            initStatus();
        }
    }

    private void initButtonView() {
        findViewById(R.id.bottom_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.filter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.bottom_popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A section overwrites searchModel only if its adapter exists and reports a chosen
                // entry; otherwise the field keeps what earlier clicks left. The chosen type entry
                // fills three fields: title goes to entTypeName, content to entType and third to
                // workShop.
                if (labelTypeAdapter != null && labelTypeAdapter.getChooseModel() != null) {
                    searchModel.entTypeName = labelTypeAdapter.getChooseModel().title;
                    searchModel.entType = labelTypeAdapter.getChooseModel().content;
                    searchModel.workShop = labelTypeAdapter.getChooseModel().third;
                }
                if (labelTypeChildAdapter != null && labelTypeChildAdapter.getChooseModel() != null) {
                    // The sub-type choice is stored in sourceColumn, not workShop.
                    searchModel.sourceColumn = labelTypeChildAdapter.getChooseModel().content;
                }
                if (statusTypeAdapter != null && statusTypeAdapter.getChooseModel() != null) {
                    searchModel.status = statusTypeAdapter.getChooseModel().content;
                }
                EventBusUtils.sendEvent(new Event<>(EventCode.FILTER_CHOOSE, searchModel));
                dismiss();
            }
        });
        findViewById(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only moves the highlights back to each list's first entry, so each list
                // must be non-empty. searchModel and the picked dates keep their values, though
                // confirm re-reads type, sub-type and status from the adapters.
                if (mDataType != null) {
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
            }
        });
    }

    /**
     * 时间范围
     */
    private void initDateView() {
        base_choose_time_start = findViewById(R.id.base_choose_time_start);
        base_choose_time_end = findViewById(R.id.base_choose_time_end);
        // These listeners refer to pickerStartTime and pickerEndTime, which are assigned just
        // below; that works because the listeners run only on a later tap.
        base_choose_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerStartTime.show();
            }
        });
        base_choose_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerEndTime.show();
            }
        });
        // The button callback dismisses the picker and then calls returnData to hand back the
        // picked value for onTimeSelect; the image callback only dismisses, so that path stores
        // nothing.
        pickerStartTime = TimeUtil.initCustomTimePicker(context, "请选择检查开始日期", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int min, int second) {
                String resultMonth = month + "";
                String resultDay = day + "";
                // Month and day are zero-padded to two digits: month 3 and day 7 give
                // "<year>-03-07", while month 11 and day 25 give "<year>-11-25". The text goes
                // into reviewTime and onto the start field.
                String result = year + "-" + (month < 10 ? "0" + month : resultMonth) + "-" + (day < 10 ? "0" + day : resultDay);
                searchModel.reviewTime = result;
                base_choose_time_start.setText(result);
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
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int min, int second) {
                String resultMonth = month + "";
                String resultDay = day + "";
                String result = year + "-" + (month < 10 ? "0" + month : resultMonth) + "-" + (day < 10 ? "0" + day : resultDay);
                // Same formatting as the start picker, stored in reviewEndTime and shown on the
                // end field.
                searchModel.reviewEndTime = result;
                base_choose_time_end.setText(result);
            }
        });
    }

    /**
     * 企业性质子类
     */
    private void initCompanyChildType() {
        filterTypeChildTitle = findViewById(R.id.filter_type_child_title);
        filterTypeChildRecycler = findViewById(R.id.filter_type_child_recycler);
        filterTypeChildTitle.setVisibility(View.VISIBLE);
        filterTypeChildRecycler.setVisibility(View.VISIBLE);
        // Applied as passed, with no fallback of the kind typeTitle has.
        filterTypeChildTitle.setText(childTypeTitle);
        labelTypeChildAdapter = new LabelTypeAdapter();
        filterTypeChildRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeChildRecycler.setNestedScrollingEnabled(false);
        filterTypeChildRecycler.setAdapter(labelTypeChildAdapter);
        // The list is whatever the constructor stored; nothing is fetched here.
        labelTypeChildAdapter.replaceAll(mDataChildType);
    }

    /**
     * 企业类型
     */
    private void initCompanyType() {
        filterTypeTitle = findViewById(R.id.filter_type_title);
        filterTypeRecycler = findViewById(R.id.filter_type_recycler);
        labelTypeAdapter = new LabelTypeAdapter();
        filterTypeRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeRecycler.setNestedScrollingEnabled(false);
        filterTypeRecycler.setAdapter(labelTypeAdapter);
        // With type 1, the list always comes from getCompanyTypeItemsSp(0, showAll), replacing any
        // caller list, and the title stays as laid out. Otherwise an empty title becomes "企业类型",
        // and the caller's list is used unless it is null or empty. For example, typeTitle null
        // with an empty list gives that default title and getCompanyTypeItems(0).
        if (type == 1) {
            mDataType = BaseDataServer.getCompanyTypeItemsSp(0, showAll);
        } else {
            if (StringUtil.isEmptyStr(typeTitle)) {
                typeTitle = "企业类型";
            }
            filterTypeTitle.setText(typeTitle);
            if (mDataType == null || mDataType.size() == 0) {
                mDataType = BaseDataServer.getCompanyTypeItems(0);
            }
        }
        labelTypeAdapter.replaceAll(mDataType);
    }

    private void initStatus() {
        filterStatusText = findViewById(R.id.filter_status_text);
        filterStatusRecycler = findViewById(R.id.filter_status_recycler);
        filterStatusText.setVisibility(View.VISIBLE);
        filterStatusRecycler.setVisibility(View.VISIBLE);
        // Loaded on every build; onClickEvent relies on this list to spot status clicks, while
        // confirm reads the status from statusTypeAdapter.
        mDataStatus = BaseDataServer.getWarningStatusItems(3);
        statusTypeAdapter = new LabelTypeAdapter();
        filterStatusRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterStatusRecycler.setNestedScrollingEnabled(false);
        filterStatusRecycler.setAdapter(statusTypeAdapter);
        statusTypeAdapter.replaceAll(mDataStatus);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register in onShow, so bus clicks are handled only while the sheet is
        // open.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        EventBusUtils.register(this);
    }

}

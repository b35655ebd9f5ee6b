/*
 * Drawer popup that gathers search filters into a SearchModel and posts it on the event bus when
 * confirmed. The filters are a company type, its sub-type, a status and an area picker. The
 * constructor's type decides which sections onCreate builds, and each section fills a three-column
 * grid from BaseDataServer. Chip clicks come back as EventClick events, and onClickEvent writes
 * them into searchModel by each entry's labelType, so the model is built click by click rather
 * than read from adapters at confirm. The view subscribes to the bus in onShow and unsubscribes in
 * onDismiss, so clicks reach it only while it is shown.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.LabelTypeAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventClick;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.data.BaseDataServer;
import cn.gallerix.core.utils.Utils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CustomDrawerPopupView extends DrawerPopupView {
    public static int SHOW_TYPE1 = 101;
    public static int SHOW_TYPE2 = 102;
    public static int SHOW_TYPE3 = 103;
    public static int SHOW_TYPE4 = 104;

    /**
     * Kept so initArea can build the area popup with the same context.
     */
    Context context;
    /**
     * The one-argument constructor leaves this at SHOW_TYPE1; only SHOW_TYPE1 and SHOW_TYPE2 make
     * onCreate build any section.
     */
    int type = SHOW_TYPE1;
    TextView text, tvNumber;
    TextView filterArea, filterTypeChildText, filterStatusText;
    RecyclerView filterStatusRecycler, filterTypeChildRecycler, filterTypeRecycler;
    LabelTypeAdapter labelTypeAdapter, labelTypeChildAdapter, statusTypeAdapter;

    /**
     * onClickEvent compares these against TextMultipleEntity.labelType to route a click:
     * LABEL_TYPE_1 goes to entType, LABEL_TYPE_2 to workShop and LABEL_TYPE_3 to status.
     */
    public static final int LABEL_TYPE_1 = 201;
    public static final int LABEL_TYPE_2 = 202;
    public static final int LABEL_TYPE_3 = 203;
    public static final int LABEL_TYPE_4 = 204;
    /**
     * Lists behind the three grids; each stays null until its init method runs, and reset checks
     * for null so sections never built are skipped.
     */
    List<TextMultipleEntity> mDataChildType, mDataStatus, mDataType;
    /**
     * Created once in initArea and reused for every open of the area picker.
     */
    AreaDrawerPopupView areaPopupView;

    public CustomDrawerPopupView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    public CustomDrawerPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

    /**
     * Created in onCreate; it holds the filters picked so far and is the very object posted on
     * confirm.
     */
    SearchModel searchModel;

    /**
     * MAIN thread mode is needed because the handler changes view visibility. Only
     * FILTER_CHOOSE_TYPE events are handled, and their payload is cast to TextMultipleEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick event) {
        if (event.getCode() == EventCode.FILTER_CHOOSE_TYPE) {
            TextMultipleEntity tm = (TextMultipleEntity) event.getData();
            if (tm.labelType == LABEL_TYPE_1) {
                //选择的是类型
                searchModel.entType = tm.content;
                // Content "1" reveals and rebuilds the sub-type grid; any other type hides it and
                // drops workShop, so a sub-type picked under "1" does not survive a switch to
                // another type.
                if (tm.content.equals("1")) {
                    initCompanyChildType();
                } else {
                    // filterTypeChildText is assigned only once initCompanyChildType has run, so
                    // this guard skips hiding when the sub-type grid was never shown.
                    if (filterTypeChildText != null) {
                        filterTypeChildText.setVisibility(View.GONE);
                        filterTypeChildRecycler.setVisibility(View.GONE);
                    }
                    searchModel.workShop = null;
                }
            } else if (tm.labelType == LABEL_TYPE_2) {
                searchModel.workShop = tm.content;
            } else if (tm.labelType == LABEL_TYPE_3) {
                searchModel.status = tm.content;
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text = (TextView) findViewById(R.id.text);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        // SHOW_TYPE1 builds type, status and area; SHOW_TYPE2 builds only type; any other value
        // builds none of them, leaving just the confirm and reset buttons.
        if (type == SHOW_TYPE1 || type == SHOW_TYPE2) {
            initCompanyType();
        }
        if (type == SHOW_TYPE1) {
            initStatus();
        }
        if (type == SHOW_TYPE1) {
            //区域
            initArea();
        }
        // Created after the sections are built, which works because only click handlers that run
        // later read it.
        searchModel = new SearchModel();
        findViewById(R.id.layoutConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same searchModel that onClickEvent has been filling, then closes the
                // drawer.
                EventBusUtils.sendEvent(new Event<>(EventCode.FILTER_CHOOSE, searchModel));
                dismiss();
            }
        });
        findViewById(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the default highlights and clears entType, workShop and status
                // from searchModel.
                searchModel.entType = null;
                searchModel.workShop = null;
                searchModel.status = null;
                if (mDataType != null) {
                    for (int i = 0; i < mDataType.size(); i++) {
                        mDataType.get(i).isChoose = false;
                    }
                    // Index 0 is re-highlighted as the default entry, so each list must hold at
                    // least one item.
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
     * 区域
     */
    private void initArea() {
        filterArea = findViewById(R.id.filter_area);
        filterArea.setVisibility(View.VISIBLE);
        areaPopupView = new AreaDrawerPopupView(context);
        filterArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // asCustom sets areaPopupView to slide in from the right with a status-bar shadow;
                // show() is then called on the popup itself.
                XPopup.Builder builder = new XPopup.Builder(Utils.getContext());
                builder
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(true)
                        .asCustom(areaPopupView);
                areaPopupView.show();
            }
        });
    }

    /**
     * 企业性质子类
     */
    private void initCompanyChildType() {
        filterTypeChildText = findViewById(R.id.filter_type_child_title);
        filterTypeChildRecycler = findViewById(R.id.filter_type_child_recycler);
        filterTypeChildText.setVisibility(View.VISIBLE);
        filterTypeChildRecycler.setVisibility(View.VISIBLE);
        // The list is re-fetched and given a fresh adapter on every call, and a call happens each
        // time type "1" is clicked, so the sub-type grid restarts from the fetched list's own
        // isChoose flags.
        mDataChildType = BaseDataServer.getCompanyTypeChildItems(LABEL_TYPE_2);
        labelTypeChildAdapter = new LabelTypeAdapter();
        filterTypeChildRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeChildRecycler.setNestedScrollingEnabled(false);
        filterTypeChildRecycler.setAdapter(labelTypeChildAdapter);
        labelTypeChildAdapter.replaceAll(mDataChildType);
    }

    /**
     * 企业类型
     */
    private void initCompanyType() {
        filterTypeRecycler = findViewById(R.id.filter_type_recycler);
        // onClickEvent treats a click whose labelType equals LABEL_TYPE_1 as a type choice.
        mDataType = BaseDataServer.getCompanyTypeItems(LABEL_TYPE_1);
        labelTypeAdapter = new LabelTypeAdapter();
        filterTypeRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterTypeRecycler.setNestedScrollingEnabled(false);
        filterTypeRecycler.setAdapter(labelTypeAdapter);
        labelTypeAdapter.replaceAll(mDataType);
    }

    private void initStatus() {
        filterStatusText = findViewById(R.id.filter_status_text);
        filterStatusRecycler = findViewById(R.id.filter_status_recycler);
        filterStatusText.setVisibility(View.VISIBLE);
        filterStatusRecycler.setVisibility(View.VISIBLE);
        // onClickEvent treats a click whose labelType equals LABEL_TYPE_3 as a status choice.
        mDataStatus = BaseDataServer.getWarningStatusItems(LABEL_TYPE_3);
        statusTypeAdapter = new LabelTypeAdapter();
        filterStatusRecycler.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterStatusRecycler.setNestedScrollingEnabled(false);
        filterStatusRecycler.setAdapter(statusTypeAdapter);
        statusTypeAdapter.replaceAll(mDataStatus);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register in onShow, so a dismissed drawer stops receiving
        // FILTER_CHOOSE_TYPE events.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registering on each show, matched by the unregister in onDismiss, keeps repeated show
        // and dismiss cycles from registering twice.
        EventBusUtils.register(this);
    }


}

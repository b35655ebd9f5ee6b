/*
 * Shows a bottom sheet where the user walks down a tree of food types loaded from
 * ColdChainRepository, one grade at a time, with a header row marking the pick at each grade.
 * onCreate finds the views, starts the load and wires the header and button clicks; the load
 * result feeds initAdapter, which lists the grade chosen by level. List taps go to
 * onItemClickGrade, which stores the pick for a grade, copies its code and name into selectedOrg
 * and, for some grades, swaps the list to the item's children. Header taps go back to a grade
 * through resetChooseGrade and chooseGrade. The popup is registered with the event bus only
 * between onShow and onDismiss.
 */
package cn.gallerix.coldchain;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.coldchain.adapter.OrgListAdapter;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventClick;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom popup for picking a food type from a tree of up to four grades. The pick is posted as
 * event 3008, tagged with the page name, on confirm.
 */
public class FoodTypePopupView extends BottomPopupView {

    //控件，在onCreate中根据id实例化
    TextView cancelButton;
    TextView confirmButton;
    RecyclerView recyclerView;//列表
    /**
     * Header row: each grade has a label, a ○/● marker and, for the first three grades, a
     * connecting line; resetChooseGrade and chooseGrade switch their text and visibility.
     */
    TextView provinceText;
    TextView provinceSpot;
    View provinceSpotLine;
    TextView cityText;
    TextView citySpot;
    View citySpotLine;
    TextView districtText;
    TextView districtSpot;
    View districtSpotLine;
    TextView countyText;
    TextView countySpot;

    /**
     * Created only in initAdapter for levels 1 and 2; the click handlers call replaceAll on it to
     * switch which grade is listed.
     */
    OrgListAdapter adapter;//列表适配器

    //接口返回的数据
    private List<OrgListEntity> orgList;

    //用于显示某个级别的数据
    List<OrgListEntity> provinceList;
    /**
     * These lists are what a header tap shows again: provinceList is the loaded top grade, and the
     * others are set from an entity's children as onItemClickGrade drills down, so they can be
     * null.
     */
    List<OrgListEntity> cityList;
    List<OrgListEntity> districtList;
    List<OrgListEntity> countyList;

    //用户已经选择的数据
    OrgListEntity selectedProvince;
    /**
     * The tree nodes picked at each grade; null means that grade has no pick, and both chooseGrade
     * and dismissBackData test these for null.
     */
    OrgListEntity selectedCity;
    OrgListEntity selectedDistrict;
    OrgListEntity selectedCounty;
    /**
     * A separate entity, not a tree node: each list pick copies its typeCode and typeName in, so
     * it holds the most recent pick and is what confirm posts. Header taps replace it with a fresh
     * instance.
     */
    OrgListEntity selectedOrg;

    //选择模式，传给适配器
    int selectMode = 1;

    //打开时从哪一级开始展示
    int level = 1;
    Context context;
    /**
     * Null when the one-argument constructor is used; it is sent as the event's tag and, after a
     * fourth-grade pick, is also set on selectedOrg.
     */
    String page;

    //pageName为发送选择结果事件时携带的页面标记
    public FoodTypePopupView(Context context, String pageName) {
        super(context);
        this.context = context;
        page = pageName;
    }

    public FoodTypePopupView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The org chooser layout is reused; onCreate changes its title, tip and first two hints to
     * refer to food types.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_org_choose_popup;
    }

    /**
     * Caps the sheet at 70% of the screen height; for a 2000 px screen, (int)(2000 * 0.7) gives
     * 1400 px.
     */
    @Override
    protected int getMaxHeight() {
        //最大高度
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * Views must be found before loadOrgList, whose callback reads them in initAdapter, and before
     * initListener attaches handlers to them. Only the province and city hints are changed; the
     * district and county labels keep the layout's hints.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        //常用控件赋值初始化
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        provinceText = findViewById(R.id.province);
        provinceSpot = findViewById(R.id.province_spot);
        provinceSpotLine = findViewById(R.id.province_spot_line);
        cityText = findViewById(R.id.city);
        citySpot = findViewById(R.id.city_spot);
        citySpotLine = findViewById(R.id.city_spot_line);
        districtText = findViewById(R.id.district);
        districtSpot = findViewById(R.id.district_spot);
        districtSpotLine = findViewById(R.id.district_spot_line);
        countyText = findViewById(R.id.county);
        countySpot = findViewById(R.id.county_spot);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView chooseTip = findViewById(R.id.chooseTip);
        tvTitle.setText("请选择食品类型");
        provinceText.setHint("请选择食品一级类型");
        cityText.setHint("请选择食品二级类型");
        chooseTip.setText("食品类型列表");

        loadOrgList();
        initListener();
    }


    //通过接口加载类型数据，完成后初始化列表
    private void loadOrgList() {
        // Both outcomes end in initAdapter, so each load either builds the list or closes the
        // popup.
        ColdChainRepository.getInstance().queryGoodsTypes(false, "-1", "1", new BaseHttpObserver<BaseResBean<List<OrgListEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<OrgListEntity>> respones) {
                // A null response or null data leaves orgList as it was, which on the first load
                // is null and makes initAdapter close the popup.
                if (respones != null && respones.getData() != null) {
                    //为一级和二级数据设置级别
                    orgList = respones.getData();
                    if (orgList != null) {
                        // Only the top two grades get a grade value here; deeper nodes keep
                        // whatever grade the response carried, and onItemClickGrade routes taps by
                        // that value.
                        for (int i = 0; i < orgList.size(); i++) {
                            OrgListEntity first = orgList.get(i);
                            first.grade = 1;
                            if (first.children != null && first.children.size() > 0) {
                                for (int j = 0; j < first.children.size(); j++) {
                                    OrgListEntity second = first.children.get(j);
                                    second.grade = 2;
                                    if (second.children != null) {
                                        second.children.size();
                                    }
                                }
                            }
                        }
                    }
                }
                initAdapter();
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                initAdapter();
            }
        });
    }

    /**
     *列表内容适配
     */
    private void initAdapter() {
        // Each call starts from empty grade lists rather than null ones, and from a fresh
        // selectedOrg with no pick copied in.
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        countyList = new ArrayList<>();
        selectedOrg = new OrgListEntity();

        List<OrgListEntity> list;
        if (orgList == null) {
            ToastUtils.showShort("机构加载失败，请重试");
            // dismiss runs onDismiss, so the EventBus unregister still happens.
            dismiss();
            return;
        }
        //根据打开时的级别决定显示哪些默认数据
        switch (level) {
            case 1:
                list = orgList;//一级：展示全部数据
                provinceList = list;
                break;
            // Level 2 skips the first grade: its header views are hidden and the list starts at
            // the first loaded entry's children, so only the tree under that entry can be picked.
            case 2:
                provinceText.setVisibility(View.GONE);
                provinceSpot.setVisibility(View.GONE);
                provinceSpotLine.setVisibility(View.GONE);
                cityText.setVisibility(View.VISIBLE);
                citySpot.setVisibility(View.VISIBLE);
                list = orgList.get(0).children;//二级：展示第一项下的子级
                cityList = list;
                break;
            // Any other level returns before a layout manager or adapter is set, so nothing is
            // listed.
            default:
                return;
        }

        //recyclerView显示区域设置
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The grade argument from the adapter is not used; onItemClickGrade reads the grade from
        // the entity itself.
        adapter = new OrgListAdapter(list, selectMode, new OrgListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(OrgListEntity entity, int grade) {
                onItemClickGrade(entity);//内容项目点击
            }

        });
        recyclerView.setAdapter(adapter);
    }

    //重置某一级及其后各级的选择
    private void resetChooseGrade(int grade,boolean isnew) {
        // Clears the picks below grade and returns the header to that grade: deeper labels are
        // blanked, their markers set to ○, and rows beyond the next one hidden. The pick at grade
        // itself is kept. isnew is true for header taps, which also clear the choose flag on every
        // item of the deeper lists; list taps in onItemClickGrade pass false.
        switch (grade) {
            // For example, after picking grades 1 to 3, resetChooseGrade(1, true) nulls city,
            // district and county, blanks their labels and leaves only the province and city rows
            // visible.
            case 1:
                selectedCity = null;
                selectedDistrict = null;
                selectedCounty = null;

                cityText.setText("");
                districtText.setText("");
                countyText.setText("");

                citySpot.setText("○");
                citySpotLine.setVisibility(View.GONE);

                districtText.setText("");
                districtText.setVisibility(View.GONE);

                districtSpot.setText("○");
                districtSpot.setVisibility(View.GONE);
                districtSpotLine.setVisibility(View.GONE);

                countyText.setVisibility(View.GONE);
                countySpot.setVisibility(View.GONE);

                if (isnew) {
                    // cityList may be null when a first-grade entry has no children.
                    if (cityList != null && cityList.size() > 0) {
                        for (int i = 0; i < cityList.size(); i++) {
                            cityList.get(i).choose = false;
                        }
                    }
                    if (districtList != null && districtList.size() > 0) {
                        for (int i = 0; i < districtList.size(); i++) {
                            districtList.get(i).choose = false;
                        }
                    }
                    if (countyList != null && countyList.size() > 0) {
                        for (int i = 0; i < countyList.size(); i++) {
                            countyList.get(i).choose = false;
                        }
                    }
                }
                break;
            case 2:
                selectedDistrict = null;
                selectedCounty = null;

                districtText.setText("");
                countyText.setText("");

                citySpot.setText("○");
                districtText.setText("");

                districtSpot.setText("○");
                // Only a header tap hides the city line and the county row here; the district row
                // is hidden in both cases below.
                if (isnew) {
                    citySpotLine.setVisibility(View.GONE);
                    countySpot.setVisibility(View.GONE);
                    countyText.setVisibility(View.GONE);
                    if (districtList != null && districtList.size() > 0) {
                        for (int i = 0; i < districtList.size(); i++) {
                            districtList.get(i).choose = false;
                        }
                    }
                    if (countyList != null && countyList.size() > 0) {
                        for (int i = 0; i < countyList.size(); i++) {
                            countyList.get(i).choose = false;
                        }
                    }

                }
                districtText.setVisibility(View.GONE);
                districtSpot.setVisibility(View.GONE);
                districtSpotLine.setVisibility(View.GONE);
                break;
            case 3:
                selectedCounty = null;

                countyText.setText("");

                districtSpot.setText("○");
                countySpot.setText("○");

                // With isnew the county choose flags are cleared and the county row stays visible;
                // on a list tap the county marker and the district line are hidden instead.
                if (isnew) {
                    if (countyList.size() > 0) {
                        for (int i = 0; i < countyList.size(); i++) {
                            countyList.get(i).choose = false;
                        }
                    }

                } else {
                    countySpot.setVisibility(View.GONE);
                    districtSpotLine.setVisibility(View.GONE);
                }
                break;
            // Grade 4 has nothing deeper, so only its marker is reset; chooseGrade puts it back to
            // ● when a county is picked.
            default:
                countySpot.setText("○");
        }
    }

    //选中某一级别，根据传入的grade参数进行选中
    private void chooseGrade(int grade) {
        // Marks grade as the active one. It returns at once when that grade has no pick; otherwise
        // it colors that label red and the other three color3, shows the pick's name and sets its
        // marker to ●. Grades 1 and 3 also reveal the next row, while grade 2 reveals none.
        switch (grade) {
            case 1:
                if (selectedProvince == null) {
                    return;
                }
                provinceText.setTextColor(context.getResources().getColor(R.color.red));
                cityText.setTextColor(context.getResources().getColor(R.color.color3));
                districtText.setTextColor(context.getResources().getColor(R.color.color3));
                countyText.setTextColor(context.getResources().getColor(R.color.color3));
                provinceText.setText(selectedProvince.typeName);
                provinceSpot.setText("●");
                provinceSpotLine.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                citySpot.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (selectedCity == null) {
                    return;
                }
                provinceText.setTextColor(context.getResources().getColor(R.color.color3));
                cityText.setTextColor(context.getResources().getColor(R.color.red));
                districtText.setTextColor(context.getResources().getColor(R.color.color3));
                countyText.setTextColor(context.getResources().getColor(R.color.color3));
                cityText.setText(selectedCity.typeName);
                citySpot.setText("●");
                break;
            case 3:
                if (selectedDistrict == null) {
                    return;
                }
                provinceText.setTextColor(context.getResources().getColor(R.color.color3));
                cityText.setTextColor(context.getResources().getColor(R.color.color3));
                districtText.setTextColor(context.getResources().getColor(R.color.red));
                countyText.setTextColor(context.getResources().getColor(R.color.color3));
                districtText.setText(selectedDistrict.typeName);
                districtSpot.setText("●");
                districtSpotLine.setVisibility(View.VISIBLE);
                countyText.setVisibility(View.VISIBLE);
                countySpot.setVisibility(View.VISIBLE);
                break;
            // Any grade outside 1 to 3 lands here, and only this branch sets page on selectedOrg.
            default:
                if (selectedCounty == null) {
                    return;
                }
                provinceText.setTextColor(context.getResources().getColor(R.color.color3));
                cityText.setTextColor(context.getResources().getColor(R.color.color3));
                districtText.setTextColor(context.getResources().getColor(R.color.color3));
                countyText.setTextColor(context.getResources().getColor(R.color.red));
                countyText.setText(selectedCounty.typeName);
                countySpot.setText("●");
                selectedOrg.page = page;
        }
    }

    //对话框关闭后返回选择值
    private void dismissBackData() {
        // The joined names are only tested for emptiness; what is posted is selectedOrg, not the
        // string. For example, picking province A and then city B gives "A\nB", which is not
        // empty, so an event carrying selectedOrg with B's code and name is sent.
        StringBuilder stringBuilder = new StringBuilder();

        if (selectedProvince != null) {
            stringBuilder.append(selectedProvince.typeName);
        }
        if (selectedCity != null) {
            stringBuilder.append("\n");
            stringBuilder.append(selectedCity.typeName);
        }
        if (selectedDistrict != null) {
            stringBuilder.append("\n");
            stringBuilder.append(selectedDistrict.typeName);
        }
        if (selectedCounty != null) {
            stringBuilder.append("\n");
            stringBuilder.append(selectedCounty.typeName);
        }
        if(!StringUtils.isEmpty(stringBuilder)){
            EventBusUtils.sendEvent(new Event<>(page, EventCode.FILTER_CHOOSE_FOOD, selectedOrg));
        }
    }

    //列表项点击，根据打开级别和点击项的级别处理
    private void onItemClickGrade(final OrgListEntity orgListEntity) {
        // Dispatches on the opening level, then on the tapped item's grade. Each branch stores the
        // tapped item in one of the selected fields and copies its code and name into selectedOrg.
        // For grades 2 to 4, tapping a different item at a grade that already has a pick first
        // drops the deeper picks through resetChooseGrade(grade, false). Items are compared by
        // typeName, so two entries with the same name count as the same pick and cause no reset.
        if (level == 1) {//打开时的级别
            // A first-grade pick drills down: its children become cityList and are what the list
            // shows next. Tapping an entry with three children, for example, lists those three.
            if (orgListEntity.grade == 1) {//点击项目的级别
                // 如果点击的是一级
                selectedProvince = orgListEntity;
                List<OrgListEntity> data = orgListEntity.children;
                cityList = data;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(1);

                adapter.replaceAll(data);
                adapter.notifyDataSetChanged();
            } else if (orgListEntity.grade == 2) {
                // 如果点击的是二级
                if (selectedCity != null) {
                    if (!selectedCity.typeName.equals(orgListEntity.typeName)) {
                        selectedCity = null;
                        selectedDistrict = null;
                        selectedCounty = null;
                        districtList = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                // At level 1 a second-grade pick does not load its children into the list or into
                // districtList, so the list keeps showing the second grade.
                selectedCity = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);

            } else if (orgListEntity.grade == 3) {
                // 如果点击的是三级
                if (selectedDistrict != null) {
                    if (!selectedDistrict.typeName.equals(orgListEntity.typeName)) {
                        selectedDistrict = null;
                        selectedCounty = null;
                        countyList = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                // A third-grade pick drills down, and its children become countyList.
                List<OrgListEntity> data = orgListEntity.children;
                countyList = data;
                selectedDistrict = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);
                adapter.replaceAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // 如果点击的是四级
                if (selectedCounty != null) {
                    if (!selectedCounty.typeName.equals(orgListEntity.typeName)) {
                        selectedCounty = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                // Grade 4, or any grade not handled above, is stored as the county pick and the
                // list is not replaced.
                selectedCounty = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);
            }
        } else if (level == 2) {
            if (orgListEntity.grade == 2) {
                //点击的是二级
                if (selectedCity != null) {
                    if (!selectedCity.typeName.equals(orgListEntity.typeName)) {
                        //二级重选，清空后面所有数据
                        selectedCity = null;
                        selectedDistrict = null;
                        selectedCounty = null;
                        districtList = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                // At level 2 the second grade is the top of the list, so a pick here drills down
                // and its children become districtList.
                List<OrgListEntity> data = orgListEntity.children;
                districtList = data;
                selectedCity = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);
                adapter.replaceAll(data);
                adapter.notifyDataSetChanged();
            } else if (orgListEntity.grade == 3) {
                // 如果点击的是三级
                if (selectedDistrict != null) {
                    if (!selectedDistrict.typeName.equals(orgListEntity.typeName)) {
                        //三级重选，清空后面所有数据
                        selectedDistrict = null;
                        selectedCounty = null;
                        countyList = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                List<OrgListEntity> data = orgListEntity.children;
                countyList = data;
                selectedDistrict = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);

                adapter.replaceAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // 如果点击的是四级
                if (selectedCounty != null) {
                    if (!selectedCounty.typeName.equals(orgListEntity.typeName)) {
                        selectedCounty = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                selectedCounty = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);
            }
        } else if (level == 3) {
            if (orgListEntity.grade == 3) {
                // 如果点击的是三级
                if (selectedDistrict != null) {
                    if (!selectedDistrict.typeName.equals(orgListEntity.typeName)) {
                        //三级重选，清空后面所有数据
                        selectedDistrict = null;
                        selectedCounty = null;
                        countyList = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                List<OrgListEntity> data = orgListEntity.children;
                countyList = data;
                selectedDistrict = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);

                adapter.replaceAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // 如果点击的是四级
                if (selectedCounty != null) {
                    if (!selectedCounty.typeName.equals(orgListEntity.typeName)) {
                        selectedCounty = null;
                        resetChooseGrade(orgListEntity.grade, false);
                    }
                }
                selectedCounty = orgListEntity;
                selectedOrg.typeCode = orgListEntity.typeCode;
                selectedOrg.typeName = orgListEntity.typeName;
                chooseGrade(orgListEntity.grade);
            }

        } else if (level == 4) {
            // 如果点击的是四级
            if (selectedCounty != null) {
                if (!selectedCounty.typeName.equals(orgListEntity.typeName)) {
                    selectedCounty = null;
                    resetChooseGrade(orgListEntity.grade, false);
                }
            }
            // At level 4 the tap is stored as the county pick whatever the item's grade.
            selectedCounty = orgListEntity;
            selectedOrg.typeCode = orgListEntity.typeCode;
            selectedOrg.typeName = orgListEntity.typeName;
            chooseGrade(orgListEntity.grade);
        }
    }

    //监听的注册事件，点击事件进行处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick event) {
        // Receives EventClick events on the main thread while registered; the switch has only a
        // default branch, so no code leads to any action.
        switch (event.getCode()) {
            default:
                break;
        }
    }

    //点击一级标签，回到一级的选择
    private void onProvinceClick(View view) {
        // Goes back to the first grade. The province stays picked and is copied into a fresh
        // selectedOrg, which also drops the page set by an earlier fourth-grade pick. The deeper
        // picks are dropped and the list returns to provinceList. Without a province pick the tap
        // does nothing.
        if (selectedProvince == null) {
            return;
        }
        selectedOrg = new OrgListEntity();
        selectedOrg.typeName = selectedProvince.typeName;
        selectedOrg.typeCode = selectedProvince.typeCode;
        selectedCity = null;
        selectedDistrict = null;
        selectedCounty = null;

        resetChooseGrade(1, true);
        chooseGrade(1);

        adapter.replaceAll(provinceList);
        adapter.notifyDataSetChanged();
    }

    //确认
    private void onConfirmClick(View view) {
        // Only confirm posts the current selection; cancel just dismisses.
        dismissBackData();
        // The selection is posted first, then dismiss unregisters the popup through onDismiss.
        dismiss();
    }
    //取消
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Pairs with onShow so that the bus holds the popup only while it is shown.
     */
    @Override
    protected void onDismiss() {//关闭的时候进行事件注销
        EventBusUtils.unregister(this);
        super.onDismiss();
    }

    @Override
    protected void onShow() {//注册事件
        EventBusUtils.register(this);
        super.onShow();
    }

    /**
     * Header taps jump back to a grade. The city, district and county taps rebuild selectedOrg
     * from that grade's pick only when there is one; otherwise selectedOrg keeps the latest list
     * pick. Each tap then resets and marks the grade again and lists that grade's items. The city
     * and district taps also drop the deeper picks.
     */
    private void initListener() {//页面监听
        cancelButton.setOnClickListener(v->{
            onCancelClick(v);
        });
        confirmButton.setOnClickListener(v->{
            onConfirmClick(v);
        });
        provinceText.setOnClickListener(v->{
            onProvinceClick(v);
        });
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCity != null) {
                    selectedOrg = new OrgListEntity();
                    selectedOrg.typeName = selectedCity.typeName;
                    selectedOrg.typeCode = selectedCity.typeCode;
                }
                selectedDistrict = null;
                selectedCounty = null;

                resetChooseGrade(2, true);
                chooseGrade(2);
                // cityList was filled by initAdapter at level 2, or by a first-grade pick at level
                // 1.
                adapter.replaceAll(cityList);
                adapter.notifyDataSetChanged();
            }
        });
        districtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDistrict != null) {
                    selectedOrg = new OrgListEntity();
                    selectedOrg.typeName = selectedDistrict.typeName;
                    selectedOrg.typeCode = selectedDistrict.typeCode;
                }
                selectedCounty = null;

                resetChooseGrade(3, true);
                chooseGrade(3);
                // districtList is filled only by a second-grade pick at level 2, so at level 1
                // this shows the empty list from initAdapter, or null after a city change.
                adapter.replaceAll(districtList);
                adapter.notifyDataSetChanged();

            }
        });
        countyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCounty != null) {
                    selectedOrg = new OrgListEntity();
                    selectedOrg.typeName = selectedCounty.typeName;
                    selectedOrg.typeCode = selectedCounty.typeCode;
                }

                // Grade 4 has no deeper picks, so the county pick is kept and only its marker is
                // reset before chooseGrade marks it again.
                resetChooseGrade(4, true);

                chooseGrade(4);
                adapter.replaceAll(countyList);
                adapter.notifyDataSetChanged();

            }
        });
    }
}

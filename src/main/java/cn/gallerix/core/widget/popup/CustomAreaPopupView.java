/*
 * Shows a bottom popup in which the user drills down through up to five levels of administrative
 * areas (grades 1 to 5), picking one item per level from a single RecyclerView whose contents are
 * swapped as they move down or back. Item taps go through onItemClickGrade, which records the pick
 * in that level's field, copies its code, name, pid and grade into chooseOrgListEntity, and then
 * either lists the item's children or posts a FILTER_CHOOSE_AREA_CHILDREN event tagged with page
 * when the children are not loaded yet. setChildren takes loaded children back in and continues
 * the same way. The row of level tabs above the list is painted by chooseGrade and cleared from a
 * level downward by resetChooseGrade, and tapping a tab steps back to that level. Confirm posts
 * chooseOrgListEntity as a FILTER_CHOOSE_AREA event and then dismisses.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.widget.adapter.ChooseAreaAdapter;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomAreaPopupView extends BottomPopupView {
    /**
     * Leaves page and listProvince null, so initAdapter hands a null list to the adapter and every
     * event posted carries a null page.
     */
    public CustomAreaPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * page is passed as the first argument of every Event posted here and is copied into
     * chooseOrgListEntity.page when a level-5 pick is shown; listProvince stays null with this
     * constructor.
     */
    public CustomAreaPopupView(@NonNull Context context, String page) {
        super(context);
        this.context = context;
        this.page = page;
    }

    /**
     * Handed to ChooseAreaAdapter together with listProvince; nothing else in this class reads it.
     */
    int firstLevel = 1;
    /**
     * Every branch of onItemClickGrade and setChildren runs only while this is 1; any other value
     * makes item taps and setChildren do nothing.
     */
    int userGrade = 1;
    /**
     * Kept from the constructor and used for the layout manager and for resolving tab colors in
     * chooseGrade.
     */
    Context context;
    String page;
    TextView tvTitle,tv_cancel,tv_confirm;

    //需要传递进来的数据
    List<AreaListBean> listProvince;
    //省
    TextView tvProvince;
    /**
     * For each level, the _spot view reads '●' once that level has a pick and '○' after a reset,
     * and the _spot_line view is shown while a pick exists at that level.
     */
    TextView tvProvince_spot;
    View tvProvince_spot_line;
    //市
    TextView tvCity;
    TextView tvCity_spot;
    View tvCity_spot_line;
    //区
    TextView tvDistrict;
    TextView tvDistrict_spot;
    View tvDistrict_spot_line;
    //街道
    TextView tvCounty;
    TextView tvCounty_spot;
    View tvCounty_spot_line;
    //社区
    TextView tvCommunity;
    TextView tvCommunity_spot;

    /**
     * Current pick at each level; a tap on a different item at one level nulls the picks below it.
     */
    AreaListBean province,city,district,county,community;
    /**
     * Lists for levels 2 to 5, each replaced by the children of the pick one level up. They start
     * as empty lists in initAdapter, so resetChooseGrade can call size() on them before anything
     * is picked.
     */
    List<AreaListBean> listCity,listDistrict,listCounty,listCommunity;

    /**
     * Result posted on confirm. Item taps overwrite its code, name, pid and grade in place, while
     * tab taps replace it with a fresh bean built from that level's pick, id included.
     */
    AreaListBean chooseOrgListEntity;

    RecyclerView mRecyclerView;
    ChooseAreaAdapter mAdapter;


    /**
     * The layout must contain every id looked up in onCreate, because the views found there are
     * used without null checks.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_org_choose_popup;
    }

    //最大高度为Window的 70%
    @Override
    protected int getMaxHeight() {
        // Takes 70% of the value from XPopupUtils.getScreenHeight and casts to int, which drops the fraction: 1000 gives
        // 700, and 1001 gives 700 as well (700.7 truncated).
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * Views are bound first because initAdapter and initListener both use them.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        //初始化控件
        tvTitle = findViewById(R.id.tvTitle);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        mRecyclerView = findViewById(R.id.recyclerView);

        tvProvince = findViewById(R.id.province);
        tvProvince_spot = findViewById(R.id.province_spot);
        tvProvince_spot_line = findViewById(R.id.province_spot_line);

        tvCity = findViewById(R.id.city);
        tvCity_spot = findViewById(R.id.city_spot);
        tvCity_spot_line = findViewById(R.id.city_spot_line);

        tvDistrict = findViewById(R.id.district);
        tvDistrict_spot = findViewById(R.id.district_spot);
        tvDistrict_spot_line = findViewById(R.id.district_spot_line);

        tvCounty = findViewById(R.id.county);
        tvCounty_spot = findViewById(R.id.county_spot);
        tvCounty_spot_line = findViewById(R.id.county_spot_line);

        tvCommunity = findViewById(R.id.community);
        tvCommunity_spot = findViewById(R.id.community_spot);
        tvTitle.setText("请选择行政区划");

        // No hint is set on tvCommunity, so it shows empty text until chooseGrade fills it for
        // level 5.
        tvProvince.setHint("请选择省");
        tvCity.setHint("请选择市");
        tvDistrict.setHint("请选择区");
        tvCounty.setHint("请选择街道");
        //初始化适配器
        initAdapter();
        //初始化监听器
        initListener();

    }

    /**
     * Runs once from onCreate, so listProvince must already be set by the constructor. The adapter
     * starts on that list at firstLevel and routes every row tap to onItemClickGrade.
     */
    private void initAdapter(){
        listCity = new ArrayList<>();
        listDistrict = new ArrayList<>();
        listCounty = new ArrayList<>();
        listCommunity = new ArrayList<>();

        // Starts blank; if confirm is pressed before any pick, this empty bean is what gets
        // posted.
        chooseOrgListEntity = new AreaListBean();


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The position argument is ignored; only the tapped bean matters.
        mAdapter = new ChooseAreaAdapter(listProvince,firstLevel, new ChooseAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AreaListBean item,int position) {
                onItemClickGrade(item);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // Cancel dismisses without posting anything.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always posts chooseOrgListEntity, even when no level has been picked.
                dismissBackData();
                dismiss();
            }
        });

        // Steps back to level 1. It resets the result to a copy of the province, drops every lower
        // pick, clears the lower tabs and their choose flags, repaints the province tab and shows
        // the province list again.
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province there is nothing to step back to, and the copy below would
                // dereference null.
                if (province==null){return;}
                chooseOrgListEntity = new AreaListBean(province.id,province.pid,province.regionalismRealCode,province.regionalismRealName,province.grade);
                city = null;
                district = null;
                county = null;
                community = null;
                // isIgnore true also hides the lower tabs and clears the choose flags in listCity
                // through listCommunity.
                resetChooseGrade(1,true);
                chooseGrade(1);
                mAdapter.replaceAll(listProvince);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Steps back to level 2 and keeps province and city. When city is null the result is left
        // as it is and chooseGrade(2) returns early, so only the reset and the list swap take
        // effect.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city!=null){
                    chooseOrgListEntity = new AreaListBean(city.id,city.pid,city.regionalismRealCode,city.regionalismRealName,city.grade);
                }
                district = null;
                county = null;
                community = null;
                resetChooseGrade(2,true);
                chooseGrade(2);
                mAdapter.replaceAll(listCity);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Same pattern one level down: picks up to district are kept and listDistrict is shown.
        tvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (district!=null){
                    chooseOrgListEntity = new AreaListBean(district.id,district.pid,district.regionalismRealCode,district.regionalismRealName,district.grade);
                }
                county = null;
                community = null;
                resetChooseGrade(3,true);
                chooseGrade(3);
                mAdapter.replaceAll(listDistrict);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Same pattern for level 4, showing listCounty.
        tvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (county!=null){
                    chooseOrgListEntity = new AreaListBean(county.id,county.pid,county.regionalismRealCode,county.regionalismRealName,county.grade);
                }
                community = null;
                resetChooseGrade(4,true);
                chooseGrade(4);
                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Shows listCommunity again after resetChooseGrade(5, true), which only turns the
        // community spot back to '○'.
        tvCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (community!=null){
                    chooseOrgListEntity = new AreaListBean(community.id,community.pid,community.regionalismRealCode,community.regionalismRealName,community.grade);
                }
                community = null;
                resetChooseGrade(5,true);
                chooseGrade(5);
                mAdapter.replaceAll(listCommunity);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //点击设置等级
    private void onItemClickGrade(AreaListBean item) {
        // The branch is chosen by item.grade: grades 1 to 4 open the next level, and any other
        // grade is handled as a level-5 community, which has no children to open. For example,
        // tapping a city whose children are set shows them as listDistrict and paints the city
        // tab; tapping a city whose children is null posts FILTER_CHOOSE_AREA_CHILDREN and leaves
        // the list unchanged until setChildren is called.
        if (userGrade == 1){
            //1、省
            if (item.grade == 1){
                // A new province pick does not null city, district or county here; only the
                // province tab path does that.
                province = item;
                // Only these four fields are written; id and page keep whatever the bean already
                // held.
                chooseOrgListEntity.regionalismRealCode = item.regionalismRealCode;
                chooseOrgListEntity.regionalismRealName = item.regionalismRealName;
                chooseOrgListEntity.pid = item.pid;
                chooseOrgListEntity.grade = item.grade;
                // null means the children are not loaded yet; an empty list counts as loaded and
                // is shown as an empty list.
                if (item.children == null){
                    // The event carries page and the tapped item; setChildren matches on that
                    // item's id to attach the loaded children.
                    EventBusUtils.sendEvent(new Event<>(page,EventCode.FILTER_CHOOSE_AREA_CHILDREN,item));
                }else {
                    chooseGrade(item.grade);
                    listCity = item.children;
                    mAdapter.replaceAll(listCity);
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                //2、市
                if (item.grade == 2){
                    // A change is detected by name, not id. Picking city A and then city B, whose
                    // name differs, clears district and county, empties listDistrict and resets
                    // the tabs from level 2 without touching choose flags. Picking A again skips
                    // the reset.
                    if (city != null && !city.regionalismRealName.equals(item.regionalismRealName)){
                        city = null;
                        district = null;
                        county = null;
                        listDistrict = new ArrayList<>();
                        // isIgnore false keeps the city connector visible and leaves the choose
                        // flags as they are.
                        resetChooseGrade(item.grade,false);
                    }
                    city = item;
                    chooseOrgListEntity.regionalismRealCode = item.regionalismRealCode;
                    chooseOrgListEntity.regionalismRealName = item.regionalismRealName;
                    chooseOrgListEntity.pid = item.pid;
                    chooseOrgListEntity.grade = item.grade;
                    if (item.children == null){
                        EventBusUtils.sendEvent(new Event<>(page,EventCode.FILTER_CHOOSE_AREA_CHILDREN,item));
                    }else {
                        chooseGrade(item.grade);
                        listDistrict = item.children;
                        mAdapter.replaceAll(listDistrict);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    //3、区
                    if (item.grade == 3){
                        // Same name test one level down: a different district clears county and
                        // listCounty and resets the tabs from level 3.
                        if (district!=null && !district.regionalismRealName.equals(item.regionalismRealName)){
                            district = null;
                            county = null;
                            listCounty = new ArrayList<>();
                            resetChooseGrade(item.grade,false);
                        }
                        district = item;
                        chooseOrgListEntity.regionalismRealCode = item.regionalismRealCode;
                        chooseOrgListEntity.regionalismRealName = item.regionalismRealName;
                        chooseOrgListEntity.pid = item.pid;
                        chooseOrgListEntity.grade = item.grade;
                        if (item.children == null){
                            EventBusUtils.sendEvent(new Event<>(page,EventCode.FILTER_CHOOSE_AREA_CHILDREN,item));
                        }else {
                            chooseGrade(item.grade);
                            listCounty = item.children;
                            mAdapter.replaceAll(listCounty);
                            mAdapter.notifyDataSetChanged();
                        }
                    }else {
                        //4、街道
                        if (item.grade == 4){
                            // A different street only nulls county before it is reassigned below;
                            // listCommunity is kept until new children replace it.
                            if (county!=null && !county.regionalismRealName.equals(item.regionalismRealName)){
                                county = null;
                                resetChooseGrade(item.grade,false);
                            }
                            county = item;
                            chooseOrgListEntity.regionalismRealCode = item.regionalismRealCode;
                            chooseOrgListEntity.regionalismRealName = item.regionalismRealName;
                            chooseOrgListEntity.pid = item.pid;
                            chooseOrgListEntity.grade = item.grade;
                            if (item.children == null){
                                EventBusUtils.sendEvent(new Event<>(page,EventCode.FILTER_CHOOSE_AREA_CHILDREN,item));
                            }else {
                                chooseGrade(item.grade);
                                listCommunity = item.children;
                                mAdapter.replaceAll(listCommunity);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            //5、社区
                            if (community!=null && !community.regionalismRealName.equals(item.regionalismRealName)){
                                community = null;
                                resetChooseGrade(item.grade,false);
                            }
                            // Level 5 has no children, so a pick only updates the result and the
                            // tab, and chooseGrade(5) also stamps page into chooseOrgListEntity.
                            community = item;
                            chooseOrgListEntity.regionalismRealCode = item.regionalismRealCode;
                            chooseOrgListEntity.regionalismRealName = item.regionalismRealName;
                            chooseOrgListEntity.pid = item.pid;
                            chooseOrgListEntity.grade = item.grade;
                            chooseGrade(item.grade);
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches loaded children to the bean whose id equals item.id, then shows them exactly as a
     * tap on an already loaded item would. The bean is looked up in listProvince for grade 1,
     * listCity for grade 2, listDistrict for grade 3 and listCounty for grade 4. Grade 5, or an id
     * with no match, changes nothing.
     */
    public void setChildren(AreaListBean item,List<AreaListBean> children ){
        if (userGrade == 1){
            //1、省
            if (item.grade == 1){
                // The list must be non-null here; after a constructor that leaves listProvince
                // null, this loop throws NullPointerException.
                for (AreaListBean bean : listProvince){
                    // bean.id must be non-null because equals is called on it. Every matching bean
                    // is handled, so with duplicate ids the last match decides which children are
                    // shown.
                    if (bean.id.equals(item.id)){
                        // Stored on the bean itself, so a later tap on the same item finds
                        // children set and skips the event.
                        bean.children = children;
                        // chooseGrade paints the tab from that level's field (province here), not
                        // from bean, so it shows the name recorded by the earlier tap.
                        chooseGrade(bean.grade);
                        listCity = bean.children;
                        mAdapter.replaceAll(listCity);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }else {
                //2、市
                if (item.grade == 2){
                    for (AreaListBean bean : listCity){
                        if (bean.id.equals(item.id)){
                            bean.children = children;
                            chooseGrade(bean.grade);
                            listDistrict = bean.children;
                            mAdapter.replaceAll(listDistrict);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    //3、区
                    if (item.grade == 3){
                        for (AreaListBean bean : listDistrict){
                            if (bean.id.equals(item.id)){
                                bean.children = children;
                                chooseGrade(bean.grade);
                                listCounty = bean.children;
                                mAdapter.replaceAll(listCounty);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        //4、街道
                        if (item.grade == 4){
                            for (AreaListBean bean : listCounty){
                                if (bean.id.equals(item.id)){
                                    bean.children = children;
                                    chooseGrade(bean.grade);
                                    listCommunity = bean.children;
                                    mAdapter.replaceAll(listCommunity);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks one level as current. That tab turns red and the others color3, its text becomes the
     * pick's name and its spot '●', and for levels 1 to 4 its connector and the next tab appear.
     * When the field for that level is null, it returns before touching any view. Grades 1 to 4
     * are matched exactly, and any other value takes the level-5 branch.
     */
    private void chooseGrade(int grade) {
        if (grade == 1){
            if (province == null){return;}
            tvProvince.setTextColor(context.getResources().getColor(R.color.red));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
            tvCommunity.setTextColor(context.getResources().getColor(R.color.color3));
            tvProvince.setText(province.regionalismRealName);
            tvProvince_spot.setText("●");
            tvProvince_spot_line.setVisibility(View.VISIBLE);
            // Showing the next tab is what lets the user tap it later to return to that level's
            // list.
            tvCity.setVisibility(View.VISIBLE);
            tvCity_spot.setVisibility(View.VISIBLE);
        }else {
            if (grade == 2){
                if (city == null){return;}
                tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
                tvCity.setTextColor(context.getResources().getColor(R.color.red));
                tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
                tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
                tvCommunity.setTextColor(context.getResources().getColor(R.color.color3));
                tvCity.setText(city.regionalismRealName);
                tvCity_spot.setText("●");
                tvCity_spot_line.setVisibility(View.VISIBLE);
                tvDistrict.setVisibility(View.VISIBLE);
                tvDistrict_spot.setVisibility(View.VISIBLE);
            }else {
                if (grade == 3){
                    if (district == null){return;}
                    tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
                    tvCity.setTextColor(context.getResources().getColor(R.color.color3));
                    tvDistrict.setTextColor(context.getResources().getColor(R.color.red));
                    tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
                    tvCommunity.setTextColor(context.getResources().getColor(R.color.color3));
                    tvDistrict.setText(district.regionalismRealName);
                    tvDistrict_spot.setText("●");
                    tvDistrict_spot_line.setVisibility(View.VISIBLE);
                    tvCounty.setVisibility(View.VISIBLE);
                    tvCounty_spot.setVisibility(View.VISIBLE);
                }else {
                    if (grade == 4){
                        if (county == null){return;}
                        tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCity.setTextColor(context.getResources().getColor(R.color.color3));
                        tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCounty.setTextColor(context.getResources().getColor(R.color.red));
                        tvCommunity.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCounty.setText(county.regionalismRealName);
                        tvCounty_spot.setText("●");
                        tvCounty_spot_line.setVisibility(View.VISIBLE);
                        tvCommunity.setVisibility(View.VISIBLE);
                        tvCommunity_spot.setVisibility(View.VISIBLE);
                    }else {
                        // Level 5 reveals no further tab, since there is no level below it.
                        if (community == null){return;}
                        tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCity.setTextColor(context.getResources().getColor(R.color.color3));
                        tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
                        tvCommunity.setTextColor(context.getResources().getColor(R.color.red));
                        tvCommunity.setText(community.regionalismRealName);
                        tvCommunity_spot.setText("●");
                        // Only this branch writes page into the result, so
                        // chooseOrgListEntity.page is set only after a level-5 pick has been
                        // shown.
                        chooseOrgListEntity.page = page;
                    }
                }
            }
        }
    }

    //发送当前所选的区域
    private void dismissBackData() {
        // The event pairs page with the current result; the confirm handler dismisses right after.
        EventBusUtils.sendEvent(new Event<>(page,EventCode.FILTER_CHOOSE_AREA, chooseOrgListEntity));
    }

    /**
     * Undoes the tab row from the given level downward: lower picks are nulled, their texts
     * cleared, their spots set to '○' and deeper tabs hidden. isIgnore true (tab taps) also clears
     * the choose flag on every item of the lower lists. isIgnore false (switching to a different
     * item at the same level) leaves the flags and, at level 2, keeps the city connector visible.
     * For example, resetChooseGrade(3, true) nulls county, hides the community tab and clears the
     * flags in listCounty and listCommunity, but keeps district.
     */
    private void resetChooseGrade(int grade,boolean isIgnore) {

        // Level 1 does not null community here; the province tab handler clears it itself.
        if (grade == 1){
            city = null;
            district = null;
            county = null;
            tvCity.setText("");
            tvDistrict.setText("");
            tvCounty.setText("");
            tvCommunity.setText("");
            tvCity_spot.setText("○");
            tvCity_spot_line.setVisibility(View.GONE);
            tvDistrict.setText("");
            tvDistrict.setVisibility(View.GONE);
            tvDistrict_spot.setText("○");
            tvDistrict_spot.setVisibility(View.GONE);
            tvDistrict_spot_line.setVisibility(View.GONE);
            tvCounty_spot.setText("○");
            tvCounty.setVisibility(View.GONE);
            tvCounty_spot.setVisibility(View.GONE);
            tvCounty_spot_line.setVisibility(View.GONE);
            tvCommunity.setVisibility(View.GONE);
            tvCommunity_spot.setVisibility(View.GONE);
            // The choose flags in listProvince are left untouched; only the four lower lists are
            // cleared.
            if (isIgnore){
                if (listCity.size() > 0){
                    for (int i=0;i<listCity.size();i++){
                        listCity.get(i).choose = false;
                    }
                }
                if (listDistrict.size() > 0){
                    for (int i=0;i<listDistrict.size();i++){
                        listDistrict.get(i).choose = false;
                    }
                }
                if (listCounty.size() > 0){
                    for (int i=0;i<listCounty.size();i++){
                        listCounty.get(i).choose = false;
                    }
                }
                if (listCommunity.size() > 0){
                    for (int i=0;i<listCommunity.size();i++){
                        listCommunity.get(i).choose = false;
                    }
                }
            }
        }else {

            // city itself stays in place; only district and county are nulled, and community is
            // not touched.
            if (grade == 2){
                district = null;
                county = null;
                tvDistrict.setText("");
                tvCounty.setText("");
                tvCommunity.setText("");
                tvCity_spot.setText("○");
                tvDistrict.setText("");
                tvDistrict_spot.setText("○");
                tvCounty_spot.setText("○");
                tvCommunity_spot.setText("○");
                if (isIgnore){
                    tvCity_spot_line.setVisibility(View.GONE);
                    tvCounty_spot.setVisibility(View.GONE);
                    tvCounty.setVisibility(View.GONE);
                    tvCommunity.setVisibility(View.GONE);
                    if (listDistrict.size() > 0){
                        for (int i=0;i<listDistrict.size();i++){
                            listDistrict.get(i).choose = false;
                        }
                    }
                    if (listCounty.size() > 0){
                        for (int i=0;i<listCounty.size();i++){
                            listCounty.get(i).choose = false;
                        }
                    }
                    if (listCommunity.size() > 0){
                        for (int i=0;i<listCommunity.size();i++){
                            listCommunity.get(i).choose = false;
                        }
                    }
                }else {
                    // On a same-level switch the city connector stays, because the caller sets
                    // city to the new item right after.
                    tvCity_spot_line.setVisibility(View.VISIBLE);
                }
                // These hides run for both values of isIgnore; after a switch to a city whose
                // children are loaded, chooseGrade(2) shows the district tab again.
                tvDistrict.setVisibility(View.GONE);
                tvDistrict_spot.setVisibility(View.GONE);
                tvDistrict_spot_line.setVisibility(View.GONE);
                tvCounty_spot.setVisibility(View.GONE);
                tvCounty_spot_line.setVisibility(View.GONE);
                tvCommunity_spot.setVisibility(View.GONE);
            }else {
                // Level 3 nulls only county; tvDistrict keeps its text, which chooseGrade(3)
                // overwrites when a new district is shown.
                if (grade == 3){
                    county = null;
                    tvCounty.setText("");
                    tvDistrict_spot.setText("○");
                    tvCounty_spot.setText("○");
                    tvCommunity.setText("");
                    tvCommunity_spot.setText("○");
                    if (isIgnore){
                        tvCommunity.setVisibility(View.GONE);
                        if (listCounty.size() > 0){
                            for (int i=0;i<listCounty.size();i++){
                                listCounty.get(i).choose = false;
                            }
                        }
                        if (listCommunity.size() > 0){
                            for (int i=0;i<listCommunity.size();i++){
                                listCommunity.get(i).choose = false;
                            }
                        }
                    }
                    tvCounty_spot.setVisibility(View.GONE);
                    tvDistrict_spot_line.setVisibility(View.GONE);
                    tvCommunity_spot.setVisibility(View.GONE);
                    tvCounty_spot_line.setVisibility(View.GONE);
                }else {
                    // Level 4 nulls no field; the callers clear county or community themselves.
                    if (grade == 4){
                        tvCounty_spot.setText("○");
                        tvCommunity.setText("");
                        tvCommunity_spot.setText("○");
                        if (isIgnore && listCommunity.size() > 0){
                            for (int i=0;i<listCommunity.size();i++){
                                listCommunity.get(i).choose = false;
                            }
                        }
                        tvCommunity_spot.setVisibility(View.GONE);
                        tvCounty_spot_line.setVisibility(View.GONE);
                    }else {
                        // Any other grade, 5 included, only turns the community spot back to '○'.
                        tvCommunity_spot.setText("○");
                    }
                }
            }
        }
    }

    /**
     * The only constructor that sets listProvince, which both initAdapter and the grade-1 branch
     * of setChildren read.
     */
    public CustomAreaPopupView(@NonNull Context context, String page, List<AreaListBean> listProvince) {
        super(context);
        this.context = context;
        this.page = page;
        this.listProvince = listProvince;
    }
}

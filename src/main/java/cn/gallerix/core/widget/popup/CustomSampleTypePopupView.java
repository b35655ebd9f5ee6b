/*
 * Implements a bottom sheet in which the user drills down a four-level tree of SampleMethodVo
 * items, where each item's children supply the next level's list. One RecyclerView and adapter are
 * reused for every level. Picking an item stores it in the field for its grade, swaps the adapter
 * to its children and updates a row of four breadcrumb tabs through chooseGrade. resetChooseGrade
 * clears the picks and tabs below a given level, and tapping a tab steps back to that level.
 * Confirming needs a fourth-level pick, then posts the four picks with the page string over the
 * event bus and closes the sheet.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.widget.adapter.ChooseSampleTypeAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomSampleTypePopupView extends BottomPopupView {

    /**
     * Kept for resource lookups and for the layout manager; it is the same value handed to super.
     */
    Context context;
    /**
     * Level the picking starts from; onItemClickGrade switches on it. Nothing in this class
     * changes it from 1, so the case 1 branch is the one this class itself reaches.
     */
    int userGrade = 1;
    /**
     * Handed to the adapter together with the first-level list.
     */
    int firstLevel = 1;
    /**
     * Sent as the first argument of the result event, and stamped on chooseOrgListEntity.page once
     * a fourth-level item is picked.
     */
    String page;
    TextView tvTitle, tv_cancel, tv_confirm;
    RecyclerView mRecyclerView;
    ChooseSampleTypeAdapter mAdapter;
    /**
     * Lists shown at levels one to four. listProvince comes only from the three-argument
     * constructor. The other three start empty in initAdapter and are later replaced by the
     * children of the item picked one level up.
     */
    List<SampleMethodVo> listProvince, listCity, listDistrict, listCounty;
    /**
     * Breadcrumb tabs, one per level. Each tab has a spot that shows ● once that level is picked
     * and ○ otherwise.
     */
    TextView tvProvince, tvProvince_spot, tvCity, tvCity_spot, tvDistrict, tvDistrict_spot, tvCounty, tvCounty_spot;
    /**
     * Connector lines after the first three tabs; the fourth tab has none.
     */
    View tvProvince_spot_line, tvCity_spot_line, tvDistrict_spot_line;
    /**
     * Current pick at each level, or null when that level has no pick. chooseOrgListEntity is a
     * separate object holding the type name and code of the most recent pick.
     */
    SampleMethodVo province, city, district, county, orgListEntity, chooseOrgListEntity;

    public CustomSampleTypePopupView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSampleTypePopupView(Context context, String page) {
        super(context);
        this.context = context;
        this.page = page;
    }

    /**
     * Only this constructor supplies the first-level list. With the other two, listProvince is
     * still null when initAdapter hands it to the adapter.
     */
    public CustomSampleTypePopupView(Context context, String page, List<SampleMethodVo> listProvince) {
        super(context);
        this.context = context;
        this.page = page;
        this.listProvince = listProvince;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_org_choose_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of screen height, truncated to an int: a 2000 px tall screen gives
        // 1400.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These lookups must run before initAdapter and initListener, which use the fields. Each
        // id must exist in custom_org_choose_popup, or findViewById leaves the field null.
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

        // Sets the title and the placeholder hint of each of the four level tabs.
        tvTitle.setText("请选择样品类型");
        tvProvince.setHint("请选择一级类型");
        tvCity.setHint("请选择二级类型");
        tvDistrict.setHint("请选择三级类型");
        tvCounty.setHint("请选择四级类型");

        initAdapter();
        initListener();
    }

    private void initAdapter() {
        // The lower levels start as empty lists so that resetChooseGrade can call size() on them
        // before anything has been picked.
        listCity = new ArrayList<>();
        listDistrict = new ArrayList<>();
        listCounty = new ArrayList<>();
        // Created up front because onItemClickGrade writes into its fields rather than replacing
        // it.
        chooseOrgListEntity = new SampleMethodVo();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A single adapter serves all levels; later steps swap its data with replaceAll followed
        // by notifyDataSetChanged.
        mAdapter = new ChooseSampleTypeAdapter(listProvince, firstLevel, new ChooseSampleTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SampleMethodVo bean, int position) {
                //根据当前用户等级和所点类型的级别处理选择
                onItemClickGrade(bean);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a fourth-level pick; otherwise a toast asks for one and the sheet
                // stays open.
                if (county == null) {
                    ToastUtils.showShort("请选择至四级类型！");
                    return;
                }
                // The event is posted before dismiss, while the pick fields are still set.
                dismissBackData();
                dismiss();
            }
        });
        //一级分类
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to return to before a first-level pick.
                if (province == null) {
                    return;
                }
                // Points the current pick back at the first-level item and drops the deeper picks,
                // so stepping back discards them. resetChooseGrade(1, true) also clears the choose
                // flag on every item of the three lower lists.
                chooseOrgListEntity = new SampleMethodVo();
                chooseOrgListEntity.typeName = province.typeName;
                chooseOrgListEntity.typeCode = province.typeCode;
                city = null;
                district = null;
                county = null;
                resetChooseGrade(1, true);
                // Highlights the first tab again; province is non-null here, so chooseGrade does
                // not bail out.
                chooseGrade(1);
                mAdapter.replaceAll(listProvince);
                mAdapter.notifyDataSetChanged();
            }
        });
        //二级分类
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first tab, this also runs when there is no pick. city itself is kept,
                // so after resetChooseGrade(2, true) marks its spot ○, chooseGrade(2) sets it back
                // to ● whenever city is set.
                if (city != null) {
                    chooseOrgListEntity = new SampleMethodVo();
                    chooseOrgListEntity.typeName = city.typeName;
                    chooseOrgListEntity.typeCode = city.typeCode;
                }
                district = null;
                county = null;
                resetChooseGrade(2, true);
                chooseGrade(2);
                // Shows listCity again, which holds the children of the current first-level pick.
                mAdapter.replaceAll(listCity);
                mAdapter.notifyDataSetChanged();
            }
        });
        //三级分类
        tvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (district != null) {
                    chooseOrgListEntity = new SampleMethodVo();
                    chooseOrgListEntity.typeName = district.typeName;
                    chooseOrgListEntity.typeCode = district.typeCode;
                }
                // Keeps district and clears only the fourth-level pick, then shows the third
                // level's list again.
                county = null;
                resetChooseGrade(3, true);
                chooseGrade(3);
                mAdapter.replaceAll(listDistrict);
                mAdapter.notifyDataSetChanged();
            }
        });
        //四级分类
        tvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (county != null) {
                    chooseOrgListEntity = new SampleMethodVo();
                    chooseOrgListEntity.typeName = county.typeName;
                    chooseOrgListEntity.typeCode = county.typeCode;
                }
                // resetChooseGrade(4, true) only turns the fourth spot to ○, and chooseGrade(4)
                // turns it back to ● when a fourth-level pick exists. The adapter is reloaded with
                // listCounty.
                resetChooseGrade(4, true);
                chooseGrade(4);
                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes a tapped item first by userGrade, then by the item's own grade. Any grade other than
     * the ones named in a branch is handled as the fourth, leaf, level: it is stored in county and
     * no new list is loaded. For deeper levels, picking an item whose typeName differs from the
     * current pick at that level first clears that pick and everything below it via
     * resetChooseGrade(grade, false). Tapping the same name again keeps the deeper picks.
     */
    private void onItemClickGrade(SampleMethodVo bean) {
        switch (userGrade) {
            case 1:
                // A first-level tap stores the item, copies its name and code into
                // chooseOrgListEntity and loads its children as the second list.
                if (bean.grade == 1) {
                    province = bean;
                    listCity = bean.children;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listCity);
                    mAdapter.notifyDataSetChanged();
                } else if (bean.grade == 2) {
                    // Example: with city A picked, tapping B clears city, district and county and
                    // hides the lower tabs, while tapping A again skips this block. The comparison
                    // is by typeName, not typeCode.
                    if (city != null && !city.typeName.equals(bean.typeName)) {
                        city = null;
                        district = null;
                        county = null;
                        listDistrict = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    listDistrict = bean.children;
                    city = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listDistrict);
                    mAdapter.notifyDataSetChanged();
                } else if (bean.grade == 3) {
                    if (district != null && !district.typeName.equals(bean.typeName)) {
                        district = null;
                        county = null;
                        listCounty = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    listCounty = bean.children;
                    district = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listCounty);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A different leaf replaces the current one. resetChooseGrade(4, false) only
                    // resets the fourth spot to ○, and chooseGrade then marks it ● again.
                    if (county != null && !county.typeName.equals(bean.typeName)) {
                        county = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    county = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                }
                break;
            // Cases 2 and 3 repeat the level steps of case 1, starting at the second and third
            // level respectively.
            case 2:
                if (bean.grade == 2) {
                    if (city != null && !city.typeName.equals(bean.typeName)) {
                        city = null;
                        district = null;
                        county = null;
                        listDistrict = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    listDistrict = bean.children;
                    city = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listDistrict);
                    mAdapter.notifyDataSetChanged();
                } else if (bean.grade == 3) {
                    if (district != null && !district.typeName.equals(bean.typeName)) {
                        district = null;
                        county = null;
                        listCounty = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    listCounty = bean.children;
                    district = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listCounty);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (county != null && !county.typeName.equals(bean.typeName)) {
                        county = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    county = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                }
                break;
            case 3:
                if (bean.grade == 3) {
                    if (district != null && !district.typeName.equals(bean.typeName)) {
                        district = null;
                        county = null;
                        listCounty = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    listCounty = bean.children;
                    district = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                    mAdapter.replaceAll(listCounty);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (county != null && !county.typeName.equals(bean.typeName)) {
                        county = null;
                        resetChooseGrade(bean.grade, false);
                    }
                    county = bean;
                    chooseOrgListEntity.typeCode = bean.typeCode;
                    chooseOrgListEntity.typeName = bean.typeName;
                    chooseGrade(bean.grade);
                }
                break;
            // At this start level every tap is handled as a fourth-level pick, whatever its grade.
            case 4:
                if (county != null && !county.typeName.equals(bean.typeName)) {
                    county = null;
                    resetChooseGrade(bean.grade, false);
                }
                county = bean;
                chooseOrgListEntity.typeCode = bean.typeCode;
                chooseOrgListEntity.typeName = bean.typeName;
                chooseGrade(bean.grade);
                break;
        }
    }


    /**
     * 选择等级
     */
    private void chooseGrade(int grade) {
        // Each branch highlights the tab at this grade in red and the others in color3, writes the
        // pick's name into it, fills its spot and reveals the next tab and spot. A branch returns
        // without any change when its pick field is null.
        if (grade == 1) {
            if (province == null) {
                return;
            }
            tvProvince.setTextColor(context.getResources().getColor(R.color.red));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
            tvProvince.setText(province.typeName);
            tvProvince_spot.setText("●");
            tvProvince_spot_line.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvCity_spot.setVisibility(View.VISIBLE);
        } else if (grade == 2) {
            if (city == null) {
                return;
            }
            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.red));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setText(city.typeName);
            tvCity_spot.setText("●");
            tvCity_spot_line.setVisibility(View.VISIBLE);
            tvDistrict.setVisibility(View.VISIBLE);
            tvDistrict_spot.setVisibility(View.VISIBLE);
        } else if (grade == 3) {
            if (district == null) {
                return;
            }
            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.red));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setText(district.typeName);
            tvDistrict_spot.setText("●");
            tvDistrict_spot_line.setVisibility(View.VISIBLE);
            tvCounty.setVisibility(View.VISIBLE);
            tvCounty_spot.setVisibility(View.VISIBLE);
        } else {
            // Any grade other than 1, 2 or 3 lands here.
            if (county == null) {
                return;
            }
            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.red));
            tvCounty.setText(county.typeName);
            tvCounty_spot.setText("●");

            // Only the fourth level stamps the page string onto chooseOrgListEntity.
            chooseOrgListEntity.page = page;
        }
    }

    /**
     * 重置级别选择
     */
    private void resetChooseGrade(int currentGrade, boolean isOnClick) {
        // Clears the picks below currentGrade and hides their tabs. isOnClick is true when called
        // from the tab listeners, which also clear the choose flag on items of the lower lists. It
        // is false when called from onItemClickGrade after a different item replaces the current
        // pick.
        if (currentGrade == 1) {
            city = null;
            district = null;
            county = null;
            tvCity.setText("");
            tvDistrict.setText("");
            tvCounty.setText("");
            tvCity_spot.setText("○");

            tvCity_spot_line.setVisibility(View.GONE);
            tvDistrict.setText("");
            tvDistrict.setVisibility(View.GONE);
            tvDistrict_spot.setText("○");
            tvDistrict_spot.setVisibility(View.GONE);
            tvDistrict_spot_line.setVisibility(View.GONE);
            tvCounty.setVisibility(View.GONE);
            tvCounty_spot.setVisibility(View.GONE);

            if (isOnClick) {
                // These size() calls need non-null lists; initAdapter creates them empty so this
                // works before any deeper pick.
                if (listCity.size() > 0) {
                    for (int i = 0; i < listCity.size(); i++) {
                        listCity.get(i).choose = false;
                    }
                }

                if (listDistrict.size() > 0) {
                    for (int i = 0; i < listDistrict.size(); i++) {
                        listDistrict.get(i).choose = false;
                    }
                }

                if (listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            }
        } else if (currentGrade == 2) {
            district = null;
            county = null;
            tvDistrict.setText("");
            tvCounty.setText("");
            // Also sets the second tab's own spot to ○; chooseGrade(2) fills it again while city
            // is still set.
            tvCity_spot.setText("○");
            tvDistrict.setText("");
            tvDistrict_spot.setText("○");

            if (isOnClick) {
                tvCity_spot_line.setVisibility(View.GONE);
                tvCounty_spot.setVisibility(View.GONE);
                tvCounty.setVisibility(View.GONE);

                if (listDistrict.size() > 0) {
                    for (int i = 0; i < listDistrict.size(); i++) {
                        listDistrict.get(i).choose = false;
                    }
                }

                if (listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            } else {
                // On an item tap the line after the second tab stays visible. In either case the
                // third tab below is hidden until chooseGrade(2) shows it again.
                tvCity_spot_line.setVisibility(View.VISIBLE);
            }
            tvDistrict.setVisibility(View.GONE);
            tvDistrict_spot.setVisibility(View.GONE);
            tvDistrict_spot_line.setVisibility(View.GONE);
        } else if (currentGrade == 3) {
            county = null;
            tvCounty.setText("");
            tvDistrict_spot.setText("○");
            tvCounty_spot.setText("○");

            // On a tab tap only the fourth list's choose flags are cleared. On an item tap the
            // fourth spot and the line after the third tab are hidden until chooseGrade(3) shows
            // them again.
            if (isOnClick) {
                if (listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            } else {
                tvCounty_spot.setVisibility(View.GONE);
                tvDistrict_spot_line.setVisibility(View.GONE);
            }
        } else {
            // There is nothing below the fourth level, so only its spot is reset.
            tvCounty_spot.setText("○");
        }
    }

    /**
     * 返回数据
     */
    private void dismissBackData() {
        // Newline-joined path of the picked names, e.g. "A\nB\nC\nD". It is only passed to StringUtils.isEmpty and
        // is not sent.
        StringBuilder text = new StringBuilder();
        if (province != null) {
            text.append(province.typeName);
        }
        if (city != null) {
            text.append("\n");
            text.append(city.typeName);
        }
        if (district != null) {
            text.append("\n");
            text.append(district.typeName);
        }
        if (county != null) {
            text.append("\n");
            text.append(county.typeName);
        }
        // The event list always has four entries in level order, from the first level to the
        // fourth. An entry is null where that level was not picked, though the confirm check makes
        // sure the fourth is set on that path.
        if (!StringUtils.isEmpty(text)) {
            List<SampleMethodVo> list = new ArrayList<>();
            list.add(province);
            list.add(city);
            list.add(district);
            list.add(county);
            // Posted with page as the event's first argument and FILTER_CHOOSE_SAMPLE_TYPE as its
            // code.
            EventBusUtils.sendEvent(new Event<>(page, EventCode.FILTER_CHOOSE_SAMPLE_TYPE, list));
        }
    }



}

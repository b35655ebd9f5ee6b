/*
 * Shows a bottom sheet where the user walks down a four-grade organisation tree, read from saved
 * preferences, and posts the picked node on the event bus when the sheet closes. initAdapter
 * starts the list at the stored root's own grade and hides the header levels above it. Each list
 * tap goes to onItemClickGrade, which records the node for its grade, swaps the adapter to that
 * node's children and calls chooseGrade to update the breadcrumb header. Header taps step back to
 * a level through resetChooseGrade and chooseGrade. The per-level selections, the four lists and
 * the chooseOrgListEntity payload are shared by all these methods, and onShow registers on the bus
 * before onDismiss posts the payload and unregisters.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventClick;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.adapter.ChooseOrgAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CustomOrgPopupView extends BottomPopupView {

    /**
     * Passed unchanged to every ChooseOrgAdapter built in initAdapter; nothing in this class
     * reassigns it.
     */
    int firstLevel = 1;

    /**
     * Grade of the stored root, read in initAdapter; it picks which header levels stay visible and
     * which branch of onItemClickGrade runs. Values other than 1 to 4 leave mAdapter null.
     */
    int userGrade;

    Context context;

    /**
     * Set only by the two-argument constructor, so it stays null otherwise; chooseGrade copies it
     * into the payload for a grade-4 pick, and it is the first argument of the result event.
     */
    String page;

    /**
     * The city, district and county lists are reassigned to the picked node's children list, so
     * they point into the stored tree rather than holding copies, and clearing choose flags
     * changes those tree entities.
     */
    List<OrgListEntity> listProvince;

    List<OrgListEntity> listCity;

    List<OrgListEntity> listDistrict;

    List<OrgListEntity> listCounty;

    /**
     * Result payload sent on dismiss. Each list pick overwrites its name and orgCode, while header
     * taps replace it with a new object that holds the tapped level's values.
     */
    OrgListEntity chooseOrgListEntity;

    OrgListEntity orgListEntity;

    /**
     * Current selection per grade; choosing a different node at one grade clears every grade below
     * it.
     */
    OrgListEntity province;

    OrgListEntity city;

    OrgListEntity district;

    OrgListEntity county;

    RecyclerView mRecyclerView;

    TextView tv_cancel, tv_confirm;

    TextView tvProvince, tvCity, tvDistrict, tvCounty;

    /**
     * Marker beside each level, set to "●" by chooseGrade when that level holds a selection and
     * back to "○" by resetChooseGrade.
     */
    TextView tvProvince_spot, tvCity_spot, tvDistrict_spot, tvCounty_spot;

    /**
     * Connector views after the first three markers; the county level has none.
     */
    View tvProvince_spot_line, tvCity_spot_line, tvDistrict_spot_line;

    ChooseOrgAdapter mAdapter;

    public CustomOrgPopupView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Use this constructor when the listener needs the page tag, since the one-argument form
     * leaves page null.
     */
    public CustomOrgPopupView(Context context, String page) {
        super(context);
        this.context = context;
        this.page = page;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 0.7 of the value from XPopupUtils.getScreenHeight, truncated; for example, 2000 gives 1400.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id looked up in onCreate, otherwise the casts and later
        // setText calls fail.
        return R.layout.custom_org_choose_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tvProvince = (TextView) findViewById(R.id.province);
        tvProvince_spot = (TextView) findViewById(R.id.province_spot);
        tvProvince_spot_line = findViewById(R.id.province_spot_line);

        tvCity = (TextView) findViewById(R.id.city);
        tvCity_spot = (TextView) findViewById(R.id.city_spot);
        tvCity_spot_line = findViewById(R.id.city_spot_line);

        tvDistrict = (TextView) findViewById(R.id.district);
        tvDistrict_spot = (TextView) findViewById(R.id.district_spot);
        tvDistrict_spot_line = findViewById(R.id.district_spot_line);

        tvCounty = (TextView) findViewById(R.id.county);
        tvCounty_spot = (TextView) findViewById(R.id.county_spot);

        // initAdapter runs only after all views are bound because it hides header views and
        // attaches the adapter; initListener comes last because its handlers use mAdapter.
        initAdapter();

        initListener();
    }

    private void initListener() {
        // Cancel and confirm both only dismiss, and onDismiss posts the current payload, so either
        // button reports whatever is selected at that moment.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a province has been picked. Otherwise it puts the province
                // back into a fresh payload, clears the lower selections and shows the province
                // list again.
                if (province == null)
                    return;
                chooseOrgListEntity = new OrgListEntity();
                chooseOrgListEntity.name = province.name;
                chooseOrgListEntity.orgCode = province.orgCode;
                city = null;
                district = null;
                county = null;
                // clearData true also resets the choose flags in the city, district and county
                // lists and hides their header items.
                resetChooseGrade(1, true);
                chooseGrade(1);
                mAdapter.replaceAll(listProvince);
                mAdapter.notifyDataSetChanged();
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the province header there is no early return. With no city picked the
                // payload keeps its previous value, and chooseGrade(2) returns early, so only the
                // lower levels are cleared and listCity is shown.
                if (city != null) {
                    chooseOrgListEntity = new OrgListEntity();
                    chooseOrgListEntity.name = city.name;
                    chooseOrgListEntity.orgCode = city.orgCode;
                }
                district = null;
                county = null;

                resetChooseGrade(2, true);
                chooseGrade(2);

                mAdapter.replaceAll(listCity);
                mAdapter.notifyDataSetChanged();
            }
        });

        tvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with city A and district B picked, tapping this header puts B into a
                // fresh payload, clears county and lists B's siblings again.
                if (district != null) {
                    chooseOrgListEntity = new OrgListEntity();
                    chooseOrgListEntity.name = district.name;
                    chooseOrgListEntity.orgCode = district.orgCode;
                }

                county = null;

                resetChooseGrade(3, true);
                chooseGrade(3);

                mAdapter.replaceAll(listDistrict);
                mAdapter.notifyDataSetChanged();
            }
        });


        tvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The county header never swaps to a deeper list; it reloads listCounty and
                // reselects the current county, if any.
                if (county != null) {
                    chooseOrgListEntity = new OrgListEntity();
                    chooseOrgListEntity.name = county.name;
                    chooseOrgListEntity.orgCode = county.orgCode;
                }

                // resetChooseGrade(4, ...) only reverts the county marker to "○", and
                // chooseGrade(4) fills it again when county is set.
                resetChooseGrade(4, true);
                chooseGrade(4);

                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears selections below orgGrade and blanks their header items. clearData true, used by
     * header taps, also clears choose flags on the lower lists. clearData false, used when a
     * different sibling is picked in the list, keeps those flags and leaves connector visibility
     * for chooseGrade to restore.
     */
    private void resetChooseGrade(int orgGrade, boolean clearData) {
        if (orgGrade == 1) {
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

            // Entities belong to the stored tree, so flags cleared here stay cleared if the same
            // children list is shown again.
            if (clearData) {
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

                if (listCounty != null && listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            }

        } else if (orgGrade == 2) {
            district = null;
            county = null;
            tvDistrict.setText("");
            tvCounty.setText("");
            tvCity_spot.setText("○");

            tvDistrict.setText("");
            tvDistrict_spot.setText("○");

            // With clearData false the city connector is instead forced visible, because the city
            // level is still selected while only its children change.
            if (clearData) {
                tvCity_spot_line.setVisibility(View.GONE);

                tvCounty_spot.setVisibility(View.GONE);
                tvCounty.setVisibility(View.GONE);

                if (listDistrict.size() > 0) {
                    for (int i = 0; i < listDistrict.size(); i++) {
                        listDistrict.get(i).choose = false;
                    }
                }

                if (listCounty != null && listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            } else {
                tvCity_spot_line.setVisibility(View.VISIBLE);
            }

            // Applies to both clearData cases; chooseGrade(2) right after a pick shows the
            // district item again with the new name.
            tvDistrict.setVisibility(View.GONE);
            tvDistrict_spot.setVisibility(View.GONE);
            tvDistrict_spot_line.setVisibility(View.GONE);

        } else if (orgGrade == 3) {
            county = null;
            tvCounty.setText("");
            tvDistrict_spot.setText("○");
            tvCounty_spot.setText("○");
            if (clearData) {
                if (listCounty != null && listCounty.size() > 0) {
                    for (int i = 0; i < listCounty.size(); i++) {
                        listCounty.get(i).choose = false;
                    }
                }
            } else {
                // Example: switching from district B to district D hides the county marker and
                // district connector here, then chooseGrade(3) shows them again beside D.
                tvCounty_spot.setVisibility(View.GONE);
                tvDistrict_spot_line.setVisibility(View.GONE);

            }

        } else {

            // Grade 4 has nothing below it, so only the county marker is reset.
            tvCounty_spot.setText("○");
        }

    }

    private void initAdapter() {
        listProvince = new ArrayList<>();
        listCity = new ArrayList<>();
        listDistrict = new ArrayList<>();
        listCounty = new ArrayList<>();
        // The lists start empty and the payload exists before any early return, so the reset loops
        // and dismissBackData have objects to work with.
        chooseOrgListEntity = new OrgListEntity();
        orgListEntity = SaveUtils.getObject(AppConstant.SP_ORG_LIST, OrgListEntity.class);

        // When no tree is stored, it requests a reload over the event bus, shows a short toast and
        // dismisses without building an adapter.
        if (orgListEntity == null) {
            EventBusUtils.sendEvent(new Event<>(EventCode.APP_GET_ORG_LIST));
            ToastUtils.showShort("机构加载失败，请重试");
            dismiss();
            return;
        }
        // The root goes into the list of its own grade and the header items above that grade are
        // hidden, so the user cannot go above the root's level.
        userGrade = orgListEntity.grade;

        if (userGrade == 1) {
            listProvince.add(orgListEntity);
            mAdapter = new ChooseOrgAdapter(listProvince, firstLevel, new ChooseOrgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrgListEntity entity, int position) {
                    onItemClickGrade(entity);
                }
            });
        } else if (userGrade == 2) {
            tvProvince.setVisibility(View.GONE);
            tvProvince_spot.setVisibility(View.GONE);
            tvProvince_spot_line.setVisibility(View.GONE);

            tvCity.setVisibility(View.VISIBLE);
            tvCity_spot.setVisibility(View.VISIBLE);

            listCity.add(orgListEntity);
            mAdapter = new ChooseOrgAdapter(listCity, firstLevel, new ChooseOrgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrgListEntity entity, int position) {
                    onItemClickGrade(entity);

                }
            });
        } else if (userGrade == 3) {
            tvProvince.setVisibility(View.GONE);
            tvProvince_spot.setVisibility(View.GONE);
            tvProvince_spot_line.setVisibility(View.GONE);

            tvCity.setVisibility(View.GONE);
            tvCity_spot.setVisibility(View.GONE);
            tvCity_spot_line.setVisibility(View.GONE);

            tvDistrict.setVisibility(View.VISIBLE);
            tvDistrict_spot.setVisibility(View.VISIBLE);

            listDistrict.add(orgListEntity);
            mAdapter = new ChooseOrgAdapter(listDistrict, firstLevel, new ChooseOrgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrgListEntity entity, int position) {
                    onItemClickGrade(entity);
                }
            });
        } else if (userGrade == 4) {
            tvProvince.setVisibility(View.GONE);
            tvProvince_spot.setVisibility(View.GONE);
            tvProvince_spot_line.setVisibility(View.GONE);

            tvCity.setVisibility(View.GONE);
            tvCity_spot.setVisibility(View.GONE);
            tvCity_spot_line.setVisibility(View.GONE);

            tvDistrict.setVisibility(View.GONE);
            tvDistrict_spot.setVisibility(View.GONE);
            tvDistrict_spot_line.setVisibility(View.GONE);

            tvCounty.setVisibility(View.VISIBLE);
            tvCounty_spot.setVisibility(View.VISIBLE);

            listCounty.add(orgListEntity);
            mAdapter = new ChooseOrgAdapter(listCounty, firstLevel, new ChooseOrgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrgListEntity entity, int position) {
                    onItemClickGrade(entity);
                }
            });
        } else
            return;

        // Reached only for grades 1 to 4; the other case returns first, leaving the RecyclerView
        // without a layout manager or adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Branches first on the root's grade and then on the tapped node's grade, so higher roots skip
     * the upper branches. Each pick records the node for its grade, copies it into the payload,
     * updates the header and, except at grade 4, shows its children.
     */
    private void onItemClickGrade(OrgListEntity entity) {
        if (userGrade == 1) {
            if (entity.grade == 1) {
                province = entity;
                // The province's children become the next list directly. Earlier city, district or
                // county selections are not cleared at this step.
                listCity = entity.children;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listCity);
                mAdapter.notifyDataSetChanged();
            } else if (entity.grade == 2) {
                // Choices are compared by name. Example: city A picked, the user returns to the
                // city list and taps B, so "A" differs from "B" and every lower selection is
                // cleared before B's children load. Tapping A again keeps the lower selections.
                if (city != null && !city.name.equals(entity.name)) {
                    city = null;
                    district = null;
                    county = null;
                    listDistrict = null;
                    resetChooseGrade(entity.grade, false);
                }

                listDistrict = entity.children;
                city = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listDistrict);
                mAdapter.notifyDataSetChanged();
            } else if (entity.grade == 3) {

                if (district != null && !district.name.equals(entity.name)) {
                    district = null;
                    county = null;
                    listCounty = null;

                    resetChooseGrade(entity.grade, false);
                }

                listCounty = entity.children;
                district = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();

            } else {
                if (county != null && !county.name.equals(entity.name)) {
                    county = null;
                    resetChooseGrade(entity.grade, false);
                }

                county = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

            }

        } else if (userGrade == 2) {
            // A grade-2 root has no province level; any tap below grade 3 is treated as a county
            // pick by the final else.
            if (entity.grade == 2) {
                if (city != null && !city.name.equals(entity.name)) {
                    city = null;
                    district = null;
                    county = null;
                    listDistrict = null;
                    resetChooseGrade(entity.grade, false);
                }
                listDistrict = entity.children;
                city = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listDistrict);
                mAdapter.notifyDataSetChanged();

            } else if (entity.grade == 3) {
                if (district != null && !district.name.equals(entity.name)) {
                    district = null;

                    county = null;
                    listCounty = null;
                    resetChooseGrade(entity.grade, false);
                }

                listCounty = entity.children;
                district = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();

            } else {
                if (county != null && !county.name.equals(entity.name)) {
                    county = null;
                    resetChooseGrade(entity.grade, false);
                }

                county = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

            }
        } else if (userGrade == 3) {
            if (entity.grade == 3) {
                if (district != null && !district.name.equals(entity.name)) {
                    district = null;

                    county = null;
                    listCounty = null;
                    resetChooseGrade(entity.grade, false);
                }

                listCounty = entity.children;
                district = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

                mAdapter.replaceAll(listCounty);
                mAdapter.notifyDataSetChanged();


            } else {
                if (county != null && !county.name.equals(entity.name)) {
                    county = null;
                    resetChooseGrade(entity.grade, false);
                }

                county = entity;

                chooseOrgListEntity.orgCode = entity.orgCode;
                chooseOrgListEntity.name = entity.name;
                chooseGrade(entity.grade);

            }
        } else if (userGrade == 4) {
            // With a grade-4 root every tap is handled as a county pick, whatever the tapped
            // node's grade.
            if (county != null && !county.name.equals(entity.name)) {
                county = null;
                resetChooseGrade(entity.grade, false);
            }

            county = entity;

            chooseOrgListEntity.orgCode = entity.orgCode;
            chooseOrgListEntity.name = entity.name;

            chooseGrade(entity.grade);
        }
    }

    /**
     * Highlights one header level in red and the other three in color3, writes that level's name
     * and filled marker, and reveals the next level's header item. It returns without changes when
     * that level has no selection.
     */
    private void chooseGrade(int orgGrade) {
        if (orgGrade == 1) {
            if (province == null)
                return;
            tvProvince.setTextColor(context.getResources().getColor(R.color.red));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));

            tvProvince.setText(province.name);
            tvProvince_spot.setText("●");
            tvProvince_spot_line.setVisibility(View.VISIBLE);

            tvCity.setVisibility(View.VISIBLE);
            tvCity_spot.setVisibility(View.VISIBLE);

        } else if (orgGrade == 2) {
            if (city == null)
                return;

            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.red));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));

            tvCity.setText(city.name);
            tvCity_spot.setText("●");
            tvCity_spot_line.setVisibility(View.VISIBLE);

            tvDistrict.setVisibility(View.VISIBLE);
            tvDistrict_spot.setVisibility(View.VISIBLE);
        } else if (orgGrade == 3) {
            if (district == null)
                return;
            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.red));
            tvCounty.setTextColor(context.getResources().getColor(R.color.color3));

            tvDistrict.setText(district.name);
            tvDistrict_spot.setText("●");
            tvDistrict_spot_line.setVisibility(View.VISIBLE);

            tvCounty.setVisibility(View.VISIBLE);
            tvCounty_spot.setVisibility(View.VISIBLE);

        } else {
            if (county == null)
                return;
            tvProvince.setTextColor(context.getResources().getColor(R.color.color3));
            tvCity.setTextColor(context.getResources().getColor(R.color.color3));
            tvDistrict.setTextColor(context.getResources().getColor(R.color.color3));
            tvCounty.setTextColor(context.getResources().getColor(R.color.red));

            tvCounty.setText(county.name);
            tvCounty_spot.setText("●");

            // The page tag is set on the payload only here, so a result that stops above grade 4
            // does not get it from this method.
            chooseOrgListEntity.page = page;
        }
    }

    @Override
    protected void onShow() {
        // The popup itself receives the click events while shown; onDismiss unregisters it.
        EventBusUtils.register(this);
        super.onShow();
    }

    /**
     * Main-thread subscriber for EventClick posts received between onShow and onDismiss; it only
     * reads the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(EventClick eventClick) {
        eventClick.getCode();
    }

    /**
     * Joins the selected names with newlines, e.g. province P and city C give "P\nC". The string
     * only decides whether to post. The event carries chooseOrgListEntity tagged with page.
     */
    private void dismissBackData() {
        StringBuilder stringBuilder = new StringBuilder();
        if (province != null) {
            stringBuilder.append(province.name);
        }

        if (city != null) {
            stringBuilder.append("\n");
            stringBuilder.append(city.name);
        }

        if (district != null) {
            stringBuilder.append("\n");
            stringBuilder.append(district.name);
        }

        if (county != null) {
            stringBuilder.append("\n");
            stringBuilder.append(county.name);
        }

        // Only report a choice when at least one level was selected
        if (!StringUtils.isEmpty(stringBuilder))
            EventBusUtils.sendEvent(new Event<>(page, EventCode.FILTER_CHOOSE_ORG, chooseOrgListEntity));

    }

    @Override
    protected void onDismiss() {
        // The result is posted before the popup unregisters from the bus and before the base class
        // finishes dismissing.
        dismissBackData();

        //反注册EventBus
        EventBusUtils.unregister(this);
        super.onDismiss();
    }
}

/*
 * Lets the user pick a province, then a city, then a county from three lists, one per level, with
 * a tab label for each level that switches which list is shown. Loading starts in initData with a
 * level 1 request. Each item click stores the selection and asks the presenter for the next level,
 * and the reply comes back through onShowAreaData, which refills the matching list, defaults that
 * level's selection to its first entry and moves to its tab. The province, city and county fields
 * hold the current choices, and getAddress reads them to build an AddressModel.
 */
package cn.gallerix.market.ui.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.market.R;
import cn.gallerix.market.adapter.ChooseCityAdapter;
import cn.gallerix.market.bean.AddressModel;

import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity<AreaAtView, AreaAtPresenter> implements AreaAtView {
    /**
     * One list view per level; chooseTab keeps exactly one of them visible.
     */
    private VerticalRecyclerView recyclerViewProvince;
    private VerticalRecyclerView recyclerViewCity;
    private VerticalRecyclerView recyclerViewCounty;
    /**
     * Data for each level; onShowAreaData replaces each list wholesale with the list it receives.
     */
    private List<OrgListEntity> provinceList = new ArrayList<>();
    private List<OrgListEntity> cityList = new ArrayList<>();
    private List<OrgListEntity> countyList = new ArrayList<>();
    private ChooseCityAdapter provinceAdapter;
    private ChooseCityAdapter cityAdapter;
    private ChooseCityAdapter countyAdapter;
    private LinearLayout areaLayout;

    /**
     * Tab labels, one per level; clicking a label only switches tabs, and the city and county
     * labels also show the names chosen at those levels.
     */
    private TextView chooseProvince;
    private TextView chooseCity;
    private TextView chooseCounty;
    private View chooseProvinceLine;
    private View chooseCityLine;
    private View chooseCountyLine;


    private TextView chooseClose;
    private TextView chooseConfirm;

    /**
     * The current selection at each level, read by getAddress; a null at any level makes the full
     * address unavailable.
     */
    private OrgListEntity province,city,county;

    @Override
    protected int initLayout() {
        return R.layout.activity_area;
    }

    @Override
    protected void initView() {
        // Uses the base activity's title bar and turns on its third right button with a cancel
        // label; initListener makes that button close the screen.
        setTitle("机构选择");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("取消");

        this.recyclerViewProvince = findViewById(R.id.recyclerViewProvince);
        this.recyclerViewCity = findViewById(R.id.recyclerViewCity);
        this.recyclerViewCounty = findViewById(R.id.recyclerViewCounty);

        this.areaLayout = findViewById(R.id.area_layout);
        this.chooseProvince = findViewById(R.id.choose_province);
        this.chooseCity = findViewById(R.id.choose_city);
        this.chooseCounty = findViewById(R.id.choose_county);

        this.chooseClose = findViewById(R.id.choose_close);
        this.chooseConfirm = findViewById(R.id.choose_confirm);

        this.chooseProvinceLine = findViewById(R.id.choose_province_line);
        this.chooseCityLine = findViewById(R.id.choose_city_line);
        this.chooseCountyLine = findViewById(R.id.choose_county_line);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //省
        provinceAdapter = new ChooseCityAdapter(new ChooseCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrgListEntity entity, int position) {
                // Picking a province drops any county chosen under the old one, then loads level 2
                // without the loading dialog.
                province = entity;
                county = null;
                mPresenter.getAreaData(2,entity.orgCode,false);
            }
        });
        recyclerViewProvince.setHasFixedSize(true);
        recyclerViewProvince.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerViewProvince.setAdapter(provinceAdapter);

        //市
        cityAdapter = new ChooseCityAdapter(new ChooseCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrgListEntity entity, int position) {
                // city is set before the level 3 reply arrives so that onShowAreaData can write
                // its name onto the city tab.
                city = entity;
                mPresenter.getAreaData(3,entity.orgCode,false);
            }
        });
        recyclerViewCity.setHasFixedSize(true);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerViewCity.setAdapter(cityAdapter);
        //区
        countyAdapter = new ChooseCityAdapter(new ChooseCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrgListEntity entity, int position) {
                // Counties are the last level, so a click only records the choice and labels the
                // county tab, and no request follows.
                county = entity;
                chooseCounty.setText(county.name);
            }
        });
        recyclerViewCounty.setHasFixedSize(true);
        recyclerViewCounty.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerViewCounty.setAdapter(countyAdapter);


        // Tab clicks pass dataChange false, so they change which list is visible but keep earlier
        // choices and labels.
        chooseProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTab(1,false);
            }
        });
        chooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTab(2,false);
            }
        });
        chooseCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTab(3,false);
            }
        });
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the chain by loading level 1 with a fixed org code and the loading dialog; later
        // levels pass the orgCode of the entry that was clicked.
        mPresenter.getAreaData(1,"640000",true);
    }

    @Override
    protected AreaAtPresenter createPresenter() {
        // The activity passes itself both as the lifecycle provider and as the view that receives
        // results.
        return new AreaAtPresenter(this,this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void onShowAreaData(int dataType, List<OrgListEntity> dauta) {
        // dataType picks the list to refill, and any value other than 1 or 2 is treated as
        // counties. A null list, or an empty province list, fails at get(0).
        if(dataType == 1){
            if(provinceList != null)provinceList.clear();
            provinceList = dauta;
            // Level 1 defaults province to the first child of the first entry, not to the entry
            // itself. For example, a reply [root{children:[A,B]}] shows root in the list but sets
            // province to A.
            province = dauta.get(0).children.get(0);
            provinceAdapter.replaceAll(provinceList);
            chooseTab(1,false);
        }else if(dataType == 2){
            if(cityList != null)cityList.clear();
            cityList = dauta;
            // An empty city list leaves city null, which makes getAddress(false) return null.
            city = dauta.isEmpty() ? null : dauta.get(0);
            cityAdapter.replaceAll(cityList);
            // The province tab gets its name only once that province's children have arrived;
            // chooseTab with dataChange true then resets the city and county labels to the prompt
            // text.
            chooseProvince.setText(province.name);
            chooseTab(2,true);
        }else{
            if(countyList != null)countyList.clear();
            countyList = dauta;
            // county defaults to the first entry, but its tab keeps its old text, normally the
            // prompt set when the cities loaded, until a county is clicked.
            county = dauta.isEmpty() ? null : dauta.get(0);
            countyAdapter.replaceAll(countyList);
            // city is non-null here because it was set by the click that requested this level.
            chooseCity.setText(city.name);
            chooseTab(3,true);
        }

    }
    /**
     * Highlights tab i in red, greys the other two and shows only that tab's underline and list.
     * With dataChange true, tabs 1 and 2 also reset the city and county labels to the prompt text,
     * while tab 3 ignores the flag. Any value other than 1, 2 or 3 changes nothing.
     */
    private void chooseTab(int i,boolean dataChange){
        switch (i){
            case 1:
                chooseProvince.setTextColor(getResources().getColor(R.color.red));
                chooseCity.setTextColor(getResources().getColor(R.color.color3));
                chooseCounty.setTextColor(getResources().getColor(R.color.color3));

                chooseProvinceLine.setVisibility(View.VISIBLE);
                chooseCityLine.setVisibility(View.GONE);
                chooseCountyLine.setVisibility(View.GONE);
                if(dataChange){
                    chooseCity.setText("请选择");
                    chooseCounty.setText("请选择");
                }

                recyclerViewProvince.setVisibility(View.VISIBLE);
                recyclerViewCity.setVisibility(View.GONE);
                recyclerViewCounty.setVisibility(View.GONE);
                break;
            case 2:
                chooseProvince.setTextColor(getResources().getColor(R.color.color3));
                // Selecting tab 2 or 3 makes its label visible, and nothing in this class hides it
                // again.
                chooseCity.setVisibility(View.VISIBLE);
                chooseCity.setTextColor(getResources().getColor(R.color.red));
                chooseCounty.setTextColor(getResources().getColor(R.color.color3));

                chooseProvinceLine.setVisibility(View.GONE);
                chooseCityLine.setVisibility(View.VISIBLE);
                chooseCountyLine.setVisibility(View.GONE);
                if(dataChange){
                    chooseCity.setText("请选择");
                    chooseCounty.setText("请选择");
                }

                recyclerViewProvince.setVisibility(View.GONE);
                recyclerViewCity.setVisibility(View.VISIBLE);
                recyclerViewCounty.setVisibility(View.GONE);
                break;
            case 3:
                chooseProvince.setTextColor(getResources().getColor(R.color.color3));
                chooseCity.setTextColor(getResources().getColor(R.color.color3));
                chooseCounty.setVisibility(View.VISIBLE);
                chooseCounty.setTextColor(getResources().getColor(R.color.red));

                chooseProvinceLine.setVisibility(View.GONE);
                chooseCityLine.setVisibility(View.GONE);
                chooseCountyLine.setVisibility(View.VISIBLE);

                recyclerViewProvince.setVisibility(View.GONE);
                recyclerViewCity.setVisibility(View.GONE);
                recyclerViewCounty.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 返回 获取AddressModel
     * @param getPro
     * @return
     */
    public AddressModel getAddress(boolean getPro){
        AddressModel addressModel = new AddressModel();
        // getPro true builds a province-only address: city and address are empty and countyCode
        // repeats the province's orgCode, so a caller reading countyCode still gets a usable code.
        if(getPro){
            if(province == null)return null;
            addressModel.setProvinceName(province.name);
            addressModel.setProvinceCode(province.orgCode);
            addressModel.setCityName("");
            addressModel.setCityCode("");
            addressModel.setAddress("");
            addressModel.setCountyCode(province.orgCode);
        }else{
            // A full address needs all three levels. After a new province is clicked, county stays
            // null until a city is clicked and its non-empty county list loads, so this returns
            // null in the meantime.
            if(province == null || city == null || county == null )return null;
            addressModel.setProvinceName(province.name);
            addressModel.setProvinceCode(province.orgCode);
            addressModel.setCityName(city.name);
            addressModel.setCityCode(city.orgCode);
            addressModel.setAddress(county.name);
            addressModel.setCountyCode(county.orgCode);
        }

        return addressModel;
    }
}

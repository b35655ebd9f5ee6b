/*
 * Side drawer popup showing two three-column label grids, company types and warning statuses,
 * loaded from BaseDataServer. onCreate finds the views in the layout named by getImplLayoutId,
 * fills both grids, and makes the confirm and close buttons dismiss the drawer; onShow and
 * onDismiss only log.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.LabelTypeAdapter;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.data.BaseDataServer;
import cn.gallerix.core.utils.Utils;

import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class AreaDrawerPopupView extends DrawerPopupView {
    LabelTypeAdapter labelTypeAdapter;
    TextView text;
    RecyclerView filterCompanyType;
    RecyclerView filterStatus;
    LabelTypeAdapter statusTypeAdapter;

    public AreaDrawerPopupView(@NonNull Context context) {
        super(context);
    }


    /**
     * Needs both grid fields already set, so it runs only after the lookups in onCreate. Each grid
     * gets its own adapter instance, so the two lists hold separate data.
     */
    private void initCompanyType() {

        labelTypeAdapter = new LabelTypeAdapter();

        filterCompanyType.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterCompanyType.setNestedScrollingEnabled(false);

        List<TextMultipleEntity> datumlist = BaseDataServer.getCompanyTypeItems(CustomDrawerPopupView.LABEL_TYPE_1);

        filterCompanyType.setAdapter(labelTypeAdapter);

        labelTypeAdapter.replaceAll(datumlist);

        statusTypeAdapter = new LabelTypeAdapter();

        filterStatus.setLayoutManager(new GridLayoutManager(Utils.getContext(), 3));
        filterStatus.setNestedScrollingEnabled(false);

        // datumlist is reassigned to the status items; the company grid's adapter has already been
        // given the first list.
        datumlist = BaseDataServer.getWarningStatusItems(CustomDrawerPopupView.LABEL_TYPE_3);

        filterStatus.setAdapter(statusTypeAdapter);

        statusTypeAdapter.replaceAll(datumlist);

    }


    @Override
    //指定自定义弹窗的布局
    protected int getImplLayoutId() {
        return R.layout.custom_area_drawer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //找到你的控件，并绑定数据
        Log.e("tag", "CustomDrawerPopupView onCreate");
        // These lookups must come before initCompanyType, which dereferences both grid fields and
        // would fail on null.
        text = findViewById(R.id.text);
        filterCompanyType = findViewById(R.id.filter_company_type);
        filterStatus = findViewById(R.id.filter_status);
        initCompanyType();

        // Confirm and close behave the same: both just dismiss the drawer.
        findViewById(R.id.layoutConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.filter_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomDrawerPopupView onShow");
    }


}

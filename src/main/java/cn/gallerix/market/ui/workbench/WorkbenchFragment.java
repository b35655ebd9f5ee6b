/*
 * Builds the workbench screen's grid of function tiles from the signed-in user's role, and sends
 * each tap to WorkRouter. initData reads the role id and passes it to loadFunList; when the id is
 * empty or "-1" it waits 800 ms first. loadFunList fills funList and then calls setupFunGrid,
 * which attaches a CommonFunAdapter and a click listener. funList is shared by the adapter, the
 * listener and onClickEvent, which refills it from the saved JSON list when event code 100
 * arrives. dictEntities holds the plate-type list restored from SaveUtils, and a tap writes a
 * four-entry default when that list is missing.
 */
package cn.gallerix.market.ui.workbench;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.market.adapter.CommonFunAdapter;
import cn.gallerix.market.bean.CommonFunEntity;
import cn.gallerix.market.router.WorkRouter;
import cn.gallerix.market.widget.LineGridView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台
 */
@SuppressLint("NonConstantResourceId")
public class WorkbenchFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title;
    @BindView(R.id.rl_data_statistics)
    RelativeLayout rlDataStatistics;
    @BindView(R.id.gv_fun_grid)
    LineGridView gvFunGrid;

    /**
     * Built by loadFunList, passed to CommonFunAdapter and read by position in the click listener.
     * onClickEvent clears and refills this same object before it notifies the adapter.
     */
    private List<CommonFunEntity> funList;
    private CommonFunAdapter funAdapter;

    /**
     * Plate-type dictionary restored from the "SP_VIDEO_PLATETYPE" key in loadFunList. It stays
     * null when nothing is saved, until a tile tap fills in the default.
     */
    private List<DictEntity> dictEntities;
    /**
     * Called only from the end of loadFunList, so funList is already filled when the adapter is
     * created. The tile at the tapped position supplies the menu id, and WorkRouter.navigate
     * receives it together with the current role id and user id.
     */
    private void setupFunGrid() {
        funAdapter = new CommonFunAdapter(getActivity(), funList);
        gvFunGrid.setAdapter(funAdapter);
        gvFunGrid.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();

            String roleId = getUserRoleId();
            String menuId = funList.get(position).getId();

            // When no plate types were restored, this shows a toast, builds four fixed id/name
            // pairs and saves them under the key that loadFunList reads, so the next load finds
            // them. Navigation still goes ahead afterwards.
            if(dictEntities ==null|| dictEntities.size()==0){
                ToastUtils.showShort("板块类型获取失败");

                dictEntities = new ArrayList<>();
                //手动添加
                dictEntities.add(new DictEntity("1","社会餐饮"));
                dictEntities.add(new DictEntity("5","学校食堂"));
                dictEntities.add(new DictEntity("4","阳光仓储"));
                dictEntities.add(new DictEntity("2","透明车间"));

                DictTypeListEntity dictTypeListEntity = new DictTypeListEntity();
                dictTypeListEntity.dictList = dictEntities;
                SaveUtils.saveObject("SP_VIDEO_PLATETYPE",dictTypeListEntity);
            }
            WorkRouter.navigate(menuId, getUserRoleId(),getUserId());
        });
    }

    /**
     * 加载角色功能按钮的配置
     *
     * @param roleId 根据角色变化
     */
    private void loadFunList(String roleId) {
        // Restores the saved plate types first. A missing object or a null list leaves
        // dictEntities as it was.
        DictTypeListEntity sp_video_list = SaveUtils.getObject("SP_VIDEO_PLATETYPE", DictTypeListEntity.class);
        if(sp_video_list!=null){
            List<DictEntity> dictList = sp_video_list.dictList;
            if(dictList!=null){
                dictEntities = dictList;
            }
        }
        funList = new ArrayList<>();
        // 根据不同对角色，赋予不同权限，按钮按照顺序排位的
        switch (roleId) {
            case "22":
            case "23":
            case "24":
            case "25":
                funList.add(new CommonFunEntity("icon_check_feedback", "401", "大米专列采样", "0", "41"));
                funList.add(new CommonFunEntity("icon_check_feedback", "402", "大米专列待办", "0", "42"));
                break;
            case "31":
            case "32":
            case "33":
            case "34":
                funList.add(new CommonFunEntity("icon_check_feedback", "501", "食品快速抽样", "0", "51"));
                funList.add(new CommonFunEntity("icon_check_feedback", "502", "快速检测待办", "0", "0"));
                break;
            case "48":
                // 日常监督
                funList.add(new CommonFunEntity("icon_check_daily", "301", "日常监督", "0", "31"));
                break;
            case "49"://社会餐饮
                funList.add(new CommonFunEntity("icon_bright_society", "601", "社会餐饮", "0", "61"));
                break;
            case "50"://透明车间
                funList.add(new CommonFunEntity("icon_bright_workshop", "604", "透明车间", "0", "64"));
                break;
            case "51"://阳光仓储
                funList.add(new CommonFunEntity("icon_bright_storage", "603", "阳光仓储", "0", "63"));
                break;
            case "52"://学校食堂
                funList.add(new CommonFunEntity("icon_bright_school", "602", "学校食堂", "0", "62"));
                break;
            case "53"://校外供餐
                funList.add(new CommonFunEntity("icon_bright_school_outside", "607", "校外供餐", "0", "67"));
                break;

            default:
                // 基础功能
                if (Utils.checkLeadership(roleId)) {
                     funList.add(new CommonFunEntity("icon_check_feedback", "401", "大米专列采样", "0", "41"));
                     funList.add(new CommonFunEntity("icon_check_feedback", "402", "大米专列待办", "0", "42"));
                    funList.add(new CommonFunEntity("icon_check_feedback", "501", "食品快速抽样", "0", "51"));
                    funList.add(new CommonFunEntity("icon_check_feedback", "502", "快速检测待办", "0", "0"));
                } else {
                    try {
                        // A saved "USER_FUN_LIST" string is used first; an empty one falls back to
                        // the bundled InitCommonFunList.json asset. Gson parses each array element
                        // into a CommonFunEntity, and a fixed "000" tile is appended last.
                        String savedFunList = SaveUtils.getString("USER_FUN_LIST");
                        String jsonStr = TextUtils.isEmpty(savedFunList) ? StringUtil.toString(getActivity().getAssets().open("InitCommonFunList.json")) : savedFunList;
                        JsonArray jsonArray = new JsonParser().parse(jsonStr).getAsJsonArray();
                        Gson gson = new Gson();
                        for (JsonElement user : jsonArray) {
                            CommonFunEntity funEntity = gson.fromJson(user, CommonFunEntity.class);
                            funList.add(funEntity);
                        }
                        funList.add(new CommonFunEntity("icon_more_fun", "000", "更多功能"));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // 绑定应用的功能
        setupFunGrid();
    }



    public static Fragment newInstance() {
        return new WorkbenchFragment();
    }


    @Override
    protected void initData() {
        super.initData();

        String userRoleId = getUserRoleId();
        // An empty or "-1" role id counts as not yet available. The load then runs once, 800 ms
        // later, through a Handler on this thread, and re-reads the id at that point; any other id
        // loads at once.
        if(StringUtil.isEmptyStr(userRoleId) || "-1".equals(userRoleId)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String userRoleId = getUserRoleId();
                    loadFunList(userRoleId);
                }
            }, 800);
        }else{
            loadFunList(userRoleId);
        }


    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int initLayout() {
        return R.layout.app_fragment_workbench;
    }


    @Override
    protected void initView(View baseView) {
        // ImmersionBar adjusts the toolbar title view for the status bar only on API levels above
        // Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(mActivity, mToolbar_title);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks the first load as done after the base class's lazy load.
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Event code 100 replaces the role-based tiles with the saved or bundled JSON list plus the
     * "000" tile, using the same parsing as loadFunList. Other codes are ignored. This relies on
     * funAdapter having been created by an earlier loadFunList.
     */
    @Override
    public void onClickEvent(Event event) {
        switch (event.getCode()) {
            case 100:
                LogUtils.dTag("Success", "成功了");
                // Clears in place so the object passed to the adapter's constructor is kept.
                // notifyDataSetChanged then redraws the grid.
                funList.clear();

                try {
                    String savedFunList = SaveUtils.getString("USER_FUN_LIST");
                    String jsonStr = TextUtils.isEmpty(savedFunList) ? StringUtil.toString(getActivity().getAssets().open("InitCommonFunList.json")) : savedFunList;
                    JsonArray jsonArray = new JsonParser().parse(jsonStr).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement user : jsonArray) {
                        CommonFunEntity funEntity = gson.fromJson(user, CommonFunEntity.class);
                        funList.add(funEntity);
                    }
                    funList.add(new CommonFunEntity("icon_more_fun", "000", "更多功能"));
                    funAdapter.notifyDataSetChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


}

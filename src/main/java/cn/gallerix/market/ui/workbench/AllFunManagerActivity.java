/*
 * Edits the user's set of common workbench functions. initData first loads the current set into a
 * draggable grid, taken from the "USER_FUN_LIST" preference or, when that is empty, from the
 * bundled InitCommonFunList.json. It then loads the full catalog from funlist.json into a
 * RecyclerView and marks each entry whose id is in the set. Edit mode is turned on by the toolbar
 * text or by a long press on the grid, and while it is on, catalog taps do not navigate. Add and
 * delete events arrive through onClickEvent: an add appends to the set and writes it to
 * "USER_FUN_LIST_TEMP", and leaving edit mode copies that key into "USER_FUN_LIST".
 */
package cn.gallerix.market.ui.workbench;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.adapter.FunDragAdapter;
import cn.gallerix.market.adapter.AllFunItemAdapter;
import cn.gallerix.market.bean.CommonFunEntity;
import cn.gallerix.market.bean.FunListBean;
import cn.gallerix.market.event.AddFunEvent;
import cn.gallerix.market.event.DelFunEvent;
import cn.gallerix.market.router.WorkRouter;
import cn.gallerix.market.widget.dragview.DragCallback;
import cn.gallerix.market.widget.dragview.DragForScrollView;
import cn.gallerix.market.widget.dragview.DragGridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台更多功能管理Activity
 */

@Route(path = "/app/AllFunMangerActivity")
@SuppressLint("NonConstantResourceId")
public class AllFunManagerActivity extends BaseActivity implements AllFunItemAdapter.OnItemClickNavigationListener {
    /**
     * 标题
     */
    private String title = "";

    @BindView(R.id.sv_index)
    DragForScrollView svIndex;

    @BindView(R.id.tv_drag_tip)
    TextView tvDragTip;
    @BindView(R.id.gridview)
    DragGridView dragGridView;
    @BindView(R.id.rv_fun_list)
    RecyclerView rvFunList;

    //功能列表
    private List<FunListBean> allFunList;

    //用户拖动排序后的功能列表
    private List<CommonFunEntity> dragFunList;
    private FunDragAdapter funDragAdapter;
    private AllFunItemAdapter allFunItemAdapter;

    /**
     * Shared switch read by the toolbar listener, the long-press handler and
     * setOnItemClickNavigation; the two adapters keep their own edit state, which is set alongside
     * it.
     */
    private boolean isEditMode = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_all_fun_manager;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();//获得启动该activity的参数
        if (bundle != null) {
            // getString returns null when the key is absent, so title can become null here and is
            // then passed to setTitle as null.
            title = bundle.getString("title");//获取传递的值
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run first, because initAllFunList reads dragFunList to mark catalog entries and
        // would throw NullPointerException while it is still null.
        initDragFunList();

        initAllFunList();

    }

    private void initAllFunList() {
        allFunList = new ArrayList<>();

        Gson gson = new Gson();
        //json转list
        try {
            String content = StringUtil.toString(getAssets().open("funlist.json"));

            JsonArray jsonArray = new JsonParser().parse(content).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                FunListBean bean = gson.fromJson(jsonElement, FunListBean.class);

                // For each catalog child, scans the whole saved list and selects the child on any
                // id match; with saved ids "a" and "c", catalog children "a" and "c" are selected
                // and "b" is not.
                for (int i = 0; i < bean.childlist.size(); i++) {
                    for (int j = 0; j < dragFunList.size(); j++) {
                        if (bean.childlist.get(i).getId().equals(dragFunList.get(j).getId())) {
                            bean.childlist.get(i).setSelect(true);
                        }
                    }
                }

                allFunList.add(bean);
            }
            allFunItemAdapter = new AllFunItemAdapter(this, allFunList);
            allFunItemAdapter.setOnItemClickNavigationListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvFunList.setLayoutManager(linearLayoutManager);
            rvFunList.setAdapter(allFunItemAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化拖动功能列表，默认为存储的数据
     */
    private void initDragFunList() {
        dragFunList = new ArrayList<>();

        Gson gson = new Gson();
        try {
            //初始化常用功能展示数据
            String content = "";
            // A non-empty saved list takes priority; the bundled default is read only when nothing
            // has been saved.
            if (!TextUtils.isEmpty(SaveUtils.getString("USER_FUN_LIST"))) {
                content = SaveUtils.getString("USER_FUN_LIST");
            } else {
                content = StringUtil.toString(getAssets().open("InitCommonFunList.json"));
            }

            JsonArray jsonArray = new JsonParser().parse(content).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                CommonFunEntity entity = gson.fromJson(jsonElement, CommonFunEntity.class);
                dragFunList.add(entity);
            }

            funDragAdapter = new FunDragAdapter(this, dragFunList);
            dragGridView.setAdapter(funDragAdapter);
            // Forwards the grid's drag start and end positions to the enclosing DragForScrollView.
            dragGridView.setDragCallback(new DragCallback() {
                @Override
                public void onDragEnd(int position) {
                    LogUtils.dTag("end drag at" + position);
                    svIndex.endDrag(position);
                }

                @Override
                public void onDragStart(int position) {
                    LogUtils.dTag("start drag at" + position);
                    svIndex.startDrag(position);
                }
            });
            dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("setOnItemClickListener", "" + funDragAdapter.getEditStatue());
                    if (!funDragAdapter.getEditStatue()) {
                        CommonFunEntity dragItem = dragFunList.get(position);
                    }
                }
            });
            dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // isEditMode is set here, so after a long press the toolbar button's next
                    // tap saves and item taps no longer navigate.
                    if (!isEditMode) {
                        isEditMode = true;
                        rightBaseText.setText("完成");
                        funDragAdapter.setEdit();
                        if (allFunItemAdapter != null) {
                            allFunItemAdapter.setEditMode();
                        }
                        tvDragTip.setVisibility(View.VISIBLE);
                    }
                    // Starts a drag on every long press, including those made while edit mode is
                    // already on.
                    dragGridView.startDrag(position);

                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode) {
                    isEditMode = false;
                    rightBaseText.setText("编辑");
                    funDragAdapter.endEdit();
                    allFunItemAdapter.endEditMode();
                    tvDragTip.setVisibility(View.GONE);

                    // Commits by copying the temporary snapshot, written on each AddFunEvent, into
                    // the key that initDragFunList reads the next time this screen opens; adds
                    // made without leaving edit mode stay only in the temp key.
                    SaveUtils.save("USER_FUN_LIST", SaveUtils.getString("USER_FUN_LIST_TEMP"));

                    // Posts an Event with code 100 after the commit, so subscribers can react to
                    // the changed set.
                    EventBusUtils.sendEvent(new Event<String>(100));
                } else {
                    isEditMode = true;
                    rightBaseText.setText("保存");
                    funDragAdapter.setEdit();
                    allFunItemAdapter.setEditMode();
                    tvDragTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rightBaseText.setText("管理");
        rightBaseBtn3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickEvent(Event event) {
        // Code 1 carries a DelFunEvent and code 2 an AddFunEvent; the instanceof checks ignore any
        // other event that arrives with those codes.
        if (event.getCode() == 1) {
            if (event instanceof DelFunEvent) {
                DelFunEvent selectEvent = (DelFunEvent) event;
                // Clears the selection flag on every catalog child with the deleted id, across all
                // groups, and then refreshes both adapters.
                for (int i = 0; i < allFunList.size(); i++) {
                    for (int j = 0; j < allFunList.get(i).childlist.size(); j++) {
                        if (allFunList.get(i).childlist.get(j).getId().equals(selectEvent.getData().getId())) {
                            allFunList.get(i).childlist.get(j).setSelect(false);
                        }
                    }
                }
                allFunItemAdapter.notifyDataSetChanged();
                funDragAdapter.notifyDataSetChanged();
            }
        } else if (event.getCode() == 2) {
            if (event instanceof AddFunEvent) {
                AddFunEvent selectEvent = (AddFunEvent) event;
                LogUtils.dTag("Add", selectEvent.getData().getTitle());
                // The whole list, including this append, is then serialized as JSON to the temp
                // key, so after an add the temp snapshot matches dragFunList.
                dragFunList.add(selectEvent.getData());
                /**
                 * 数据变化后，存储新的集合
                 */
                SaveUtils.save("USER_FUN_LIST_TEMP", GsonUtils.toJson(dragFunList));
                // Marks every catalog child with the added id as selected, mirroring the delete
                // branch.
                for (int i = 0; i < allFunList.size(); i++) {
                    for (int j = 0; j < allFunList.get(i).childlist.size(); j++) {
                        if (allFunList.get(i).childlist.get(j).getId().equals(selectEvent.getData().getId())) {
                            allFunList.get(i).childlist.get(j).setSelect(true);
                        }
                    }
                }
                allFunItemAdapter.notifyDataSetChanged();
                funDragAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setOnItemClickNavigation(String path) {
        // In edit mode, taps on catalog entries are ignored; otherwise WorkRouter receives the
        // route path along with the current role id and login user id.
        if (!isEditMode) {

            /**
             * 路由方式跳转
             */
            WorkRouter.navigate(path, getUserRoleId(), getLoginUserId());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen supplies no presenter.
        return null;
    }
}

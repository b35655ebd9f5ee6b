/*
 * Runs the app center, where the user reorders, removes and adds the shortcut icons shown at the
 * top and sees module lists of apps below. Data comes from FunctionPresenter, which reads the
 * saved JSON and calls onShowFunctionData. That method fills the drag layout, the icon list
 * mMyList and the shared moduleList. The right-hand title button switches edit mode. Leaving edit
 * mode rebuilds the icon list in the drag layout's order, saves it with Gson, and posts
 * APP_REFRESH_ICON_LIST. Apps added from elsewhere arrive as APP_FUNCTION_ADD events and are
 * appended to both the drag layout and mMyList.
 */
package cn.gallerix.market.ui.function;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.Module;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.dragview.AlipayDragFrameLayout;
import cn.gallerix.core.widget.dragview.DragItemView;
import cn.gallerix.core.widget.dragview.ItemInfo;
import cn.gallerix.market.bean.FunctionResponse;
import cn.gallerix.market.bean.HomeResponse;
import cn.gallerix.market.ui.function.adapter.ModuleListEditAdapter;
import cn.gallerix.market.ui.function.widget.CustomFrameLayout;
import cn.gallerix.market.ui.function.widget.DefaultDragItemFactory;
import cn.gallerix.market.ui.function.widget.DefaultDragItemView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 模块集合
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/app/FunctionManagerActivity")
public class FunctionManagerActivity extends BaseActivity<FunctionView, FunctionPresenter> implements FunctionView {

    @BindView(R.id.custom_layout)
    CustomFrameLayout custom_layout;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.latestRecyclerView)
    RecyclerView latestRecyclerView;//常用应用
    @BindView(R.id.moduleRecyclerView)
    RecyclerView moduleRecyclerView;
    @BindView(R.id.tv_app_function_tip)
    TextView tv_app_function_tip;//编辑
    @BindView(R.id.tv_app_function_latest)
    TextView tv_app_function_latest;

    /**
     * Both lists are set to the same instance in onShowFunctionData, so a removal or addition
     * through mMyList also shows through tempMMyList.
     */
    private List<MenuTab> tempMMyList;
    private List<MenuTab> mMyList;
    private List<MenuTab> latestList = new ArrayList<>();

    /**
     * Final because the adapter keeps this exact list. Reloads therefore clear and refill it
     * instead of replacing it.
     */
    private final List<Module> moduleList = new ArrayList<>();
    /**
     * Set from the loaded icon count and raised by one for each app added by event.
     */
    private int topIconNum;
    private ModuleListEditAdapter moduleAdapter;
    /**
     * Set by the title button before editViewShow runs; editViewShow reads it to choose between
     * entering and leaving edit mode.
     */
    private boolean isEdit = false;

    /**
     * 为true时可以移动图标进行编辑
     */
    private void editViewShow() {

        if (isEdit) {
            for (int i = 0; i < moduleList.size(); i++) {
                moduleList.get(i).setEdit(true);
            }
            moduleAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < moduleList.size(); i++) {
                moduleList.get(i).setEdit(false);
            }
            moduleAdapter.notifyDataSetChanged();

            // When leaving edit mode, the saved icon list follows the drag layout's order, matched
            // by appId against mMyList. For example, a layout order of B, A and an mMyList of A, B
            // gives B, A. Tabs whose appId is not in the layout are dropped.
            FunctionResponse temp= new FunctionResponse();
            List<MenuTab> menuTabs  = new ArrayList<>();
            for (int j = 0; j < custom_layout.getDataList().size(); j++) {
                String topAppID = custom_layout.getDataList().get(j).getAppId();
                for (int i = 0; i < mMyList.size(); i++) {
                    if (topAppID.equals(mMyList.get(i).getAppId())) {
                        menuTabs.add(mMyList.get(i));
                    }
                }
            }

            temp.setIconList(menuTabs);
            temp.setLatestList(latestList);//常用应用不能编辑，所以不变

            //更新修改的模块
            temp.setModuleList(moduleList);

            //发送到首页更新
            SaveUtils.save("FunctionResponse",new Gson().toJson(temp));
            SaveUtils.save("iconList",new Gson().toJson(menuTabs));

            HomeResponse temp2 = new HomeResponse();
            temp2.setModuleList(moduleList);
            SaveUtils.save("HomeResponse",new Gson().toJson(temp));
            // Posted after the saves, so listeners that read the stored values get the new order.
            EventBusUtils.sendEvent(new Event<>(EventCode.APP_REFRESH_ICON_LIST));
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the stored JSON and calls onShowFunctionData. If nothing is stored, the screen
        // stays empty.
        mPresenter.loadFunctions();
    }

    @Override
    protected void initListener() {
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the toggle state: edit reads as "编辑" and done as "完成".
                // Changing either string breaks the check. initView sets "编辑", so the first tap
                // enters edit mode.
                if (rightBaseText.getText().toString().equals("编辑")) {
                    isEdit = true;
                    rightBaseText.setText("完成");
                    tv_app_function_tip.setVisibility(View.VISIBLE);
                    custom_layout.setEditMode(true);
                } else {
                    isEdit = false;
                    rightBaseText.setText("编辑");
                    tv_app_function_tip.setVisibility(View.GONE);
                    custom_layout.setEditMode(false);
                }
                // Runs after isEdit and the layout mode are updated, so a tap on done ends in a
                // save.
                editViewShow();
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("应用中心");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("编辑");
        rightBaseText.setTextColor(getResources().getColor(R.color.blue));
        isEdit = false;

        custom_layout.setRowColumnNumber(4, 5);
        custom_layout.setOnItemListener(new AlipayDragFrameLayout.OnItemClickListener<ItemInfo>() {
            @Override
            public void itemClick(ItemInfo data, int position, boolean isFromTop) {
                // In the top area, a tap removes the icon only if the layout currently holds at
                // least five. With four, the toast appears and nothing changes.
                if (isFromTop) {
                    if (custom_layout.getTopListViewSize() < 5) {
                        ToastUtils.showShort("最少保留4个应用");
                    } else {
                        //修改模块集合，改成可以添加状态
                        moduleAdapter.onPositionChanged(custom_layout.getTopListViewSize());
                        //删除顶部
                        mMyList.remove(position);

                        // Every link in every module with the removed appId gets isAdd set to 0,
                        // so the module list offers the app for adding again.
                        for (int i = 0; i < moduleList.size(); i++) {
                            String topAppID = data.getData().getAppId();
                            for (int j = 0; j < moduleList.get(i).getLinkList().size(); j++) {

                                if (topAppID.equals(moduleList.get(i).getLinkList().get(j).getAppId())) {
                                    moduleList.get(i).getLinkList().get(j).setIsAdd(0);
                                }
                            }
                        }
                        moduleAdapter.notifyDataSetChanged();
                    }
                } else {
                    //点击事件处理跳转
                    ARouterUtils.navigation(mMyList.get(position), activity);
                }
            }
        });

        custom_layout.setDragShadowLayoutParent((ViewGroup) findViewById(R.id.drag_layout_parent));
        custom_layout.setDragItemFactory(new DefaultDragItemFactory(this));
        custom_layout.setDragFloatListener(new AlipayDragFrameLayout.DragFloatListener<ItemInfo>() {
            @Override
            public void showFloatView(ItemInfo data, int position, int x, int y) {
                DragItemView itemView = (DragItemView) findViewById(R.id.float_view_2);
                itemView.setEdit(true);
                itemView.setVisibility(View.VISIBLE);
                itemView.updateData(data);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                params.width = custom_layout.getItemWidth();
                params.height = custom_layout.getItemHeight();
                params.leftMargin = x;
                // The drag y is converted to the parent's coordinates by adding the layout's top
                // and subtracting the scroll offset. For example, y 100, top 300 and scroll 50
                // place the view at 350.
                params.topMargin = y + custom_layout.getTop() - custom_layout.getScrollParent().getScrollY();
                itemView.getParent().requestLayout();
            }

            @Override
            public void hideFloatView() {
                DefaultDragItemView itemView = (DefaultDragItemView) findViewById(R.id.float_view_2);
                itemView.setVisibility(View.GONE);
            }

            @Override
            public void updateFloatView(int x, int y) {
                //更新拖拽时的 item 位置，动画
                DefaultDragItemView itemView = (DefaultDragItemView) findViewById(R.id.float_view_2);
                itemView.setEdit(true);

                // Here x and y are applied as given, with no top or scroll offset.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                params.leftMargin = x;
                params.topMargin = y;

                itemView.getParent().requestLayout();
            }
        });

        // The adapter shares moduleList, so changing edit flags or isAdd and then calling
        // notifyDataSetChanged redraws it. Its click callback does nothing.
        moduleAdapter = new ModuleListEditAdapter(moduleList, new ModuleListEditAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
            }
        });
        moduleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        moduleRecyclerView.setNestedScrollingEnabled(false);
        moduleRecyclerView.setAdapter(moduleAdapter);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getCode() == EventCode.APP_FUNCTION_ADD) {
            MenuTab content = (MenuTab) event.getData();
            // The position given is mMyList's size before the append, which equals the index the
            // new tab takes in mMyList.
            ItemInfo info = new ItemInfo(true, content.getAppId(), content.getAppName(), content.getAppIconUrl(), mMyList.size());
            custom_layout.addData(info);
            mMyList.add(content);
            topIconNum++;
        }
    }

    @Override
    public void onShowFunctionData(FunctionResponse temp) {

        // The icon list from the response is used directly, not copied. It must not be null,
        // because its size is read at once.
        mMyList = temp.getIconList();
        tempMMyList = temp.getIconList();
        latestList = temp.getLatestList();
        topIconNum = mMyList.size();

        List<ItemInfo> ito = new ArrayList<>();
        for (int i = 0; i < mMyList.size(); i++) {
            ItemInfo info = new ItemInfo(false, mMyList.get(i).getAppId(), mMyList.get(i).getAppName(),
                    mMyList.get(i).getAppIconUrl(), i);
            ito.add(info);
        }

        custom_layout.setDataList(ito);
        // Clearing and refilling keeps the list instance the adapter holds. The incoming module
        // list must not be null.
        if (moduleList.size() > 0) {
            moduleList.clear();
        }
        moduleList.addAll(temp.getModuleList());
        moduleAdapter.notifyDataSetChanged();
        // The adapter is told the current top icon count after the layout is filled.
        moduleAdapter.onPositionChanged(custom_layout.getTopListViewSize());
    }

    @Override
    protected FunctionPresenter createPresenter() {
        // The activity serves both as the lifecycle provider and as the view that gets
        // onShowFunctionData.
        return new FunctionPresenter(this,this);
    }

    @Override
    public void showError(String msg, int errorCode) {
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_function_manager;
    }
}

/*
 * Supplies the tab menu for a user profile screen from two local sources and fetches a risk grade
 * over the network. One overload reads a bundled JSON file, parses it with Gson and gives the view
 * the tabs of the first entry whose entType equals the given value. The other overload builds a
 * fixed two-tab list in code. getUserWarehouseVideo works on its own: it asks the module for one
 * entity id's grade and passes null to the view on failure.
 */
package cn.gallerix.business.userprofile.presenter;

import android.content.Context;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.UserClassifyEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.view.UserProfileClassifyAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.Json2ListUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class UserProfileClassifyAtPresenter extends BasePresenter<UserProfileClassifyAtView> {

    public UserProfileClassifyAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    // 获取用户档案分类列表数据
    public void toGetUserProfileClassify(Context context, String values, boolean isRefresh) {
        List<UserClassifyEntity.ListBean> list;
        // The JSON is read and parsed synchronously on the calling thread, before anything is sent
        // to the view.
        String Json = Json2ListUtils.getJson(context, "json/user_classify2.json");
        Gson gson = new Gson();
        UserClassifyEntity entity = gson.fromJson(Json, UserClassifyEntity.class);
        // A null parse result is reported with code 100, and a parsed object without a list with
        // code 200.
        if (entity != null) {
            if (entity.list != null) {
                list = entity.list;
                // Entries with an empty entType are skipped, and the first match returns at once.
                // For example, if entries 0 and 2 both carry an entType equal to values, only
                // entry 0's tabs are sent. When nothing matches, the loop ends and the view
                // receives no callback.
                for (int i = 0; i < list.size(); i++) {
                    if (!StringUtils.isEmpty(list.get(i).entType)) {
                        if (list.get(i).entType.equals(values)) {
                            List<MenuTab> classifyLe = list.get(i).list;
                            // Unlike the network callbacks, this path does not check that the view
                            // is attached before calling it.
                            getView().setSuccessData(isRefresh, classifyLe);
                            return;
                        }
                    }
                }
            } else
                getView().showError("", 200);
        } else
            getView().showError("", 100);
    }

    // 获取用户档案分类列表数据
    public void toGetUserProfileClassify(boolean isEnt, boolean isRefresh) {
        List<MenuTab> list = new ArrayList<>();
        // The tabs are added in this order, so the basic-information tab precedes the supervision
        // tab in the list the view receives.
        list.add(new MenuTab("1001", "基本信息", 20221001, "/userprofile/UserBasicActivity", "user_icon_basic", 0));
        list.add(new MenuTab("1002", "监管信息", 20221002, "/dailysupervision/SuperviseInspectSingleActivity", "user_icon_supervise", 0));
        getView().setSuccessData(isRefresh, list);
    }


    // 获取用户视频仓库视频等级
    public void getUserWarehouseVideo(String entId) {
        // This request is independent of the tab methods and can run alongside them.
        UserProfileModule.getInstance().getUserProfileRickGrade(entId, new BaseHttpObserver<BaseResBean<WarehouseVideoEntity>>() {
            @Override
            public void onSuccess(BaseResBean<WarehouseVideoEntity> resData) {
                // This callback tests getView() for null rather than calling isViewAttached().
                if (getView() != null) {
                    getView().setRickGrade(resData.getData());
                }
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (getView() != null) {
                    // On failure null is sent whatever the message, so setRickGrade must accept
                    // null as well as a real grade.
                    getView().setRickGrade(null);
                }
            }
        });
    }
}

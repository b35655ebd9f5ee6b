/*
 * Presenter that feeds a MenuTabView with menu tabs and with a warehouse video record. Tabs come
 * either from a bundled JSON asset, parsed with Gson and filtered by enterprise type, or from a
 * fixed two-entry list built in code. The video record is fetched through UserProfileRepository
 * and reported back through an observer, while both tab methods run synchronously on the caller's
 * thread.
 */
package cn.gallerix.business.userprofile.presenter;

import android.content.Context;

import cn.gallerix.business.userprofile.bean.UserClassifyEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.MenuTabView;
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

public class UserClassifyPresenter extends BasePresenter<MenuTabView> {

    public UserClassifyPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * On success the fetched entity is passed to setRickGrade; on failure the same method gets
     * null, so the view treats a null argument as the failure case.
     */
    public void loadWarehouseVideo(String manageId) {
        UserProfileRepository.getInstance().getWarehouseVideo(manageId, new BaseHttpObserver<BaseResBean<WarehouseVideoEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().setRickGrade(null);
                }
            }

            @Override
            public void onSuccess(BaseResBean<WarehouseVideoEntity> bean) {
                if (getView() != null) {
                    getView().setRickGrade(bean.getData());
                }
            }
        });
    }

    /**
     * versionLog chooses the asset: true reads json/user_classify3.json and false reads
     * json/user_classify2.json; both are parsed as UserClassifyEntity.
     */
    public void loadUserClassify(Context context, String entType, boolean isRefresh, boolean versionLog) {
        String strUserClassify;
        if (versionLog) {
            strUserClassify = Json2ListUtils.getJson(context, "json/user_classify3.json");
        } else {
            strUserClassify = Json2ListUtils.getJson(context, "json/user_classify2.json");
        }
        // Gson yields null for a null or empty string, which the check below turns into error code
        // 100.
        UserClassifyEntity classifyEntity = new Gson().fromJson(strUserClassify, UserClassifyEntity.class);
        if (classifyEntity != null) {
            List<UserClassifyEntity.ListBean> datasBeans = classifyEntity.list;
            if (datasBeans != null) {
                // show the tabs of the first entry whose type matches
                for (int i = 0; i < datasBeans.size(); i++) {
                    // Entries whose entType is null or empty are skipped. If no entry matches,
                    // neither setSuccessData nor showError is called, so the view gets no callback
                    // at all.
                    if (!StringUtils.isEmpty(datasBeans.get(i).entType)) {
                        if (datasBeans.get(i).entType.equals(entType)) {
                            List<MenuTab> userTabs = datasBeans.get(i).list;
                            getView().setSuccessData(isRefresh, userTabs);
                            break;
                        }
                    }
                }
            } else {
                // A parsed object whose list is null reports code 200, which separates it from the
                // parse-failure case reported as 100.
                getView().showError("", 200);
            }
        } else {
            getView().showError("", 100);
        }
    }

    /**
     * Builds two tabs in the order added and delivers them at once, with no asset read or network
     * request.
     */
    public void loadBasicTabs(boolean isRefresh, boolean isHaveNetworkTab) {
        List<MenuTab> userTabs = new ArrayList<>();
        userTabs.add(new MenuTab("1001", "基本信息", 20221001,
                "/userprofile/UserBasicActivity", "user_icon_basic", 0));
        userTabs.add(new MenuTab("1002", "监管信息", 20221002,
                "/dailysupervision/SuperviseInspectSingleActivity", "user_icon_supervise", 0));
        getView().setSuccessData(isRefresh, userTabs);
    }
}

/*
 * Fills the daily supervision check list view either from JSON cached in SaveUtils or from a paged
 * request through ExamRepository. Both paths pass the records with the isRefresh flag, so the view
 * decides whether to replace its list or append to it. Failures reach the view only when it is
 * still attached and the message is not empty.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.ExamCheckAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.response.ResponseCompany;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 检查抽查列表
 */
public class ExamCheckAtPresenter extends BasePresenter<ExamCheckAtView> {

    public ExamCheckAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    /**
     * Reads the JSON stored under "OnlineExamResponse"; an empty string returns without touching
     * the view, and parse errors are printed and otherwise ignored.
     */
    public void toGetOnlineExamListCache(boolean isRefresh) {
        String json = SaveUtils.getString("OnlineExamResponse");
        if (json.equals("")) return;

        try {
            Gson gson = new Gson();
            ResponseCompany data = gson.fromJson(json, ResponseCompany.class);
            getView().setSuccessData(isRefresh, data.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one page of daily supervision checks using the given position, page size and search
     * model.
     */
    public void toGetUserProfileList(int currPosition, int pageSize, SearchModel info, boolean isRefresh) {

        ExamRepository.getInstance().listDailySupervisionChecks(currPosition, pageSize, info, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> response) {
                if (isViewAttached()) {
                    // Only the page's records reach the view; the total from BaseResListBean is
                    // not passed on.
                    getView().setSuccessData(isRefresh, response.getData().records);
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A detached view drops the failure, and an empty message shows nothing; otherwise
                // the error is shown with code 100.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }


}

/*
 * Presenter for an EmployeesView with two loads: a paged employee list and a single employee
 * looked up by fcode. Both report through the same setSuccessData list method. The single record
 * is therefore wrapped in a one-element list, and both loads follow the same attachment check and
 * blank-message rule on failure.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.EmployeesView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class EmployeesPresenter extends BasePresenter<EmployeesView> {

    public EmployeesPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Pages through employees with getEmployeesPage, passing the arguments as given.
     */
    public void loadEmployees(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getEmployeesPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<EmployeesEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // Non-blank messages are shown with code 100; blank ones produce
                            // nothing.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<EmployeesEntity>> bean) {
                        if (isViewAttached()) {
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }

    /**
     * fcode is passed to getEmployee unchanged, and isRefresh is echoed back to the view with the
     * result.
     */
    public void loadEmployee(String fcode, boolean isRefresh) {
        UserProfileRepository.getInstance().getEmployee(fcode,
                new BaseHttpObserver<BaseResBean<EmployeesEntity>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // Same failure handling as the paged load, so the view sees one error
                            // style for both.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<EmployeesEntity> bean) {
                        if (isViewAttached()) {
                            // Wrapping the single entity in a new list lets the view consume it
                            // through the list-based setSuccessData; the list always has exactly
                            // one element.
                            List<EmployeesEntity> datas = new ArrayList<>();
                            datas.add(bean.getData());
                            getView().setSuccessData(isRefresh, datas);
                        }
                    }
                });
    }
}

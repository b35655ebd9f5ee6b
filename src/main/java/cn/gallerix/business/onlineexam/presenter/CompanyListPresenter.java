/*
 * Loads pages of CompanyEntity records for a CompanyListView through three ExamRepository list
 * calls and hands each page to the view. All three public methods share one flow. They pass page
 * and model to the repository. Their BaseHttpObserver callback then checks isViewAttached() and
 * reports either an error message or the records plus the total count. The isRefresh flag is never
 * sent with the request; it is only carried through to setSuccessData, so the view can tell a
 * refresh from an appended page.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.api.ExamRepository;
import cn.gallerix.business.onlineexam.view.CompanyListView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class CompanyListPresenter extends BasePresenter<CompanyListView> {
  public CompanyListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                              BaseActivity baseActivity) {
    super(lifecycleProvider, baseActivity);
  }

  /**
   * 加载企业列表
   */
  public void loadCompanies(boolean isRefresh, int page, SearchModel model) {
    // Only page and model reach listEnterpriseResults; isRefresh is captured by the callback and
    // used only once the response arrives.
    ExamRepository.getInstance().listEnterpriseResults(page, model,
        new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
          @Override
          public void onFailure(int code, String msg) {
            // Returns before getView() whenever isViewAttached() is false, so a response arriving
            // for a detached view is dropped.
            if (!isViewAttached()) {
              return;
            }
            // The failure code is ignored, and nothing is shown when StringUtil.isEmptyStr(msg) is
            // true, so such a failure leaves the view unchanged.
            if (!StringUtil.isEmptyStr(msg)){
              getView().showError(msg,100);
            }

          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
            if (!isViewAttached()) {
              return;
            }
            // Records and total both come from result.getData() and are forwarded unchanged, with
            // isRefresh landing in the view's isAdd parameter.
            List<CompanyEntity> companyEntities = result.getData().records;

            getView().setSuccessData(isRefresh, companyEntities, result.getData().total);
          }
        });
  }


  /**
   * 加载企业列表
   */
  public void loadCompaniesPaged(boolean isRefresh, int page, SearchModel model) {
    // Same flow as loadCompanies, but the request goes to listLoginEnterprises.
    ExamRepository.getInstance().listLoginEnterprises(page, model,
        new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
          @Override
          public void onFailure(int code, String msg) {
            if (!isViewAttached()) {
              return;
            }
            if (!StringUtil.isEmptyStr(msg)){
              getView().showError(msg,100);
            }

          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
            if (!isViewAttached()) {
              return;
            }
            List<CompanyEntity> companyEntities = result.getData().records;

            getView().setSuccessData(isRefresh, companyEntities, result.getData().total);
          }
        });
  }

  /**
   * 加载企业列表
   */
  public void loadCompaniesFiltered(boolean isRefresh, int page, SearchModel model) {
    // Same flow again, with the request sent to listExamPapers while the result is still read as
    // pages of CompanyEntity.
    ExamRepository.getInstance().listExamPapers(page, model,
        new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
          @Override
          public void onFailure(int code, String msg) {
            if (!isViewAttached()) {
              return;
            }
            if (!StringUtil.isEmptyStr(msg)){
              getView().showError(msg,100);
            }

          }

          @Override
          public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> result) {
            if (!isViewAttached()) {
              return;
            }
            List<CompanyEntity> companyEntities = result.getData().records;

            getView().setSuccessData(isRefresh, companyEntities, result.getData().total);
          }
        });
  }
}

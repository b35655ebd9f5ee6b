/*
 * Wraps a single Retrofit service interface so that callers can request user-profile records
 * without dealing with RxJava scheduling. These records include company lists and details,
 * inspections, bills, stock and warehouse sheets, licences, staff and videos. Every request method
 * builds its arguments and calls the matching UserProfileApiService method. The call runs on the
 * io scheduler, and the result goes to the caller's BaseHttpObserver on the Android main thread.
 * Most list methods share one paging shape: "current" for the page number, "size" for the page
 * length and "param" for a filter map built from a SearchModel. getInstance creates the single
 * instance and its service on first use, and all callers share them.
 */
package cn.gallerix.business.userprofile.api;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.bean.AiInfoEntity;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.bean.CheckInfoEntity;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.bean.PatrolEntity;
import cn.gallerix.business.userprofile.bean.ProductInfoEntity;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state: the only instance field is the service proxy, which is final.
 * Methods can therefore be called in any order, and each call subscribes its own observer
 * independently of the others.
 */
public class UserProfileModule {
  /**
   * Set only by getInstance and never cleared in this class, so the service built in the
   * constructor stays in use once created.
   */
  private static UserProfileModule module;
  /**
   * Retrofit-generated proxy bound to the base URL passed in the constructor; every request in
   * this class goes through it, so changing the host means changing that one string.
   */
  private final UserProfileApiService mApiService;

  /**
   * Private so that getInstance is the only way to get a module; because the service is built
   * here, RetrofitHelper is asked for this base URL once per module instance rather than once per
   * request.
   */
  private UserProfileModule() {
    mApiService =
        RetrofitHelper.getInstance("https://food-supervision.example")
            .create(UserProfileApiService.class);
  }

  /**
   * Returns the shared module, constructing it only when module is still null; every later call
   * returns that same object and its same service proxy.
   */
  public static UserProfileModule getInstance() {
    if (module == null) {
      module = new UserProfileModule();
    }
    return module;
  }
  /**
   * Requests one page of companies. Example: getUserProfileList(2, 20, model, obs) sends
   * {"current":2,"size":20,"param":<map built from model>}, and obs receives a BaseResListBean of
   * UserCompanyEntity on the main thread.
   */
  public void getUserProfileList(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>> mBaseHttpObserver) {
    // BeanUtils turns the search model into a map that is nested under "param", so filter fields
    // and paging fields sit at different levels of the request and cannot overwrite each other.
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    // subscribeOn(io) moves the network call off the caller's thread, unsubscribeOn(io) keeps
    // disposal there too, and observeOn(mainThread) lets the observer touch views directly. Every
    // method repeats this chain, so a threading change has to be made in each of them.
    mApiService.getUserProfileList(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Fetches one company by id, with no paging; the id string goes to the service unchanged and the
   * observer gets a single CompanyEntity.
   */
  public void getUserProfileFoodDetail(String id,  BaseHttpObserver<BaseResBean<CompanyEntity>> mBaseHttpObserver) {
    mApiService.getUserProfileFoodDetail(id)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Sends the whole CompanyEntity as the request argument; the observer receives the server's
   * answer as a BaseResBean wrapping a String.
   */
  public void addUserProfileData(CompanyEntity companyEntity, int where, BaseHttpObserver<BaseResBean<String>> mBaseHttpObserver) {
    mApiService.addUserProfileData(companyEntity)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Builds its own flat parameter map instead of the paging shape. The time range is read straight
   * from model.reviewTime and model.reviewEndTime, so model must be non-null or a
   * NullPointerException is thrown before any request starts.
   */
  public void getUserAIStatistics(SearchModel model, BaseHttpObserver<BaseResBean<AiInfoEntity>> mBaseHttpObserver) {
    Map<String, Object> params = new HashMap<>();
    params.put("startTime", model.reviewTime);
    params.put("endTime", model.reviewEndTime);
    // The user id is read from the locally stored user each time this runs, so the statistics
    // follow whichever user UserDBHelper holds at that moment.
    params.put("userId", UserDBHelper.getInstance().getUserId());
    mApiService.getUserAIStatistics(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged inspection records using the shared current/size/param request shape.
   */
  public void getUserCheckInfo(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CheckInfoEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserCheckInfo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);

  }
  /**
   * Fetches the products of one enterprise id in a single response; the result is a plain List
   * rather than a paged BaseResListBean, so there is no page count to follow.
   */
  public void getUserProductInfo(String entId, BaseHttpObserver<BaseResBean<List<ProductInfoEntity>>> mBaseHttpObserver) {
    mApiService.getUserProductInfo(entId)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Same paging shape and the same CheckInfoEntity element type as getUserCheckInfo, but routed to
   * the service's getUserCreditInfo call, so the two differ only in the endpoint requested.
   */
  public void getUserCreditInfo(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CheckInfoEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserCreditInfo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Passes the PatrolEntity to the service as the request argument; the observer receives the
   * server's String result.
   */
  public void addRecordData(PatrolEntity recordEntity, BaseHttpObserver<BaseResBean<String>> mBaseHttpObserver) {
    mApiService.addRecordData(recordEntity)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Looks up basic information for one enterprise id. Unlike getUserProfileList, it yields a
   * single UserCompanyEntity and not a page.
   */
  public void getUserProfileBasicInfo(String entId, BaseHttpObserver<BaseResBean<UserCompanyEntity>> mBaseHttpObserver) {
    mApiService.getUserProfileBasicInfo(entId)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged purchase bills. getUserProfileSaleManager, getUserProfileProduceManager and
   * getUserProfileUsedManager return the same BillManagerEntity type from their own service calls,
   * so one adapter can render all four.
   */
  public void getUserProfilePurchaseManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfilePurchaseManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged business information; it shares the UserCompanyEntity element type with
   * getUserProfileList but calls the service's getUserProfileBusinessInfo.
   */
  public void getUserProfileBusinessInfo(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileBusinessInfo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged morning-check records with the standard current/size/param request.
   */
  public void getUserProfileMorningCheck(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<MorningCheckEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileMorningCheck(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);

  }
  /**
   * Paged employee list; getUserProfileEmployeesDetail fetches a single employee and
   * getUserProfileEmployeesExam fetches exam records.
   */
  public void getUserProfileEmployees(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<EmployeesEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileEmployees(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged food records returned as GoodsEntity, the same element type that
   * getUserProfileGoodsHandle and getUserProfileStockManager return.
   */
  public void getUserProfileFoodRecord(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileFoodRecord(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged warehouse sheets. Several later methods return the same WarehouseEntity type from
   * different service calls, so the element type alone does not show which endpoint produced a
   * page.
   */
  public void getUserProfileWarehouseSheet(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileWarehouseSheet(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Forwards to the service method spelled GetUserProfileDisinfect with a capital G. Every method
   * from here through getUserProfileOutFlowManager uses that spelling for its service call, so
   * search the service interface by it.
   */
  public void getUserProfileDisinfect(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<DisinfectEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileDisinfect(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged food-sample records typed as FoodSampleEntity.
   */
  public void getUserProfileFoodSample(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<FoodSampleEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileFoodSample(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged waste records typed as WasteEntity.
   */
  public void getUserProfileWaste(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WasteEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileWaste(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged additive records typed as AdditiveEntity.
   */
  public void getUserProfileAdditive(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<AdditiveEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileAdditive(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged sale bills in the same BillManagerEntity shape as the purchase list.
   */
  public void getUserProfileSaleManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileSaleManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged production bills from GetUserProfileProduceManager.
   */
  public void getUserProfileProduceManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileProduceManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged usage bills from GetUserProfileUsedManager.
   */
  public void getUserProfileUsedManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileUsedManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged inflow records. getUserProfileOutFlowManager returns the same InOutFlowEntity type for
   * the outflow side from its own endpoint.
   */
  public void getUserProfileInflowManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileInflowManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  public void getUserProfileOutFlowManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileOutFlowManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Calls the service's GetUserProfileWarehouseSheetIn, while the method named
   * getUserProfileWarehouseSheetIn below calls GetUserProfileTripartiteIn. When changing either
   * one, follow the service call and not the method name.
   */
  public void toGetUserSuperviseRecordList(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileWarehouseSheetIn(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Calls the service's toGetUserSuperviseRecordListApi; the paging map is built exactly as in the
   * other list methods.
   */
  public void toGetUserSuperviseRecordOutList(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.toGetUserSuperviseRecordListApi(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Returns WarehouseEntity pages from the service's GetUserProfileTripartiteIn call.
   */
  public void getUserProfileWarehouseSheetIn(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileTripartiteIn(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Same request shape and element type as the other warehouse lists, sent to the service's
   * getUserProfileAdmin.
   */
  public void getUserProfileWarehouseSheetAdmin(int mCurrent, int mLIMIT, SearchModel model,
                                                BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileAdmin(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged results from GetUserProfileWarehouseSheetOut, typed as WarehouseEntity.
   */
  public void getUserProfileWarehouseSheetOut(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileWarehouseSheetOut(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged results from GetUserProfileWarehousePositive, again as WarehouseEntity.
   */
  public void getUserProfileWarehousePositive(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileWarehousePositive(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged warehouse videos whose page and size the caller chooses, in contrast to
   * getUserWarehouseVideo, which always asks for the first page.
   */
  public void getUserProfileWarehouseVideo(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileWarehouseVideo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged goods-handling records typed as GoodsEntity.
   */
  public void getUserProfileGoodsHandle(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileGoodsHandle(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged stock records typed as GoodsEntity, requested from GetUserProfileStockManager.
   */
  public void getUserProfileStockManager(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.GetUserProfileStockManager(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged sample-check records typed as UserFoodCheckEntity.
   */
  public void getUserProfileCheckSample(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserFoodCheckEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileCheckSample(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Paged licence records from getUserProfileLicenceHave. getUserProfileLicenceNo uses the same
   * request and element type against its own endpoint.
   */
  public void getUserProfileLicenceHave(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileLicenceHave(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  public void getUserProfileLicenceNo(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileLicenceNo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged order records typed as UserOrderEnterEntity.
   */
  public void getUserProfileOrderEnter(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<UserOrderEnterEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileOrderEnter(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Looks up licences by barcode, production date and mid instead of by a SearchModel. Paging is
   * fixed at page 1 with size 1000, so callers cannot ask for later pages. All three values go
   * into the map even when null, because HashMap accepts null values.
   */
  public void getUserProfileLicence(String barcode, String proDate, String mid, BaseHttpObserver<BaseResBean<BaseResListBean<LicenseEntity>>> mBaseHttpObserver) {
    // A raw Map holding the three string filters, nested under "param" just like the BeanUtils map
    // in the other list methods.
    Map paramsOne = new HashMap<>();
    paramsOne.put("barcode", barcode);
    paramsOne.put("proDate", proDate);
    paramsOne.put("mid", mid);
    Map<String, Object> params = new HashMap<>();
    params.put("current", 1);
    params.put("size", 1000);
    params.put("param", paramsOne);
    mApiService.getUserProfileLicence(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

  /**
   * Fetches one employee's detail as a single EmployeesEntity; the argument is passed to the
   * service unchanged.
   */
  public void getUserProfileEmployeesDetail(String entId, BaseHttpObserver<BaseResBean<EmployeesEntity>> mBaseHttpObserver) {
    mApiService.getUserProfileEmployeesDetail(entId)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Paged employee exam records typed as ExamUserInfo.
   */
  public void getUserProfileEmployeesExam(int mCurrent, int mLIMIT, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", mCurrent);
    params.put("size", mLIMIT);
    params.put("param", map);
    mApiService.getUserProfileEmployeesExam(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Fetches a single warehouse sheet by id, with no paging.
   */
  public void getUserProfileWarehouseSheetDetail(String id, BaseHttpObserver<BaseResBean<WarehouseEntity>> mBaseHttpObserver) {
    mApiService.getUserProfileWarehouseSheetDetail(id)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Always requests the first page with size 99, so between calls only the filter built from model
   * changes.
   */
  public void getUserWarehouseVideo(SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> mBaseHttpObserver) {
    Map<String, Object> map = BeanUtils.checkFieldValueNullBack(model);
    Map<String, Object> params = new HashMap<>();
    params.put("current", 1);
    params.put("size", "99");
    params.put("param", map);
    mApiService.getUserWarehouseVideo(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }
  /**
   * Sends only the enterprise id under "entId", with no paging and no SearchModel; the response is
   * parsed as a single WarehouseVideoEntity.
   */
  public void getUserProfileRickGrade(String entId, BaseHttpObserver<BaseResBean<WarehouseVideoEntity>> mBaseHttpObserver) {
    Map<String, Object> params = new HashMap<>();
    params.put("entId", entId);
    mApiService.getUserProfileRickGrade(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mBaseHttpObserver);
  }

}

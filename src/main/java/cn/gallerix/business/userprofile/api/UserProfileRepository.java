/*
 * A process-wide singleton that turns screen requests into calls on one Retrofit-built
 * UserProfileApi service and pushes each result into a caller-supplied BaseHttpObserver. Paged
 * methods share one request shape: a map with "current", "size" and a nested "param" map made from
 * a SearchModel. Lookup methods instead send a single id, either directly or in a small map. Every
 * method returns void and attaches the same scheduler chain: network work on the RxJava io
 * scheduler and delivery on the Android main thread. The only shared state is the lazily created
 * instance and its final api field, so getInstance must be called before any request.
 */
package cn.gallerix.business.userprofile.api;

import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.bean.CheckTableEntity;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.bean.VideoEntryInfo;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers never see the Observable; they only choose which request to start and which observer
 * receives its single outcome. Because the methods differ only in endpoint, parameters and entity
 * type, adding a request means copying the same chain and changing those three things.
 */
public class UserProfileRepository {

    /**
     * Builds the repository on the first call, which also builds the Retrofit service, and returns
     * that same object on every later call, so all requests share one UserProfileApi.
     */
    public static UserProfileRepository getInstance() {
        if (instance == null) {
            instance = new UserProfileRepository();
        }
        return UserProfileRepository.instance;
    }

    /**
     * Private, so instances come only from getInstance. The api field is assigned here exactly
     * once and is final, so every request method below relies on it being set before they can be
     * reached.
     */
    private UserProfileRepository() {
        api = RetrofitHelper.getInstance("https://service.example").create(UserProfileApi.class);
    }

    /**
     * Sends a map holding only entId to api.getFoodRiskLevel and hands the WarehouseVideoEntity
     * result to the observer. A null entId is still stored, because HashMap accepts null values,
     * so null checks belong to the caller.
     */
    public void getWarehouseVideo(String entId, BaseHttpObserver<BaseResBean<WarehouseVideoEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread) moves
        // every callback back to the Android main thread so the observer may touch views.
        // unsubscribeOn(io) makes disposal, which may cancel the underlying call, also run on io
        // rather than on the thread that disposes. The same three steps follow every request in
        // this class.
        api.getFoodRiskLevel(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Page request for BillManagerEntity through api.getExterWarehousingOrderPage1.
     * getBillManagerHistoryPage calls getExterWarehousingOrderPage without the trailing 1, so the
     * two must not be swapped. Example: current=2, size=20 builds {"current":2, "size":20,
     * "param":{...search fields...}}.
     */
    public void getBillManagerPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> observer) {
        // The SearchModel is converted into a Map by BeanUtils, and that map becomes the nested
        // "param" value, so filter fields travel one level below the paging keys.
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        // Nothing is sent until subscribe runs; the Observable returned by the api call only
        // describes the request.
        api.getExterWarehousingOrderPage1(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests GoodsEntity pages from api.getSuperviseStockPage. getGoodsSearchPage and
     * getGoodsStatPage return the same entity type from different endpoints, so the method is
     * chosen by endpoint, not by result type.
     */
    public void getGoodsPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getSuperviseStockPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Despite the name, this pages BillManagerEntity records through
     * api.getOutboundMaterialOrderPage. getBillManagerList uses api.getOutboundOrderMaterialPage,
     * whose name differs only in word order.
     */
    public void getPendingBillPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getOutboundMaterialOrderPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns WarehouseEntity pages from api.getCentralizedSupervisionOutStoragePage. Several
     * methods below yield the same page type from different endpoints, so the endpoint decides
     * which records arrive.
     */
    public void getWarehousePage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getCentralizedSupervisionOutStoragePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getPositiveDisposalEventPage using the shared
     * current/size/param shape.
     */
    public void getWarehouseStockPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getPositiveDisposalEventPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getColdStorageStockPage with the shared paging map.
     */
    public void getWarehouseListPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getColdStorageStockPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes warehouseId straight to api.getImportStatus with no wrapping map. How the id is
     * encoded, as path, query or body, is decided by the UserProfileApi declaration.
     */
    public void getWarehouse(String warehouseId, BaseHttpObserver<BaseResBean<WarehouseEntity>> observer) {
        api.getImportStatus(warehouseId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getExterColdStoragePage with the shared paging map.
     */
    public void getWarehouseRecordPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getExterColdStoragePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getOutboundOrderColdPage with the shared paging map.
     */
    public void getWarehouseCheckPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getOutboundOrderColdPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseVideoEntity records from api.getVideoUserPage. getLatestWarehouseVideoPage
     * returns the same type from api.getVideoDevicePage with a fixed page.
     */
    public void getWarehouseVideoPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getVideoUserPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WasteEntity records from api.getWasteDisposalRecordPage with the shared paging map.
     */
    public void getWastePage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WasteEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getWasteDisposalRecordPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages CompanyEntity2 records from api.getSpentCheckPage; the page type and the endpoint come
     * from different domains, so changing either one needs checking against the server response.
     */
    public void getCompanyPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity2>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getSpentCheckPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no paging arguments: it always asks api.getVideoDevicePage for page 1 with a fixed
     * size, filtered only by the SearchModel.
     */
    public void getLatestWarehouseVideoPage(SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", 1);
        // The size goes into the map as the String "99", while every other page request in this
        // class puts an int. Retrofit's converter serializes the value as a JSON string rather
        // than a number.
        params.put("size", "99");
        params.put("param", searchModelBean);

        api.getVideoDevicePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getCentralizedSupervisionImportPage with the shared
     * paging map.
     */
    public void getWarehouseExportPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getCentralizedSupervisionImportPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages WarehouseEntity records from api.getCentralizedSupervisionApplyPage with the shared
     * paging map.
     */
    public void getWarehouseSummaryPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getCentralizedSupervisionApplyPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends entId together with a constant "fromTo" of "1" to api.findVideoEntryInfo; callers
     * cannot change that second value.
     */
    public void getVideoEntryInfo(String entId, BaseHttpObserver<BaseResBean<VideoEntryInfo>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);
        params.put("fromTo", "1");

        api.findVideoEntryInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wraps entId in a one-entry map for api.getThisYearEntReport and expects a single
     * CompanyEntity2 back.
     */
    public void getCompanyByEntId(String entId, BaseHttpObserver<BaseResBean<CompanyEntity2>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("entId", entId);

        api.getThisYearEntReport(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends entId unwrapped to api.getSpentCheck and delivers one CheckTableEntity.
     */
    public void getCheckTable(String entId, BaseHttpObserver<BaseResBean<CheckTableEntity>> observer) {
        api.getSpentCheck(entId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends checkEntId unwrapped to api.getFoodRiskGradeByEntId and delivers one CheckEntity.
     */
    public void getCheckEntity(String checkEntId, BaseHttpObserver<BaseResBean<CheckEntity>> observer) {
        api.getFoodRiskGradeByEntId(checkEntId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages AdditiveEntity records from api.getAdditiveUseRecordPage with the shared paging map.
     */
    public void getAdditivePage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<AdditiveEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getAdditiveUseRecordPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends userId unwrapped to api.getEntInfoExter and delivers one UserCompanyEntity.
     */
    public void getUserCompany(String userId, BaseHttpObserver<BaseResBean<UserCompanyEntity>> observer) {
        api.getEntInfoExter(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserCompanyEntity records from api.getCoopInfoPage. getEnabledUserCompanyPage returns
     * the same type from a different endpoint with an extra forced filter.
     */
    public void getUserCompanyPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getCoopInfoPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserFoodCheckEntity records from api.getExterKjSamplePage with the shared paging map.
     */
    public void getUserFoodCheckPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserFoodCheckEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getExterKjSamplePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages DisinfectEntity records from api.getDisinfectionRecordPage with the shared paging map.
     */
    public void getDisinfectPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<DisinfectEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getDisinfectionRecordPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages EmployeesEntity records from api.getEntEmployeeJgPage. The single-record lookup
     * getEmployee below returns the same entity by id.
     */
    public void getEmployeesPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<EmployeesEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getEntEmployeeJgPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the id unwrapped to api.getEmployee and delivers one EmployeesEntity.
     */
    public void getEmployee(String id, BaseHttpObserver<BaseResBean<EmployeesEntity>> observer) {
        api.getEmployee(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages ExamUserInfo records from api.getExamInfoPage with the shared paging map.
     */
    public void getExamUserPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getExamInfoPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages GoodsEntity records from api.getExterGoodsInfoPage with the shared paging map.
     */
    public void getGoodsSearchPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getExterGoodsInfoPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages FoodSampleEntity records from api.getFoodRetentionSampleRecordPage with the shared
     * paging map.
     */
    public void getFoodSamplePage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<FoodSampleEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getFoodRetentionSampleRecordPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages GoodsEntity records from api.getGoodsHandlePage with the shared paging map.
     */
    public void getGoodsStatPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getGoodsHandlePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages InOutFlowEntity records from api.getImportedGoodsInPage. getInOutFlowRecordPage uses
     * api.getImportedGoodsOutPage for the same type.
     */
    public void getInOutFlowPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getImportedGoodsInPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the "param" map by hand from three strings instead of converting a SearchModel. Any
     * of them may be null, and a null is still stored as a key with a null value.
     */
    public void getLicenseByBarcode(String barcode, String proDate, String mid, BaseHttpObserver<BaseResBean<BaseResListBean<LicenseEntity>>> observer) {
        // A raw Map is used here, so the compiler does not check key or value types; only String
        // keys and String values are put into it.
        Map searchModelBean = new HashMap();
        searchModelBean.put("barcode", barcode);
        searchModelBean.put("proDate", proDate);
        searchModelBean.put("mid", mid);
        Map<String, Object> params = new HashMap<>();
        // Always requests page 1 with size 1000, so callers get a single large page and have no
        // way to ask for further pages.
        params.put("current", 1);
        params.put("size", 1000);
        params.put("param", searchModelBean);

        api.getExterGoodsLicensePage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserLicenceEntity records from api.getLicensedMerchantPage. getUserLicenceList uses
     * api.getUnlicensedMerchantPage for the same type, so the two differ only in endpoint.
     */
    public void getUserLicencePage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getLicensedMerchantPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserLicenceEntity records from api.getUnlicensedMerchantPage with the shared paging
     * map.
     */
    public void getUserLicenceList(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getUnlicensedMerchantPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserCompanyEntity records from api.getEntInfoExterLoginPage, always with entStatus
     * forced before conversion.
     */
    public void getEnabledUserCompanyPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserCompanyEntity>>> observer) {
        // Writes into the caller's own SearchModel, so the caller's object keeps entStatus "1"
        // after the call. A null searchModel throws NullPointerException here, before any request
        // is built. The assignment must come before the BeanUtils conversion, or the forced value
        // would not reach the param map.
        searchModel.entStatus = "1";
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getEntInfoExterLoginPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages MorningCheckEntity records from api.getInspectionRecordPage with the shared paging
     * map.
     */
    public void getMorningCheckPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<MorningCheckEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getInspectionRecordPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages UserOrderEnterEntity records from api.getOrderFormPage with the shared paging map.
     */
    public void getUserOrderEnterPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<UserOrderEnterEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getOrderFormPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages InOutFlowEntity records from api.getImportedGoodsOutPage, the counterpart of
     * getInOutFlowPage's inbound endpoint.
     */
    public void getInOutFlowRecordPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getImportedGoodsOutPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages BillManagerEntity records from api.getOutboundOrderMaterialPage with the shared paging
     * map.
     */
    public void getBillManagerList(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getOutboundOrderMaterialPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages BillManagerEntity records from api.getExterWarehousingOrderPage, not the "...Page1"
     * variant used by getBillManagerPage.
     */
    public void getBillManagerHistoryPage(int current, int size, SearchModel searchModel, BaseHttpObserver<BaseResBean<BaseResListBean<BillManagerEntity>>> observer) {
        Map<String, Object> searchModelBean = BeanUtils.checkFieldValueNullBack(searchModel);
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("param", searchModelBean);

        api.getExterWarehousingOrderPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Null until the first getInstance call, and after that the one repository every caller
     * shares.
     */
    private static UserProfileRepository instance;
    /**
     * Final and set only in the constructor; every request method reads it without a null check.
     */
    private final UserProfileApi api;
}

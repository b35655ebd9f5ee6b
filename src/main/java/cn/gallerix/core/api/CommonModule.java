package cn.gallerix.core.api;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The common back-end calls (dictionaries, organisations, enterprises, licences, staff, image
 * upload) for presenters and screens. Each call runs on the IO scheduler and reports to the given
 * observer on the main thread; nothing is returned.
 */
public class CommonModule {
    private static CommonModule module;
    private final CommonApiService mApiService;

    private CommonModule() {
        mApiService = RetrofitHelper.getInstance(CommonApi.SERVER_URL).create(CommonApiService.class);
    }

    public static CommonModule getInstance() {
        if (module == null) {
            module = new CommonModule();
        }
        return module;
    }

    /**
     * Runs the call on the io scheduler (disposal there too) and reports to the observer on the
     * main thread; the app's other *Module classes use it as well.
     */
    public static <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paged body of the back-end: {"current": page, "size": pageSize, "param": filters}.
     */
    public static Map<String, Object> page(int current, int size, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("param", param);
        return map;
    }

    /**
     * The same paged body, with the non-null fields of searchModel as the filters.
     */
    public static Map<String, Object> page(int current, int size, SearchModel searchModel) {
        return page(current, size, BeanUtils.checkFieldValueNullBack(searchModel));
    }

    /**
     * 数据字典 of one type, e.g. "ENT_TYPE".
     */
    public void getDictByType(String type, BaseHttpObserver<BaseResBean<List<DictEntity>>> observer) {
        subscribe(mApiService.GetDictByType(type), observer);
    }

    /**
     * The exam platform's dictionary of one type; the body is {"type": type}.
     */
    public void getExamDictByType(String type, BaseHttpObserver<BaseResBean<List<DictEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        subscribe(mApiService.ExamGetDictByType(params), observer);
    }

    /**
     * 组织机构树 under parentId ("-1" for the roots).
     */
    public void getOreTreeList(boolean lazy, String parentId, String status,
                               BaseHttpObserver<BaseResBean<List<OrgListEntity>>> observer) {
        subscribe(mApiService.GetOreTreeList(lazy, parentId, status), observer);
    }

    public void getCompanyDetail(String entId, BaseHttpObserver<BaseResBean<CompanyEntityWork>> observer) {
        subscribe(mApiService.getCompanyDetail(entId), observer);
    }

    /**
     * One page of an enterprise's licences: param {"entId": entId}.
     */
    public void GetEntLicInfo(int current, int size, String entId,
                              BaseHttpObserver<BaseResBean<BaseResListBean<LicenseEntity>>> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("entId", entId);
        subscribe(mApiService.GetEntLicInfo(page(current, size, param)), observer);
    }

    /**
     * Enterprises whose business state was changed, found by name or credit code (first page of
     * ten): param {"entName", "uniscid"}.
     */
    public void getCompanyInfoByAlterationEnt(String entName, String uniscid,
                                              BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("entName", entName);
        param.put("uniscid", uniscid);
        subscribe(mApiService.GetCompanyInfoByAlterationEnt(page(1, 10, param)), observer);
    }

    /**
     * Enterprises whose name or registration number matches keyword; the body is {"keyword",
     * "entType", "plateType", "entId"}.
     */
    public void getCompanyInfoByName(String keyword, String entType, String plateType, String entId,
                                     BaseHttpObserver<BaseResBean<List<CompanyEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("entType", entType);
        params.put("plateType", plateType);
        params.put("entId", entId);
        subscribe(mApiService.GetCompanyInfoByName(params), observer);
    }

    /**
     * Like getCompanyInfoByName, limited to enterprises of the province: {"keyword", "entType",
     * "entId"}.
     */
    public void getCompanyInfoByNameCheck(String keyword, String entType, String entId,
                                          BaseHttpObserver<BaseResBean<List<CompanyEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("entType", entType);
        params.put("entId", entId);
        subscribe(mApiService.GetCompanyInfoByNameCheck(params), observer);
    }

    public void getLicenseInfo(String id, BaseHttpObserver<BaseResBean<LicenseEntity>> observer) {
        subscribe(mApiService.GetLicenseInfo(id), observer);
    }

    /**
     * One page of law-enforcement staff of a region, filtered by name.
     */
    public void getLawPersonalList(int current, int size, String regionCode, String name,
                                   BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseBean>>> observer) {
        subscribe(mApiService.getLawPersonalList(current, size, regionCode, name, null), observer);
    }

    /**
     * Uploads the image file at path as the multipart part "file"; the answer holds its URLs.
     */
    public void uploadImage(String path, BaseHttpObserver<BaseResBean<UploadImageEntity>> observer) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        subscribe(mApiService.UploadImage(body), observer);
    }
}

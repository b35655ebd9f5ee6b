/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method pairs a path constant from
 * CommonApi with a verb and returns an RxJava Observable that sends the request when subscribed.
 * GET methods put their arguments into the URL through @Path and @Query. POST methods send a
 * parameter map or a prebuilt RequestBody as the request body. Every reply is wrapped in
 * BaseResBean, and paged results nest a BaseResListBean inside it.
 */
package cn.gallerix.core.api;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.ResScanEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.bean.UploadImageEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApiService {

    @GET(CommonApi.GetLicenseInfo)
    Observable<BaseResBean<LicenseEntity>> GetLicenseInfo(
            @Path("id") String id);

    /**
     * 获取字典
     */
    @GET(CommonApi.GetDictByType)
    Observable<BaseResBean<List<DictEntity>>> GetDictByType(
            @Path("type") String type);

    @GET(CommonApi.GetOrgTree)
    Observable<BaseResBean<List<OrgListEntity>>> GetOreTreeList(@Query("lazy") boolean lazy, @Query("parentId") String parentId, @Query("status") String status);


    /**
     * A paged query: current and size go into the query string, and the page comes back as a
     * BaseResListBean inside the usual BaseResBean.
     */
    @GET(CommonApi.getLawPersonalList)
    Observable<BaseResBean<BaseResListBean<SuperviseBean>>> getLawPersonalList(
            @Query("current") int current,
            @Query("size") int size,
            @Query("regionCode") String regionCode,
            @Query("name") String name,
            @Query("userIdentity") String userIdentity);

    /**
     * regionCode replaces the {regionCode} segment of the path. Unlike the paged call above, the
     * reply is a plain list.
     */
    @GET(CommonApi.getOnlineExamList)
    Observable<BaseResBean<List<SuperviseBean>>> getOnlineExamList(
            @Path("regionCode") String regionCode,
            @Query("name") String name,
            @Query("type") String type,
            @Query("userIdentity") String userIdentity);



    @GET(CommonApi.company_detail)
    Observable<BaseResBean<CompanyEntityWork>> getCompanyDetail(
            @Path("entId") String entId);

    /**
     * The converter configured on the Retrofit instance serializes the map, so its keys become the
     * field names of the request body.
     */
    @POST(CommonApi.GetCompanyInfoByName)
    Observable<BaseResBean<List<CompanyEntity>>> GetCompanyInfoByName(
            @Body Map<String, Object> params);

    @POST(CommonApi.GetCompanyInfoByNameCheck)
    Observable<BaseResBean<List<CompanyEntity>>> GetCompanyInfoByNameCheck(
            @Body Map<String, Object> params);

    @POST(CommonApi.ExamGetDictByType)
    Observable<BaseResBean<List<DictEntity>>> ExamGetDictByType(
            @Body Map<String, Object> params);

    @POST(CommonApi.GetUserProfileList)
    Observable<BaseResBean<List<CompanyEntity>>> GetUserProfileList(
            @Body Map<String, Object> params);

    @POST(CommonApi.GetEntLicInfo)
    Observable<BaseResBean<BaseResListBean<LicenseEntity>>> GetEntLicInfo(
            @Body Map<String, Object> params);


    @GET(CommonApi.GetExamPaper)
    Observable<BaseResBean<CompanyEntity>> GetPaper(
            @Path("paperId") String id);

    /**
     * The caller builds the RequestBody, so its content type and encoding are chosen outside this
     * interface.
     */
    @POST(CommonApi.UploadImage)
    Observable<BaseResBean<UploadImageEntity>> UploadImage(@Body RequestBody body);

    @POST(CommonApi.GetCompanyInfoByAlterationEnt)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> GetCompanyInfoByAlterationEnt(
            @Body Map<String, Object> params);

    /**
     * The result is BaseResBean nested twice, so callers must unwrap getData() two levels to reach
     * the list.
     */
    @POST(CommonApi.GetCompanyInfoBy)
    Observable<BaseResBean<BaseResBean<List<CompanyEntity>>>> GetCompanyInfoBy(
            @Body Map<String, Object> params);

    @POST(CommonApi.GetScanInfo)
    Observable<BaseResBean<ResScanEntity>> getApiScanInfo(
            @Body Map<String, Object> params);


}

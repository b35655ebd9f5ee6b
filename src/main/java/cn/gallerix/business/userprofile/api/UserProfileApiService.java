/*
 * Declares the HTTP calls behind the user-profile screens as a Retrofit interface, and each method
 * maps one endpoint constant from UserProfileApi to a typed reply. Most calls POST a filter map as
 * the request body and get back a BaseResBean envelope wrapping a BaseResListBean page of one bean
 * type. A few take a single id that Retrofit puts into the URL path, and two upload a whole bean
 * instead of a map. Every method returns an RxJava 2 Observable, so the Retrofit instance that
 * builds this interface needs an RxJava 2 call adapter registered, and a request only goes out
 * when something subscribes.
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
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.UserCompanyEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserProfileApiService {
    /*用户画像*/
    //获取账号列表
    @POST(UserProfileApi.GetUserProfileList)
    Observable<BaseResBean<BaseResListBean<UserCompanyEntity>>> getUserProfileList(@Body Map<String, Object> map);
///获取基础列表
    @GET(UserProfileApi.GetUserProfileBasicInfo)
    Observable<BaseResBean<UserCompanyEntity>> getUserProfileBasicInfo(@Path("id")String id);

    //获取库存明细
    @POST(UserProfileApi.GetUserProfileStockManager)
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> GetUserProfileStockManager(@Body Map<String, Object> map);

    //获取商品管理
    @POST(UserProfileApi.getUserProfileAdmin)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getUserProfileAdmin(@Body Map<String, Object> map);

    //获取商品处理
    @POST(UserProfileApi.GetUserProfileGoodsHandle)
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> GetUserProfileGoodsHandle(@Body Map<String, Object> map);

    //获取采购管理
    @POST(UserProfileApi.GetUserProfilePurchaseManager)
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> getUserProfilePurchaseManager(@Body Map<String, Object> map);

    //获取三方入库
    @POST(UserProfileApi.GetUserProfileTripartiteIn)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> GetUserProfileTripartiteIn(@Body Map<String, Object> map);

    //获取生产管理
    @POST(UserProfileApi.GetUserProfileProduceManager)
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> GetUserProfileProduceManager(@Body Map<String, Object> map);

    //获取领用出库
    @POST(UserProfileApi.GetUserProfileUsedManager)
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> GetUserProfileUsedManager(@Body Map<String, Object> map);

    //获取销售副品
    @POST(UserProfileApi.GetUserProfileSaleManager)
    Observable<BaseResBean<BaseResListBean<BillManagerEntity>>> GetUserProfileSaleManager(@Body Map<String, Object> map);

    //获取入库
    @POST(UserProfileApi.GetUserProfileInflowManager)
    Observable<BaseResBean<BaseResListBean<InOutFlowEntity>>> GetUserProfileInflowManager(@Body Map<String, Object> map);

    //获取出库
    @POST(UserProfileApi.GetUserProfileOutFlowManager)
    Observable<BaseResBean<BaseResListBean<InOutFlowEntity>>> GetUserProfileOutFlowManager(@Body Map<String, Object> map);

    //获取业务信息
    @POST(UserProfileApi.GetUserProfileBusinessInfo)
    Observable<BaseResBean<BaseResListBean<UserCompanyEntity>>> getUserProfileBusinessInfo(@Body Map<String, Object> map);

    //获取员工信息
    @POST(UserProfileApi.GetUserProfileEmployees)
    Observable<BaseResBean<BaseResListBean<EmployeesEntity>>> getUserProfileEmployees(@Body Map<String, Object> map);
    //获取员工详情
    @GET(UserProfileApi.GetUserProfileEmployeesDetail)
    Observable<BaseResBean<EmployeesEntity>> getUserProfileEmployeesDetail(@Path(value = "id") String id);
    //获取考试详情
    @POST(UserProfileApi.GetUserProfileEmployeesExam)
    Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> getUserProfileEmployeesExam(@Body Map<String, Object> map);

    //商品溯源
    @POST(UserProfileApi.GetUserProfileFoodRecord)
    Observable<BaseResBean<BaseResListBean<GoodsEntity>>> getUserProfileFoodRecord(@Body Map<String, Object> map);

    //留样记录
    @POST(UserProfileApi.GetUserProfileFoodSample)
    Observable<BaseResBean<BaseResListBean<FoodSampleEntity>>> GetUserProfileFoodSample(@Body Map<String, Object> map);

    //商品溯源
    @GET(UserProfileApi.GetUserProfileFoodDetail)
    Observable<BaseResBean<CompanyEntity>> getUserProfileFoodDetail(@Path(value = "id") String id);

    //晨检
    @POST(UserProfileApi.GetUserProfileMorningCheck)
    Observable<BaseResBean<BaseResListBean<MorningCheckEntity>>> getUserProfileMorningCheck(@Body Map<String, Object> map);

    //消毒
    @POST(UserProfileApi.GetUserProfileDisinfect)
    Observable<BaseResBean<BaseResListBean<DisinfectEntity>>> GetUserProfileDisinfect(@Body Map<String, Object> map);

    //废弃物
    @POST(UserProfileApi.GetUserProfileWaste)
    Observable<BaseResBean<BaseResListBean<WasteEntity>>> GetUserProfileWaste(@Body Map<String, Object> map);

    //添加剂
    @POST(UserProfileApi.GetUserProfileAdditive)
    Observable<BaseResBean<BaseResListBean<AdditiveEntity>>> GetUserProfileAdditive(@Body Map<String, Object> map);

    //证照
    @POST(UserProfileApi.getUserProfileLicence)
    Observable<BaseResBean<BaseResListBean<LicenseEntity>>> getUserProfileLicence(@Body Map<String, Object> map);

    //人督 查看AI 统计
    @POST(UserProfileApi.getUserAiStatistics)
    Observable<BaseResBean<AiInfoEntity>> getUserAIStatistics(@Body Map<String, Object> map);

    //获取冷库仓库申报单
    @POST(UserProfileApi.GetUserProfileWarehouseSheet)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> getUserProfileWarehouseSheet(@Body Map<String, Object> map);

    //获取冷库详情
    @GET(UserProfileApi.GetUserProfileWarehouseSheetDetail)
    Observable<BaseResBean<WarehouseEntity>> getUserProfileWarehouseSheetDetail(@Path("id") String id);

    //获取冷库仓库入库申报单
    @POST(UserProfileApi.GetUserProfileWarehouseSheetIn)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> GetUserProfileWarehouseSheetIn(@Body Map<String, Object> map);

    //获取冷库出库单
    @POST(UserProfileApi.GetUserProfileWarehouseSheetOut)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> GetUserProfileWarehouseSheetOut(@Body Map<String, Object> map);

    //获取检测事件
    @POST(UserProfileApi.GetUserProfileWarehousePositive)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> GetUserProfileWarehousePositive(@Body Map<String, Object> map);

    //人督 添加任务数据
    @POST(UserProfileApi.AddRecordData)
    Observable<BaseResBean<String>> addRecordData(@Body PatrolEntity bean);
    //人督 添加任务企业信息

    @POST(UserProfileApi.AddUserProfileData)
    Observable<BaseResBean<String>> addUserProfileData(@Body CompanyEntity companyEntity);


    //任务单 测一测
    @POST(UserProfileApi.getUserCheckInfo)
    Observable<BaseResBean<BaseResListBean<CheckInfoEntity>>> getUserCheckInfo(@Body Map<String, Object> map);

    //任务单 信用
    @POST(UserProfileApi.getUserCreditInfo)
    Observable<BaseResBean<BaseResListBean<CheckInfoEntity>>> getUserCreditInfo(@Body Map<String, Object> map);

    //药品管理 获取信息
    @POST(UserProfileApi.getUserProductInfo)
    Observable<BaseResBean<List<ProductInfoEntity>>> getUserProductInfo (@Path(value = "id") String id);

    /**
     * Unlike the list calls around it, this one's envelope holds a single WarehouseVideoEntity
     * rather than a BaseResListBean page. Callers therefore read the data object directly and get
     * no paging fields back, even though the request is still a filter map.
     */
    @POST(UserProfileApi.getUserProfileRickGrade)
    Observable<BaseResBean<WarehouseVideoEntity>> getUserProfileRickGrade(@Body Map<String, Object> map);

    /**
     * This and the next method take the same kind of filter map and return the same
     * UserLicenceEntity page type. Only the endpoint constant tells them apart, so the server
     * alone decides which licences land in each list. Swapping the two constants would compile
     * without complaint and silently swap the results.
     */
    @POST(UserProfileApi.getUserProfileLicenceHave)
    Observable<BaseResBean<BaseResListBean<UserLicenceEntity>>> getUserProfileLicenceHave(@Body Map<String, Object> map);

    /**
     * This is the counterpart of getUserProfileLicenceHave, with an identical signature and return
     * type. Paging keys placed in the map are handled the same way by both calls, so one request
     * map can be reused for either list.
     */
    @POST(UserProfileApi.getUserProfileLicenceNo)
    Observable<BaseResBean<BaseResListBean<UserLicenceEntity>>> getUserProfileLicenceNo(@Body Map<String, Object> map);

    /**
     * This returns pages of UserOrderEnterEntity. Like the other map-based calls, any filter or
     * paging values must be put into the map under the server's field names, because nothing in
     * this interface adds them.
     */
    @POST(UserProfileApi.getUserProfileOrderEnter)
    Observable<BaseResBean<BaseResListBean<UserOrderEnterEntity>>> getUserProfileOrderEnter(@Body Map<String, Object> map);

    //出库记录
    @POST(UserProfileApi.getUserSuperviseRecordList)
    Observable<BaseResBean<BaseResListBean<WarehouseEntity>>> toGetUserSuperviseRecordListApi(@Body Map<String, Object> map);

    /**
     * This returns pages of UserFoodCheckEntity, a bean type that no other method in this
     * interface uses. A change to that bean affects only this call's parsing.
     */
    @POST(UserProfileApi.getUserProfileCheckSample)
    Observable<BaseResBean<BaseResListBean<UserFoodCheckEntity>>> getUserProfileCheckSample(@Body Map<String, Object> map);

    /**
     * This constant name differs from the one used by the next method only in the case of its
     * first letter. Java treats GetUserProfileWarehouseVideo and getUserProfileWarehouseVideo as
     * separate fields, so both must stay in UserProfileApi, and renaming either one must update
     * only its own method.
     */
    @POST(UserProfileApi.GetUserProfileWarehouseVideo)
    Observable<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> GetUserProfileWarehouseVideo(@Body Map<String, Object> map);

    /**
     * This has the same request and response types as GetUserProfileWarehouseVideo, and the two
     * method names differ by more than case. Which endpoint is called depends entirely on the
     * lower-case getUserProfileWarehouseVideo constant, so check that constant, not the method
     * name, when tracing a request.
     */
    @POST(UserProfileApi.getUserProfileWarehouseVideo)
    Observable<BaseResBean<BaseResListBean<WarehouseVideoEntity>>> getUserWarehouseVideo(@Body Map<String, Object> map);
}

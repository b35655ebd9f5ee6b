/*
 * Declares the Retrofit endpoints of the exam module, each returning an RxJava Observable whose
 * payload is wrapped in BaseResBean. The paged list calls post a free-form map as the JSON body
 * and get back a BaseResListBean of records. The detail calls instead put an id into the URL path
 * and return a single object. Callers reach these through ExamRepository, whose observers unwrap
 * the response for the presenters.
 */
package cn.gallerix.business.onlineexam.api;

import cn.gallerix.business.onlineexam.bean.ExamAnalysisVo;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.SubjectDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Most list calls here use CompanyEntity from the core bean package as their record type, not the
 * class of the same name in this module.
 */
public interface OnlineExamApiService {

    /**
     * 获取执法人员对应的企业列表
     */
    @POST(OnlineExamApi.company_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getCompanyList(@Body Map<String, Object> map);

    /**
     * 获取企业考试数据列表
     */
    @POST(OnlineExamApi.company_exam_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getCompanyExamList(@Body Map<String, Object> map);

    /**
     * 执法人员-发起考试列表
     */
    @POST(OnlineExamApi.exam_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getExamList(@Body Map<String, Object> map);

    /**
     * 执法人员-发起每日监督检查人列表
     */
    @POST(OnlineExamApi.daily_supervision_check_list)
    Observable<BaseResBean<BaseResListBean<CompanyEntity>>> getDailySupervisionCheckList(@Body Map<String, Object> map);//每日监督检查人列表

    @GET(OnlineExamApi.daily_supervision_check_detail)
    Observable<BaseResBean<CompanyEntity>> getDailyCheckDetail(@Path(value = "id") String id);//每日监督检查详情

    /**
     * Returns one SubjectDetail rather than a page, for the exam id substituted into the path.
     */
    @GET(OnlineExamApi.examDetail)
    Observable<BaseResBean<SubjectDetail>> getExamDetail(@Path(value = "examId") String examId);//获取考试题目详情


    /**
     * Sends no request body, and the result is a plain list instead of a paged BaseResListBean.
     */
    @POST(OnlineExamApi.statistic)
    Observable<BaseResBean<List<ExamAnalysisVo>>> getExamAnalysisAPi();//企业参考执法人员汇总

    /**
     * 执法人员-发起考试
     */
    @POST(OnlineExamApi.exam_launch)
    Observable<BaseResBean<String>> addExamLaunchData(@Body CompanyEntity data);

    /**
     * 执法人员-考人员名单列表
     */
    @POST(OnlineExamApi.exam_person_list)
    Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> getPersonList(@Body Map<String, Object> map);

    /**
     * 执法人员-考人员名单列表
     */
    @POST(OnlineExamApi.exam_self_person_list)
    Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> getExamSelfPersonList(@Body Map<String, Object> map);

}

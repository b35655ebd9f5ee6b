/*
 * Declares the exam module's HTTP endpoints as a Retrofit interface; ExamRepository builds the
 * implementation and adds the threading. Each paged list call posts a map body holding the page
 * number, page size and filter under "param". Each call returns an Observable with its payload
 * wrapped in BaseResBean, and no request goes out until something subscribes.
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

public interface ExamApi {
	@POST("/exam/examentresult/page")
	Observable<BaseResBean<BaseResListBean<CompanyEntity>>> listEnterpriseResults(@Body Map<String, Object> body);
	@POST("/exam/examstaffself/entEmployees")
	Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> listEmployees(@Body Map<String, Object> body);
	@POST("/exam/examinfo/page")
	Observable<BaseResBean<BaseResListBean<ExamUserInfo>>> listExamInfos(@Body Map<String, Object> body);
	@POST("/exam/exampaper/page")
	Observable<BaseResBean<BaseResListBean<CompanyEntity>>> listExamPapers(@Body Map<String, Object> body);
	@POST("/exam/exampaper/add")
	Observable<BaseResBean<String>> addExamPaper(@Body CompanyEntity company);
	@POST("/api/regulatory/spentreview/page")
	Observable<BaseResBean<BaseResListBean<CompanyEntity>>> listDailySupervisionChecks(@Body Map<String, Object> body);
	@POST("/enter/entInfoExter/page/login")
	Observable<BaseResBean<BaseResListBean<CompanyEntity>>> listLoginEnterprises(@Body Map<String, Object> body);
	/**
	 * Takes no body, so the server alone decides which statistics rows come back, and the list is
	 * not paged.
	 */
	@POST("/exam/examanalysis/statistic/list")
	Observable<BaseResBean<List<ExamAnalysisVo>>> listAnalysisStatistics();

	/**
	 * The examId string goes into the URL path instead of a posted body.
	 */
	@GET("/exam/examquestinfo/get/examDetail/{examId}")
	Observable<BaseResBean<SubjectDetail>> getSubjectDetail(@Path("examId") String examId);
}

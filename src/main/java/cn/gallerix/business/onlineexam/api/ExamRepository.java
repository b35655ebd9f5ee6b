/*
 * Wraps the Retrofit ExamApi in one lazily created instance and turns each screen request into a
 * call on it. The paged methods build a body map of current page, page size and the filtered
 * search model. Every method then runs the request on the io scheduler and delivers the result to
 * the given BaseHttpObserver on the Android main thread, so callbacks may touch views directly.
 * Nothing is returned; all outcomes arrive through the observer.
 */
package cn.gallerix.business.onlineexam.api;

import cn.gallerix.business.onlineexam.bean.ExamAnalysisVo;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.BeanUtils;
import cn.gallerix.core.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamRepository {
	/**
	 * Holds the repository that getInstance hands out, built on its first call.
	 */
	private static ExamRepository instance;
	private ExamApi api;

	private ExamRepository() {
		// The Retrofit service is created once here and shared by every request method.
		api = RetrofitHelper.getInstance("https://service.example").create(ExamApi.class);
	}

	public static ExamRepository getInstance() {
		if (null == instance) instance = new ExamRepository();
		return instance;
	}

	/**
	 * Posts the entity itself as the body; the String payload is whatever the server returns for
	 * the new paper.
	 */
	public void addExamPaper(CompanyEntity company, BaseHttpObserver<BaseResBean<String>> callback) {
		api.addExamPaper(company)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * Page size is fixed at ten, and page is passed through unchanged, so the caller decides
	 * whether numbering starts at one.
	 */
	public void listEnterpriseResults(int page, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", 10);
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listEnterpriseResults(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * Mutates the caller's model before sending, so these filter values stay set on it for later
	 * calls. Example: with entName and uniscid both empty the request carries activationFlag "1";
	 * once either is filled in, activationFlag is cleared to null instead.
	 */
	public void listLoginEnterprises(int page, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> callback) {
		model.entStatus = "1";
		if (StringUtil.isEmptyStr(model.entName)&&StringUtil.isEmptyStr(model.uniscid)){
			model.activationFlag="1";
		}else {
			model.activationFlag=null;
		}
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", 10);
		// mainType and provinceFlag are forced on every call, whatever the caller had set.
		model.mainType = "1";
		model.provinceFlag="0";
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listLoginEnterprises(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	public void listAnalysisStatistics(String page, BaseHttpObserver<BaseResBean<List<ExamAnalysisVo>>> callback) {
		api.listAnalysisStatistics()
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
	public void getSubjectDetail(String examId, BaseHttpObserver<BaseResBean<SubjectDetail>> callback) {
		api.getSubjectDetail(examId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
	public void listExamPapers(int page, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", 10);
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listExamPapers(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * Unlike the other list methods, the page size comes from the caller instead of being fixed at
	 * ten.
	 */
	public void listDailySupervisionChecks(int page, int size, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", size);
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listDailySupervisionChecks(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	public void listEmployees(int page, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>> callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", 10);
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listEmployees(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	public void listExamInfos(int page, SearchModel model, BaseHttpObserver<BaseResBean<BaseResListBean<ExamUserInfo>>> callback) {
		Map<String, Object> body = new HashMap<>();
		body.put("current", page);
		body.put("size", 10);
		body.put("param", BeanUtils.checkFieldValueNullBack(model));

		api.listExamInfos(body)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
}

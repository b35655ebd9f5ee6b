/*
 * Declares the Retrofit endpoints of the risk grading service, and every one of them returns an
 * RxJava Observable wrapped in BaseResBean. The reads put an enterprise id into the path. The
 * writes post a loosely typed map, which RiskLevelRepository builds.
 */
package cn.gallerix.business.risklevel.api;

import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RiskLevelApi {
    /** Base URL and the same paths, as constants for RiskLevelApiService. */
    String SERVER_URL = "https://api.example";
    /**
     * The annotations below repeat these path literals instead of referring to the constants, so a
     * changed path must be edited in both places.
     */
    String getRiskLevelList = "/spentreview/spvfoodriskgrade/pages";
    String getRiskLevelDetails = "/spentreview/spvfoodriskgrade/getEnt/{id}";
    String saveRiskLevelStatic = "/spentreview/spvfoodriskgrade/save";
    String updateRiskLevelStatic = "/spentreview/spvfoodriskgrade/update";
    String saveRiskLevelDynamic = "/spentreview/spvfoodriskgrade/saves";
    String updateRiskLevelDynamic = "/spentreview/spvfoodriskgrade/updates";
    String saveRiskLevelFinal = "/spentreview/spvfoodrisk/save";
    String getRiskLevelByScore = "/spentreview/spvfoodriskgrade/levels";
    String getRiskLastYearStatic = "/spentreview/spvfoodriskgrade/getEntLastYearStatic/{id}";
    String getRiskLastYearDynamic = "/spentreview/spvfoodriskgrade/getEntLastYearDya/{id}";

    /**
     * The id fills the {id} segment; all three GET calls share the RiskLevelScoreEntity response
     * type.
     */
    @GET("/spentreview/spvfoodriskgrade/getEnt/{id}")
    Observable<BaseResBean<RiskLevelScoreEntity>> getEnterprise(@Path("id") String id);

    @GET("/spentreview/spvfoodriskgrade/getEntLastYearStatic/{id}")
    Observable<BaseResBean<RiskLevelScoreEntity>> getLastYearStatic(@Path("id") String id);

    @GET("/spentreview/spvfoodriskgrade/getEntLastYearDya/{id}")
    Observable<BaseResBean<RiskLevelScoreEntity>> getLastYearScore(@Path("id") String id);

    /**
     * save answers with a full entity, while update answers only with a String and expects the
     * record id in its body.
     */
    @POST("/spentreview/spvfoodriskgrade/save")
    Observable<BaseResBean<RiskLevelScoreEntity>> saveScore(@Body Map<String, Object> body);

    @POST("/spentreview/spvfoodriskgrade/update")
    Observable<BaseResBean<String>> updateResult(@Body Map<String, Object> body);

    /**
     * Same paths as the saveRiskLevelDynamic and updateRiskLevelDynamic constants; the save
     * answers with the saved review bean.
     */
    @POST("/spentreview/spvfoodriskgrade/saves")
    Observable<BaseResBean<RiskLevelScoreEntity.SpentreviewVoBean>> saveReview(@Body Map<String, Object> body);

    @POST("/spentreview/spvfoodriskgrade/updates")
    Observable<BaseResBean<String>> updateRecords(@Body Map<String, Object> body);

    /**
     * The paged list is a POST whose body holds current, size and a nested param map.
     */
    @POST("/spentreview/spvfoodriskgrade/pages")
    Observable<BaseResBean<BaseResListBean<RiskLevelListEntity>>> listRiskLevels(@Body Map<String, Object> body);

    @POST("/spentreview/spvfoodrisk/save")
    Observable<BaseResBean<RiskLevelScoreEntity.SpvfoodriskBean>> saveRisk(@Body Map<String, Object> body);

    /**
     * Takes entType and score in the body and returns its result as a String.
     */
    @POST("/spentreview/spvfoodriskgrade/levels")
    Observable<BaseResBean<String>> updateLevels(@Body Map<String, Object> body);
}

/*
 * Holds the relative endpoint paths that the Retrofit interface CommonApiService puts into its
 * @GET and @POST annotations, plus a base server address. Segments in braces, such as {regionCode}
 * or {entId}, are placeholders that Retrofit fills from the @Path argument with the same name.
 */
package cn.gallerix.core.api;

public class CommonApi {

    public static final String SERVER_URL = "https://server.example";
    /**
     * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path part of that URL.
     */
    public static final String getLawPersonalList = "/admin/user/page"; // 执法人员列表
    public static final String getOnlineExamList = "/admin/user/jg/user/{regionCode}"; // 在线人员列表
    public static final String GetLicenseInfo = "/api/fsuserlicinfo/{id}";
    public static final String GetCompanyInfoByName = "/enter/entInfoExter/listByEntNameOrRegno";
    public static final String GetCompanyInfoBy = "/api/fsuser/entNameList";
    public static final String GetCompanyInfoByNameCheck = "/enter/entInfoExter/applistInProvince";
    public static final String GetEntLicInfo = "/enter/entlicense/page";
    public static final String ExamGetDictByType = "/admin/dict/getDict";
    public static final String company_detail = "/enter/entInfoPro/pt/getEnt/{entId}";
    public static final String GetDictByType = "/admin/dict/type/{type}";
    public static final String GetOrgTree = "/admin/sysorganization/tree2";
    public static final String GetUserProfileList = "/enter/entinfo/page"; // 获取企业信息
    public static final String GetExamPaper = "/exam/exampaper/get/{paperId}";
    public static final String UploadImage = "/file/upload/spentreview"; // 上传图片
    public static final String GetCompanyInfoByAlterationEnt = "/enter/entChangeStateLog/getAlterationEnt";
    public static final String GetScanInfo= "/erp/tracechain/byUrl";


}

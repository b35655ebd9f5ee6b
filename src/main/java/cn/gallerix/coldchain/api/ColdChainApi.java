/*
 * Collects the server address and the relative endpoint paths for the cold-chain screens: daily
 * supervision checks, imported food records, red-code and scan queries, and purchase tracing. All
 * values are plain string constants, and each path starts with a slash so it can follow SERVER_URL
 * directly. The same paths are written again as literal annotations in ColdChainApiService, so a
 * path changed here has to be changed there as well.
 */
package cn.gallerix.coldchain.api;

public class ColdChainApi {
    /**
     * Host only, with no trailing slash, because every path below supplies its own leading slash.
     */
    public static final String SERVER_URL = "https://coldchain-portal.example";
    public static final String daily_supervision_check_table = "/api/regulatory/checktemplate/tree";
    public static final String daily_supervision_check_start = "/api/regulatory/checktemplate/enable/nodeid";

    public static final String daily_supervision_check_list = "/api/regulatory/spentreview/page";
    /**
     * {id} is a placeholder that must be replaced with the record id before the request goes out.
     */
    public static final String daily_supervision_check_detail = "/api/regulatory/spentreview/{id}";

    //进口食品
    public static final String import_foodApi = "/cold/importedgoodsin/page";                          // 进口商备案
    public static final String import_foodApi_detail = "/mock/trace/goodsStock/flowColdByBarcode";     // 进口商备案(详情)
    public static final String import_foodApi_5 = "/cold/importedgoodsout/page";                       //进口商备案-【自贸区】 出区
    public static final String import_foodApi_1 = "/enter/entInfoExter/page/login";                   // 进出信息查询
    public static final String import_foodApi_1_detail = "/erp/exterGoodsRecord/getAllGoodsRecordByPage";  // 进出信息查询--详情
    public static final String import_foodApi_1_detail_new = "/erp/exterGoodsRecord/getGoodsRecordByPage";  //进出信息查询--详情 新接口
    public static final String import_foodApi_detail_for = "/erp/supervisestock/getTranceChainStockStatistics";  //进口食品进出信息查询
    /**
     * Same path as import_foodApi_red_code, so the scan query and the red-code list reach one
     * endpoint.
     */
    public static final String import_foodApi_6 = "/erp/tracechain/pages";                                         // 扫码查询
    public static final String import_foodApi_7 = "/erp/oneticketpass/page";                                         // 一票通行
    /**
     * {id} is replaced with a ticket id to fetch one ticket from the paged list above.
     */
    public static final String import_foodApi_7_detail = "/erp/oneticketpass/getOneTicketPassById/{id}";         // 一票通行
    public static final String import_foodApi_findFoodStockByEnt = "/erp/supervisestock/getEntStockByPage";  //进口食品品种查询
    public static final String import_foodApi_cold_involve = "/erp/exterGoodsRecord/getOrgfoodInfo";  //进口商--涉冷链食品进出信息查询
    /**
     * Ends with an empty entType parameter, so the enterprise type must be appended directly after
     * the equals sign for the query to carry a value.
     */
    public static final String import_foods_type = "/erp/goodstype/get?entType=";                        //食品分类字典
    //红码查询
    public static final String import_foodApi_red_code = "/erp/tracechain/pages";  //红码查询
    public static final String import_foodApi_red_code_detail = "/mock/trace/code/traceCodeTrace";  //红码查询详情
    public static final String import_foodApi_red_code_other = "/mock/trace/orgEntStock/findFoodStockByEnt";  //红码查询信息
    public static final String import_foodApi_goods_qr_code = "/mock/tracechain/pageM";  //扫一扫查询
    public static final String import_foodApi_goods_findByBarcode2 = "/mock/trace/goodsStock/findByBarcode2";
    public static final String import_foodApi_goods_batch = "/erp/exterGoodsRecord/getStockRecordByPage";


    //进货溯源
    public static final String import_foodApi_record = "/erp/chgApply/exterPage";
    public static final String import_foodApi_rejectOrAgree = "/erp/chgApply/rejectOrAgree";  //进货溯源 审核
    /**
     * Purchase and sales ledgers use separate paths but return the same paged ColdChainEntity
     * shape in the service.
     */
    public static final String import_foodApi_Purchase = "/erp/warehousingorder/getExterQrcodePageList";  // 进货台账查询
    public static final String import_foodApi_Sales = "/erp/outboundverification/getExterQrcodeOutbound";  // 销货台账查询

}

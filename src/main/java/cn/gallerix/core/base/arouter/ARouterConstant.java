package cn.gallerix.core.base.arouter;

/**
 * <pre>
 *     desc   : 路由常量
 * </pre>
 */

public class ARouterConstant {

    /**
     * Only two /app/ routes are fields of this class. The main screen and scan routes just below
     * are declared directly in ARouterConstant, so callers write
     * ARouterConstant.ROUTER_MAIN_ACTIVITY rather than going through APP, even though their
     * strings start with the same /app/ segment. Moving one of them into APP would change its
     * qualified name and every reference to it, but not the string itself. New /app/ routes should
     * keep that first segment so they match the others.
     */
    public static class APP {
        //更多功能
        public static final String ROUTER_ALL_FUN_ACTIVITY = "/app/AllFunMangerActivity";
        //自定义功能
        public static final String ROUTER_FUNCTION_ACTIVITY = "/app/FunctionManagerActivity";
    }

    //主页
    public static final String ROUTER_MAIN_ACTIVITY = "/app/MainActivity";
    //扫码
    public static final String ROUTER_MAIN_SCAN_ACTIVITY = "/app/CaptureActivity";



    /**
     * Routes for account-level screens, all under /user/. The profile screens are kept separately
     * in USER_PROFILE, with the /userprofile/ segment, although their names also begin with User.
     * So /user/UserInfoActivity and /userprofile/UserBasicActivity belong to different nested
     * classes despite the similar wording. The entries here mix line comments, Javadoc and no
     * comment at all. Callers match on the string, so a comment carries no routing meaning.
     */
    public static class USER{

        //个人信息
        public static final String ROUTER_USER_INFO_ACTIVITY = "/user/UserInfoActivity";

        //登录
        public static final String ROUTER_USER_LOGIN_ACTIVITY = "/user/LoginActivity";

        //日程
        public static final String ROUTER_USER_CALENDAR_ACTIVITY = "/user/UserCalendarActivity";

        /**
         * Calendar add route. It shares the /user/ segment and the UserCalendar stem with the
         * calendar route above and differs only by Add in its last segment. Renaming the calendar
         * screens therefore touches both strings.
         */
        public static final String ROUTER_USER_CALENDAR_ADD_ACTIVITY = "/user/UserCalendarAddActivity";

        /**
         * Route whose last segment is UserActivity, under /user/. Callers reference it as
         * ARouterConstant.USER.ROUTER_USER_ACTIVITY. Because its text is inlined into their
         * compiled code, editing this literal without rebuilding those callers leaves them with
         * the old path.
         */
        public static final String ROUTER_USER_ACTIVITY = "/user/UserActivity";

        /**
         * 待办统计
         */
        public static final String ROUTER_USER_TASK_ACTIVITY = "/user/UserTaskActivity";

        /**
         * 警示信息
         */
        public static final String ROUTER_USER_WARNING_LIST_ACTIVITY = "/user/WarningListActivity";

        /**
         * 警示信息 子类
         */
        public static final String ROUTER_USER_WARNING_LIST_CLASS_ACTIVITY = "/user/WarningListClassActivity";

        /**
         * 意见反馈
         */
        public static final String ROUTER_USER_FEEDBACK_ACTIVITY = "/user/AppFeedbackActivity";

        /**
         * 帮助
         */
        public static final String ROUTER_USER_HELP_ACTIVITY = "/user/AppHelpActivity";

    }

    /**
     * 用户画像
     */
    public static class USER_PROFILE{
        //用户画像
        public static final String ROUTER_USER_PROFILE_ACTIVITY = "/userprofile/UserProfileActivity";
        //用户画像分类
        public static final String ROUTER_USER_PROFILE_CLASSIFY_ACTIVITY = "/userprofile/UserProfileClassifyActivity";
        //地图 - 用户画像分类
        public static final String ROUTER_USER_PROFILE_MAP_CLASSIFY_ACTIVITY = "/userprofile/MapUserClassifyActivity";
        //用户画像分类 - 基础信息
        public static final String ROUTER_USER_PROFILE_BASIC_ACTIVITY = "/userprofile/UserBasicActivity";
        //用户画像分类 - 证照信息 - 证照列表
        public static final String ROUTER_USER_PROFILE_LICENCE_LIST_ACTIVITY = "/userprofile/UserLicenceListActivity";
        //用户画像分类 - 证照信息 - 有证
        public static final String ROUTER_USER_PROFILE_LICENCE_HAVE_ACTIVITY= "/userprofile/UserLicenceHaveActivity";
        //用户画像分类 - 证照信息 - 无证
        public static final String ROUTER_USER_PROFILE_LICENCE_NO_ACTIVITY= "/userprofile/UserLicenceNoActivity";

        //用户画像分类 - 人员和资质 - 管理员
        public static final String ROUTER_USER_PROFILE_USED_ACTIVITY= "/userprofile/UserUsedManagerActivity";
        //用户画像分类 - 人员和资质 - 职能部门
        public static final String ROUTER_USER_PROFILE_STOCK_MANAGER_ACTIVITY = "/userprofile/UserStockManagerActivity";
        //用户画像分类 - 人员和资质 - 进货进场管理人员
        public static final String ROUTER_USER_PROFILE_IN_FLOW_ACTIVITY = "/userprofile/UserInflowManagerActivity";
        //用户画像分类 - 人员和资质 - 质量安全管理人员
        public static final String ROUTER_USER_PROFILE_OUT_FLOW_ACTIVITY= "/userprofile/UserOutFlowManagerActivity";
        //用户画像分类 - 人员和资质 - 销售管理人员
        public static final String ROUTER_USER_PROFILE_SALE_ACTIVITY = "/userprofile/UserSaleManagerActivity";
        //用户画像分类 - 人员和资质 - 生产管理人员
        public static final String ROUTER_USER_PROFILE_PRODUCE_ACTIVITY= "/userprofile/UserProduceManagerActivity";
        //用户画像分类 - 人员和资质 - 采购管理人员
        public static final String ROUTER_USER_PROFILE_PURCHASE_ACTIVITY = "/userprofile/UserPurchaseManagerActivity";
        //用户画像分类 - 人员和资质 - 健康证
        public static final String ROUTER_USER_PROFILE_MORNING_CHECK_ACTIVITY = "/userprofile/UserMorningCheckActivity";

        //用户画像分类 - 经营与动态管理 - 进货查验记录
        public static final String ROUTER_USER_PROFILE_CHECK_RESULT_ACTIVITY= "/userprofile/UserCheckResultActivity";

        //用户画像分类 - 经营与动态管理 - 经营情况公示栏
        public static final String ROUTER_USER_PROFILE_BUSINESS_INFO_ACTIVITY = "/userprofile/UserBusinessInfoActivity";

        //用户画像分类 - 经营与动态管理 - 订货记录
        public static final String ROUTER_USER_PROFILE_ORDER_ENTER_ACTIVITY = "/userprofile/UserOrderEnterActivity";
        //用户画像分类 - 经营与动态管理 - 货品处置报告
        public static final String ROUTER_USER_PROFILE_GOODS_HANDLE_ACTIVITY= "/userprofile/UserGoodsHandleActivity";
        //用户画像分类 - 经营与动态管理 - 食品安全自查记录
        public static final String ROUTER_USER_PROFILE_SELF_CHECK_ACTIVITY = "/userprofile/UserCompanySelfCheckList";

        //用户画像分类 - 食品追溯管理 - 范围信息
        public static final String ROUTER_USER_PROFILE_ADDITIVE_ACTIVITY = "/userprofile/UserAdditiveActivity";

        //用户画像分类 - 食品追溯管理 - 日常管理
        public static final String ROUTER_USER_PROFILE_EMPLOYEES_ACTIVITY= "/userprofile/UserEmployeesActivity";

        //用户画像分类 - 食品库房管理 - 索证索票
        public static final String ROUTER_USER_PROFILE_WAREHOUSE_SHEET_ACTIVITY= "/userprofile/UserWarehouseSheetActivity";
        //用户画像分类 - 食品库房管理 - 进货查验
        public static final String ROUTER_USER_PROFILE_CHECK_SAMPLE_ACTIVITY= "/userprofile/UserCheckSampleActivity";
        //用户画像分类 - 食品库房管理 - 入库记录
        public static final String ROUTER_USER_PROFILE_WAREHOUSING_ACTIVITY= "/userprofile/UserWarehousingtActivity";
        //用户画像分类 - 食品库房管理 - 阳性入库
        public static final String ROUTER_USER_PROFILE_WAREHOUSE_POSITIVE_ACTIVITY= "/userprofile/UserWarehousePositiveActivity";

        //用户画像分类 - 食品安全管理机构 - 监管视频
        public static final String ROUTER_USER_PROFILE_WAREHOUSE_VIDEO_ACTIVITY= "/userprofile/UserWarehouseVideoActivity";

        //用户画像分类 - 食品安全风险分析 - 食品留样记录
        public static final String ROUTER_USER_PROFILE_FOOD_RECORD_ACTIVITY= "/userprofile/UserFoodRecordActivity";

        // 第三方数据 食品留样记录详情
        public static final String ROUTER_USER_PROFILE_FOOD_SAMPLE_ACTIVITY= "/userprofile/UserFoodSampleActivity";
        //用户画像分类 - 食品安全风险分析 - 食品抽检
        public static final String ROUTER_USER_PROFILE_FOOD_CHECK_ACTIVITY= "/userprofile/UserFoodCheckActivity";

        //用户画像分类 - 食品安全风险分析 -  食品抽样
        public static final String ROUTER_USER_PROFILE_FOOD_SAMPLING_ACTIVITY= "/userprofile/UserFoodSamplingActivity";

        //用户画像分类 - 食品安全风险分析 -  废弃物处置记录台账
        public static final String ROUTER_USER_PROFILE_WASTE_ACTIVITY= "/userprofile/UserWasteActivity";

        //用户画像分类 - 消毒记录 -  消毒记录
        public static final String ROUTER_USER_PROFILE_DISINFECT_ACTIVITY= "/userprofile/UserDisinfectRecordActivity";
        //用户画像分类 - 消毒空间 -  消毒空间
        public static final String ROUTER_USER_PROFILE_DISINFECT_SPACE_ACTIVITY= "/userprofile/UserDisinfectSpaceActivity";

        //用户画像分类 - 监管记录 -  监管记录
        public static final String ROUTER_USER_PROFILE_RECORD_ACTIVITY= "/userprofile/UserSuperviseRecordActivity";
        /**
         * Pairs with ROUTER_USER_PROFILE_RECORD_ACTIVITY above. Both strings use /userprofile/ and
         * the UserSuperviseRecord stem, and this one adds Detail before Activity. The two constant
         * names differ only by the _DETAIL infix. Picking the wrong one still compiles, because
         * the compiler checks only that the field exists, and sends the caller to the other
         * screen.
         */
        public static final String ROUTER_USER_PROFILE_RECORD_DETAIL_ACTIVITY= "/userprofile/UserSuperviseRecordDetailActivity";

        //用户画像分类 - 视频 -  视频信息
        public static final String ROUTER_USER_VIDEO_ACTIVITY= "/userprofile/UserVideoActivity";
        // 从业人员管理
        public static final String ROUTER_USER_PROFILE_EMPLOYEES_DETAIL_ACTIVITY= "/userprofile/UserPersonnelDetailActivity";
        // 我要搜企业
        public static final String ROUTER_USER_PROFILE_SEARCH_COMPANY= "/userprofile/CompanyListActivity";

        // 从业人员考试记录详情
        public static final String ROUTER_USER_PROFILE_EMPLOYEES_EXAM_ACTIVITY = "/userprofile/UserEmployeesExamActivity";

        // 食品库房详情
        public static final String ROUTER_USER_PROFILE_WAREHOUSING_ADMIN_ACTIVITY = "/userprofile/UserWarehousingtAdminActivity";

        // 我要搜企业 单据详情
        public static final String ROUTER_USER_PROFILE_SHEET_DETAIL_ACTIVITY = "/userprofile/UserWarehouseSheetDetailActivity";
    }

    /**
     * Holds a single route, and its first segment is /inspect/, not the /dailysupervision/ used by
     * DAILY_SUPERVISION below, although both are about daily supervision checks. Its constant name
     * drops the ROUTER_ prefix that most other classes use. Search for SUPERVISE_INSPECT_ when
     * looking for references to it.
     */
    public static class SUPERVISE_INSPECT {
        // 日常监督检查
        public static final String SUPERVISE_INSPECT_DAILY_ACTIVITY = "/inspect/DailyInspectActivity";
    }

    //=================冷链==============
    public static class COLD_CHAIN {
        //冷链企业数量
        public static final String COLD_CHAIN_COMPANY_NUM_ACTIVITY = "/coldchain/ColdCompanyNumActivity";
        //冷链详情
        public static final String COLD_CHAIN_DETAIL_ACTIVITY = "/coldchain/ColdChainDetailActivity";
        //冷链机构列表
        public static final String COLD_CHAIN_ORGAN_ACTIVITY = "/coldchain/ColdOrganListActivity";
        //冷链回溯
        public static final String COLD_CHAIN_REVIEW_ACTIVITY = "/coldchain/ColdChainReviewActivity";
        //冷链货品追溯
        public static final String COLD_CHAIN_REVIEW_PRODUCE_ACTIVITY = "/coldchain/ColdGoodsTraceActivity";
        //溯源码详情
        public static final String COLD_CHAIN_SOURCE_CODE_ACTIVITY = "/coldchain/SourceCodeDetailActivity";
        //冷库详情
        public static final String COLD_CHAIN_STORAGE_DETAIL_ACTIVITY = "/coldchain/ColdStorageDetailActivity";
        //一票通
        public static final String COLD_CHAIN_TICKET_PASS_ACTIVITY = "/coldchain/OneTicketPassActivity";
        //食品追溯详情
        public static final String COLD_CHAIN_TICKET_TRACE_ACTIVITY = "/coldchain/FoodTraceDetailActivity";
        //涉及企业
        public static final String COLD_INVOLVE_COMPANY_ACTIVITY = "/coldchain/ColdInvolveCompanyActivity";
        //红码
        public static final String COLD_RED_CODE_ACTIVITY = "/coldchain/ColdRedCodeActivity";
        //红码详情
        public static final String COLD_RED_CODE_DETAIL_ACTIVITY = "/coldchain/ColdRedCodeDetailActivity";
        //申诉记录
        public static final String COLD_RED_CODE_RECORD_ACTIVITY = "/coldchain/ColdAppealRecordActivity";
        //申诉记录详情
        public static final String COLD_RED_CODE_RECORD_DETAIL_ACTIVITY = "/coldchain/ColdAppealRecordDetailActivity";
        //申诉记录处理
        public static final String COLD_RED_CODE_RECORD_HANDLER_ACTIVITY = "/coldchain/ColdAppealRecordHandlerActivity";
        //申诉记录列表
        public static final String COLD_RED_CODE_RECORD_LIST_ACTIVITY = "/coldchain/ColdAppealRecordListActivity";
        //货品追溯企业
        public static final String COLD_TRACE_GOODS_COMPANY_ACTIVITY = "/coldchain/ColdGoodsTraceCompanyActivity";
        // 餐饮流程图webView
        public static final String DAILY_WORK_EARLY_FLOW_WEB_VIEW_ACTIVITY = "/coldchain/FlowDiagramWebViewActivity";
    }

    /**
     * The largest group. Every path in it starts with /dailysupervision/, whatever the constant's
     * own prefix. The escalation, statistics and ranking entries after the divider are named
     * ROUTER_USER_* or ROUTER_DAILY_*, yet their strings sit under /dailysupervision/, not /user/.
     * When adding an entry, take the first segment from the existing string values, not from the
     * constant names. The divider and the cache comment only separate blocks visually. All entries
     * on both sides are fields of this one class, referenced as
     * ARouterConstant.DAILY_SUPERVISION.<name>.
     */
    public static class DAILY_SUPERVISION{
        //企业食品安全员检查-监督处置
        public static final String ROUTER_DAILY_SUPERVISION_COMPANY_ACTIVITY= "/dailysupervision/SuperviseCompanyActivity";
        //日常监督检查签到
        public static final String ROUTER_DAILY_SUPERVISION_SIGN_ACTIVITY= "/dailysupervision/SignActivity";
        //日常监督检查列表
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_TABLE_ACTIVITY= "/dailysupervision/CheckTableActivity";
        //日常监督检查 - 提示说明
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_PROMPT_ACTIVITY= "/dailysupervision/CheckPromptActivity";
        //日常监督检查检查表
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_FORM_ACTIVITY= "/dailysupervision/DailyCheckFormActivity";

        //日常监督检查 - 选择企业
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_COMPANY= "/dailysupervision/CheckCompanyListActivity";

        //日常监督检查 - 单条详情
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_IMAGE_ACTIVITY= "/dailysupervision/CheckImageActivity";

        //日常监督检查 - 通知
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_INFORM_ACTIVITY= "/dailysupervision/CheckInformActivity";

        //日常检查添加
        public static final String ROUTER_DAILY_SUPERVISION_ADD_ACTIVITY= "/dailysupervision/AddDailyCheckActivity";

        //检查认领
        public static final String ROUTER_DAILY_SUPERVISION_CLAIM_ACTIVITY= "/dailysupervision/CheckClaimActivity";
        //检查认领详情
        public static final String ROUTER_DAILY_SUPERVISION_CLAIM_DETAIL_ACTIVITY= "/dailysupervision/CheckClaimDetailActivity";
        //随机检查详情
        public static final String ROUTER_DAILY_SUPERVISION_RANDOM_DETAIL_ACTIVITY= "/dailysupervision/RandomCheckDetailActivity";

        //抽样送检列表
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_ACTIVITY= "/dailysupervision/SamplingListActivity";
        //抽样送检详情
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_DETAIL_ACTIVITY= "/dailysupervision/SamplingDetailActivity";
        //抽样送检历史记录列表
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_HISTORY_LIST_ACTIVITY= "/dailysupervision/SamplingHistoryListActivity";
        //采样检验历史记录添加
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_RESULT_ADD_ACTIVITY= "/dailysupervision/SampleResultAddActivity";
        //采样检验列表
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_CHECK_ACTIVITY= "/dailysupervision/SamplingCheckListActivity";
        //采样检验录入
        public static final String ROUTER_DAILY_SUPERVISION_SAMPLING_CHECK_ADD_ACTIVITY= "/dailysupervision/SampleCheckAddActivity";
        //Rice 列表
        public static final String ROUTER_DAILY_SUPERVISION_RICE_ACTIVITY= "/dailysupervision/SuperviseRiceActivity";
        //Rice 添加结果
        public static final String ROUTER_DAILY_SUPERVISION_RICE_ADD_RESULT_ACTIVITY= "/dailysupervision/SuperviseRiceAddResultActivity";
        //Rice 添加样品
        public static final String ROUTER_DAILY_SUPERVISION_RICE_ADD_SAMPLE_ACTIVITY= "/dailysupervision/SuperviseRiceAddSampleActivity";
        //Rice 处理
        public static final String ROUTER_DAILY_SUPERVISION_RICE_DEALT_ACTIVITY= "/dailysupervision/SuperviseRiceDealtActivity";
        //在线巡查
        public static final String ROUTER_DAILY_SUPERVISION_INSPECT_ACTIVITY= "/dailysupervision/SuperviseInspectActivity";
        //单次在线巡查
        public static final String ROUTER_DAILY_SUPERVISION_INSPECT_SINGLE_ACTIVITY= "/dailysupervision/SuperviseInspectSingleActivity";
        //从业人员工作轨迹
        public static final String ROUTER_DAILY_SUPERVISION_TRACK_ACTIVITY= "/dailysupervision/SuperviseTrackActivity";
        //正常监督
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_NOR_ACTIVITY= "/dailysupervision/DailyCheckNotActivity";
        //法定代表人确认界面
        public static final String ROUTER_DAILY_SUPERVISION_LAW_PERSON_ACTIVITY= "/dailysupervision/DailyLawPersonActivity";
        //查看检查结果
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_RESULT_ACTIVITY= "/dailysupervision/CheckResultActivity";
        //食品批发市场通知书执法
        public static final String ROUTER_DAILY_SUPERVISION_MARKET_INFORM_ACTIVITY= "/dailysupervision/WholesaleCheckFragmentActivity";
        //食品批发市场经营户
        public static final String ROUTER_DAILY_SUPERVISION_COMPANY_MARKET_ACTIVITY= "/dailysupervision/WholesaleCompanyActivity";
        //食品批发市场经营户结果
        public static final String ROUTER_DAILY_SUPERVISION_COMPANY_RESULT_ACTIVITY= "/dailysupervision/WholesaleResultCompanyActivity";
        //食品批发市场结果
        public static final String ROUTER_DAILY_SUPERVISION_COMPANY_WAIT_ACTIVITY= "/dailysupervision/WholesaleResultWaitActivity";
        //反馈处置
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_FEEDBACK_ACTIVITY= "/dailysupervision/DailyFeedbackActivity";
        //反馈处置历史
        public static final String ROUTER_DAILY_SUPERVISION_CHECK_FEEDBACK_HISTORY_ACTIVITY= "/dailysupervision/DailyFeedbackHistoryActivity";
        //反馈数据详情
        public static final String ROUTER_DAILY_SUPERVISION_FEEDBACK_DETAIL_ACTIVITY= "/dailysupervision/FeedbackDetailActivity";
        // 餐饮企业责任主体解绑
        public static final String ROUTER_DAILY_COMPANY_LEAVE_ACTIVITY= "/dailysupervision/CompanyLeaveActivity";

   //===================================================================

        //三日升级检查
        public static final String ROUTER_USER_DAY_ESCALATION_ACTIVITY = "/dailysupervision/DayEscalationActivity";
        //三日检查详情
        public static final String ROUTER_USER_DAY_ESCALATION_CHECK_ACTIVITY = "/dailysupervision/DayEscalationCheckDetailActivity";
        //周升级考核
        public static final String ROUTER_USER_WEEK_ESCALATION_ACTIVITY = "/dailysupervision/WeekEscalationActivity";
        //周升级考核检查详情
        public static final String ROUTER_USER_WEEK_ESCALATION_CHECK_ACTIVITY = "/dailysupervision/WeekEscalationCheckDetailActivity";
        //周升级考核分数公示
        public static final String ROUTER_USER_WEEK_RECORD_LIST_ACTIVITY = "/dailysupervision/WeekEscalationRecordListActivity";
        //月升级考核
        public static final String ROUTER_USER_MONTH_ESCALATION_ACTIVITY = "/dailysupervision/MonthEscalationActivity";
        //三日一周升级统计
        public static final String ROUTER_USER_STATISTICS_ESCALATION_ACTIVITY = "/dailysupervision/DayStatisticsActivity";
        //三日升级完成企业汇总
        public static final String ROUTER_DAILY_DAY_COMPANY_LIST_ACTIVITY = "/dailysupervision/DayEscalationCompanyListActivity";
        //三日升级完成企业明细
        public static final String ROUTER_DAILY_DAY_COMPANY_DETAIL_ACTIVITY = "/dailysupervision/DayEscalationCompanyCalendarActivity";
        //周升级完成企业汇总
        public static final String ROUTER_DAILY_WEEK_COMPANY_LIST_ACTIVITY = "/dailysupervision/WeekEscalationCompanyListActivity";
        //月升级企业汇总
        public static final String ROUTER_DAILY_MONTH_COMPANY_LIST_ACTIVITY = "/dailysupervision/MonthEscalationCompanyListActivity";
        //系统检测记录
        public static final String ROUTER_DAILY_SYSTEM_INSPECT_ACTIVITY = "/dailysupervision/SystemInspectRecordListActivity";
        //系统检测记录信息
        public static final String ROUTER_DAILY_SYSTEM_INSPECT_INFO_ACTIVITY = "/dailysupervision/InspectRecordInfoActivity";
        //综合分析统计
        public static final String ROUTER_USER_OVERALL_ESCALATION_ACTIVITY = "/dailysupervision/OverallStatisticsActivity";
        //餐饮企业风险等级分布统计
        public static final String ROUTER_USER_CATER_CLASSIFICATION_ACTIVITY = "/dailysupervision/CateringClassificationActivity";
        //流通企业风险等级分布统计
        public static final String ROUTER_USER_CIRCULATE_INCOME_ACTIVITY = "/dailysupervision/CirculateInComeStatisticsActivity";
        //从业人员比例统计
        public static final String ROUTER_USER_PERSONNEL_RATIO_ACTIVITY = "/dailysupervision/PersonnelRatioActivity";
        //积分排行榜
        public static final String ROUTER_USER_INTEGRAL_RANKING_ACTIVITY = "/dailysupervision/integralRankingActivity";


        //查看我的预警信息
        public static final String ROUTER_DAILY_SUPERVISION_POSITIVE_ACTIVITY= "/dailysupervision/CheckPositiveActivity";

        //a4打印联系
        public static final String ROUTER_DAILY_SUPERVISION_A4_PRINTERCONNECT_ACTIVITY= "/dailysupervision/A4PrinterConnectActivity";
        //蓝牙打印连接
        public static final String ROUTER_DAILY_SUPERVISION_BLUETOOTH_CONNECT_ACTIVITY= "/dailysupervision/BlueToothConnectActivity";
       //检查完成打印
        public static final String ROUTER_DAILY_SUPERVISION_PRINT_PREVIEW_ACTIVITY= "/dailysupervision/A4PrintPreviewActivity";

        //缓存部分

        public static final String ROUTER_DAILY_SUPERVISION_CACHE_ACTIVITY= "/dailysupervision/SuperviseCacheActivity";

        //佳能A4打印
        public static final String ROUTER_DAILY_SUPERVISION_CANON_PRINT_PREVIEW_ACTIVITY= "/dailysupervision/CanonPrintPreviewActivity";
    }

//======================风险等级==============================================

    public static class RISK_LEVEL{


        //风险等级
        public static final String ROUTER_RISK_LEVEL_ACTIVITY= "/risklevel/RiskLevelActivity";
        //风险等级 - 评分项
        public static final String ROUTER_RISK_LEVEL_SCORE_ACTIVITY= "/risklevel/RiskLevelScoreActivity";

        //风险等级 - 评分项详情
        public static final String ROUTER_RISK_LEVEL_SCORE_INFO_ACTIVITY= "/risklevel/RiskLevelScoreInfoActivity";

        //风险等级 - 检查图片
        public static final String ROUTER_RISK_LEVEL_IMAGE_ACTIVITY= "/risklevel/RiskImageActivity";
    }
//=================远程监管==============
    public static class REMOTE_SUPERVISION{
        //视频设备管理
        public static final String ROUTER_REMOTE_SUPERVISION_DEVICE_ACTIVITY="/remotesupervision/VideoDeviceActivity";
        //设备详情
        public static final String ROUTER_REMOTE_SUPERVISION_DEVICE_DETAIL_ACTIVITY="/remotesupervision/VideoDetailActivity";
        //新建设备
        public static final String ROUTER_REMOTE_SUPERVISION_DEVICE_ADD_ACTIVITY="/remotesupervision/VideoDeviceAddActivity";
        //AI捕捉
        public static final String ROUTER_REMOTE_SUPERVISION_AI_ACTIVITY="/remotesupervision/AiCaptureActivity";
        //AI捕捉详情
        public static final String ROUTER_REMOTE_SUPERVISION_AI_DETAILS_ACTIVITY="/remotesupervision/AiCaptureDetailsActivity";
        //证照预警列表
        public static final String ROUTER_REMOTE_SUPERVISION_LICENSE_ACTIVITY="/remotesupervision/LicenseWarningActivity";
        //证照预警详情
        public static final String ROUTER_REMOTE_SUPERVISION_LICENSE_DETAIL_ACTIVITY="/remotesupervision/LicenseWarningDetailActivity";
    }
    //=================明厨亮灶==============
        public static class BRIGHT_KITCHEN{
        //明厨列表
        public static final String BRIGHT_KITCHEN_ACTIVITY="/brightkitchen/BrightKitchenActivity";

        //TAB切换
        public static final String BRIGHT_KITCHEN_TAB_ACTIVITY="/brightkitchen/BrightKitchenTabActivity";
        //明厨详情
        public static final String BRIGHT_KITCHEN_DETAIL_ACTIVITY="/brightkitchen/BrightKitchenDetailActivity";
        //明厨评价管理
        public static final String BRIGHT_KITCHEN_EVALUATE_ACTIVITY="/brightkitchen/BrightKitchenEvaluateActivity";
        //AI捕捉
        public static final String BRIGHT_KITCHEN_AI_ACTIVITY="/brightkitchen/AiCaptureActivity";
        //AI单位捕捉
        public static final String BRIGHT_KITCHEN_AI_COMPANY_ACTIVITY="/brightkitchen/AiCompanyListActivity";
        //AI捕捉一键点评
        public static final String BRIGHT_KITCHEN_AI_FEEDBACK_ACTIVITY="/brightkitchen/AiCaptureFeedbackActivity";
        //AI一键点评详情
        public static final String BRIGHT_KITCHEN_AI_FEEDBACK_DETAILS_ACTIVITY="/brightkitchen/AiFeedbackDetailsActivity";
        //AI捕捉详情
        public static final String BRIGHT_KITCHEN_AI_DETAILS_ACTIVITY="/brightkitchen/AiCaptureDetailsActivity";
        //AI捕捉单个详情
        public static final String BRIGHT_KITCHEN_AI_DETAILS_SINGLE_ACTIVITY="/brightkitchen/AiCaptureDetailsSingleActivity";
    }
    //=======================================================日常工作
    public static class DAILY_WORK{
        //健康证录入
        public static final String DAILY_WORK_HEALTH_CHECK_ACTIVITY = "/dailywork/HealthCheckActivity";

        //健康证详情
        public static final String DAILY_WORK_HEALTH_CHECK_DETAIL_ACTIVITY = "/dailywork/HealthCheckDetailActivity";

        //企业零星注销
        public static final String DAILY_WORK_COMPANY_CANCELLATION_ACTIVITY = "/dailywork/CompanyCancellationActivity";
        //企业分户
        public static final String DAILY_WORK_COMPANY_RELIEVE_ACTIVITY = "/dailywork/CompanyRelieveActivity";
        //企业恢复
        public static final String DAILY_WORK_COMPANY_DEL_RECOVER_ACTIVITY = "/dailywork/CompanyDelRecoverActivity";
        //企业审核
        public static final String DAILY_WORK_COMPANY_AUDIT_ACTIVITY = "/dailywork/CompanyAuditActivity";
        //企业审核详情
        public static final String DAILY_WORK_COMPANY_AUDIT_DETAIL_ACTIVITY = "/dailywork/CompanyAuditDetailActivity";

        //预警监测
        public static final String DAILY_WORK_EARLY_WARNING_ACTIVITY= "/dailywork/EarlyWarningActivity";
        //预警监测列表
        public static final String DAILY_WORK_EARLY_WARNING_LIST_ACTIVITY= "/dailywork/EarlyWarningListActivity";
        //变更新增
        public static final String DAILY_WORK_EARLY_CHANGE_ADD_ACTIVITY= "/dailywork/CompanyChangeAddActivity";
        //变更历史
        public static final String DAILY_WORK_EARLY_CHANGE_HISTORY_ACTIVITY= "/dailywork/CompanyChangeHistoryActivity";

        //餐饮屏蔽用户添加
        public static final String DAILY_WORK_EARLY_USER_LOCK_USER_ACTIVITY= "/dailywork/UserLockingAddActivity";
        //餐饮屏蔽用户
        public static final String DAILY_WORK_EARLY_USER_LOCK_ACTIVITY= "/dailywork/UserLockingActivity";
        //餐饮从业人员
        public static final String DAILY_WORK_EARLY_EMPLOYEES_ACTIVITY= "/dailywork/EarlyEmployeesDetailActivity";

    }
    //===========================================在线考试
    public static class ONLINE_EXAM{
        // 在线考试 - 监管端
        public static final String ROUTER_ONLINE_EXAM_LIST_ACTIVITY= "/onlineexam/ExamPersionListActivity";
        // 在线考试 - 自我   - 企业端
        public static final String ROUTER_ONLINE_EXAM_SELF_LIST_ACTIVITY= "/onlineexam/ExamSelfPersionListActivity";
        // 在线考试 - 我的  - 从业人员
        public static final String ROUTER_ONLINE_EXAM_USER_SELF_LIST_ACTIVITY= "/onlineexam/ExamUserSelfListActivity";
        // 在线考试 - 考试查询
        public static final String ROUTER_ONLINE_EXAM_QUERY_ACTIVITY= "/onlineexam/ExamQueryActivity";
        // 在线考试 - 执法人员
        public static final String ROUTER_ONLINE_EXAM_LAW_PERSONNEL_ACTIVITY= "/onlineexam/LawPersonnelActivity";
        // 在线考试 - 考试任务发起
        public static final String ROUTER_ONLINE_EXAM_LAUNCH_ACTIVITY= "/onlineexam/ExamLaunchActivity";
        // 在线考试 - 考试任务发起-选择企业
        public static final String ROUTER_ONLINE_COMPANY_LIST_ACTIVITY= "/onlineexam/CompanyListActivity";
        // 在线考试 - 考试统计分析
        public static final String ROUTER_ONLINE_EXAM_STATISTICS_ACTIVITY= "/onlineexam/ExamStatisticsAnalysisActivity";
        // 在线考试 - 考试结果
        public static final String ROUTER_ONLINE_EXAM_RESULT_ACTIVITY= "/onlineexam/ExamResultActivity";
        // 在线考试 - 考试结果详情
        public static final String ROUTER_ONLINE_EXAM_RESULT_DETAIL_ACTIVITY= "/onlineexam/ExamResultDetailActivity";
        // 在线考试 - 线下考试
        public static final String ROUTER_ONLINE_EXAM_SPOT_ACTIVITY= "/onlineexam/ExamSpotActivity";

    }

    //=================追溯排名==============
    public static class REMOTE_RANKING{
        // 追溯详情
        public static final String TRACE_BB_DETAIL_ACTIVITY="/traceranking/BBDetailActivity";

        // 日常数据
        // 审批详情
        public static final String DAILY_WORK_APPROVAL_ACTIVITY = "/traceranking/ApprovalDetailActivity";

        // 统计管理
        public static final String DAILY_WORK_RANKING_ACTIVITY = "/traceranking/RackingActivity";

        /**
         * Statistics route with no comment of its own. Like every field in this class, it uses
         * /traceranking/, although the class is named REMOTE_RANKING and the constant starts with
         * DAILY_WORK_. Its last segment, StatisticsActivity, is close to StatisticsPageActivity
         * and StatisticsViewPageActivity below. Those three strings differ only inside the final
         * segment, so compare the whole value when choosing one.
         */
        public static final String DAILY_WORK_STATISTICS_ACTIVITY = "/traceranking/StatisticsActivity";

        /**
         * Statistics page route. DAILY_WORK_STATISTICS_VIEW_PAGE_ACTIVITY a few lines down differs
         * only by View in its last segment. These DAILY_WORK_* names follow the style of the
         * DAILY_WORK class but are separate fields of REMOTE_RANKING. So
         * ARouterConstant.DAILY_WORK.<name> and ARouterConstant.REMOTE_RANKING.<name> are
         * unrelated even when their prefixes look alike, and their strings use different first
         * segments.
         */
        public static final String DAILY_WORK_STATISTICS_PAGE_ACTIVITY = "/traceranking/StatisticsPageActivity";

        //区公司排名
        public static final String DAILY_WORK_COMPANY_RANKING_ACTIVITY = "/traceranking/AreaRankingActivity";

        // 统计管理 - 普通企业
        public static final String DAILY_WORK_STATISTICS_VIEW_PAGE_ACTIVITY = "/traceranking/StatisticsViewPageActivity";
        // 统计管理 - 检查数据详情
        public static final String DAILY_WORK_INSPECT_RANKING_PAGE_ACTIVITY = "/traceranking/InspectDataRankingPageActivity";
        // 统计管理 - 检查数据统计
        public static final String TRACE_RANKING_INSPECT_STATISTICS_ACTIVITY = "/traceranking/InspectDataStatisticsActivity";

        // 概览
        public static final String TRACE_BB_OVERVIEW_ACTIVITY="/traceranking/BBOverViewActivity";


        // 风险等级统计
        public static final String TRACE_RANKING_RISK_STATISTICS_ACTIVITY="/traceranking/RiskDataStatisticsActivity";

        //小菜园/集贸市场 获取批次码列表
        public static final String TRACE_BB_BATCH_LIST_ACTIVITY="/traceranking/BBBatchListActivity";
        //小菜园/集贸市场 输入批次码
        public static final String TRACE_BB_BATCH_ACTIVITY="/traceranking/BBBatchActivity";
        //小菜园/集贸市场 输入不合格说明
        public static final String TRACE_BB_UNQUALIFIED_ACTIVITY="/traceranking/BBUnqualifiedActivity";

    }
}

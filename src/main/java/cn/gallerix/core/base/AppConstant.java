/*
 * Gathers app-wide constants: paging and cache limits, adapter item view types, filter popup
 * types, manifest meta-data keys, HTTP header values, server and upload addresses, and the
 * SharedPreferences file name with its keys. Every field except EXTERNAL_STORAGE_DIRECTORY is a
 * compile-time constant. The compiler copies such constants into the classes that use them, so
 * those classes must be recompiled after a value changes.
 */
package cn.gallerix.core.base;

import android.os.Environment;

public class AppConstant {
    public static final String appId = "";
    public static final String secret = "";
    public static final int PAGE_SIZE = 10;
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, well within int range.
     */
    public static final int CACHE_MAXSIZE = 30 * 1024 * 1024; // 缓存大小
    public static final int TIME_CACHE = 3600;

    /**
     * Each item type equals 10000 plus the number in its name, for example TYPE_21 = 10021 and
     * TYPE_41 = 10041, so no two names share a value.
     */
    public static final int ADAPTER_ITEM_TYPE_1 = 10001;
    public static final int ADAPTER_ITEM_TYPE_2 = 10002;
    public static final int ADAPTER_ITEM_TYPE_21 = 10021;
    public static final int ADAPTER_ITEM_TYPE_3 = 10003;
    public static final int ADAPTER_ITEM_TYPE_31 = 10031;
    public static final int ADAPTER_ITEM_TYPE_4 = 10004;
    public static final int ADAPTER_ITEM_TYPE_41 = 10041;
    public static final int ADAPTER_ITEM_TYPE_42 = 10042;
    public static final int ADAPTER_ITEM_TYPE_43 = 10043;
    public static final int ADAPTER_ITEM_TYPE_5 = 10005;
    public static final int ADAPTER_ITEM_TYPE_6 = 10006;

    /**
     * The filter popup types equal the numbers in their names, 4 to 8. APP_ICON_MIN also equals 4,
     * so a value alone cannot tell these two groups apart.
     */
    public static final int APP_ICON_MIN = 4;
    public static final int FILTER_POPUP_TYPE_4 = 4;
    public static final int FILTER_POPUP_TYPE_5 = 5;
    public static final int FILTER_POPUP_TYPE_6 = 6;
    public static final int FILTER_POPUP_TYPE_7 = 7;
    public static final int FILTER_POPUP_TYPE_8 = 8;

    /**
     * 对应的mainfest文件中的android:name="designed_width"
     */
    public static final String DESIGNED_WIDTH = "designed_width";
    /**
     * 对应的mainfest文件中的android:name="designed_height"
     */
    public static final String DESIGNED_HEIGHT = "designed_height";

    /**
     * These strings are storage keys; renaming one leaves values saved under the old key
     * unreachable.
     */
    public static final String KEY_IS_LOGIN = "is_login"; //  是否登录
    public static final String KEY_USERINFO = "user"; // 用户信息

    /**
     * Header values: Accept allows any media type, and ContentType marks request bodies as JSON.
     */
    public static final String Accept = "*/*";
    public static final String ContentType = "application/json";



    /**
     * Computed once, when the class initializes. The trailing slash lets a file name be appended
     * directly.
     */
    public static final String EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static final String SERVER_URL = "https://server.example";
    /**
     * Both upload addresses are built by concatenation from SERVER_URL, so they follow any change
     * to it.
     */
    public static final String SINGLE_IMG_UPLOAD_URL = SERVER_URL + "/pub/file/fileuploader.do";
    public static final String URL_DOC_UPLOADER = SERVER_URL + "/pub/file/docUploader.do";
    public static final String UpdateAPK = "http://update.example/";

    public static final int COMPANY_TYPE_1 = 1;

    /**
     * sp数据节点
     */

    public final static String SP_NAME = "gallerix_sp";// SharePreferences 文件
    /**
     * The SP_ keys name entries in the SP_NAME preference file. As with the login keys, changing a
     * string strands data saved under the old one.
     */
    public final static String SP_ORG_LIST = "orgListData";
    public final static String SP_PRODUCT_CODE = "SP_ENT_STATUS";
    public final static String SP_COMPANY_STATUS = "SP_company_status";
    public static final String SP_ENT_STATUS = "SP_ENT_STATUS";// 企业状态
    public static final String SP_REVENUE_TYP = "SP_REVENUE_TYPE";
    public static final String SP_VIDEO_PLATETYPE = "SP_VIDEO_PLATETYPE";// 车牌颜色
    public static final String SP_GOODS_LARGE_CATEGORY = "SP_GOODS_LARGE_CATEGORY";// 商品大类
    public static final String SP_GOODS_MIDDLE_CATEGORY = "SP_GOODS_MIDDLE_CATEGORY";// 商品中类
    public static final String SP_ENT_TYPE_LIST = "SP_ENT_TYPE_LIST";// 企业类型
    public static final String SP_ENT_LIC_TYPE_LIST = "SP_ENT_LIC_TYPE_LIST";// 许可证类别
    public static final String SP_ENT_RECORD_TYPE_LIST = "SP_ENT_RECORD_TYPE_LIST";// 备案证类别
    public static final String SP_ENT_CHECK_TYPE_LIST = "SP_ENT_CHECK_TYPE_LIST";// 检查类型
    public static final String SP_SMAPLE_CHECK_TYPE = "SP_SMAPLE_CHECK_TYPE";// 抽查类型
    public static final String SP_PERSONNEL_TYPE = "SP_PERSONNEL_TYPE";
    public static final String SP_QUESTION_TYPE = "SP_QUESTION_TYPE";
    public static final String SP_SUBJECT_TYPE = "SP_SUBJECT_TYPE";
    public static final String SP_VIDEO_SPILLEGAL_TYPE = "SP_VIDEO_SPILLEGAL_TYPE";
    //检查
    public final static String SP_MORNING_CHECK_INFO = "SP_MORNING_CHECK_INFO";// 列表检查信息
    //检查
    // 抽样
    public final static String SP_SP_UNIT_LIST = "SP_SP_UNIT_LIST";// 抽样单位
    public final static String SP_SERVICE_TYPE = "SP_SERVICE_TYPE";// 服务类型
    public static final String SP_BUSINESS_TYPE_1 = "SP_BUSINESS_TYPE_1";// 经营方式
    public static final String SP_BUSINESS_TYPE_2 = "SP_BUSINESS_TYPE_2";// 经营方式
    public static final String SP_BUSINESS_TYPE_3 = "SP_BUSINESS_TYPE_3";// 经营方式
    public static final String SP_INFLOW_PORT_LIST = "SP_INFLOW_PORT_LIST";// 进港口岸
    public static final String SP_COUNTRY_OF_ORIGIN_LIST = "SP_COUNTRY_OF_ORIGIN_LIST";// 原产国
    public static final String SP_GOODS_HANDLE_TYPE = "SP_GOODS_HANDLE_TYPE";
    public static final String SP_PROVINCE_CODE_LIST = "SP_PROVINCE_CODE_LIST";// 省份代码列表
    public static final String SP_SAMPLING_NO = "SP_SAMPLING_NO";// 取样编号
    public static final String SP_ENTRY_PORT_LIST = "SP_ENTRY_PORT_LIST";// 口岸代码列表
    public final static String SP_DEAL_RESULT = "SP_DEAL_RESULT";// 处理结果
    public final static String SP_FEEDBACK = "SP_FEEDBACK";// 反馈内容
    public final static String SP_RE_DISMETHOD = "SP_RE_DISMETHOD";// 不符合项处置措施
    //抽样
}

/*
 * Turns beans from the supervision screens into ordered row lists: mostly EditMultipleEntity rows
 * for a multi-type form adapter, plus WholesaleCheckTable rows, TextMultipleEntity rows and
 * CommonMenu choice lists. Each EditMultipleEntity builder ends its normal path by setting every
 * row's position to its list index, so rows must be added before that loop. The two wholesale
 * builders parse the asset wholesale2.json and then patch rows by array index, so each case number
 * is tied to the asset's order. The two check-table builders group TemplateListBean items into
 * sorted sections and work out a default radio choice for each item.
 */
package cn.gallerix.business.dailysupervision.builder;

import android.app.Activity;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity.ReviewerLicNo;
import cn.gallerix.business.dailysupervision.bean.ProductCodeBean;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.WholesaleCheckTable;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.ui.CheckClaimDetailActivity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EditMultipleEntity.ChildEntity;
import cn.gallerix.core.bean.EditMultipleEntity.RadioChooseEntity;
import cn.gallerix.core.bean.LicenceVoBean;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckFormBuilder {
    /**
     * The class has no fields, so calls share no state beyond what the caller passes in and what
     * the helpers read, such as the asset file and SaveUtils storage.
     */
    private CheckFormBuilder() {
    }

    /**
     * Builds the read-only company card for a claim detail screen from a RiceSampleEntity. data
     * must be non-null, since its fields are read directly; mActivity and groupId reach only the
     * licence picture rows. Section order is constant: basic info, optional licences, 审核信息, 认领信息,
     * then one 确定 button row.
     */
    public static List<EditMultipleEntity> buildCompanyInfoItems(RiceSampleEntity data, CheckClaimDetailActivity mActivity, String groupId) {
        List<EditMultipleEntity> data1 = new ArrayList<>();
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "企业名称", data.entName, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "企业类型", CommonDataUtils.getCompanyEntTypeNameByType(data.entType), false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "注册时间", data.regTime, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "统一社会信用代码", data.uniscid, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "绑定手机号", data.bindPhone, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "经营地址", data.businessAddr, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "负责人", data.director, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "邮箱", data.email, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "联系人", data.contact, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "联系电话", data.contactTel, false));

        String provinceFlag;
        // The constant is on the left of equals, so a null provinceFlag reaches the final branch.
        // "0" gives 本省, "1" gives 外省, and null, empty or any other value gives 无.
        if ("0".equals(data.provinceFlag)) {
            provinceFlag = "本省";
        } else if ("1".equals(data.provinceFlag)) {
            provinceFlag = "外省";
        } else {
            provinceFlag = "无";
        }
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "省份标识", provinceFlag, false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "监管机构", data.orgName , false));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "生产品种", data.businessItemName, false));

        // The 证照信息 title is added only when the list has entries. Each licence then adds four rows
        // (type, expiry, issue date, pictures), so two licences produce 1 + 2 × 4 = 9 rows.
        if (data.licenseList != null && data.licenseList.size() > 0) {
            data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "证照信息"));
            for (int i = 0; i < data.licenseList.size(); i++) {
                LicenceVoBean licenceVoBean = data.licenseList.get(i);
                // The type name is looked up once and used twice: as the 证照类型 value and as the
                // prefix of the picture row title. A name X gives the title X图片.
                String licTypeByType = CommonDataUtils.getCompanyLicTypeByType(licenceVoBean.licType);
                //证照类型
                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "证照类型", licTypeByType, false));

                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "失效时间", licenceVoBean.expireTime, false));
                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "签发日期", licenceVoBean.issueDate, false));

                //证照图片
                List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
                // picPathPro1 is split on commas into one child per path. When StringUtils.isEmpty(picPathPro1)
                // holds, the picture row is still added, with an empty list.
                if (!StringUtils.isEmpty(licenceVoBean.picPathPro1)) {
                    // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two
                    // children. An inner empty piece, as in "a.jpg,,b.jpg", yields an empty path
                    // between them.
                    String[] split = licenceVoBean.picPathPro1.split(",");
                    for (String s : split) {
                        picList.add(new EditMultipleEntity.ChildEntity(false, s, true));
                    }
                }
                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, licTypeByType + "图片",
                        picList, false, mActivity, groupId));
            }
        }

        String entStatusName = "";
        // StringUtil.isEmptyStr guards the switch here, a different helper from the
        // StringUtils.isEmpty used elsewhere in this class. An unlisted code such as "5" falls to
        // the default and shows 无, the same text as a missing status, so the two cases look alike
        // on screen.
        if (!StringUtil.isEmptyStr(data.entStatus)) {
            //0待审核、1审核通过、2审核未通过、3锁定、8备案、9注销
            switch (data.entStatus) {
                case "0":
                    entStatusName = "待审核";
                    break;
                case "1":
                    entStatusName = "审核通过";
                    break;
                case "2":
                    entStatusName = "审核未通过";
                    break;
                case "3":
                    entStatusName = "锁定";
                    break;
                case "8":
                    entStatusName = "备案";
                    break;
                case "9":
                    entStatusName = "注销";
                    break;
                default:
                    entStatusName = "无";
                    break;
            }
        } else {
            entStatusName = "无";
        }
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业状态", entStatusName, false));

        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "认领信息"));
        // 监管机构 appears twice. The basic-info row shows orgName as sent, while this claim row
        // resolves regionCode through CommonDataUtils.getOrgNameByCode, so the two rows can
        // disagree.
        data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管机构", CommonDataUtils.getOrgNameByCode(data.regionCode), false));

        // The 确定 button is the last row, so after renumbering its position is the list size minus
        // one.
        data1.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定", false));


        // Positions are written after the last add, so each row's position equals its index. A row
        // added after this loop would have no matching position.
        for (int i = 0; i < data1.size(); i++) {
            data1.get(i).position = i;
        }
        return data1;
    }

    /**
     * 根据code拿中文名字
     */
    private static String getDocTypeName(String code) {
        // When StringUtils.isEmpty(code) holds, the result is 无. Codes "1"-"5" must match buildDocTypeMenus; every
        // other code, including the menu's "6", maps to 其他.
        if (StringUtils.isEmpty(code)) return "无";
        // The empty check above returns first, which keeps null out of this String switch, where
        // it would throw NullPointerException. The whole string is matched, so a comma list such
        // as "1,3" is not split and maps to 其他. That label counts as 其他 for the 其它 row in
        // buildWholesaleTemplateWithResult.
        switch (code) {
            case "1":
                return "入场销售者身份信息";
            case "2":
                return "产地证明";
            case "3":
                return "购货凭证";
            case "4":
                return "食用农产品合格证";
            case "5":
                return "产品质量合格证";
            default:
                return "其他";
        }
    }

    /**
     * Returns a new list on each call, with the label first and the code second. Codes 1 to 5
     * match getDocTypeName. Code 6 reaches its default branch, which also yields 其他.
     */
    public static List<CommonMenu> buildDocTypeMenus(String groupId, Activity mActivity) {
        ArrayList<CommonMenu> docTypeMenus = new ArrayList<>();
                docTypeMenus.add(new CommonMenu("入场销售者身份信息", "1"));
                docTypeMenus.add(new CommonMenu("产地证明", "2"));
                docTypeMenus.add(new CommonMenu("购货凭证", "3"));
                docTypeMenus.add(new CommonMenu("食用农产品合格证", "4"));
                docTypeMenus.add(new CommonMenu("产品质量合格证", "5"));
                docTypeMenus.add(new CommonMenu("其他", "6"));
        return docTypeMenus;
    }

    /**
     * 根据code拿处置方式名字
     */
    private static String getDisposalName(String code) {
        // An empty code gives 无 rather than 其他. Callers that test the label for 其他 therefore hide
        // the 其它 rows in buildWholesaleTemplateWithResult when no disposal is stored.
        if (StringUtils.isEmpty(code)) return "无";
        if ("1".equals(code)) {
            return "禁止入场";
        } else if ("2".equals(code)) {
            return "生产者/销售者召回";
        } else if ("3".equals(code)) {
            return "无害化处理";
        } else if ("4".equals(code)) {
            return "销毁";
        } else {
            return "其他";
        }
    }

    /**
     * Codes 1 to 4 match getDisposalName one to one. Code 9 has no branch of its own there and
     * comes back as 其他 through the final else, as does any unknown non-empty code.
     */
    public static List<CommonMenu> buildDisposalMenus(String groupId, Activity mActivity) {
        ArrayList<CommonMenu> disposalMenus = new ArrayList<>();
                disposalMenus.add(new CommonMenu("禁止入场", "1"));
                disposalMenus.add(new CommonMenu("生产者/销售者召回", "2"));
                disposalMenus.add(new CommonMenu("无害化处理", "3"));
                disposalMenus.add(new CommonMenu("销毁", "4"));
                disposalMenus.add(new CommonMenu("其他", "9"));
        return disposalMenus;
    }

    /**
     * 构建 现场图片 EditMultipleEntity 列表
     * @param mPhotos 图片列表
     * @param mActivity 当前展示的Activity
     * @return EditMultipleEntity 列表
     */
    public static List<EditMultipleEntity> buildScenePhotoItems(List<EditMultipleEntity.ChildEntity> mPhotos, String groupId, Activity mActivity) {
        // Wraps the caller's photo list in a single upload row titled 现场图片. The loop below sets
        // that one row's position to 0.
        List<EditMultipleEntity> res = new ArrayList<>();
        res.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "现场图片", mPhotos, true, mActivity, groupId));
        for (int i = 0; i < res.size(); i++) {
            EditMultipleEntity editMultipleEntity = res.get(i);
            editMultipleEntity.position = i;
        }
        return res;
    }

    /**
     * 构建检查领域中需要展示的 "现场检查"、"飞行检查" 或 "学校食品安全检查" 列表
     * </p>分为以下几部分
     * <ol>
     *     <li>被检查单位</li>
     *     <li>最近登录系统时间</li>
     *     <li>地址</li>
     *     <li>检查类型 ; 现场检查且企业类型为3时，还需要一个选择检查表单</li>
     *     <li>开始时间（及结束时间）</li>
     *     <li>检查地点</li>
     *     <li>企业最近一次自查时间</li>
     * </ol>
     * @param companyEntity 企业信息
     * @param mActivity 展示的Activity
     * @param checkTypeCode 检查类型编码 1--现场检查 4--飞行检查 5--学校食品安全检查
     * @param checkTypeMenus 检查类型菜单
     * @param checkTableMenu 检查表单菜单
     * @param plantCode 检查地点
     * @param promulgate 开始时间
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildCheckItems(CompanyEntity companyEntity, String groupId, Activity mActivity, String checkTypeCode, List<CommonMenu> checkTypeMenus, List<CommonMenu> checkTableMenu, String plantCode, String promulgate, String entType, String raninsFlag) {
        // Builds the header of a new check in this order: unit, last login, address, type, times,
        // place and last self-check. companyEntity must be non-null, and so must its entType when
        // checkTypeCode is "1".
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "被检查单位", companyEntity.entName, false, groupId));
        // The last-login row is always created with an empty string here, whereas buildReviewItems
        // fills the same title from lastLoginTime.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "最近登录系统时间", "", false, groupId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "地址", companyEntity.dom, false, groupId));

        // checkTypeCode must be non-null, because a String switch throws on null. "1" adds a
        // chooser preset to 现场检查, and "4" and "5" add a constant text row. Any other code adds no
        // 检查类型 row, so every later position moves up by one.
        switch (checkTypeCode) {
            case "1":
                data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM,  "检查类型", true, groupId, checkTypeMenus, "现场检查", mActivity));
                // Only on-site checks of companies with entType "3" get a 检查表 chooser, preset to
                // the first menu name, so checkTableMenu must hold at least one entry in that
                // case. This test reads companyEntity.entType, while the time test below reads the
                // entType parameter.
                if (companyEntity.entType.equals("3")) {
                    data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_RIGHT_ITEM,  "检查表", true, groupId, checkTableMenu, checkTableMenu.get(0).name, mActivity));
                }
                break;
            case "4":
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "检查类型", "飞行检查", true, groupId));
                break;
            case "5":
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "检查类型", "学校食品安全检查", true, groupId));
                break;
        }

        // Start and end pickers, both preset to today, appear only when the entType parameter is
        // "1", raninsFlag is "2" and checkTypeCode is "4". Every other combination shows the
        // caller's promulgate as a single start time. The same 1/2/4 trio, with channel in place
        // of raninsFlag, selects the special summary row in buildCheckSummaryItems.
        if ("1".equals(entType) && "2".equals(raninsFlag) && "4".equals(checkTypeCode)) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "开始时间", TimeUtil.getCurrentDate(), true, groupId, mActivity, true, true));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "结束时间", TimeUtil.getCurrentDate(), true, groupId, mActivity, true, true));
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "开始时间", promulgate, true, groupId, mActivity, true, true));
        }
        // 检查地点 takes the caller's plantCode, and the last self-check row is always the constant
        // text 未自查.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查地点", plantCode, true, groupId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "企业最近一次自查时间", "未自查", false, groupId));

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * 构建复查时展示的列表
     * </p>分为以下几部分
     * <ol>
     *     <li>被检查单位</li>
     *     <li>最近登录系统时间</li>
     *     <li>地址</li>
     *     <li>开始时间、结束时间</li>
     *     <li>检查地点</li>
     * </ol>
     * @param checkTableEntity 企业信息
     * @param mActivity 展示的Activity
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildReviewItems(CheckTableEntity checkTableEntity, String groupId, Activity mActivity) {
        // Builds the header of a re-check from a stored CheckTableEntity, which must be non-null.
        // Unlike buildCheckItems it has no type row, and both time rows are filled from stored
        // values rather than from today's date.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "被检查单位", checkTableEntity.entName, false, groupId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "最近登录系统时间", checkTableEntity.lastLoginTime, false, groupId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "地址", checkTableEntity.reviewAddr, false, groupId));

        // reviewAddr feeds both the 地址 row above and the 检查地点 row below, so the two always match.
        // The time rows take reviewTime and reviewEndTime as stored, null included.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "开始时间", checkTableEntity.reviewTime, false, groupId, mActivity, true, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "结束时间", checkTableEntity.reviewEndTime, false, groupId, mActivity, true, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查地点", checkTableEntity.reviewAddr, false, groupId));
        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * Resolves each comma-separated code and appends a comma after every name, so "A,B" becomes
     * "nameA,nameB," with a trailing comma. An empty input gives 无, and each unknown code
     * contributes 未知.
     */
    private static String getProductCodeNames(String productCode) {
        if (StringUtils.isEmpty(productCode)) return "无";
        StringBuilder sb = new StringBuilder();
        String[] split = productCode.split(",");
        for (int i = 0; i < split.length; i++) {
            sb.append(findProductCodeName(split[i]) + ",");
        }
        return sb.toString();
    }

    /**
     * Looks up a single code in the ProductCodeBean tree stored under the key SP_ENT_STATUS. The
     * tree is read from SaveUtils on every call, so a list of n codes reads it n times. Empty
     * input gives 无; a missing tree, no children or no match gives 未知.
     */
    private static String findProductCodeName(String productCode) {
        if (StringUtils.isEmpty(productCode)) return "无";
        ProductCodeBean productCodeBean = SaveUtils.getObject("SP_ENT_STATUS", ProductCodeBean.class);
        if (productCodeBean != null && productCodeBean.children != null) {
            for (int i = 0; i < productCodeBean.children.size(); i++) {
                // The root's own code is compared inside the child loop, so a root match is found
                // only when the root has at least one child. The first pass returns it before any
                // grandchild is checked.
                if (!StringUtils.isEmpty(productCodeBean.typeCode) && productCode.equals(productCodeBean.typeCode)) {
                    return productCodeBean.typeName;
                }
                // Only grandchildren are searched; the children's own typeCode values are never
                // compared. The first grandchild whose non-empty typeCode equals the input wins.
                if (productCodeBean.children.get(i).children != null) {
                    for (int j = 0; j < productCodeBean.children.get(i).children.size(); j++) {
                        String typeCode = productCodeBean.children.get(i).children.get(j).typeCode;
                        if (StringUtils.isEmpty(typeCode)) {
                            continue;
                        }
                        if (productCode.equals(typeCode)) {
                            return productCodeBean.children.get(i).children.get(j).typeName;
                        }
                    }
                }
            }
        }
        return "未知";
    }

    /**
     * Builds a blank wholesale market form from the asset wholesale2.json. When the market's list
     * bean is given, it prefills and locks rows from it. Rows come back in asset order, with
     * itemType taken from each row's type string.
     */
    public static List<WholesaleCheckTable> buildWholesaleTemplate(String groupId, Activity mActivity, WholesaleCompanyListBean wholesaleCompanyListBean) {
        WholesaleCompanyListBean.CompanyExtInto marketInfoExtVo = new WholesaleCompanyListBean.CompanyExtInto();
        if (wholesaleCompanyListBean != null && wholesaleCompanyListBean.marketInfoExtVo != null) {
            marketInfoExtVo = wholesaleCompanyListBean.marketInfoExtVo;
        }

        List<WholesaleCheckTable> companyCheckV4s = new ArrayList<>();
        try {
            InputStream is = mActivity.getAssets().open("wholesale2.json");

            String jsonString = StringUtil.toString(is);
            JsonParser parser = new JsonParser();
            // getAsJsonArray requires the asset's top level to be a JSON array. Any other shape
            // throws IllegalStateException, which is not caught here; nor is a JSON syntax error.
            JsonArray jsonArray = parser.parse(jsonString).getAsJsonArray();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement jsonElement = jsonArray.get(i);
                WholesaleCheckTable companyCheckV4 = gson.fromJson(jsonElement, WholesaleCheckTable.class);
                // Type strings map to adapter item types. input gives 3, dict gives 1 and dictPop
                // gives 5, while title and any other or missing type give 2.
                if ("input".equals(companyCheckV4.type)) {
                    companyCheckV4.itemType = 3;
                } else if ("dict".equals(companyCheckV4.type)) {
                    companyCheckV4.itemType = 1;
                } else if ("dictPop".equals(companyCheckV4.type)) {
                    companyCheckV4.itemType = 5;
                } else if ("title".equals(companyCheckV4.type)) {
                    companyCheckV4.itemType = 2;
                } else {
                    companyCheckV4.itemType = 2;
                }

                // Any answer or edit flag the asset carries is discarded for every row, so a row
                // gets an answer only from the cases below. must and isShow keep their parsed
                // values unless a case sets them.
                companyCheckV4.answer = null;
                companyCheckV4.edit = true;
                // With a null list bean no row is prefilled and the form stays blank. Cases 1-3
                // and 31-44 read marketInfoExtVo; a bean without one reads as one with no answers.
                if (wholesaleCompanyListBean != null) {
                    // Cases key on the row's index in the asset, not on any field of the row.
                    // Inserting a row into wholesale2.json therefore moves every later case onto a
                    // different question. Indices without a case keep the defaults set just above.
                    switch (i) {
                        case 1:
                            //是否有食品安全员,0:否,1:是
                            companyCheckV4.must = true;
                            // Prefilled from the market record and locked. It is unlocked again
                            // only when StringUtils.isEmpty(answer) holds.
                            companyCheckV4.answer = marketInfoExtVo.isHaveSafeSan;
                            companyCheckV4.edit = false;
                            if (StringUtils.isEmpty(companyCheckV4.answer)) {
                                companyCheckV4.edit = true;
                            }
                            break;
                        // Row 2 is prefilled from the same isHaveSafeSan value as row 1 and
                        // follows the same lock rule, but it is not marked required.
                        case 2:
                            //是否有食品安全员,0:否,1:是
                            companyCheckV4.answer = marketInfoExtVo.isHaveSafeSan;
                            companyCheckV4.edit = false;
                            if (StringUtils.isEmpty(companyCheckV4.answer)) {
                                companyCheckV4.edit = true;
                            }
                            break;
                        // Row 3 depends on isHaveSafeSan. "1" marks it required and leaves it
                        // editable. "0", null or any other value locks it, and because its answer
                        // was cleared it stays blank.
                        case 3:
                            //是否有食品安全员,0:否,1:是
                            if ("1".equals(marketInfoExtVo.isHaveSafeSan)) {
                                companyCheckV4.must = true;
                            } else {
                                companyCheckV4.edit = false;
                            }
                            break;
                        // Rows 5, 24 and 27 are only marked required; they get no answer and stay
                        // editable.
                        case 5:
                            companyCheckV4.must = true;
                            break;
                        // Rows 9 to 12 and 17 to 22 copy counts from the list bean and are locked
                        // even when the count is null. This differs from rows 1, 2, 31 and 38,
                        // which unlock again when their answer is empty.
                        case 9:
                            companyCheckV4.answer = wholesaleCompanyListBean.consumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 10:
                            companyCheckV4.answer = wholesaleCompanyListBean.filedConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 11:
                            companyCheckV4.answer = wholesaleCompanyListBean.longFiledConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 12:
                            companyCheckV4.answer = wholesaleCompanyListBean.seasonFiledConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        // Row 13 is always locked at the constant answer "0", whatever the market
                        // data says.
                        case 13:
                            companyCheckV4.answer = "0";
                            companyCheckV4.edit = false;
                            break;
                        case 17:
                            companyCheckV4.answer = wholesaleCompanyListBean.securityConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 18:
                            companyCheckV4.answer = wholesaleCompanyListBean.longSecurityConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 19:
                            companyCheckV4.answer = wholesaleCompanyListBean.seasonSecurityConsumersNum;
                            companyCheckV4.edit = false;
                            break;
                        case 20:
                            companyCheckV4.answer = wholesaleCompanyListBean.safeUnsignedNum;
                            companyCheckV4.edit = false;
                            break;
                        case 21:
                            companyCheckV4.answer = wholesaleCompanyListBean.longSafeUnsignedNum;
                            companyCheckV4.edit = false;
                            break;
                        case 22:
                            companyCheckV4.answer = wholesaleCompanyListBean.seasonSafeUnsignedNum;
                            companyCheckV4.edit = false;
                            break;
                        case 24:
                            companyCheckV4.must = true;
                            break;
                        case 27:
                            companyCheckV4.must = true;
                            break;
                        // Row 31 follows the row 1 pattern with isSetQuantitativeDetection:
                        // required, prefilled and locked, and unlocked only when the stored answer
                        // is empty.
                        case 31:
                            //是否有过食品安全定量检测,0:否,1:是
                            companyCheckV4.must = true;
                            companyCheckV4.answer = marketInfoExtVo.isSetQuantitativeDetection;
                            companyCheckV4.edit = false;
                            if (StringUtils.isEmpty(companyCheckV4.answer)) {
                                companyCheckV4.edit = true;
                            }
                            break;
                        // Beyond the two cases in the note above, any value that is neither "1"
                        // nor "0", null included, leaves rows 32 to 36 visible but optional. A
                        // market with no recorded answer therefore still shows them for input.
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                            //31为1时必填，为0时隐藏
                            if ("1".equals(marketInfoExtVo.isSetQuantitativeDetection)) {
                                companyCheckV4.must = true;
                                companyCheckV4.isShow = "1";
                            } else if ("0".equals(marketInfoExtVo.isSetQuantitativeDetection)) {
                                companyCheckV4.must = false;
                                companyCheckV4.isShow = "0";
                            } else {
                                companyCheckV4.must = false;
                                companyCheckV4.isShow = "1";
                            }
                            break;
                        // Row 37 is never required and is visible only for "1". Unlike rows 32 to
                        // 36, a null or unknown answer hides it.
                        case 37:
                            //31为1时显示
                            companyCheckV4.must = false;
                            if ("1".equals(marketInfoExtVo.isSetQuantitativeDetection)) {
                                companyCheckV4.isShow = "1";
                            } else {
                                companyCheckV4.isShow = "0";
                            }
                            break;
                        // Row 38 repeats the row 31 pattern for isSetFastDetection: required,
                        // prefilled, locked, and unlocked only when the answer is empty.
                        case 38:
                            //是否有过食品安全速测检测,0:否,1:是
                            companyCheckV4.must = true;
                            companyCheckV4.answer = marketInfoExtVo.isSetFastDetection;
                            companyCheckV4.edit = false;
                            if (StringUtils.isEmpty(companyCheckV4.answer)) {
                                companyCheckV4.edit = true;
                            }
                            break;
                        // Rows 39 to 43 follow the same three-way rule as rows 32 to 36, keyed on
                        // isSetFastDetection. "1" makes them required and shown, "0" optional and
                        // hidden, and anything else optional and shown.
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                            //38为1时必填，为0时隐藏
                            if ("1".equals(marketInfoExtVo.isSetFastDetection)) {
                                companyCheckV4.must = true;
                                companyCheckV4.isShow = "1";
                            } else if ("0".equals(marketInfoExtVo.isSetFastDetection)) {
                                companyCheckV4.must = false;
                                companyCheckV4.isShow = "0";
                            } else {
                                companyCheckV4.must = false;
                                companyCheckV4.isShow = "1";
                            }
                            break;
                        // Row 44 mirrors row 37: it is optional and shown only when
                        // isSetFastDetection is "1".
                        case 44:
                            //38为1时显示
                            companyCheckV4.must = false;
                            if ("1".equals(marketInfoExtVo.isSetFastDetection)) {
                                companyCheckV4.isShow = "1";
                            } else {
                                companyCheckV4.isShow = "0";
                            }
                            break;
                    }
                }

                // Every parsed row is added, including indices without a case. When the method
                // returns normally, the list length equals the asset array length.
                companyCheckV4s.add(companyCheckV4);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return companyCheckV4s;
    }

    /**
     * 按 parentName 分组构建检查表条目
     *
     * @param checkTableEntity        当前显示企业的 {@link CheckTableEntity} 信息，为空时才显示分组标题
     * @param allCheckTemplate        所有的检查模板信息
     * @param mSubmitCheckPicPathList 提交的图片列表
     * @param groupId                 当前勾选的id
     * @param mActivity               当前所在的 {@link Activity}
     * @param isTown                  企业名称与检查时间是否使用可编辑样式
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildCheckTableItemsByParent(CheckTableEntity checkTableEntity, List<CheckTableEntity.TemplateListBean> allCheckTemplate, List<EditMultipleEntity.ChildEntity> mSubmitCheckPicPathList, String groupId, Activity mActivity, boolean isTown, boolean isTownCheckOrReviewer, boolean isVisibility, CheckTableEntity selfCheckTableEntity, boolean isDayControl) {
        // Builds check-table rows grouped by parentName. With a checkTableEntity, six header rows
        // come first and section title rows are left out; without one, each section gets a
        // numbered title row followed by its item rows. For town checks or re-checks, stored
        // result pictures are appended to mSubmitCheckPicPathList, and every item row receives
        // that same list.
        List<EditMultipleEntity> data = new ArrayList<>();

        // j is a flag rather than a counter. 1 emits section title rows, and 0, set when a header
        // is present, suppresses them.
        int j = 1;
        if (checkTableEntity != null) {
            j = 0;
            // The header is a 企业信息 title, name, time, organisation and inspector rows, then a 不符合项
            // title: six rows in all. isTown only switches the name and time rows between edit and
            // show types.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            if (isTown) {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", checkTableEntity.entName, true, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "检查时间", checkTableEntity.reviewTime, true, groupId));
            } else {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", checkTableEntity.entName, true, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", checkTableEntity.reviewTime, true, groupId));
            }

            // The organisation comes from orgcode here, whereas buildCheckTableItemsByPoint
            // resolves the same row from regionCode.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查机构", CommonDataUtils.getOrgNameByCode(checkTableEntity.orgcode), true, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查人员", checkTableEntity.reviewer, true, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "不符合项"));
        }

        Map<String, List<CheckTableEntity.TemplateListBean>> temps = new HashMap<>();
        //存放展示的UI
        List<EditMultipleEntity> data1 = data;
        // With no templates, the method returns only the header rows, or an empty list when there
        // is no header. This early return skips the position loop at the end.
        if (allCheckTemplate == null || allCheckTemplate.size() <= 0) return data;

            try {
                //先根据parentName进行分组，分大类
                for (CheckTableEntity.TemplateListBean templateListBean : allCheckTemplate) {
                        // Templates are bucketed by parentName. A template for which
                        // StringUtils.isEmpty(parentName) holds is filed under the fixed key 未知分组-parentName为空.
                        if (temps.containsKey(templateListBean.parentName)) {
                            temps.get(templateListBean.parentName).add(templateListBean);
                        } else {
                            List<CheckTableEntity.TemplateListBean> temp = new ArrayList<>();
                            if (StringUtils.isEmpty(templateListBean.parentName)) {
                                temp.add(templateListBean);
                                temps.put("未知分组-parentName为空", temp);
                            } else {
                                temp.add(templateListBean);
                                temps.put(templateListBean.parentName, temp);
                            }
                        }

                }
            } catch (Exception e) {
                // Any exception while grouping shows a short toast and returns only the rows built
                // so far, again without running the position loop.
                ToastUtils.showShort("根据parentName进行分组出现异常");
                return data1;
            }
            List<CheckTableEntity> checkTableEntities = new ArrayList<>();
            // HashMap key order is unspecified, so the sort below puts the sections in order.
            // Sections with equal titleNumbers keep the map's order, because Collections.sort is
            // stable.
            for (String titleName : temps.keySet()) {
                CheckTableEntity entity = new CheckTableEntity();
                // A section title takes the sonNum of the group's first template when it is
                // present. Title A with sonNum "5" becomes "A( 5 )".
                if (!StringUtils.isEmpty(temps.get(titleName).get(0).sonNum)) {
                    entity.titleName = titleName + "( " + temps.get(titleName).get(0).sonNum + " )";
                } else {
                    entity.titleName = titleName;
                }
                // Only the first template's parentSerialNumber is read, so the other templates in
                // the group do not affect the order.
                entity.titleNumber =temps.get(titleName).get(0).parentSerialNumber;
                    entity.templateList = temps.get(titleName);
                checkTableEntities.add(entity);
            }

            if (checkTableEntities.size() > 0) {
                // Titles sort numerically, so "2" comes before "10", which a text sort would
                // reverse. A null or non-numeric number makes Integer.valueOf throw
                // NumberFormatException, which is caught and treated as equal.
                Collections.sort(checkTableEntities, (o1, o2) -> {
                    try {
                         return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                    } catch (NumberFormatException ignored) {
                    }
                    return 0;
                });
                // topTitleId runs across all sections and counts title and item rows alike. With
                // titles shown, a section of two items gives title 0 and items 1 and 2, and the
                // next title gets 3. Without titles, the items simply count 0, 1, 2.
                int topTitleId = 0;//条目的序列号，从0开始
                for (int i = 0; i < checkTableEntities.size(); i++) {
                        // Section titles are numbered from the sorted index, so the first section
                        // of the example above reads "1.A( 5 )".
                        if (j != 0) {
                            String title = checkTableEntities.get(i).titleName;
                            if (!isTownCheckOrReviewer) {
                                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SS, (i + 1) + "." + title, topTitleId, checkTableEntities.get(i).templateList.size(), groupId, false, mActivity));
                                topTitleId += 1;
                            } else {
                                // isThreeChecked is overwritten for each template, so only the
                                // group's last template decides it: option counts of 3 then 2 give
                                // false. Every template must have a non-null scoreoptionVoList.
                                boolean isThreeChecked = false;
                                //以该组最后一项为准
                                for (int minIndex = 0; minIndex < checkTableEntities.get(i).templateList.size(); minIndex++) {
                                    //检查项的选项是不是有三个
                                    isThreeChecked = checkTableEntities.get(i).templateList.get(minIndex).scoreoptionVoList.size() == 3;
                                }
                                data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SS, (i + 1) + "." + title, topTitleId, checkTableEntities.get(i).templateList.size(), groupId, isThreeChecked, mActivity));
                                topTitleId += 1;
                            }
                        }
                        for (int j1 = 0; j1 < checkTableEntities.get(i).templateList.size(); j1++) {
                            CheckTableEntity.TemplateListBean templateListBean = checkTableEntities.get(i).templateList.get(j1);
                            // Item text is the serial number, a space, then the content: "1.1" and
                            // "text" give "1.1 text".
                            String content = templateListBean.serialNumber + " " + templateListBean.content;
                            List<EditMultipleEntity.RadioChooseEntity> entities = new ArrayList<>();
                            //自查记录（自查结果）
                            List<EditMultipleEntity.RadioChooseEntity> modifyEntities = new ArrayList<>();
                            // One RadioChooseEntity per server option, carrying value, key, score,
                            // label, answer and isDefault in that order. The default logic below
                            // reads only the first of them.
                            for (int i1 = 0; i1 < templateListBean.scoreoptionVoList.size(); i1++) {
                                RadioChooseEntity radioChooseEntity = new RadioChooseEntity(templateListBean.scoreoptionVoList.get(i1).value, templateListBean.scoreoptionVoList.get(i1).key, templateListBean.scoreoptionVoList.get(i1).score, templateListBean.scoreoptionVoList.get(i1).label, templateListBean.scoreoptionVoList.get(i1).answer, templateListBean.scoreoptionVoList.get(i1).isDefault);
                                entities.add(radioChooseEntity);
                            }
                            // Earlier self-check options are matched by exact content text. Each
                            // matching self-check list appends all its options, tagged with the
                            // self-check time (无 when TimeUtil.isEmpty holds) and the parsed
                            // result (-1 in the same case). A result of "2" becomes 2, while a
                            // non-numeric result throws NumberFormatException.
                            if (selfCheckTableEntity != null && selfCheckTableEntity.selfCheckLists != null && selfCheckTableEntity.selfCheckLists.size() > 0) {
                                for (int j2 = 0; j2 < selfCheckTableEntity.selfCheckLists.size(); j2++) {
                                    CheckTableEntity.TemplateListBean selfCheckList = selfCheckTableEntity.selfCheckLists.get(j2);
                                    // equals is called on the template's content, so that content
                                    // must be non-null whenever self-check lists are present.
                                    if (templateListBean.content.equals(selfCheckList.content)) {
                                        for (int i1 = 0; i1 < selfCheckList.scoreoptionVoList.size(); i1++) {
                                            RadioChooseEntity radioChooseEntity = new RadioChooseEntity(selfCheckList.scoreoptionVoList.get(i1).value, selfCheckList.scoreoptionVoList.get(i1).key, selfCheckList.scoreoptionVoList.get(i1).score, selfCheckList.scoreoptionVoList.get(i1).label, selfCheckList.scoreoptionVoList.get(i1).answer, TimeUtil.isEmpty(selfCheckTableEntity.checkTime) ? "无" : selfCheckTableEntity.checkTime, TimeUtil.isEmpty(selfCheckList.result) ? -1 : Integer.parseInt(selfCheckList.result));
                                            modifyEntities.add(radioChooseEntity);
                                        }
                                    }
                                }
                            }
                            // Only level "2" marks the item as a warning. When StringUtils.isEmpty(level) holds,
                            // the level is not compared at all.
                            boolean isWarning = !StringUtils.isEmpty(templateListBean.level) && templateListBean.level.equals("2");

                            // Only town checks or re-checks collect result pictures. The shared
                            // list only grows: pictures from every item stay in it, alongside
                            // anything the caller put in before. Calling twice with the same list
                            // therefore adds each picture twice.
                            if (isTownCheckOrReviewer) {
                                String resultPic = templateListBean.resultPic;
                                if (!StringUtils.isEmpty(resultPic)) {
                                    String[] split = resultPic.split(",");
                                    for (String s : split) {
                                        mSubmitCheckPicPathList.add(new EditMultipleEntity.ChildEntity(false, s, true));
                                    }
                                }
                            }
                            String defaultChoose = "";
                            boolean isCanUseGroup = false;
                            // Default choice when the server sent no result is based on the first
                            // option only. When StringUtils.isEmpty(answer) holds, isDefault decides: "2" gives
                            // "2", and anything else gives "1", including "1", "3" and a value for
                            // which StringUtils.isEmpty holds. Otherwise answer "1" gives "1" with the group
                            // usable. Any other answer, or no options at all, gives "2" and leaves
                            // the group unusable.
                            if (StringUtils.isEmpty(templateListBean.result)) {
                                if (entities.size() > 0 && StringUtils.isEmpty(entities.get(0).answer)) {
                                    //后台没有回显结果时，按默认选项选择
                                    if (!StringUtils.isEmpty(entities.get(0).isDefault) && !"1".equals(entities.get(0).isDefault)) {
                                        if ("2".equals(entities.get(0).isDefault)) {
                                            defaultChoose = "2";
                                        } else {
                                            defaultChoose = "1";
                                        }
                                    } else {
                                        defaultChoose = "1";
                                    }
                                    isCanUseGroup = true;
                                } else {
                                    if (entities.size() > 0 && entities.get(0).answer.equals("1")) {
                                        defaultChoose = "1";
                                        isCanUseGroup = true;
                                    } else {
                                        defaultChoose = "2";
                                    }
                                }

                            } else {
                                // The stored result wins over any default. This branch calls
                                // entities.get(0), so the template needs at least one option.
                                // isCanUseGroup is false only when StringUtils.isEmpty(answer) is false for the
                                // first option and that answer is not "1".
                                defaultChoose = templateListBean.result;
                                //服务器回显了结果
                                if (!StringUtils.isEmpty(entities.get(0).answer) && !entities.get(0).answer.equals("1")) {
                                    isCanUseGroup = false;
                                } else {
                                    isCanUseGroup = true;
                                }
                            }

                            // The item row receives the current topTitleId before the counter
                            // advances, together with both option lists. isVisibility and
                            // isDayControl are set as fields after construction, not passed to the
                            // constructor.
                            EditMultipleEntity editMultipleEntity = new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_TITLE_ITEM, content, templateListBean.remark, templateListBean.result, templateListBean.id, isWarning, entities, mSubmitCheckPicPathList, groupId, mActivity, defaultChoose, isTownCheckOrReviewer, isCanUseGroup, topTitleId, modifyEntities);
                            editMultipleEntity.isVisibility = isVisibility;
                            editMultipleEntity.isDayControl = isDayControl;
                            data1.add(editMultipleEntity);
                            topTitleId ++;
                        }
                }
            }

        // Positions follow the final list order with header rows included, so when a header exists
        // the first section's rows start at index 6.
        for (int i = 0; i < data1.size(); i++) {
            EditMultipleEntity editMultipleEntity = data1.get(i);
            editMultipleEntity.position = i;
        }
        return data1;
    }

    /**
     * 先按 checkPoint 分组，再在每组内按 parentName 分组构建检查表条目
     *
     * @param checkTableEntity        当前显示企业的 {@link CheckTableEntity} 信息，为空时才显示分组标题
     * @param allCheckTemplate        所有的检查模板信息
     * @param mSubmitCheckPicPathList 提交的图片列表
     * @param groupId                 当前勾选的id
     * @param mActivity               当前所在的 {@link Activity}
     * @param isTown                  企业名称与检查时间是否使用可编辑样式
     * @return 列表数据，分组异常时为 null
     */
    public static List<EditMultipleEntity> buildCheckTableItemsByPoint(CheckTableEntity checkTableEntity, List<CheckTableEntity.TemplateListBean> allCheckTemplate, List<EditMultipleEntity.ChildEntity> mSubmitCheckPicPathList, String groupId, Activity mActivity, boolean isTown, boolean isTownCheckOrReviewer, boolean isVisibility, CheckTableEntity selfCheckTableEntity) {
        // Builds check-table rows on two levels. Templates are grouped by checkPoint, and each
        // checkPoint group gets a centred title; inside it, templates are grouped again by
        // parentName into numbered sections. Header handling and the j flag match
        // buildCheckTableItemsByParent. A failure in the inner grouping returns null, while a
        // failure in the outer grouping returns the rows built so far.
        List<EditMultipleEntity> data = new ArrayList<>();

        int j = 1;
        if (checkTableEntity != null) {
            j = 0;
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            if (isTown) {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", checkTableEntity.entName, true, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "检查时间", checkTableEntity.reviewTime, true, groupId));
            } else {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", checkTableEntity.entName, true, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", checkTableEntity.reviewTime, true, groupId));
            }

            // This header resolves the organisation from regionCode rather than orgcode.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查机构", CommonDataUtils.getOrgNameByCode(checkTableEntity.regionCode), true, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查人员", checkTableEntity.reviewer, true, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "不符合项"));
        }

        Map<String, List<CheckTableEntity.TemplateListBean>> temps = new HashMap<>();
        //存放展示的UI
        List<EditMultipleEntity> data1 = data;
        if (allCheckTemplate == null || allCheckTemplate.size() <= 0) return data;

            try {
                //先根据checkPoint进行分组
                for (CheckTableEntity.TemplateListBean templateListBean : allCheckTemplate) {
                        if (temps.containsKey(templateListBean.checkPoint)) {
                            temps.get(templateListBean.checkPoint).add(templateListBean);
                        } else {
                            List<CheckTableEntity.TemplateListBean> temp = new ArrayList<>();
                            // Templates for which StringUtils.isEmpty(checkPoint) holds share the key
                            // 未知分组-checkPoint为空.
                            if (StringUtils.isEmpty(templateListBean.checkPoint)) {
                                temp.add(templateListBean);
                                temps.put("未知分组-checkPoint为空", temp);
                            } else {
                                temp.add(templateListBean);
                                temps.put(templateListBean.checkPoint, temp);
                            }
                        }

                }
            } catch (Exception e) {
                ToastUtils.showShort("根据checkPoint进行分组出现异常");
                return data1;
            }
            List<CheckTableEntity> checkTableEntities = new ArrayList<>();
            for (String titleName : temps.keySet()) {
                CheckTableEntity entity = new CheckTableEntity();
                entity.titleName = titleName;
                // A checkPoint group's number is its first template's parentSerialNumber, or "0"
                // when that is empty. Groups without a number therefore sort before groups
                // numbered 1 or more.
                if (!StringUtils.isEmpty(temps.get(titleName).get(0).parentSerialNumber)) {
                    entity.titleNumber = temps.get(titleName).get(0).parentSerialNumber;
                } else {
                    entity.titleNumber = "0";
                }
                entity.templateList = temps.get(titleName);
                checkTableEntities.add(entity);
            }

            if (checkTableEntities.size() > 0) {
                // titleNumber is never empty here, because empty numbers were replaced by "0"
                // above. Unlike buildCheckTableItemsByParent, a non-numeric number is not caught,
                // so its NumberFormatException leaves the method.
                Collections.sort(checkTableEntities, (o1, o2) -> {
                    if (!StringUtils.isEmpty(o1.titleNumber)) {
                        return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                    }
                    return 0;
                });

                // Each checkPoint group builds its own inner grouping, sort and numbering from
                // scratch.
                for (int i = 0; i < checkTableEntities.size(); i++) {
                    CheckTableEntity entity = checkTableEntities.get(i);
                    if (j != 0) {
                            String title = checkTableEntities.get(i).titleName;
                            // The centred checkPoint title is shown only when there is no header,
                            // just like the section titles.
                            data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_CENTER_SHOW, title));
                    }
                    List<CheckTableEntity> checkTableEntities1 = new ArrayList<>();
                    Map<String, List<CheckTableEntity.TemplateListBean>> temps1 = new HashMap<>();
                    if (entity == null || entity.templateList.size() <= 0) return null;

                        try {
                            //再根据parentName进行分组，分大类
                            for (CheckTableEntity.TemplateListBean templateListBean : entity.templateList) {
                                    if (temps1.containsKey(templateListBean.parentName)) {
                                        temps1.get(templateListBean.parentName).add(templateListBean);
                                    } else {
                                        List<CheckTableEntity.TemplateListBean> temp = new ArrayList<>();
                                        if (StringUtils.isEmpty(templateListBean.parentName)) {
                                            temp.add(templateListBean);
                                            temps1.put("未知分组-parentName为空", temp);
                                        } else {
                                            temp.add(templateListBean);
                                            temps1.put(templateListBean.parentName, temp);
                                        }
                                    }

                            }
                        } catch (Exception e) {
                            // A failure while grouping one checkPoint's templates returns null and
                            // drops every row already built, so callers must handle a null list.
                            ToastUtils.showShort("根据parentName进行分组出现异常");
                            return null;
                        }

                        for (String titleName : temps1.keySet()) {
                            CheckTableEntity entity1 = new CheckTableEntity();
                            entity1.titleName = titleName;
                            // Inner sections are ordered by the first template's
                            // parentSerialNumber, which may be empty here because no "0" default
                            // is applied at this level.
                            entity1.titleNumber = temps1.get(titleName).get(0).parentSerialNumber;
                            entity1.templateList = temps1.get(titleName);
                            checkTableEntities1.add(entity1);
                        }
                        if (checkTableEntities1.size() > 0) {
                            // Two non-empty numbers compare numerically. Otherwise Boolean.compare
                            // on "has a number" puts empty ones first: o1 "" against o2 "3" gives
                            // compare(false, true) = -1, so o1 sorts ahead. A non-numeric value
                            // still throws NumberFormatException.
                            Collections.sort(checkTableEntities1, new Comparator<CheckTableEntity>() {
                                @Override
                                public int compare(CheckTableEntity o1, CheckTableEntity o2) {

                                    if (!StringUtils.isEmpty(o1.titleNumber) && !StringUtils.isEmpty(o2.titleNumber)) {
                                        return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                                    }
                                    return Boolean.compare(!StringUtils.isEmpty(o1.titleNumber), !StringUtils.isEmpty(o2.titleNumber));
                                }
                            });
                            // topTitleId is declared inside the checkPoint loop, so it restarts at
                            // 0 for each checkPoint group. In buildCheckTableItemsByParent, one
                            // counter spans the whole list.
                            int topTitleId = 0;//条目的序号，从0开始
                            for (int i1 = 0; i1 < checkTableEntities1.size(); i1++) {
                                CheckTableEntity entity2 = checkTableEntities1.get(i1);
                                    if (j != 0) {
                                        // Section titles here count the templates in the section
                                        // rather than using sonNum. Three items under title B give
                                        // "1.B( 3 )" for the first section, and numbering restarts
                                        // at 1 in each checkPoint group.
                                        String title = entity2.titleName + "( " + entity2.templateList.size() + " )";
                                        if (!isTownCheckOrReviewer) {
                                            data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SS, (i1 + 1) + "." + title, topTitleId, entity2.templateList.size(), groupId, false, mActivity));
                                            topTitleId += 1;
                                        } else {
                                            boolean isThreeChecked = false;
                                            //以该组最后一项为准
                                            for (int minIndex = 0; minIndex < entity2.templateList.size(); minIndex++) {
                                                //检查项的选项是不是有三个
                                                isThreeChecked = entity2.templateList.get(minIndex).scoreoptionVoList.size() == 3;
                                            }
                                            data1.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SS, (i1 + 1) + "." + title, topTitleId, entity2.templateList.size(), groupId, isThreeChecked, mActivity));
                                            topTitleId += 1;
                                        }
                                    }
                                    for (int j1 = 0; j1 < entity2.templateList.size(); j1++) {
                                        CheckTableEntity.TemplateListBean templateListBean = entity2.templateList.get(j1);
                                        String content = templateListBean.serialNumber + " " + templateListBean.content;
                                        List<EditMultipleEntity.RadioChooseEntity> entities = new ArrayList<>();
                                        //自查记录（自查结果）
                                        List<EditMultipleEntity.RadioChooseEntity> modifyEntities = new ArrayList<>();
                                        for (int i2 = 0; i2 < templateListBean.scoreoptionVoList.size(); i2++) {
                                            // Options are built with the five-argument
                                            // constructor, without isDefault, so the default
                                            // choice below never consults isDefault.
                                            RadioChooseEntity radioChooseEntity = new RadioChooseEntity(templateListBean.scoreoptionVoList.get(i2).value, templateListBean.scoreoptionVoList.get(i2).key, templateListBean.scoreoptionVoList.get(i2).score, templateListBean.scoreoptionVoList.get(i2).label, templateListBean.scoreoptionVoList.get(i2).answer);
                                            entities.add(radioChooseEntity);
                                        }
                                        if (selfCheckTableEntity != null && selfCheckTableEntity.selfCheckLists != null && selfCheckTableEntity.selfCheckLists.size() > 0) {
                                            for (int j2 = 0; j2 < selfCheckTableEntity.selfCheckLists.size(); j2++) {
                                                CheckTableEntity.TemplateListBean selfCheckList = selfCheckTableEntity.selfCheckLists.get(j2);
                                                if (templateListBean.content.equals(selfCheckList.content)) {
                                                    for (int i2 = 0; i2 < selfCheckList.scoreoptionVoList.size(); i2++) {
                                                        RadioChooseEntity radioChooseEntity = new RadioChooseEntity(selfCheckList.scoreoptionVoList.get(i2).value, selfCheckList.scoreoptionVoList.get(i2).key, selfCheckList.scoreoptionVoList.get(i2).score, selfCheckList.scoreoptionVoList.get(i2).label, selfCheckList.scoreoptionVoList.get(i2).answer, TimeUtil.isEmpty(selfCheckTableEntity.checkTime) ? "无" : selfCheckTableEntity.checkTime, TimeUtil.isEmpty(selfCheckList.result) ? -1 : Integer.parseInt(selfCheckList.result));
                                                        modifyEntities.add(radioChooseEntity);
                                                    }
                                                }
                                            }
                                        }
                                        boolean isWarning = !StringUtils.isEmpty(templateListBean.level) && templateListBean.level.equals("2");

                                        if (isTownCheckOrReviewer) {
                                            String resultPic = templateListBean.resultPic;
                                            if (!StringUtils.isEmpty(resultPic)) {
                                                String[] split = resultPic.split(",");
                                                for (String s : split) {
                                                    mSubmitCheckPicPathList.add(new EditMultipleEntity.ChildEntity(false, s, true));
                                                }
                                            }
                                        }
                                        String defaultChoose = "";
                                        boolean isCanUseGroup = false;
                                        // No stored result: if StringUtils.isEmpty holds for the first answer, or
                                        // that answer is "1", the choice is "1" and the group is
                                        // usable. Any other answer, or no options at all, gives
                                        // "2" with the group unusable.
                                        if (StringUtils.isEmpty(templateListBean.result)) {
                                            if (entities.size() > 0 && StringUtils.isEmpty(entities.get(0).answer)) {
                                                defaultChoose = "1";
                                                isCanUseGroup = true;
                                            } else {
                                                if (entities.size() > 0 && entities.get(0).answer.equals("1")) {
                                                    defaultChoose = "1";
                                                    isCanUseGroup = true;
                                                } else {
                                                    defaultChoose = "2";
                                                }

                                            }

                                        } else {
                                            //服务器回显了结果
                                            defaultChoose = templateListBean.result;
                                            // With a stored result, the group is usable when there
                                            // is at least one option and the first answer is empty
                                            // or "1". With no options the result is false; get(0)
                                            // is never reached.
                                            if (entities.size() > 0 && StringUtils.isEmpty(entities.get(0).answer)) {
                                                isCanUseGroup = true;
                                            } else {
                                                if (entities.size() > 0 && "1".equals(entities.get(0).answer)) {
                                                    isCanUseGroup = true;
                                                } else {
                                                    isCanUseGroup = false;
                                                }
                                            }
                                        }

                                        // Only isVisibility is set on these rows, because this
                                        // builder takes no isDayControl argument.
                                        EditMultipleEntity editMultipleEntity = new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_TITLE_ITEM, content, templateListBean.remark, templateListBean.result, templateListBean.id, isWarning, entities, mSubmitCheckPicPathList, groupId, mActivity, defaultChoose, isTownCheckOrReviewer, isCanUseGroup, topTitleId, modifyEntities);
                                        editMultipleEntity.isVisibility = isVisibility;
                                        data1.add(editMultipleEntity);
                                        topTitleId += 1;
                                    }
                            }
                        }
                }
            }

        for (int i = 0; i < data1.size(); i++) {
            EditMultipleEntity editMultipleEntity = data1.get(i);
            editMultipleEntity.position = i;
        }
        return data1;
    }

    /**
     * @param wholesaleCompanyResultBean  检查项结果
     * @param isContainResult 是否可编辑
     * @return 检查表，结果为空时返回 null
     */
    public static List<WholesaleCheckTable> buildWholesaleTemplateWithResult(String groupId, Activity mActivity, WholesaleCompanyResultBean wholesaleCompanyResultBean, boolean isContainResult) {
        // Rebuilds the wholesale form from a saved result instead of the market record; a null
        // result shows a toast and returns null. Rows start as shown text inputs. Per-index cases
        // then set types, answers, labels and visibility from the result bean.
        if (wholesaleCompanyResultBean == null) {
            ToastUtils.showShort("获取企业信息失败");
            return null;
        }
        List<WholesaleCheckTable> companyCheckV4s = new ArrayList<>();
        try {
            InputStream is = mActivity.getAssets().open("wholesale2.json");

            String jsonString = StringUtil.toString(is);
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(jsonString).getAsJsonArray();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement jsonElement = jsonArray.get(i);
                WholesaleCheckTable companyCheckV4 = gson.fromJson(jsonElement, WholesaleCheckTable.class);

                // Every row starts as a shown text input; the cases below change the type and hide
                // dependent rows.
                companyCheckV4.itemType = 3;
                companyCheckV4.isShow = "1";
                if (isContainResult) {
                    // Wrapping both the list and the index in commas makes the test exact. i = 5
                    // finds ",5," and is locked, while i = 1 finds no ",1," and stays editable,
                    // even though the digit 1 occurs inside 10 and 31. In editable mode must is
                    // cleared first and five cases set it again; in view mode every row is locked.
                    if (",0,2,3,4,5,6,7,8,9,10,11,12,13,20,23,25,27,29,31,53,".contains("," + i + ",")) {
                        companyCheckV4.edit = false;
                    } else {
                        companyCheckV4.edit = true;
                    }
                    companyCheckV4.must = false;
                } else {
                    companyCheckV4.edit = false;
                }
                //标题项
                if ("0,4,8,16,23,30".contains(String.valueOf(i))) {
                    companyCheckV4.itemType = 2;
                }
                // Cases key on the asset index, as in buildWholesaleTemplate. Cases that set
                // itemType override the type chosen above.
                switch (i) {
                    // Rows 1, 3, 24, 31 and 38 are dictionary rows that become required only in
                    // editable mode.
                    case 1:
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.haveSafeDept;
                        if (isContainResult) {
                            companyCheckV4.must = true;
                        }
                        break;
                    // Row 2 is a dictionary row prefilled from haveSafeMan and is never required.
                    case 2:
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.haveSafeMan;
                        break;
                    case 3:
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.consistentWithSafeMan;
                        if (isContainResult) {
                            companyCheckV4.must = true;
                        }
                        break;

                    case 5:
                        //是否有查验登记制度
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.haveCheckRule;
                        break;
                    // Row 6 is a pop-up chooser whose stored code is labelled through
                    // getDocTypeName. It is shown only when haveCheckRule is "1" and hidden
                    // otherwise.
                    case 6:
                        //索证索票内容
                        companyCheckV4.itemType = 5;
                        companyCheckV4.answer = wholesaleCompanyResultBean.checkContent;
                        companyCheckV4.answerLabel = getDocTypeName(wholesaleCompanyResultBean.checkContent);
                        if ("1".equals(wholesaleCompanyResultBean.haveCheckRule)) {
                            companyCheckV4.isShow = "1";
                        } else {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 7 is hidden unless haveCheckRule is "1" and the row 6 label contains 其他.
                    // Code "6" and a multi-code value "1,3" both produce the label 其他 and show the
                    // row; an empty code produces 无 and hides it.
                    case 7:
                        //索证索票内容-其它
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.checkContentOther;
                        //5为1且6的内容含其他时显示
                        if (!"1".equals(wholesaleCompanyResultBean.haveCheckRule) || !getDocTypeName(wholesaleCompanyResultBean.checkContent).contains("其他")) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Rows 9 to 15 and 17 to 22 copy counts straight from the result bean as
                    // answers. None of them is hidden by another row.
                    case 9:
                        companyCheckV4.answer = wholesaleCompanyResultBean.admissionSellerNum;
                        break;
                    case 10:
                        companyCheckV4.answer = wholesaleCompanyResultBean.sellRecordNum;
                        break;
                    case 11:
                        companyCheckV4.answer = wholesaleCompanyResultBean.longSellRecordNum;
                        break;
                    case 12:
                        companyCheckV4.answer = wholesaleCompanyResultBean.seasonSellRecordNum;
                        break;
                    case 13:
                        companyCheckV4.answer = wholesaleCompanyResultBean.sellUnrecordNum;
                        break;
                    case 14:
                        companyCheckV4.answer = wholesaleCompanyResultBean.longSellUnrecordNum;
                        break;
                    case 15:
                        companyCheckV4.answer = wholesaleCompanyResultBean.seasonSellUnrecordNum;
                        break;
                    case 17:
                        companyCheckV4.answer = wholesaleCompanyResultBean.safeSignedNum;
                        break;
                    case 18:
                        companyCheckV4.answer = wholesaleCompanyResultBean.longSafeSignedNum;
                        break;
                    case 19:
                        companyCheckV4.answer = wholesaleCompanyResultBean.seasonSafeSignedNum;
                        break;
                    case 20:
                        companyCheckV4.answer = wholesaleCompanyResultBean.safeUnsignedNum;
                        break;
                    case 21:
                        companyCheckV4.answer = wholesaleCompanyResultBean.longSafeUnsignedNum;
                        break;
                    case 22:
                        companyCheckV4.answer = wholesaleCompanyResultBean.seasonSafeUnsignedNum;
                        break;


                    // Row 24's selfTracePlat value controls the visibility of rows 25 and 26.
                    case 24:
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.selfTracePlat;
                        if (isContainResult) {
                            companyCheckV4.must = true;
                        }
                        break;
                    // Row 25 labels its product codes through getProductCodeNames, so "A,B" shows
                    // both names with a trailing comma. It is hidden unless selfTracePlat is "1".
                    case 25:
                        companyCheckV4.itemType = 5;
                        companyCheckV4.answer = wholesaleCompanyResultBean.selfPlatformKindCode;
                        companyCheckV4.answerLabel = getProductCodeNames(wholesaleCompanyResultBean.selfPlatformKindCode);
                        //当24的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.selfTracePlat)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 26 needs selfTracePlat "1" and a row 25 label containing 其他. The label
                    // can contain 其他 only if the stored product-code tree has a matching name with
                    // that text.
                    case 26:
                        //其它
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.selfOtherPlants;
                        //24为1且25的内容含其他时显示
                        if (!"1".equals(wholesaleCompanyResultBean.selfTracePlat) || !getProductCodeNames(wholesaleCompanyResultBean.selfPlatformKindCode).contains("其他")) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 27:
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.inLocalBuildPlatForm;
                        break;
                    // Row 28 is labelled the same way as row 25 and is hidden unless
                    // inLocalBuildPlatForm is "1".
                    case 28:
                        companyCheckV4.itemType = 5;
                        companyCheckV4.answer = wholesaleCompanyResultBean.localPlatFormKindCode;
                        companyCheckV4.answerLabel = getProductCodeNames(wholesaleCompanyResultBean.localPlatFormKindCode);
                        //当27的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.inLocalBuildPlatForm)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 29 is hidden unless the row 28 label contains 其他; inLocalBuildPlatForm
                    // is not part of this test. An empty code list produces 无 and hides it.
                    case 29:
                        //其它
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.otherPlants;
                        //当28的内容含其他时显示
                        if (!getProductCodeNames(wholesaleCompanyResultBean.localPlatFormKindCode).contains("其他")) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // rationCheck drives rows 32 to 37: each is hidden unless rationCheck is "1".
                    // Rows 32 to 35 are text answers taken directly from the result bean.
                    case 31:
                        //是否有过定量检测
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheck;
                        if (isContainResult) {
                            companyCheckV4.must = true;
                        }
                        break;
                    case 32:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheckNum;
                        //当31的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 33:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheckBadNum;
                        //当31的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 34:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheckDealNum;
                        //当31的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 35:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheckBadWeight;
                        //当31的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 36 labels its disposal code through getDisposalName: "3" shows 无害化处理 and
                    // "9" shows 其他.
                    case 36:
                        //定量检测-处置方式
                        companyCheckV4.itemType = 5;
                        companyCheckV4.answer = wholesaleCompanyResultBean.rationCheckDealMethod;
                        companyCheckV4.answerLabel = getDisposalName(wholesaleCompanyResultBean.rationCheckDealMethod);
                        //当31的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 37 needs rationCheck "1" and a disposal label containing 其他. That holds
                    // for code "9" or any unknown non-empty code; an empty code produces 无 and
                    // hides the row.
                    case 37:
                        //定量检测-处置方式-其它
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.otherRationCheckDealMethod;
                        //31为1且36的内容含其他时显示
                        if (!"1".equals(wholesaleCompanyResultBean.rationCheck) || !getDisposalName(wholesaleCompanyResultBean.rationCheckDealMethod).contains("其他")) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // quickCheck drives rows 39 to 44 the same way rationCheck drives rows 32 to
                    // 37.
                    case 38:
                        //是否有过速测检测
                        companyCheckV4.itemType = 1;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheck;
                        if (isContainResult) {
                            companyCheckV4.must = true;
                        }
                        break;
                    case 39:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheckNum;
                        //当38的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 40:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheckBadNum;
                        //当38的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 41:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheckDealNum;
                        //当38的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 42:
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheckBadWeight;
                        //当38的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    case 43:
                        //速测检测-处置方式
                        companyCheckV4.itemType = 5;
                        companyCheckV4.answer = wholesaleCompanyResultBean.quickCheckDealMethod;
                        companyCheckV4.answerLabel = getDisposalName(wholesaleCompanyResultBean.quickCheckDealMethod);
                        //当38的答案为1时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck)) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                    // Row 44 compares the label with equals rather than contains. Because
                    // getDisposalName returns whole labels, both forms give the same result.
                    case 44:
                        //速测检测-处置方式-其它
                        companyCheckV4.itemType = 3;
                        companyCheckV4.answer = wholesaleCompanyResultBean.otherQuickCheckDealMethod;
                        //38为1且43的内容为其他时显示
                        if (!"1".equals(wholesaleCompanyResultBean.quickCheck) || !getDisposalName(wholesaleCompanyResultBean.quickCheckDealMethod).equals("其他")) {
                            companyCheckV4.isShow = "0";
                        }
                        break;
                }
                // otherIsShow takes the final visibility of every row, so it holds the state
                // computed from the saved result.
                companyCheckV4.otherIsShow = companyCheckV4.isShow;
                companyCheckV4s.add(companyCheckV4);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return companyCheckV4s;
    }

    /**
     * @param checkTableEntity  企业信息，需要签名时使用
     * @param mActivity 所在Activity
     * @param resignPathList 已有的检查结果，不需要签名时使用
     * @param isNeedSign 是否需要签名
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildReviewerSignItems(WholesaleCompanyListBean checkTableEntity, String groupId, Activity mActivity, WholesaleCompanyResultBean resignPathList, boolean isNeedSign) {
        // Builds the signature section of the wholesale check. In signing mode, every reviewer in
        // checkTableEntity.reviewerList gets a signature row, so that bean and its list must be
        // non-null. Otherwise the rows are read back from resignPathList, which must then be
        // non-null.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查人员"));
        if (isNeedSign) {
                for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                    // Signature rows use the literal row type 401, like every signature row in
                    // this class. They are keyed by the reviewer's userId, titled with the
                    // reviewer name plus 签名, and show any existing resignPic.
                    data.add(new EditMultipleEntity(checkTableEntity.reviewerList.get(i).userId, 401,
                            checkTableEntity.reviewerList.get(i).reviewer + "签名",
                            "", "点击签名", checkTableEntity.reviewerList.get(i).resignPic, true, true, groupId, mActivity, true));
                }

            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "法人或联系人"));
            // In signing mode the opinion row is preset to 无意见.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "被检查单位意见", "无意见", true, true));
            // The legal-person row has the constant key faRen and prompts with the contact name
            // followed by 签字.
            data.add(new EditMultipleEntity("faRen", 401, "法人或联系人签名",
                    "", checkTableEntity.contact + "签字", "", true, true, groupId, mActivity, true));
        } else {
            // isEnd is true only when the saved status is "0". It is passed to each read-back
            // reviewer row, the opinion row and the legal-person row.
            boolean isEnd = "0".equals(resignPathList.status);
            try {
                if (!StringUtils.isEmpty(resignPathList.reviewer)) {
                    //reviewer 为json数组，每一项含 userId、reviewer、resignPic
                    JSONArray jsonArray = new JSONArray(resignPathList.reviewer);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        data.add(new EditMultipleEntity(jsonObject.optString("userId", ""), 401, jsonObject.optString("reviewer", ""), "", "点击查看", jsonObject.optString("resignPic", ""), isEnd, false, groupId, mActivity, true));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "法人或联系人"));
            // A missing opinion or legal-person signature is shown as an empty string rather than
            // as a placeholder.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "被检查单位意见", (!StringUtils.isEmpty(resignPathList.entOption) ? resignPathList.entOption : ""), false, isEnd));
            data.add(new EditMultipleEntity("faRen", 401, "法人或联系人签名",
                    "", "点击查看", !StringUtils.isEmpty(resignPathList.fssignPic) ? resignPathList.fssignPic : "", isEnd, false, groupId, mActivity, true));
        }

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * Builds a plain text summary: a type 2 heading row, then five type 1 label-and-value rows. It
     * reads entname, addr, fzr, linktel and createTime from companyEntity, which must be non-null,
     * and sets no positions.
     */
    public static List<TextMultipleEntity> buildBasicInfoTexts(CompanyEntity companyEntity) {
        List<TextMultipleEntity> entityList = new ArrayList<>();
        entityList.add(new TextMultipleEntity(2, "基本信息", ""));
        entityList.add(new TextMultipleEntity(1, "检查单位：", companyEntity.entname));
        entityList.add(new TextMultipleEntity(1, "经营地址：", companyEntity.addr));
        entityList.add(new TextMultipleEntity(1, "负责人：", companyEntity.fzr));
        entityList.add(new TextMultipleEntity(1, "负责人电话：", companyEntity.linktel));
        entityList.add(new TextMultipleEntity(1, "检查时间：", companyEntity.createTime));
        return entityList;
    }

    /**
     * 构建检查总结页面的列表信息
     *
     * @param checkTableEntity 全局检查表单实体
     * @param reviewName       处理结果选项
     * @param entType          处理结果选项的当前值
     * @param points           来源为0时使用的重点不符合项
     * @param normals          来源为0时使用的一般不符合项
     * @param companyEntity    企业信息，可为空
     */
    public static List<EditMultipleEntity> buildCheckSummaryItems(CheckTableEntity checkTableEntity, List<RadioChooseEntity> reviewName, String entType, List<ChildEntity> childPics, String groupId, Activity mActivity, boolean isNeedSign, boolean entSign, String points, String normals, CompanyEntity companyEntity) {
        // Builds the check summary and signing page. isNeedSign selects the signing layout, with
        // the check count advanced by one, a signing time and signature pads; without it, the page
        // shows stored results. In signing mode, entSign restores previously saved signatures,
        // time and opinion. checkTableEntity must be non-null throughout.
        List<EditMultipleEntity> data = new ArrayList<>();

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", checkTableEntity.entName, false));
        // When companyEntity is given, its address, contact, phone and permit number are used.
        // Otherwise the same four rows come from checkTableEntity's ent fields.
        if (companyEntity != null) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", companyEntity.dom, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", companyEntity.linkman, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", companyEntity.linktel, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", companyEntity.permitNumber, false));
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", checkTableEntity.entAddr, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", checkTableEntity.entLinkman, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", checkTableEntity.entPhone, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", checkTableEntity.entLicno, false));
        }

        // An empty reviewNum counts as "0". In signing mode the next check number is shown, so "2"
        // gives 本年度第 3 次检查; otherwise the stored number is shown as it is. In signing mode
        // reviewNum must parse as an integer.
        String checkTimes = StringUtils.isEmpty(checkTableEntity.reviewNum) ? "0" : checkTableEntity.reviewNum;
        if (isNeedSign) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", "本年度第 " + (Integer.parseInt(checkTimes) + 1) + " 次检查", false));
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", "本年度第 " + checkTimes + " 次检查", false));
        }

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查内容"));
        //检查方式
        String reviewType = CommonDataUtils.getCheckTypeNameByType(checkTableEntity.checkType);
        //检查人员
        StringBuilder reviewPersons = new StringBuilder();
        //检查证号
        StringBuilder reviewerLicNos = new StringBuilder();
        // Reviewer names and licence numbers are joined with commas, with no trailing comma: two
        // reviewers give "A,B".
        if (checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
            for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                reviewPersons.append(checkTableEntity.reviewerList.get(i).reviewer);
                reviewerLicNos.append(checkTableEntity.reviewerList.get(i).reviewerLicNo);
                if (i != checkTableEntity.reviewerList.size() - 1) {
                    reviewPersons.append(",");
                    reviewerLicNos.append(",");
                }
            }
        }

        //一般
        int normal = 0;
        //重点
        int point = 0;
        //满足要求的项目
        int reviewCount = 0;
        // Empty point and normal counts stay 0. These counts feed both the reviewContent text and
        // the reviewCount fallback below.
        if (!StringUtils.isEmpty(checkTableEntity.normalNum)) {
            normal = Integer.parseInt(checkTableEntity.normalNum);
        }
        if (!StringUtils.isEmpty(checkTableEntity.pointNum)) {
            point = Integer.parseInt(checkTableEntity.pointNum);
        }
        // Without reviewCount, the satisfied count falls back to point + normal; pointNum "3" and
        // normalNum "2" give 5. Each count must be numeric whenever StringUtils.isEmpty is false for it.
        if (!StringUtils.isEmpty(checkTableEntity.reviewCount)) {
            reviewCount = Integer.parseInt(checkTableEntity.reviewCount);
        } else {
            reviewCount = point + normal;
        }

        // An empty list of non-conforming items is shown as 无.
        String pointContent = StringUtils.isEmpty(checkTableEntity.points) ? "无" : checkTableEntity.points;
        String normalContent = StringUtils.isEmpty(checkTableEntity.normals) ? "无" : checkTableEntity.normals;

        // For source "0", the caller's points and normals replace the stored lists and are used as
        // given, even if they are null or empty.
        if (!StringUtils.isEmpty(checkTableEntity.source) && checkTableEntity.source.equals("0")) {
            pointContent = points;
            normalContent = normals;
        }

        //检查机构#检查人员#开始时间#结束时间#检查方式#检查表单#满足要求项目#重点项目#重点不符合项#...#一般项目#一般不符合项#...
        String reviewContent = checkTableEntity.orgname + "#"//检查机构
                + reviewPersons.toString() + "#"//检查人员
                + checkTableEntity.reviewTime + "#"//开始时间
                + checkTableEntity.reviewEndTime + "#"//结束时间
                + reviewType + "#"//检查类型
                + checkTableEntity.tableName + "#"//检查表单
                + reviewCount + "#"//满足要求项目
                + point + "#"
                + pointContent + "#"
                + (StringUtils.isEmpty(checkTableEntity.pointWarNum) ? "0" : checkTableEntity.pointWarNum) + "#"
                + (StringUtils.isEmpty(checkTableEntity.pointWars) ? "无" : checkTableEntity.pointWars) + "#"
                + normal + "#"
                + normalContent + "#"
                + (!StringUtils.isEmpty(checkTableEntity.normalWarNum) ? checkTableEntity.normalWarNum : "0") + "#"
                + (StringUtils.isEmpty(checkTableEntity.normalWars) ? "无" : checkTableEntity.normalWars);

        // reviewContent, built above, joins 15 fields with # in the order of its inline comments,
        // writing 0 or 无 for empty war counts and lists. A null orgname, time or tableName becomes
        // the text "null" through string concatenation. The tag "content" marks this row, and the
        // later check result row uses "result".
        String content = "content";
        boolean isContainAfterCheckTitle = false;
        // Only entType "1", channel "2" and checkType "4" together choose the special row. That
        // case also skips the 检查结果 sections below, because isContainAfterCheckTitle stays true,
        // although the 处理结果 rows are still added.
        if ("1".equals(checkTableEntity.entType) && "2".equals(checkTableEntity.channel) && "4".equals(checkTableEntity.checkType)) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_SPECIAL, reviewContent, false, content, isNeedSign));
            isContainAfterCheckTitle = true;
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, reviewContent, false, content, isNeedSign));
        }

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "其他记录的问题"));
        String summary1 = checkTableEntity.otherIssue;
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW, "", !StringUtils.isEmpty(summary1) ? summary1 : "无", false));
        // When not signing and source is not "1", result rows appear only for on-site checks
        // (checkType "1"); other check types add no result or handling rows here. On this path
        // source and checkType must be non-null, because equals is called on them.
        if (!isNeedSign && !checkTableEntity.source.equals("1")) {
            if (checkTableEntity.checkType.equals("1")) {//检查类型，现场检查

                if (!isContainAfterCheckTitle) {
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查结果"));

                    List<RadioChooseEntity> reviewResults = new ArrayList<>();
                    reviewResults.add(new RadioChooseEntity("1", "1", "1", "符合"));
                    reviewResults.add(new RadioChooseEntity("2", "2", "2", "基本符合"));
                    reviewResults.add(new RadioChooseEntity("3", "3", "3", "不符合"));
                    // An empty stored result becomes "-1", which matches none of the option keys 1
                    // to 3.
                    String reviewResult = StringUtils.isEmpty(checkTableEntity.reviewResult) ? "-1" : checkTableEntity.reviewResult;
                    data.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", reviewResults, reviewResult, groupId, mActivity, isNeedSign));
                }

                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "处理结果"));
                // Companies with entType "1" use the caller's reviewName options with entType as
                // the current choice. Others get the three built-in handling options with the
                // stored handlingResult, or "-1" when it is empty.
                if (checkTableEntity.entType.equals("1")) {
                    data.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", reviewName, entType, groupId, mActivity, isNeedSign));
                } else {
                    //根据条件算出来的处理结果choose
                    List<RadioChooseEntity> handingNames = new ArrayList<>();
                    handingNames.add(new RadioChooseEntity("1", "1", "1", "通过"));
                    handingNames.add(new RadioChooseEntity("2", "2", "2", "书面限期整改"));
                    handingNames.add(new RadioChooseEntity("3", "3", "3", "食品生产经营者立即停止食品生产经营活动"));
                    String handlingResult = StringUtils.isEmpty(checkTableEntity.handlingResult) ? "-1" : checkTableEntity.handlingResult;
                    data.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", handingNames, handlingResult, groupId, mActivity, isNeedSign));
                }
            }
        } else {
            // This branch covers signing mode and source "1", which is why the war counts are
            // recomputed here from the stored strings.
            if (!isContainAfterCheckTitle) {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查结果"));

                //填写检查结果的计算过程
                int pointWar = 0;
                int normalWar = 0;
                if (!StringUtils.isEmpty(checkTableEntity.pointWarNum)) {
                    pointWar = Integer.parseInt(checkTableEntity.pointWarNum);
                }
                if (!StringUtils.isEmpty(checkTableEntity.normalWarNum)) {
                    normalWar = Integer.parseInt(checkTableEntity.normalWarNum);
                }

                // The result row text joins the total, point and normal war counts with their
                // lists. pointWarNum "1", normalWarNum "2" and empty lists give "3#1#无#2#无".
                String summary2 = (pointWar + normalWar) + "#"
                        + pointWar + "#"
                        + (StringUtils.isEmpty(checkTableEntity.pointWars) ? "无" : checkTableEntity.pointWars) + "#"
                        + normalWar + "#"
                        + (!StringUtils.isEmpty(checkTableEntity.normalWars) ? checkTableEntity.normalWars : "无");

                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, summary2, false, "result", mActivity, isNeedSign));
            }

            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "处理结果"));
            // In signing mode the handling choice starts at "1"; otherwise it shows the caller's
            // entType.
            String handlingResult = isNeedSign ? "1" : entType;
            data.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", reviewName, handlingResult, groupId, mActivity, isNeedSign));
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "现场图片", childPics, isNeedSign, mActivity, groupId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查信息"));
        // Reviewer signature pads appear only in signing mode. With entSign, each pad is prefilled
        // with that reviewer's saved resignPic; otherwise it starts blank.
        if (isNeedSign) {
            if (checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
                for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                    String sign = "";
                    if (entSign) {
                        sign = checkTableEntity.reviewerList.get(i).resignPic;
                    }

                    data.add(new EditMultipleEntity(checkTableEntity.reviewerList.get(i).userId, 401,
                            checkTableEntity.reviewerList.get(i).reviewer + "签名",
                            "", "点击签名", sign, true, true, groupId, mActivity, true));
                }
            }
        }

        String signName = "";
        String linkSign = "";
        // The signing time is the saved resignTime when entSign is set, and today's date
        // otherwise.
        if (isNeedSign) {
            if (entSign) {
                linkSign = checkTableEntity.fssignPic;
            }
            signName = "点击签名";
            String currentDate = TimeUtil.getCurrentDate();
            String startTime = entSign ? checkTableEntity.resignTime : currentDate;

            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "签字时间", startTime, true, groupId, mActivity, true));
        } else {
            // In view mode, every non-null reviewer adds a row titled 执法人员签名 that shows its saved
            // signature. These rows are keyed by entId, not by the reviewer's userId.
            linkSign = checkTableEntity.fssignPic;
            //执法人员
            if (checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
                for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                    ReviewerLicNo reviewerLicNo = checkTableEntity.reviewerList.get(i);
                    if (reviewerLicNo == null) continue;
                    data.add(new EditMultipleEntity(checkTableEntity.entId, 401, "执法人员签名",
                            "", " ", reviewerLicNo.resignPic, isNeedSign, true, groupId, mActivity, true));
                }
            }
            signName = " ";
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "签字时间", checkTableEntity.resignTime, true));
        }
        // The opinion is the saved entOption when reading back, or when restoring with entSign. A
        // fresh signature defaults it to 属实.
        String submitOpinion = "";
        if (isNeedSign) {
            submitOpinion = entSign ? checkTableEntity.entOption : "属实";
        } else {
            submitOpinion = checkTableEntity.entOption;
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "被检查单位意见", submitOpinion, true, isNeedSign));

        // The legal-person signature row ends the list. Its prompt is 点击签名 in signing mode and a
        // single space otherwise. Its image is the saved fssignPic in every case except a fresh
        // signature.
        data.add(new EditMultipleEntity(checkTableEntity.entId, 401, "法人或联系人签名",
                "", signName, linkSign, isNeedSign, true, groupId, mActivity, true));

        // Positions are assigned after the legal-person row, so the last row's position is the
        // list size minus one, whatever mix of branches ran above.
        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * 构建监督结果反馈列表
     * @param checkTableEntity 检查表单实体
     * @param mActivity 所在Activity
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildFeedbackItems(CheckTableEntity checkTableEntity, String mCompanyEntityId, Activity mActivity) {
        // Builds the supervision feedback page in three titled blocks: company, check content and
        // feedback. Every row carries mCompanyEntityId and reads a checkTableEntity field as
        // given, so checkTableEntity must be non-null.
        List<EditMultipleEntity> data = new ArrayList<>();

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", checkTableEntity.entName, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "营业执照号", checkTableEntity.entRegno, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法人", checkTableEntity.entLinkman, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", checkTableEntity.entPhone, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", checkTableEntity.entAddr, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查内容"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查机构", checkTableEntity.orgname, false, mCompanyEntityId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", checkTableEntity.createTime, false, mCompanyEntityId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查结果", checkTableEntity.reviewResult, false, mCompanyEntityId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "处理结果", checkTableEntity.remediationStatus, false, mCompanyEntityId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查人员", checkTableEntity.reviewer, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "监督结果反馈"));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "整改时间", checkTableEntity.createTime, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "反馈备注", checkTableEntity.entName, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "反馈照片", checkTableEntity.checkPic, false, mCompanyEntityId));

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", checkTableEntity.handlingResult, false, mCompanyEntityId));

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * A null entity gives an empty list. Otherwise ten rows are built in a set order and numbered
     * 0 to 9.
     */
    public static List<EditMultipleEntity> buildRandomCheckItems(RandomCheckEntity randomCheckEntity) {
        if (randomCheckEntity == null) return new ArrayList<>();
        List<EditMultipleEntity> data = new ArrayList<>();

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "抽查计划编号(CD86)", randomCheckEntity.raninsplanid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "抽查计划名称", randomCheckEntity.raninsplanname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "抽查任务编号(CD87)", randomCheckEntity.raninstaskid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "抽查任务名称", randomCheckEntity.raninstaskname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "抽查类型", randomCheckEntity.raninstypename, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "检查机关", randomCheckEntity.insauth, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,  "检查完成日期", randomCheckEntity.createTime, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT,  "抽查事项", randomCheckEntity.raninsitemname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT,  "检查结果", randomCheckEntity.raninscheckresname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "备注", randomCheckEntity.remark, false));

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * 构建 新建取样单 列表
     * @param entEntity 企业信息，可为空
     * @param companyEntityId Adapter 需要用到的Id
     * @param mActivity current activity context
     * @param mLicMenuList 证照菜单
     * @param mTypeMenuList 样品类型菜单
     * @param mStatusMenuList 样品状态菜单
     * @return EditMultipleEntity list
     */
    public static List<EditMultipleEntity> buildSampleInfoItems(CompanyEntity entEntity, String companyEntityId, Activity mActivity, List<CommonMenu> mLicMenuList, List<CommonMenu> mTypeMenuList, List<CommonMenu> mStatusMenuList) {
        // Builds the new sampling form: unit fields, sample fields with preset choices, a photo
        // row and a note. The three menu lists are passed to their choosers as given.
        List<EditMultipleEntity> data = new ArrayList<>();

        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位信息"));
        // Without a company every field starts blank. With one, the fields are prefilled, and
        // 法定代表人 switches to row type 90 when StringUtils.isEmpty(director) is false.
        if (entEntity == null) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位名称", "", true));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位地址", "", true, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, companyEntityId, mLicMenuList, "营业执照", mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", "", true, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "法定代表人", "", false, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系人", "", false, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "手机号", "", false, companyEntityId, mActivity));
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位名称", entEntity.entName, true));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位地址", entEntity.businessAddr, true, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, companyEntityId, mLicMenuList, "营业执照", mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", entEntity.uniscid, true, companyEntityId, mActivity));
            if (StringUtils.isEmpty(entEntity.director)) {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "法定代表人", "", false, companyEntityId, mActivity));
            } else {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法定代表人", entEntity.director, false, companyEntityId, mActivity));
            }
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系人", entEntity.contact, false, companyEntityId, mActivity));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "手机号", entEntity.contactTel, false, companyEntityId, mActivity));
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "样品信息"));
        // The sample type and state choosers start at 大米 and 预包装, and the production date starts
        // at today's date.
        data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "样品类型", true, companyEntityId, mTypeMenuList, "大米", mActivity));
        data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "样品状态", true, companyEntityId, mStatusMenuList, "预包装", mActivity));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "样品名称", "", true, companyEntityId, mActivity));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "生产企业", "", true, companyEntityId, mActivity));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "生产日期", TimeUtil.getCurrentDate(), true, companyEntityId, mActivity, true, true));

        List<EditMultipleEntity.ChildEntity> imgs = new ArrayList<>();
        // The photo list starts with one ChildEntity built from true alone, unlike the read-back
        // lists built from paths elsewhere in this class.
        imgs.add(new EditMultipleEntity.ChildEntity(true));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "取样照片", imgs, false, mActivity, companyEntityId));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注", "", false, companyEntityId, mActivity));

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }

    /**
     * 构建 检测详情界面的列表
     * @param status 状态标志，为1时按处置状态显示检测与审核信息
     * @param data RiceSampleEntity
     * @param companyEntityId Adapter 需要用到的Id
     * @param mActivity current activity context
     * @return EditMultipleEntity list
     */
    public static List<EditMultipleEntity> buildRiceSampleItems(int status, RiceSampleEntity data, String companyEntityId, Activity mActivity) {
        // Builds the sample detail page. data must be non-null, its testSummary must be non-null
        // for the switch, and its sampleUnitStatus must be non-null when status is 1.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽样基本信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样单编号", data.sampleCode, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样日期", data.sampleTime, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样单位", data.sampleEntName, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样人", data.samplePerson, false));

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "单位名称", data.entName, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "单位地址", data.businessAddr, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(data.licType), false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", data.uniscid, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法定代表人", data.director, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", data.contact, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号", data.contactTel, false));

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "样品信息"));
        // sampleType "1" shows 大米, and any other value, null included, shows 其他粮食加工品. Likewise
        // sampleStatus "1" shows 预包装 and anything else shows 散装.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品类型", "1".equals(data.sampleType)?"大米":"其他粮食加工品", false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品状态", "1".equals(data.sampleStatus)?"预包装":"散装", false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品名称", data.sampleName, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产企业", data.manufacturer, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", data.mfg, false));

        List<EditMultipleEntity.ChildEntity> imgs = new ArrayList<>();
        String sampleImg = data.sampleImg;
        // A single path and a comma list give the same children that split would produce: "a.jpg"
        // gives one child and "a.jpg,b.jpg" gives two.
        if (!StringUtils.isEmpty(sampleImg)) {
            if (sampleImg.contains(",")) {
                String[] split = sampleImg.split(",");
                for (String s : split) {
                    imgs.add(new EditMultipleEntity.ChildEntity(false, s, true));
                }
            } else {
                imgs.add(new EditMultipleEntity.ChildEntity(false, sampleImg, true));
            }
        }
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "取样照片", imgs, false, mActivity, companyEntityId));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "备注", data.sampleNote, false));

        String testResult = "";
        String testSummary = data.testSummary;
        // testSummary "0", "1" and "2" map to 待检测, 阳性 and 阴性. Any other value leaves the
        // conclusion empty.
        switch (testSummary) {
            case "0":
                testResult = "待检测";
                break;
            case "1":
                testResult = "阳性";
                break;
            case "2":
                testResult = "阴性";
                break;
        }
        // With status 1, the result and audit blocks appear only when sampleUnitStatus is "1", and
        // the audit block always shows 待审核 with an empty note. Any other sampleUnitStatus adds no
        // result rows at all.
        if (status == 1) {
            if (data.sampleUnitStatus.equals("1")) {
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测项目", data.testItem, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检测结果（mg/kg）", data.testResult, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", testResult, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结果填报人", data.informant, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "填报时间", data.testTime, false));

                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "待审核", false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "审核说明", "", false));

            }
        } else {
            // Otherwise a pending sample ("0") shows only its conclusion, and any other summary
            // shows the full result block without the audit block.
            if (data.testSummary.equals("0")) {
                //待检测
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", testResult, false));
            } else {
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测项目", data.testItem, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检测结果（mg/kg）", data.testResult, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", testResult, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结果填报人", data.informant, false));
                items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "填报时间", data.testTime, false));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            EditMultipleEntity editMultipleEntity = items.get(i);
            editMultipleEntity.position = i;
        }
        return items;
    }

    /**
     * 获取市场检查表
     *
     * @param wholesaleCompanyListBean    市场信息，未传检查结果时使用
     * @param mActivity                   Activity
     * @param wholesaleCompanyResultBean  需要查看的检查结果，可为空
     * @return 列表数据
     */
    public static List<EditMultipleEntity> buildMarketCheckItems(WholesaleCompanyListBean wholesaleCompanyListBean, String groupId, Activity mActivity, WholesaleCompanyResultBean wholesaleCompanyResultBean) {
        // Builds the market check header. A saved result takes precedence and is read back;
        // otherwise the list bean, if given, prefills name and address, with today's date as the
        // check time.
        List<EditMultipleEntity> data = new ArrayList<>();

        if (wholesaleCompanyResultBean == null) {
            // With no market, the name row shows the prompt 请选择, the address is blank and the time
            // starts at today's date.
            if (wholesaleCompanyListBean == null) {
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "农批市场名称", "请选择", true, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", "", false, groupId));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", TimeUtil.getCurrentDate(), true, groupId, mActivity, true, true));
            } else {
                // A market without marketInfoExtVo adds no name, address or time rows, so the 检查表单
                // row alone gets position 0.
                WholesaleCompanyListBean.CompanyExtInto marketInfoExtVo = wholesaleCompanyListBean.marketInfoExtVo;
                if (marketInfoExtVo != null) {
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "农批市场名称", marketInfoExtVo.marketName, true, groupId));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", wholesaleCompanyListBean.marketInfoExtVo.dom, false, groupId));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", TimeUtil.getCurrentDate(), true, groupId, mActivity, true, false));
                }
            }
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查表单", "农批市场检查情况表", true, groupId));
        } else {

            // Read-back rows take the name, address and check time from the saved result, and the
            // form title is the same constant as in the other branch.
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "农批市场名称", wholesaleCompanyResultBean.marketName, true, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", wholesaleCompanyResultBean.entAddr, false, groupId));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", wholesaleCompanyResultBean.insDate, true, groupId, mActivity, true, false));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查表单", "农批市场检查情况表", true, groupId));
        }

        for (int i = 0; i < data.size(); i++) {
            EditMultipleEntity editMultipleEntity = data.get(i);
            editMultipleEntity.position = i;
        }
        return data;
    }
}

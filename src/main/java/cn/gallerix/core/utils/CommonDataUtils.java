/*
 * Resolves stored codes to display labels, and supplies option lists, from dictionaries cached
 * through SaveUtils under AppConstant keys. Most lookups read one cached entity, scan its
 * DictEntity list in order for the first entry whose value equals the code, and return that
 * entry's label or description. When nothing matches they return a default such as "其他", "无" or
 * "". A few status and reason methods use only hard-coded tables. The organization methods search
 * a cached tree up to four levels deep. When that tree is missing, they post an APP_GET_ORG_LIST
 * event and show a toast, so the caller can retry once the tree has been reloaded.
 */
package cn.gallerix.core.utils;

import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.BusinessTypeListEntity;
import cn.gallerix.core.bean.CompanyLicTypeListEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.OrgListEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and no field is kept, so each lookup re-reads the cache on every call and
 * reflects whatever was last saved under its key.
 */
public class CommonDataUtils {

    // 部分主体类型固定映射，其余从缓存字典中查找
    public static String getCompanyEntTypeNameByTypeNew(String type) {
        // An empty or null code returns the default before either the fixed table or the cache is
        // consulted.
        if (StringUtils.isEmpty(type))
            return "其他";

        // These five codes are answered from a fixed table and never reach the cache, so "109"
        // gets its fixed label even if the cached dictionary labels it differently; every other
        // code falls through to the cached entity-type list.
        if ("109".equals(type))
            return "小作坊";
        else if ("209".equals(type))
            return "小食杂";
        else if ("309".equals(type))
            return "小餐饮";
        else if ("104".equals(type))
            return "特食生产";
        else if ("303".equals(type))
            return "餐饮-校园食堂";

        // This default stays when nothing is cached or no entry matches.
        String name = "其他";

        // 从缓存取出数据
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_TYPE_LIST, CompanyTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.entTypeList;
            for (int i = 0; i < types.size(); i++) {
                // Matching is an exact, case-sensitive equals on value, and break keeps the first
                // matching entry when values repeat.
                if (types.get(i).value.equals(type)) {
                    name = types.get(i).label;
                    break;
                }
            }
        }
        return name;
    }

    // 通用的根据类型取名称
    public static String getDictNameByType(String sp, String type) {
        // This is the generic lookup for any key whose cached form is a DictTypeListEntity; the
        // one-line wrappers below only fix the key, so they all share the "无" default.
        if (StringUtils.isEmpty(type))
            return "无";

        String name = "无";
        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(sp, DictTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.dictList;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).value.equals(type)) {
                    name = types.get(i).label;
                    break;
                }
            }
        }
        return name;
    }

    // 通用的根据类型取name的描述
    public static String getDictNameByDescription(String sp, String type) {
        if (StringUtils.isEmpty(type))
            return "无";

        String name = "无";
        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(sp, DictTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.dictList;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).value.equals(type)) {
                    // This is the same scan as getDictNameByType, but it returns the entry's
                    // description field instead of its label.
                    name = types.get(i).description;
                    break;
                }
            }
        }
        return name;
    }
    //主体的类型
    public static String getSubjectEntType(String type){
        // Because this delegates to getDictNameByType, empty or unmatched subject types return
        // "无", not "其他" as the entity-type lookups do.
        return getDictNameByType(AppConstant.SP_SUBJECT_TYPE, type);
    }

    // 根据类型获取主体类型名称
    public static String getCompanyEntTypeNameByType(String type) {
        // This is the same cached lookup as getCompanyEntTypeNameByTypeNew but without its fixed
        // table, so every code, including "109", is resolved only from the cache.
        if (StringUtils.isEmpty(type))
            return "其他";

        String name = "其他";
        // 从缓存取出数据
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_TYPE_LIST, CompanyTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.entTypeList;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).value.equals(type)) {
                    name = types.get(i).label;
                    break;
                }
            }
        }
        return name;
    }

    public static List<DictEntity> getCompanyEntTypeList() {
        List<DictEntity> types = new ArrayList<>();
        // 从缓存取出数据
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_TYPE_LIST, CompanyTypeListEntity.class);
        // This returns entTypeList as held by the entity SaveUtils produced; a new empty list is
        // created only when nothing is cached under the key.
        if (dictListBean != null)
            types = dictListBean.entTypeList;
        return types;
    }

    /**
     * 去除第三方冷库、集中监管仓、快检机构、屠宰厂以及指定名称的主体类型
     */
    public static List<DictEntity> getCompanyEntTypeListForMap(String ent_type) {
        // The list comes from the same cache key as getCompanyEntTypeList, and entries whose label
        // is one of four fixed names, or equals ent_type, are then removed from it.
        List<DictEntity> types = new ArrayList<>();
        // 从缓存取出数据
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_TYPE_LIST, CompanyTypeListEntity.class);
        if (dictListBean != null)
            types = dictListBean.entTypeList;

        // The loop runs from the end so that remove(i) shifts only entries already visited; a
        // forward loop would skip the entry after each removal. Example: labels [A, 屠宰厂, 快检机构]
        // give i=2 removed, i=1 removed, i=0 kept, leaving [A].
        for (int i = types.size()-1; i >= 0 ; i--) {
            String val = types.get(i).label;
            // Exclusion compares labels, not values, so ent_type must be a label such as the one a
            // type lookup returned.
            if ("第三方冷库".equals(val) || "集中监管仓".equals(val) || "快检机构".equals(val) || "屠宰厂".equals(val) || ent_type.equals(val))
                types.remove(i);
        }
        return types;
    }

    public static List<DictEntity> getCompanyEntTypeListForMap() {
        // The overload passes "", so in practice only the four fixed labels are removed, unless
        // some label is itself empty.
        return getCompanyEntTypeListForMap("");
    }

    // 职务
    public static String getCompanyPersonByType(String type) {
        if (StringUtils.isEmpty(type))
            return "无";

        String name = "无";

        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_PERSONNEL_TYPE, DictTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.dictList;
            if (types != null) {
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).value.equals(type)) {
                        name = types.get(i).label;
                        break;
                    }
                }
                // Returning here means an unmatched code gives "无" whenever the dictionary is
                // cached, while the fallback table below gives "其他" for unknown codes.
                return name;
            }
        }
        // 缓存中没有字典时的默认职务
        if ("1".equals(type))
            return "法人";
        else if ("2".equals(type))
            return "食品安全管理员";
        else if ("3".equals(type))
            return "从业人员";
        else if ("4".equals(type))
            return "食品安全总监";
        else
            return "其他";
    }

    // 根据类型获取备案类型名称
    public static String getCompanyRecordNameByType(String type) {
        if (StringUtils.isEmpty(type))
            return "其他";

        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_RECORD_TYPE_LIST, DictTypeListEntity.class);
        // A missing record-type cache returns at once; the result, "其他", is the same as for an
        // unmatched code.
        if (dictListBean == null)
            return "其他";
        List<DictEntity> types = dictListBean.dictList;

        String name = "其他";
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).value.equals(type)) {
                name = types.get(i).label;
                break;
            }
        }
        return name;
    }

    /**
     * The cached check types, or a new empty list when nothing is cached.
     */
    public static List<DictEntity> getCheckTypeList() {
        List<DictEntity> types = new ArrayList<>();
        // Check types are stored in the same CompanyTypeListEntity shape as enterprise types,
        // under their own key, and are read through its entTypeList field.
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_CHECK_TYPE_LIST, CompanyTypeListEntity.class);
        // Guarding entTypeList as well means this method always returns a non-null list.
        if (dictListBean != null && dictListBean.entTypeList != null)
            types = dictListBean.entTypeList;
        return types;
    }

    // 根据类型获取检查类型名称
    public static String getCheckTypeNameByType(String type) {
        if (StringUtils.isEmpty(type))
            return "其他";

        String name = "其他";
        // 从缓存取出数据
        CompanyTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_CHECK_TYPE_LIST, CompanyTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.entTypeList;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).value.equals(type)) {
                    name = types.get(i).label;
                    break;
                }
            }
        }
        return name;
    }

    // 根据类型获取经营类型
    public static String getCompanyBusinessTypeByType(String type, String value) {
        // An empty value returns "" before type is examined; type then picks one of three cached
        // business-type dictionaries.
        if (StringUtils.isEmpty(value))
            return "";

        // For a type other than "1", "2" or "3", this freshly built entity stays in bean, so the
        // result depends on its businessTypeList as constructed.
        BusinessTypeListEntity bean = new BusinessTypeListEntity();
        switch (type) {
            case "1":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_1, BusinessTypeListEntity.class);
                break;
            case "2":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_2, BusinessTypeListEntity.class);
                break;
            case "3":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_3, BusinessTypeListEntity.class);
                break;
        }
        // This covers a recognised type whose key has nothing cached, or an entity without a list;
        // both give "".
        if (bean == null || bean.businessTypeList == null)
            return "";

        List<DictEntity> types = bean.businessTypeList;
        for (int i = 0; i < types.size(); i++) {
            // The first entry whose value matches returns its label directly; with no match the
            // method ends with "".
            if (types.get(i).value.equals(value)) {
                return types.get(i).label;
            }
        }
        return "";
    }

    // 根据类型获取经营类型列表
    public static List<DictEntity> getCompanyBusinessTypeList(String type) {
        // The same three-way key choice as getCompanyBusinessTypeByType is used here, but this
        // returns the whole list rather than one label.
        List<DictEntity> types = new ArrayList<>();
        BusinessTypeListEntity bean = new BusinessTypeListEntity();
        switch (type) {
            case "1":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_1, BusinessTypeListEntity.class);
                break;
            case "2":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_2, BusinessTypeListEntity.class);
                break;
            case "3":
                bean = SaveUtils.getObject(AppConstant.SP_BUSINESS_TYPE_3, BusinessTypeListEntity.class);
                break;
        }
        // A new empty list is returned only when the chosen key has nothing cached.
        if (bean == null)
            return types;

        // The stored businessTypeList is returned as it is, with no separate check for a null
        // list.
        types = bean.businessTypeList;
        return types;
    }

    // 根据类型获取企业视频抓拍列表
    public static List<DictEntity> getAiCaptureTypeList() {
        List<DictEntity> types = new ArrayList<>();
        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_VIDEO_SPILLEGAL_TYPE, DictTypeListEntity.class);
        if (dictListBean != null)
            types = dictListBean.dictList;
        return types;
    }

    // 根据类型获取验证状态
    public static String getCompanyPermitStatus(String type) {
        // Only "1" and "2" have names; any other non-empty code is echoed after "未知", so "7"
        // yields "未知7".
        if (StringUtils.isEmpty(type))
            return "无";
        if ("1".equals(type))
            return "未验证";
        if ("2".equals(type))
            return "已验证";
        return "未知" + type;
    }

    // 根据类型获取审核状态
    public static String getCompanyAuditStatus(String type) {
        // Codes "0" to "5" map to fixed audit states; an empty or unknown code gives "".
        if (StringUtils.isEmpty(type))
            return "";
        if ("0".equals(type))
            return "待审核";
        if ("1".equals(type))
            return "审核通过";
        if ("2".equals(type))
            return "审核未通过";
        if ("3".equals(type))
            return "注销";
        if ("4".equals(type))
            return "锁定";
        if ("5".equals(type))
            return "备案";
        return "";
    }

    // 根据类型获取审核理由
    public static String getCompanyAuditReason(String type) {
        // Codes "0" to "4" map to fixed reasons; an empty or unknown code gives "其他".
        if (StringUtils.isEmpty(type))
            return "其他";
        if ("0".equals(type))
            return "注册信息完整有效";
        if ("1".equals(type))
            return "证照不清晰";
        if ("2".equals(type))
            return "证照过期";
        if ("3".equals(type))
            return "注册信息不完整";
        if ("4".equals(type))
            return "填写信息错误";
        return "其他";
    }

    // 根据审核状态名称获取状态值
    public static String getCompanyAuditStatusValue(String type) {
        // This is the reverse of getCompanyAuditStatus. An empty or unrecognised name maps to "1",
        // the same as "审核通过", so the "" that getCompanyAuditStatus gives for an unknown code comes
        // back as "1" rather than the original code.
        if (StringUtils.isEmpty(type))
            return "1";
        if ("待审核".equals(type))
            return "0";
        if ("审核通过".equals(type))
            return "1";
        if ("审核未通过".equals(type))
            return "2";
        if ("注销".equals(type))
            return "3";
        if ("锁定".equals(type))
            return "4";
        if ("备案".equals(type))
            return "5";
        return "1";
    }


    // 根据类型获取主体状态类型
    public static String getCompanyStatusType(String type) {
        if (StringUtils.isEmpty(type))
            return "其他";

        String name = "其他";
        // 从缓存取出数据
        DictTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_COMPANY_STATUS, DictTypeListEntity.class);
        // This follows the same precedence as getCompanyPersonByType: a cached, non-null list is
        // final and gives "其他" when unmatched, and the table below applies only without it.
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.dictList;
            if (types != null) {
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).value.equals(type)) {
                        name = types.get(i).label;
                        break;
                    }
                }
                return name;
            }
        }
        // In the fallback table, both code "7" and any unlisted code yield "其他".
        if ("1".equals(type))
            return "存续（在营、开业、在册）";
        else if ("2".equals(type))
            return "吊销，未注销";
        else if ("3".equals(type))
            return "吊销，已注销";
        else if ("4".equals(type))
            return "注销";
        else if ("5".equals(type))
            return "撤销";
        else if ("6".equals(type))
            return "迁出";
        else if ("7".equals(type))
            return "其他";
        else if ("8".equals(type))
            return "歇业";
        else
            return "其他";
    }

    // 根据类型获取消毒方式
    public static String getDisinfectTypeByType(String type) {
        // This and the next five wrappers differ only in the cache key; empty or unmatched codes
        // give "无".
        return CommonDataUtils.getDictNameByType(AppConstant.SP_RE_DISMETHOD, type);
    }

    // 根据类型获取晨检状态
    public static String getMorningCheckTypeByType(String type) {
        return CommonDataUtils.getDictNameByType(AppConstant.SP_MORNING_CHECK_INFO, type);
    }

    // 根据类型获取大类
    public static String getLargeCategoryType(String type) {
        return CommonDataUtils.getDictNameByType(AppConstant.SP_GOODS_LARGE_CATEGORY, type);
    }

    // 根据类型获取中类
    public static String getMiddleCategoryType(String type) {
        return CommonDataUtils.getDictNameByType(AppConstant.SP_GOODS_MIDDLE_CATEGORY, type);
    }

    // 根据类型获取货品处置方式
    public static String getGoodsHandlerTypeByType(String type) {
        return CommonDataUtils.getDictNameByType(AppConstant.SP_GOODS_HANDLE_TYPE, type);
    }

    // 根据类型获取单位
    public static String getGoodsUnitNameByType(String type) {
        return CommonDataUtils.getDictNameByType(AppConstant.SP_SP_UNIT_LIST, type);
    }

    // 根据类型获取证书类型
    public static String getCompanyLicTypeByType(String type) {
        // An empty code, a missing cache and an unmatched code all end with "其他".
        if (StringUtils.isEmpty(type))
            return "其他";
        String name = "其他";
        // 从缓存取出数据
        CompanyLicTypeListEntity dictListBean = SaveUtils.getObject(AppConstant.SP_ENT_LIC_TYPE_LIST, CompanyLicTypeListEntity.class);
        if (dictListBean != null) {
            List<DictEntity> types = dictListBean.licTypeList;
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).value.equals(type)) {
                    name = types.get(i).label;
                    break;
                }
            }
			return name;
        }
        return name;
    }

    // 根据类型获取进货内容（进货单子进货）
    public static String getCompanyLicTypeByGood(String type) {
        // This is a fixed table of five codes with no empty check; any other code yields "".
        switch (type) {
            case "1":
                return "合格证明";
            case "2":
                return "入境货物检验检疫证明";
            case "3":
                return "海关进口货物报关单";
            case "4":
                return "新冠病毒核酸检测证明";
            case "5":
                return "消毒记录";
            default:
                return "";
        }
    }

    // 根据部门类型获取组织机构实体
    public static OrgListEntity getOrgListEntityByCode(String code) {
        // An empty code returns null at once, before the cached tree is read.
        if (StringUtils.isEmpty(code))
            return null;

        OrgListEntity orgList = SaveUtils.getObject(AppConstant.SP_ORG_LIST, OrgListEntity.class);
        // 获取组织机构列表
        if (orgList == null) {
            // With no cached tree, this asks for a reload over the event bus, shows a toast and
            // returns null; the lookup succeeds only on a later call after the tree is saved.
            EventBusUtils.sendEvent(new Event(EventCode.APP_GET_ORG_LIST));
            ToastUtils.showShort("机构加载失败，请重试");
            return null;
        }
        // The root is tested first; a match returns the cached root entity itself.
        if (orgList.orgCode.equals(code))
            return orgList;

        List<OrgListEntity> children = orgList.children;
        if (children == null) {
            return null;
        }
        // 第二层
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).orgCode.equals(code))
                return children.get(i);
            // Each child is tested before its own descendants, so the search is depth first. A
            // code present at two depths resolves to whichever node comes first in that order.
            List<OrgListEntity> children2 = children.get(i).children;
            if (children2 == null)
                continue;

            // 第三层
            for (int j = 0; j < children2.size(); j++) {
                if (children2.get(j).orgCode.equals(code))
                    return children2.get(j);
                List<OrgListEntity> children3 = children2.get(j).children;
                if (children3 == null)
                    continue;
                // 第四层
                for (int k = 0; k < children3.size(); k++) {
                    if (children3.get(k).orgCode.equals(code))
                        return children3.get(k);
                }
            }
        }
        return null;
    }

    // 根据部门类型获取部门名字
    public static String getOrgNameByCode(String code) {
        // The result is a hyphen-joined path of names from the root down to the match. Example:
        // root "A", child "B", grandchild "C" whose orgCode equals code gives "A-B-C".
        StringBuilder title = new StringBuilder("");
        // An empty code and a missing tree both give null, while a code found nowhere gives "".
        if (StringUtils.isEmpty(code))
            return null;

        OrgListEntity orgList = SaveUtils.getObject(AppConstant.SP_ORG_LIST, OrgListEntity.class);
        // 获取组织机构列表
        if (orgList == null) {
            EventBusUtils.sendEvent(new Event(EventCode.APP_GET_ORG_LIST));
            ToastUtils.showShort("机构加载失败，请重试");
            return null;
        }
        if (orgList.orgCode.equals(code))
            return title.append(orgList.name).toString();

        String titleFirst = orgList.name;
        String titleSecond = "";
        List<OrgListEntity> children = orgList.children;
        if (children == null) {
            // A tree holding only a root that did not match returns the empty title.
            return title.toString();
        }
        // 第二层
        for (int i = 0; i < children.size(); i++) {
            // titleSecond is set before the match test because deeper matches in this branch reuse
            // it as their second path segment.
            titleSecond = children.get(i).name;
            if (children.get(i).orgCode.equals(code))
                return title.append(titleFirst).append("-").append(titleSecond).toString();

            String titleThird = "";
            List<OrgListEntity> children2 = children.get(i).children;
            if (children2 == null)
                continue;

            // 第三层
            for (int j = 0; j < children2.size(); j++) {
                // titleThird holds the current grandchild's name, so a fourth-level match can
                // build the full four-part path.
                titleThird = children2.get(j).name;
                if (children2.get(j).orgCode.equals(code))
                    return title.append(titleFirst).append("-").append(titleSecond).append("-").append(titleThird).toString();

                String titleFouth = "";
                List<OrgListEntity> children3 = children2.get(j).children;
                if (children3 == null)
                    continue;
                // 第四层
                for (int k = 0; k < children3.size(); k++) {
                    titleFouth = children3.get(k).name;
                    if (children3.get(k).orgCode.equals(code))
                        return title.append(titleFirst).append("-").append(titleSecond).append("-").append(titleThird).append("-").append(titleFouth).toString();
                }
            }
        }
        return title.toString();
    }

    // 根据部门类型获取部门名字
    public static String getOrgNameByCodeLevel(String code, int level) {
        StringBuilder title = new StringBuilder("");
        if (StringUtils.isEmpty(code))
            return null;

        OrgListEntity orgList = SaveUtils.getObject(AppConstant.SP_ORG_LIST, OrgListEntity.class);
        // 获取组织机构列表
        if (orgList == null) {
            EventBusUtils.sendEvent(new Event(EventCode.APP_GET_ORG_LIST));
            ToastUtils.showShort("机构加载失败，请重试");
            return null;
        }
        if (orgList.orgCode.equals(code))
            return title.append(orgList.name).toString();

        List<OrgListEntity> children = orgList.children;
        if (children == null) {
            // When the root has no children, the code itself is returned, where getOrgNameByCode
            // would return "".
            return code;
        }

        String titleFirst = orgList.name;
        // 第二层
        if (level == 2) {
            String titleSecond;
            for (int i = 0; i < children.size(); i++) {
                titleSecond = children.get(i).name;
                if (children.get(i).orgCode.equals(code))
                    return title.append(titleFirst).append("-").append(titleSecond).toString();
            }
        } else if (level == 3) {
            // Level 3 scans grandchildren and builds a three-part path; a code that belongs to a
            // child is not matched here.
            String titleSecond;
            // 第三层
            for (int i = 0; i < children.size(); i++) {
                List<OrgListEntity> children2 = children.get(i).children;
                titleSecond = children.get(i).name;
                if (children2 == null)
                    continue;
                for (int j = 0; j < children2.size(); j++) {
                    String titleThird = children2.get(j).name;
                    if (children2.get(j).orgCode.equals(code))
                        return title.append(titleFirst).append("-").append(titleSecond).append("-").append(titleThird).toString();
                }
            }
        } else if (level == 4) {
            // Level 4 scans great-grandchildren only, skipping branches whose child or grandchild
            // lists are null.
            String titleSecond;
            for (int i = 0; i < children.size(); i++) {
                List<OrgListEntity> children2 = children.get(i).children;
                titleSecond = children.get(i).name;
                if (children2 == null)
                    continue;
                // 第三层
                for (int j = 0; j < children2.size(); j++) {
                    List<OrgListEntity> children3 = children2.get(j).children;
                    String titleThird = children2.get(j).name;
                    if (children3 == null)
                        continue;
                    // 第四层
                    for (int k = 0; k < children3.size(); k++) {
                        String titleFouth = children3.get(k).name;
                        if (children3.get(k).orgCode.equals(code))
                            return title.append(titleFirst).append("-").append(titleSecond).append("-").append(titleThird).append("-").append(titleFouth).toString();
                    }
                }
            }
        }
        // This is reached when no node at the requested level matches, giving "".
        return title.toString();
    }

}

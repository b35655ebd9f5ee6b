/*
 * Turns a company, employee or warehouse record into an ordered list of EditMultipleEntity rows
 * for a detail screen: section title rows, label/value rows, and image rows when a photo path is
 * filled. Each static builder starts from an empty list and appends rows in display order, with
 * some rows or whole sections depending on the record's type codes or on whether a field is empty.
 * At the end, each builder writes every row's index into its position field. The builders share no
 * state; only the enterprise builder reads the revenue dictionary stored under SP_REVENUE_TYPE via
 * SaveUtils, to turn a stored code into its label.
 */
package cn.gallerix.business.userprofile.detail;

import android.app.Activity;

import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页字段列表工厂类
 * 统一管理：
 *   1. 企业（UserCompanyEntity）
 *   2. 从业人员（EmployeesEntity）
 *   3. 仓储信息（WarehouseEntity）
 */
public class EditItemFactory {

    /**
     * Only static builders live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private EditItemFactory() { }

    // ===================== 企业 =====================

    /**
     * 构建企业编辑项列表
     */
    public static List<EditMultipleEntity> buildEnterpriseItems(
            UserCompanyEntity entity, String tag) {

        // Title rows take only a type and text; every value row below also carries the caller's
        // tag, and false as the fourth argument.
        List<EditMultipleEntity> list = new ArrayList<>();

        // 基本信息
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));

        // entType must be non-null, since equals is called on it; type "6" takes a short fixed
        // branch, and every other code takes the longer branch where further codes add or drop
        // single rows.
        if (entity.entType.equals("6")) {
            // 快检机构
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                    "快检机构名称", entity.entName, false, tag));
            // uniscid falls back to an empty string when StringUtils reports it empty, so a null
            // code shows as blank.
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                    "登录号（手机号）",
                    StringUtils.isEmpty(entity.uniscid) ? "" : entity.uniscid,
                    false, tag));
            // Unlike the two rows above, the remaining type "6" rows use SINGLE_TEXT_SHOW; this
            // branch ends without the qualification title that most other types get.
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "负责人", entity.director, false, tag));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "联系电话", entity.contactTel, false, tag));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "经营地址", entity.businessAddr, false, tag));
        } else {
            // 普通企业
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "企业名称", entity.entName, false, tag));

            // Type "5" shows uniscid as a filing number and skips the small-business row; every
            // other type shows it as a unified credit code followed by that row.
            if (entity.entType.equals("5")) {
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "备案号",
                        StringUtils.isEmpty(entity.uniscid) ? "" : entity.uniscid,
                        false, tag));
            } else {
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "统一社会信用代码",
                        StringUtils.isEmpty(entity.uniscid) ? "" : entity.uniscid,
                        false, tag));
                // Only "-1" and "0" map to 否; any other value maps to 是, so smallFlag "1" gives 是,
                // and a null smallFlag also gives 是 because both equals calls return false.
                String smallVal = "-1".equals(entity.smallFlag)
                        || "0".equals(entity.smallFlag) ? "否" : "是";
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "是否三小", smallVal, false, tag));
            }

            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "经营地址", entity.businessAddr, false, tag));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "负责人", entity.director, false, tag));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "联系电话", entity.contactTel, false, tag));

            // 生产品种
            if (entity.entType.equals("1")) {
                // Only type "1" gets this row; its value is businessItem's toString output, so
                // businessItem must be non-null for that type.
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "生产品种", entity.businessItem.toString(),
                        false, tag));
            }

            // 风险等级
            if (!entity.entType.equals("5")) {
                // Every type in this branch except "5" shows a risk grade, with 无 substituted when
                // creditGrade is null or empty.
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "风险等级",
                        StringUtils.isEmpty(entity.creditGrade) ? "无" : entity.creditGrade,
                        false, tag));
            }

            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_TEXT_SHOW,
                    "从业人员数量", entity.employeeNum, false, tag));

            // 用餐人数
            if ("3".equals(entity.entType)) {
                // Type "3" alone adds the meal count row, which moves every later row down by one
                // index.
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "用餐人数", entity.mealNumber, false, tag));
            }

            // 年营业收入（从字典里找对应label）
            DictTypeListEntity dictType =
                    SaveUtils.getObject("SP_REVENUE_TYPE", DictTypeListEntity.class);
            // If the stored revenue dictionary is missing or has no entries, no revenue row is
            // added at all.
            if (dictType != null && dictType.dictList != null
                    && dictType.dictList.size() != 0) {
                // With no scheduler the chain runs synchronously inside subscribe, so exactly one
                // revenue row is appended here, before the cold-storage rows. The first entry
                // whose value equals entity.revenue supplies the label; if none matches,
                // firstOrError signals an error and the row gets an empty value. A null revenue
                // makes equals throw inside filter, which RxJava routes to the same error branch.
                Observable.fromIterable(dictType.dictList)
                        .filter(dict -> entity.revenue.equals(dict.value))
                        .map(DictEntity::getLabel)
                        .firstOrError()
                        .subscribe(label -> list.add(new EditMultipleEntity(
                                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                                        "年营业收入", label, false, tag)),
                                error -> list.add(new EditMultipleEntity(
                                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                                        "年营业收入", "", false, tag))
                        );
            }

            // 冷库租赁信息
            if (entity.entType.equals("1") || entity.entType.equals("5")) {
                // freezerVal is 否 when freezerFlag is null, empty or "0", and 是 otherwise; for
                // example "1" gives 是.
                String freezerVal = StringUtils.isEmpty(entity.freezerFlag)
                        || entity.freezerFlag.equals("0") ? "否" : "是";
                // Only types "1" and "5" get this cold-storage section; the filing number here
                // passes uniscid without the empty fallback used above, and the last three rows
                // always carry empty values.
                list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "冷库租赁信息"));
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                        "是否从事冷库租赁", freezerVal, false, tag));
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "备案号",
                        entity.uniscid, false, tag));
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                        "冷库面积(吨)", "", false, tag));
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW,
                        "经营类别", "", false, tag));
                list.add(new EditMultipleEntity(
                        EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                        "冷库存储类型", "", false, tag));
            }

            // 企业资质信息
            if (!entity.entType.equals("8")) {
                // Every type in this branch except "8" ends with the qualification title, and no
                // rows are added under it here.
                list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业资质信息"));
            }
        }

        // 刷新position
        for (int i = 0; i < list.size(); i++) {
            // Positions are assigned only after all conditional rows are in, so each row's
            // position equals its final list index; for a type "6" record the six rows get
            // positions 0 to 5.
            list.get(i).position = i;
        }
        return list;
    }

    // ===================== 从业人员 =====================

    /**
     * 构建从业人员编辑项列表
     * @param entity 员工实体
     * @param tag 编辑项tag
     * @param activity 图片项使用
     */
    public static List<EditMultipleEntity> buildEmployeeItems(
            EmployeesEntity entity, String tag, Activity activity) {

        // Rows follow a fixed order of four titled sections; only the two image rows are optional,
        // so the indices of rows after them depend on the record.
        List<EditMultipleEntity> list = new ArrayList<>();

        // 基本信息
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "从业人员信息"));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "姓名", entity.name, false, tag));

        // idNo is decoded with Encoder.decodeSM4 and the result passed through
        // IdCardUtil.getNewIdCardNo; only that converted value reaches the row.
        String idNoDec = IdCardUtil.getNewIdCardNo(Encoder.decodeSM4(entity.idNo));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "身份证号", idNoDec, false, tag));

        // The phone number is likewise decoded first, then passed through RegexUtil.settingPhone
        // before display.
        String phoneDec = Encoder.decodeSM4(entity.phone);
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "联系电话",
                RegexUtil.settingPhone(phoneDec), false, tag));

        // The job type text comes from the entity's getJobTypeKValue method rather than a raw
        // field.
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "职业类型",
                entity.getJobTypeKValue(), false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "入职时间", entity.entryTime, false, tag));

        // 工作状态（1在职，其余离职）
        String statusVal = StringUtil.isEmptyStr(entity.status) ? "-"
                : "1".equals(entity.status) ? "在职" : "离职";
        // Besides the 在职/离职 split, a null or empty status shows "-"; for example "2" shows 离职 and
        // "" shows "-".
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "工作状态", statusVal, false, tag));

        // 人脸照片
        if (!StringUtil.isEmptyStr(entity.facePhotoPro)) {
            // The face photo becomes an image row holding a one-element child list built from
            // facePhotoPro, and it takes the activity instead of the tag; with an empty path the
            // row is left out.
            List<EditMultipleEntity.ChildEntity> photoList = new ArrayList<>();
            photoList.add(new EditMultipleEntity.ChildEntity(false, entity.facePhotoPro, true));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_IMAGE_UPLOAD,
                    "人脸照片", photoList, false, activity));
        }

        // 健康证
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "健康证信息"));
        // Same three-way mapping as the other yes/no flags below: empty gives "-", "1" gives 是,
        // anything else gives 否.
        String foodContact = StringUtil.isEmptyStr(entity.isContactWithFood) ? "-"
                : "1".equals(entity.isContactWithFood) ? "是" : "否";
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "是否接触食品", foodContact, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "发证时间", entity.issueTime, false, tag));

        // 核酸
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "核酸检测报告"));
        // isContactColdChain uses that mapping too, so "0" gives 否 while null gives "-".
        String coldChain = StringUtil.isEmptyStr(entity.isContactColdChain) ? "-"
                : "1".equals(entity.isContactColdChain) ? "是" : "否";
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "是否接触进口冷链", coldChain, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "核酸检测编号", entity.acidNumber, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "检测时间", entity.acidTime, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "检测单位", entity.acidOrg, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "报告时间", entity.reportTime, false, tag));
        if (!StringUtil.isEmptyStr(entity.acidPicPro)) {
            // Like the face photo, the test report image row is added only when acidPicPro is
            // non-empty, as a single child entry.
            List<EditMultipleEntity.ChildEntity> acidList = new ArrayList<>();
            acidList.add(new EditMultipleEntity.ChildEntity(false, entity.acidPicPro, true));
            list.add(new EditMultipleEntity(
                    EditMultipleEntity.SINGLE_IMAGE_UPLOAD,
                    "核酸检测图片", acidList, false, activity));
        }

        // 新冠疫苗
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "新冠疫苗接种"));
        // isVaccinate follows the same "-"/是/否 mapping.
        String vaccinate = StringUtil.isEmptyStr(entity.isVaccinate) ? "-"
                : "1".equals(entity.isVaccinate) ? "是" : "否";
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "是否接种", vaccinate, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW,
                "接种日期", entity.vaccinateDate, false, tag));

        // Positions are written last so they match final indices; with the face photo present the
        // 健康证信息 title sits at index 8, and at index 7 when it is absent.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        return list;
    }

    // ===================== 入库信息 =====================

    /**
     * 构建入库信息项列表
     */
    public static List<EditMultipleEntity> buildInboundItems(
            WarehouseEntity entity, Activity activity, String tag) {

        // The inbound list has a fixed shape: one title and ten SINGLE_TEXT_SHOW_SELF rows, none
        // of them conditional.
        List<EditMultipleEntity> list = new ArrayList<>();

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "报备单号", entity.filingNo, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "生产批号", entity.batchNumber, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "食品名称", entity.goodsName, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "食品编码", entity.barcode, false, tag));

        // Piece count and gross weight are passed through exactly as the entity holds them, with
        // no unit conversion or formatting here.
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "件数", entity.arrivedNumber, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "入库重量（KG）", entity.grossWeight, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "货主", entity.entName, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "驾驶员姓名", entity.driverName, false, tag));

        // The driver phone row reads carryEntTel from the entity.
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "驾驶员电话", entity.carryEntTel, false, tag));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "当前状态", entity.result, false, tag));

        // With no optional rows, positions always run 0 to 10 in the order added.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        return list;
    }

    // ===================== 监管仓 =====================

    /**
     * 构建监管仓信息项列表
     */
    public static List<EditMultipleEntity> buildSupervisedWarehouseItems(
            WarehouseEntity entity, Activity activity, String tag) {

        // The supervised-warehouse list is also fixed: one title and eleven SINGLE_TEXT_SHOW_SELF
        // rows, none conditional.
        List<EditMultipleEntity> list = new ArrayList<>();

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));

        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "监管仓名称", entity.warehouseName, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "报备单号", entity.filingNo, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "食品编码", entity.barcode, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "承运企业名称", entity.entName, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "负责人", entity.contact, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "负责人电话", entity.contactTel, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "食品名称", entity.goodsName, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "食品编码", entity.barcode, false, tag));
        // The quantity shown is plannedNumber, whereas the inbound list shows arrivedNumber.
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "数量", entity.plannedNumber, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "预计到达时间", entity.expectArrivalTime, false, tag));
        list.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "当前状态", entity.result, false, tag));

        // Positions run 0 to 11 in insertion order.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        return list;
    }
}

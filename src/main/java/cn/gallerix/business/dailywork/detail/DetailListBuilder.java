/*
 * Builds the ordered row lists for detail screens and fill-in forms about supervised companies and
 * their employees. Each public static method reads one data bean and appends rows in display
 * order: section title rows, then labelled show, edit, image or button rows, most of them carrying
 * the caller's group tag. Each method then sets every row's position field to its index and
 * returns a new ArrayList. The methods share no state and do not call one another, so callers can
 * use any of them in any order.
 */
package cn.gallerix.business.dailywork.detail;

import android.app.Activity;
import android.text.TextUtils;

import cn.gallerix.core.bean.CompanyAlterationEntVo;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.LicenceVoBean;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 被监管企业详情列表数据构建工具类
 * 负责根据不同数据源构建不同类型的详情列表
 */
public class DetailListBuilder {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private DetailListBuilder() {}

    /**
     * 构建企业审核详情列表
     */
    public static List<EditMultipleEntity> buildWorkInfoList(CompanyEntityWork data, String groupTag,
                                                            Activity activity, int auditStatus) {
        // Builds the audit detail from three parts: a fixed block of basic company fields, one
        // section per usable licence, and an audit block whose layout depends on auditStatus. data
        // must be non-null, because its fields are read with no check. Example: with no licences
        // and auditStatus 1 the list holds 15 basic rows, 2 placeholder rows and 3 audit rows, so
        // 20 rows numbered 0 to 19.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        // 企业基本信息
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", data.entName, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型", CommonDataUtils.getCompanyEntTypeNameByType(data.entType), false, groupTag));
        // TimeUtil.cutTime runs twice, once for the emptiness test and once for the shown value.
        // When its result is empty the row shows 无 instead of a blank.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册时间", StringUtil.isEmptyStr(TimeUtil.cutTime(data.regTime)) ? "无" : TimeUtil.cutTime(data.regTime), false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", StringUtil.isEmptyStr(data.uniscid) ? "无" : data.uniscid, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "绑定手机号", data.bindPhone, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", data.businessAddr, false, groupTag));
        // Any value other than "0", a missing one included, is shown as 外省.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "省份标识", "0".equals(data.provinceFlag)?"本省":"外省", false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管机构", CommonDataUtils.getOrgNameByCode(data.regionCode), false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人", data.director, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "邮箱", data.email, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", data.contact, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", data.contactTel, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营业态", CommonDataUtils.getCompanyBusinessTypeByType(data.entType, data.businessType), false, groupTag));

        // 证照信息 (多证)
        List<LicenceVoBean> licenceVoList = data.licenseList;
        // A null or empty licence list takes the else branch. That branch adds two 无 rows in place
        // of the licence and permit sections, with no title rows.
        if (licenceVoList != null && licenceVoList.size() > 0) {
            for (int i = 0; i < licenceVoList.size(); i++) {
                LicenceVoBean licenceVoBean = licenceVoList.get(i);
                String licType = licenceVoBean.licType;
                // Entries whose licType is empty produce no rows at all. If every entry is like
                // this, the list goes straight from the basic block to the audit block, with no 无
                // placeholders either.
                if (StringUtil.isEmptyStr(licType)) {
                    continue;
                }
                // Only licType "1" uses the business-licence layout, and every other non-empty
                // value uses the permit layout. Each entry adds its own title row, so two permit
                // entries give two separate 许可证信息 sections.
                if ("1".equals(licType)) {
                    // 营业执照
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "证照信息"));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(licType), false, groupTag));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", licenceVoBean.licNo, true, groupTag));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "有效期至", licenceVoBean.expireTime, false, groupTag));
                    List<EditMultipleEntity.ChildEntity> childList = new ArrayList<>();
                    String picPathPro = licenceVoBean.picPathPro1;
                    // The image row below is added even when picPathPro1 is null, and in that case
                    // its child list is empty. Otherwise the string is split on commas into one
                    // child per piece. For example "a.jpg,b.jpg" gives two children, and an empty
                    // string gives one child with an empty path.
                    if (picPathPro != null) {
                        String[] picPath = picPathPro.split(",");
                        for (String img : picPath) {
                            childList.add(new EditMultipleEntity.ChildEntity(false, img, true));
                        }
                    }
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "营业执照照片", childList, false, activity, groupTag));
                } else {
                    // 许可证
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "许可证信息"));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(licType), false, groupTag));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照号", licenceVoBean.licNo, true, groupTag));
                    dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "有效日期", licenceVoBean.expireTime, false, groupTag));

                    // Unlike the business-licence branch, the permit image row appears only when
                    // entType is not "4" and picPathPro1 is non-empty. In any other case the
                    // permit section ends after its three text rows.
                    if (!"4".equals(data.entType) && !StringUtil.isEmptyStr(licenceVoBean.picPathPro1)) {
                        List<EditMultipleEntity.ChildEntity> childList2 = new ArrayList<>();
                        String[] picPath = licenceVoBean.picPathPro1.split(",");
                        for (String img : picPath) {
                            childList2.add(new EditMultipleEntity.ChildEntity(false, img, true));
                        }
                        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "许可证照片", childList2, false, activity, groupTag));
                    }
                }
            }
        } else {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照信息", "无", false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证信息", "无", false, groupTag));
        }

        // 审核信息-----------------
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
        // A status of 1 or more builds a read-only result: 1 shows 审核通过, 2 shows 审核不通过, and any
        // larger value shows 其他. Only status 2 adds the reason row. Example: status 3 gives the
        // title, 其他 and the remark row. A status of 0 or below builds the input form instead.
        if (auditStatus >= 1) {
            if (auditStatus == 1) {
                dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "审核通过", false, groupTag));
            } else if (auditStatus == 2) {
                dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "审核不通过", false, groupTag));
            } else {
                dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "其他", false, groupTag));
            }
            if (auditStatus == 2) {
                // An empty reason or remark is shown as 无, so these read-only rows never render
                // blank.
                dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核原因", StringUtil.isEmptyStr(data.reason) ? "无" : data.reason, false, groupTag));
            }
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备注", StringUtil.isEmptyStr(data.remark) ? "无" : data.remark, false, groupTag));
        } else {
            // The form branch adds empty status and reason rows, an editable remark row and a 确定
            // button. The two text rows use the six-argument constructor with an extra trailing
            // false.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "", false, groupTag, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核原因", "", false, groupTag, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "备注", false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定", false, groupTag));
        }

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            // The numbering runs only after every row has been appended, so each position equals
            // the row's index in the returned list. Rows inserted after this loop would keep an
            // unset position.
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建企业经营状态变更详情列表
     * @param data 企业数据
     * @param groupTag 分组标签
     * @param activity 当前Activity
     * @param isAlteration true: 使用 alterationEntVo 中的企业信息构建只读列表, false: 构建可填写的变更列表
     */
    public static List<EditMultipleEntity> buildCompanyAlterationList(CompanyEntity data, String groupTag,
                                                                     Activity activity, boolean isAlteration) {
        // isAlteration true builds a read-only view: company fields come from data.alterationEntVo
        // and state names from data itself. false builds a fill-in view from data's own fields. In
        // the true branch data must be non-null, since data.alterationEntVo is read before any
        // check.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        if (isAlteration) {
            CompanyAlterationEntVo alterationEntVo = data.alterationEntVo;
            // Without alterationEntVo the method returns the empty list at once and never reaches
            // the numbering loop.
            if (alterationEntVo == null) {
                return dataList;
            }

            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业名称", alterationEntVo.entName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "统一社会信用代码", alterationEntVo.uniscid, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", alterationEntVo.businessAddr, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证编号", alterationEntVo.licNo, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证状态", alterationEntVo.entStatusName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证有效期", alterationEntVo.expireTime, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "变更信息"));
            // In this branch the original and changed states come from originalStateName and
            // changeStateName. The fill-in branch reads different fields for the same two labels.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "原实际经营状态", data.originalStateName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "变更后实际经营状态", data.changeStateName, false, groupTag));
            // The reason row shows the stored changeReasons. It uses the eight-argument
            // constructor, with activity and two trailing false values.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "变更原因", data.changeReasons, false, groupTag, activity, false, false));
        } else {
            // Only the fill-in branch tolerates a null data. It builds the rows from an empty
            // CompanyEntity, so the name row shows 请选择 and the other fields come from that empty
            // object.
            if (data == null) {
                data = new CompanyEntity();
            }

            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            // Only this row is of type SINGLE_TEXT_SHOW_CHOOSE. An empty or null entName shows the
            // prompt 请选择 in place of a name.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_CHOOSE, "企业名称", TextUtils.isEmpty(data.entName) ? "请选择" : data.entName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "统一社会信用代码", data.uniscid, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", data.businessAddr, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证编号", data.licNo, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证状态", data.entStatusName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "许可证有效期", data.expireTime, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "变更信息"));
            // The original state comes from activationFlagName and the changed state from the raw
            // changeState field. The changed-state row and the reason row below are built with
            // true in the fourth argument, while the read-only branch passes false there.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "原实际经营状态", data.activationFlagName, false, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "变更后实际经营状态", data.changeState, true, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "变更原因", data.changeReasons, true, groupTag, activity));
        }

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            // Both branches build 11 rows, numbered 0 to 10 here by one shared loop.
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建恢复营业详情列表
     */
    public static List<EditMultipleEntity> buildRecoverList(CompanyEntityWork data, String groupTag,
                                                          String nickName, Activity activity) {
        // Builds the recovery form: seven read-only company rows from data, then a recovery
        // section. nickName fills the 恢复人 edit row and the reason starts as an empty string. data
        // must be non-null.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", data.entName, false, groupTag));
        // The 社会信用代码 label is filled from data.regno, not from uniscid.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "社会信用代码", data.regno, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", data.businessAddr, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证号", data.licNo, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", data.contact, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号码", data.contactTel, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "恢复"));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "恢复人", nickName, false, groupTag, activity));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "恢复原因", "", false, groupTag, activity));
        // The closing FILE_BUTTON_FULL row uses the two-argument constructor, so unlike the rows
        // above it is built without groupTag.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON_FULL, "确定"));

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            // The list always has 11 rows, so positions run from 0 to 10.
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建核查填写列表
     */
    public static List<EditMultipleEntity> buildInspectionList(CompanyEntityWork data, String groupTag,
                                                              Activity activity) {
        // The form rows are built only from labels, so data is never read and may be null here.
        // Five rows pass true in the boolean slot and 备注 passes false. Only the time row and the
        // four edit rows also need activity or groupTag.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "注册号", true, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "监管人员", true, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "核查时间", true, groupTag, activity));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "健康证过期情况", true, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "未办证情况", true, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注", false, groupTag));

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            // The list always has six rows, numbered 0 to 5. That matches the six labels of
            // buildCheckInfoList, so the same label has the same position in both lists.
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建核查详情列表
     */
    public static List<EditMultipleEntity> buildCheckInfoList(CompanyEntityWork data, String groupTag) {
        // Shows a stored inspection with the same labels in the same order as buildInspectionList,
        // reading the values from data. data must be non-null. Every row passes false in the
        // boolean slot.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册号", data.regno, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "监管人员", data.contact, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "核查时间", data.createTime, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "健康证过期情况", data.entStatus, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "未办证情况", data.entStatus, false, groupTag));
        // The 备注 row reuses the multiline edit type, filled with data.remark rather than left
        // empty as in the form.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注", data.remark, false, groupTag));

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建锁定/解锁详情列表
     */
    public static List<EditMultipleEntity> buildLockList(int type, CompanyEntity data, String groupTag,
                                                        String nickName) {
        // Builds the lock or unlock confirmation. It starts with six company rows from data, using
        // the linkman, linktel and dom fields rather than contact and businessAddr. A three-row
        // section follows, with nickName as the operator. data must be non-null.
        List<EditMultipleEntity> dataList = new ArrayList<>();

        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", data.entName, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", data.linkman, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", data.linktel, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", data.uniscid, false, groupTag));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", data.dom, false, groupTag));

        // Only type 1 gives the lock section, and every other value falls through to unlock.
        // Example: 0 or 2 both produce 解锁信息.
        if (type == 1) {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "锁定信息"));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "锁定人", nickName, true, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "锁定原因", true, groupTag));
        } else {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "解锁信息"));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "解锁人", nickName, true, groupTag));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "解锁原因", true, groupTag));
        }

        // 设置 position
        for (int i = 0; i < dataList.size(); i++) {
            // Either branch yields nine rows, numbered 0 to 8.
            dataList.get(i).position = i;
        }

        return dataList;
    }

    /**
     * 构建人员信息详情列表
     */
    public static List<EditMultipleEntity> buildEmployeeList(EmployeesEntity entity, String groupTag,
                                                            Activity activity, int remain) {
        // Builds an employee detail in five titled sections: staff, health certificate,
        // nucleic-acid report, vaccination and annual exam. The two image rows appear only when
        // their path field is non-empty. The list ends with a button row. entity must be non-null.
        List<EditMultipleEntity> list = new ArrayList<>();

        // 从业人员信息
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "从业人员信息"));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "姓名", entity.name, false, groupTag));

        // The stored idNo goes through Encoder.decodeSM4 and then IdCardUtil.getNewIdCardNo, and
        // only the second result is shown.
        String idNo = Encoder.decodeSM4(entity.idNo);
        String idCard = IdCardUtil.getNewIdCardNo(idNo);
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "身份证号", idCard, false, groupTag));

        // The phone number goes through Encoder.decodeSM4 first and is displayed through
        // RegexUtil.settingPhone.
        String phone = Encoder.decodeSM4(entity.phone);
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话",
                RegexUtil.settingPhone(phone), false, groupTag));

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "职业类型",
                entity.getJobTypeKValue(), false, groupTag));

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入职时间",
                entity.entryTime, false, groupTag));

        // 工作状态
        String workStatus = StringUtil.isEmptyStr(entity.status) ? "-" :
                "1".equals(entity.status) ? "在职" : "离职";
        // The status maps three ways: empty shows "-", "1" shows 在职, and any other value shows 离职.
        // For example "0" or "2" both become 离职.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "工作状态",
                workStatus, false, groupTag));

        // 人脸照片
        if (!StringUtil.isEmptyStr(entity.facePhotoPro)) {
            // facePhotoPro becomes exactly one child with no comma splitting, unlike the licence
            // images. This image row is built without groupTag.
            List<EditMultipleEntity.ChildEntity> photoList = new ArrayList<>();
            EditMultipleEntity.ChildEntity child = new EditMultipleEntity.ChildEntity(
                    false, entity.facePhotoPro, true);
            photoList.add(child);
            list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "人脸照片",
                    photoList, false, activity));
        }

        // 健康证信息
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "健康证信息"));
        // The same three-way mapping appears here and in the two sections below: empty shows "-",
        // "1" shows 是, and anything else shows 否.
        String contactFood = StringUtil.isEmptyStr(entity.isContactWithFood) ? "-" :
                "1".equals(entity.isContactWithFood) ? "是" : "否";
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接触食品",
                contactFood, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发证时间",
                entity.issueTime, false, groupTag));

        // 核酸检测报告
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "核酸检测报告"));
        String contactColdChain = StringUtil.isEmptyStr(entity.isContactColdChain) ? "-" :
                "1".equals(entity.isContactColdChain) ? "是" : "否";
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接触进口冷链",
                contactColdChain, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "核酸检测编号",
                entity.acidNumber, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测时间",
                entity.acidTime, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测单位",
                entity.acidOrg, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "报告时间",
                entity.reportTime, false, groupTag));

        // The acid-test image row follows the face-photo rule: it is added only for a non-empty
        // acidPicPro, with a single child and no groupTag.
        if (!StringUtil.isEmptyStr(entity.acidPicPro)) {
            List<EditMultipleEntity.ChildEntity> acidPhotoList = new ArrayList<>();
            EditMultipleEntity.ChildEntity acidChild = new EditMultipleEntity.ChildEntity(
                    false, entity.acidPicPro, true);
            acidPhotoList.add(acidChild);
            list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "核酸检测图片",
                    acidPhotoList, false, activity));
        }

        // 新冠疫苗接种
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "新冠疫苗接种"));
        String isVaccinate = StringUtil.isEmptyStr(entity.isVaccinate) ? "-" :
                "1".equals(entity.isVaccinate) ? "是" : "否";
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接种",
                isVaccinate, false, groupTag));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "接种日期",
                entity.vaccinateDate, false, groupTag));

        // 年度考试
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "年度考试"));
        // An empty classHours shows "-", and any other value is shown exactly as stored.
        String classHoursValue = StringUtil.isEmptyStr(entity.classHours) ? "-" : entity.classHours;
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "年度学时",
                classHoursValue, false, groupTag));

        // The default is "-" for an empty phyiresult. A non-empty value shows 合格 only for "1" and
        // 不合格 for everything else.
        String examStatus = "-";
        if (!StringUtil.isEmptyStr(entity.phyiresult)) {
            examStatus = "1".equals(entity.phyiresult) ? "合格" : "不合格";
        }

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "年度考试状态",
                examStatus, false, groupTag));
        // remain is shown as plain text, so 3 becomes "3", and zero or negative counts are shown
        // unchanged.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试剩余次数",
                String.valueOf(remain), false, groupTag));
        // The last argument of this button row is entity.userId, where the other rows pass
        // groupTag.
        list.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON,
                "查看考试情况", false, entity.userId));

        // 设置索引
        for (int i = 0; i < list.size(); i++) {
            // Rows are numbered after both optional image rows are decided, so positions stay
            // continuous. Example: with neither image the list has 21 rows, numbered 0 to 20.
            list.get(i).position = i;
        }

        return list;
    }
}

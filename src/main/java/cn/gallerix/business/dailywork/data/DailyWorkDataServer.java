/*
 * Turns employee, company and complaint records into ordered lists of EditMultipleEntity rows:
 * section titles, read-only text, image strips, edit fields and buttons, in the order they are
 * meant to be shown. Every public method is static and builds a new list on each call. The
 * caller's string (groupId or pwd) is handed unchanged to each row that takes one, and the
 * Activity goes only to rows that need it. Raw codes such as "1"/"0" flags, dictionary keys and
 * encrypted fields become display text, and missing values usually become "-" or "无". Each builder
 * finishes by writing every row's index into its position field.
 */
package cn.gallerix.business.dailywork.data;

import android.app.Activity;

import cn.gallerix.business.dailywork.bean.WarnCollect;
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
 * Holds only static builders and no fields, so nothing carries over between calls and each
 * returned list belongs to its caller.
 */
public class DailyWorkDataServer {



    /**
     * Private so the class is never instantiated; all access goes through the static builders.
     */
    private DailyWorkDataServer(){


    }

    /**
     * Builds five titled sections: employee info, health certificate, nucleic-acid report,
     * vaccination and annual exam. Two image rows are conditional, so the total row count varies.
     * error_count is shown through String.valueOf as the remaining exam attempts with no range
     * check, so 3 shows "3" and -1 shows "-1". mActivity is used only by the image rows.
     */
    public static List<EditMultipleEntity> getUserProfileBasicInfoItems(EmployeesEntity employeesEntity, String groupId, Activity mActivity, int error_count) {


        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "从业人员信息"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "姓名", employeesEntity.name,false,groupId));

        // idNo is held in SM4-encrypted form, so it is decoded before IdCardUtil reformats it;
        // reformatting first would act on ciphertext rather than the ID number.
        String idCardNo = Encoder.decodeSM4(employeesEntity.idNo);
        idCardNo = IdCardUtil.getNewIdCardNo(idCardNo);
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "身份证号",idCardNo,false ,groupId));

        // Same order as the ID card: decode the SM4 value, then let RegexUtil.settingPhone
        // reformat the plain number for display.
        String phone = Encoder.decodeSM4(employeesEntity.phone);
        phone = RegexUtil.settingPhone(phone);
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话",phone,false,groupId));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "职业类型",employeesEntity.getJobTypeKValue() ,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入职时间", employeesEntity.entryTime,false,groupId));

        // Three-way mapping: an empty status shows "-", "1" shows 在职, and any other non-empty code
        // shows 离职. For example "0" or "2" both display 离职.
        String status = StringUtil.isEmptyStr(employeesEntity.status)?"-":"1".equals(employeesEntity.status)?"在职":"离职";
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "工作状态", status,false,groupId));


        // The face photo row is added only when facePhotoPro is non-empty. Its strip holds one
        // ChildEntity built from that single path, and leaving it out moves every later row up by
        // one.
        if(!StringUtil.isEmptyStr(employeesEntity.facePhotoPro)){
            List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
            EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false, employeesEntity.facePhotoPro,true);
            picList.add(childEntity);
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "人脸照片", picList,false, mActivity));
        }



        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "健康证信息"));
        // Follows the same rule as the work status: empty shows "-", "1" shows 是, and every other
        // value shows 否.
        String isContactWithFood = StringUtil.isEmptyStr(employeesEntity.isContactWithFood)?"-":"1".equals(employeesEntity.isContactWithFood)?"是":"否";
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接触食品",isContactWithFood,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发证时间", employeesEntity.issueTime,false,groupId));



        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "核酸检测报告"));
        // Same empty / "1" / other mapping, applied to the cold-chain contact flag.
        String isContactColdChain  = StringUtil.isEmptyStr(employeesEntity.isContactColdChain)?"-":"1".equals(employeesEntity.isContactColdChain)?"是":"否";
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接触进口冷链",isContactColdChain,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "核酸检测编号", employeesEntity.acidNumber,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测时间", employeesEntity.acidTime,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测单位", employeesEntity.acidOrg,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "报告时间", employeesEntity.reportTime,false,groupId));
        // Like the face photo, the nucleic-acid image row appears only for a non-empty acidPicPro
        // and holds one image built from that path.
        if(!StringUtil.isEmptyStr(employeesEntity.acidPicPro)){
            List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
            EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false, employeesEntity.acidPicPro,true);
            picList.add(childEntity);
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "核酸检测图片", picList,false, mActivity));
        }




        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "新冠疫苗接种"));
        // Vaccination flag uses the same three-way mapping; the date below is passed through as
        // stored.
        String isVaccinate  = StringUtil.isEmptyStr(employeesEntity.isVaccinate)?"-":"1".equals(employeesEntity.isVaccinate)?"是":"否";
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否接种",isVaccinate,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "接种日期", employeesEntity.vaccinateDate,false,groupId));


        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "年度考试"));
        // Only the class hours have an explicit "-" fallback in this section. The acid, issue and
        // vaccination fields above go in unchanged even when empty.
        String classHours = StringUtil.isEmptyStr(employeesEntity.classHours)?"-":employeesEntity.classHours;
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "年度学时",classHours,false,groupId));
        // The condition is written the other way round but gives the same result: non-empty "1"
        // shows 合格, other non-empty codes show 不合格, and empty shows "-".
        String phyiresult = !StringUtil.isEmptyStr(employeesEntity.phyiresult)?("1".equals(employeesEntity.phyiresult)?"合格":"不合格"):"-";
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "年度考试状态",phyiresult,false,groupId));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试剩余次数", String.valueOf(error_count),false,groupId));
        // The closing button row receives employeesEntity.userId where the other rows receive
        // groupId.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "查看考试情况",false,employeesEntity.userId));

        // Positions are written after all conditional rows are in place, so they always run 0 to
        // size-1 with no gaps. For example, without either photo row the exam button gets a
        // position two lower than it would with both.
        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Shows company details, then one section per licence, then an audit section. The audit
     * section is read-only when audit_status is 1 or more and an input form otherwise. pwd goes
     * into each row that takes a string, and mActivity only into the licence photo rows.
     */
    public static List<EditMultipleEntity> getCompanyAuditDetailItem(CompanyEntityWork companyEntityWork, String pwd, Activity mActivity, int audit_status) {



        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称",companyEntityWork.entName,false,pwd));
        // The company type code is turned into its display name by CommonDataUtils.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型",CommonDataUtils.getCompanyEntTypeNameByType(companyEntityWork.entType),false,pwd));
        // cutTime is called twice on the same value: once to test for an empty result, which shows
        // 无, and once for the text that is displayed.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册时间",StringUtil.isEmptyStr(TimeUtil.cutTime(companyEntityWork.regTime))?"无":TimeUtil.cutTime(companyEntityWork.regTime),false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码",StringUtil.isEmptyStr(companyEntityWork.uniscid)?"无":companyEntityWork.uniscid,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "绑定手机号",companyEntityWork.bindPhone,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址",companyEntityWork.businessAddr,false,pwd));
        // Only "0" counts as 本省. Any other value, null included, shows 外省, because "0".equals
        // tolerates null.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "省份标识","0".equals(companyEntityWork.provinceFlag)?"本省":"外省",false,pwd));

        // The regulator name is looked up from regionCode, not read from a name field.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管机构",CommonDataUtils.getOrgNameByCode(companyEntityWork.regionCode),false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人",companyEntityWork.director,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "邮箱",companyEntityWork.email,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人",companyEntityWork.contact,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话",companyEntityWork.contactTel,false,pwd));

        // The business format name depends on both entType and businessType, so the same
        // businessType code can show differently for different company types.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营业态",CommonDataUtils.getCompanyBusinessTypeByType(companyEntityWork.entType,companyEntityWork.businessType),false,pwd));


        List<LicenceVoBean> licenseList = companyEntityWork.licenseList;
        // A null or empty licence list skips the loop and adds the two placeholder rows in the
        // else branch instead.
        if(licenseList !=null && licenseList.size() != 0){

            for (int i = 0; i < licenseList.size(); i++) {

                final LicenceVoBean licenceVoBean = licenseList.get(i);
                String licType = licenceVoBean.licType;
                // licType must be non-null, because a switch on a null String throws
                // NullPointerException before any case is tested.
                switch (licType) {
                    // Type "1" gets its own 证照信息 title. Several type-"1" entries therefore produce
                    // several repeated titled sections, in list order.
                    case "1":
                        //营业执照
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "证照信息"));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(licType),false,pwd));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", licenceVoBean.licNo,true,pwd));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "有效期至", licenceVoBean.expireTime,false,pwd));

                        List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
                        String picPathPro1 = licenceVoBean.picPathPro1;
                        // picPathPro1 holds comma-separated paths. "a.jpg,b.jpg" gives two images
                        // and null gives none, but the image row is added either way. An empty
                        // string splits to one empty path, so the strip gets one ChildEntity with
                        // an empty path.
                        String[] split = picPathPro1 == null ? new String[0] : picPathPro1.split(",");
                        if(split !=null){
                            for (String s : split) {
                                EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false,s,true);
                                picList.add(childEntity);
                            }
                        }

                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "营业执照照片",picList,false,mActivity,pwd));

                        break;
                    // Type "2" and every unrecognised type fall into the permit branch, and each
                    // one adds its own 许可证信息 section.
                    case "2":
                    default:
                        //许可证
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "许可证信息"));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(licType),false,pwd));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照号", licenceVoBean.licNo,true,pwd));
                        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "有效日期", licenceVoBean.expireTime,false,pwd));

                        // The permit photo row is left out for companies whose entType is "4". The
                        // number and expiry rows above are still shown for them.
                        if(!"4".equals(companyEntityWork.entType)){
                            List<EditMultipleEntity.ChildEntity> Liclist = new ArrayList<>();
                            String picPath1 = licenceVoBean.picPathPro1;
                            // Same comma split as the business-licence photos: null gives an empty
                            // strip and each comma-separated part becomes one image.
                            String[] split2 = picPath1 == null ? new String[0] : picPath1.split(",");
                            if(split2 !=null){
                                for (String s : split2) {
                                    EditMultipleEntity.ChildEntity childEntity = new EditMultipleEntity.ChildEntity(false,s,true);
                                    Liclist.add(childEntity);
                                }
                            }
                            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "许可证照片",Liclist,false,mActivity,pwd));
                        }



                        break;

                }
            }

        }else{
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照信息", "无",false,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证信息", "无",false,pwd));

        }

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
        // Values of 1 or more give a read-only result: 1 shows 审核通过, 2 shows 审核不通过, and any other
        // value such as 3 shows 其他.
        if (audit_status >=1 ) {
            if (audit_status == 1) {
                tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "审核通过",false,pwd));
            } else if (audit_status == 2) {
                tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "审核不通过",false,pwd));
            } else{
                tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "其他",false,pwd));
            }
            // The reason row appears only for a rejection (2), with 无 in place of an empty reason.
            // The remark row follows for every status of 1 or more.
            if (audit_status == 2) {
                tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核原因", StringUtil.isEmptyStr(companyEntityWork.reason)?"无":companyEntityWork.reason,false,pwd));
            }
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备注", StringUtil.isEmptyStr(companyEntityWork.remark)?"无":companyEntityWork.remark,false,pwd));
        } else {
            // For 0 or negative statuses, the status and reason rows start empty and use the
            // constructor with an extra false argument. An editable remark field and a 确定 button
            // follow, forming the input part of the audit form.
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "",false,pwd,false));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核原因", "",false,pwd,false));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "备注",false,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定",false,pwd));
        }




        // Positions are assigned after the variable-length licence section, so they stay
        // contiguous whatever number of licences was shown.
        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Builds six flat rows with no section titles: five read-only values and a multi-line remark
     * field pre-filled with the stored remark.
     */
    public static List<EditMultipleEntity> getHealthCheckDetailItem(CompanyEntityWork companyEntityWork, String pwd) {

        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册号",companyEntityWork.regno,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "监管人员",companyEntityWork.contact,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "核查时间",companyEntityWork.createTime,false,pwd));
        // The expiry row and the unlicensed row below both show companyEntityWork.entStatus.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "健康证过期情况",companyEntityWork.entStatus,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "未办证情况",companyEntityWork.entStatus,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注", companyEntityWork.remark,false,pwd));


        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Builds an empty entry form for a new health check. No row reads from companyEntityWork, so
     * only pwd and mActivity shape the output. The third constructor argument is true for the
     * first five rows and false for the remark.
     */
    public static List<EditMultipleEntity> getHealthCheckAddItem(CompanyEntityWork companyEntityWork, String pwd, Activity mActivity) {


        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "注册号",true,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "监管人员",true,pwd));
        // The time-picker row is the only one here that receives mActivity.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "核查时间",true,pwd,mActivity));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "健康证过期情况",true,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "未办证情况",true,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注",false,pwd));

        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Builds a flat read-only list with no section titles; every value is copied from
     * licenceEntity as stored.
     */
    public static List<EditMultipleEntity> getEarlyWarningLicDetailItem(CompanyEntityWork licenceEntity, String pwd) {

        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称",licenceEntity.entName,false,pwd));
        // The credit code row and the 营业执照 row below both show licenceEntity.regno.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码",licenceEntity.regno,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址",licenceEntity.businessAddr,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "营业执照",licenceEntity.regno,false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证",licenceEntity.licNo,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业等级",licenceEntity.creditGrade,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "电子邮箱",licenceEntity.email,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人",licenceEntity.contact,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话",licenceEntity.contactTel,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号码",licenceEntity.bindPhone,false,pwd));
        // The 得分 row displays licenceEntity.entType.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "得分",licenceEntity.entType,false,pwd));


        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Builds another flat read-only list. The 负责人 and phone rows read contact and contactTel, and
     * the registration time row reads createTime without cutting it.
     */
    public static List<EditMultipleEntity> getEarlyWarningDataDetailItem(CompanyEntityWork licenceEntity, String pwd) {

        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称",licenceEntity.entName,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码",licenceEntity.regno,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址",licenceEntity.businessAddr,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证号",licenceEntity.licNo,false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "风险等级",licenceEntity.creditGrade,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人",licenceEntity.contact,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号码",licenceEntity.contactTel,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册时间",licenceEntity.createTime,false,pwd));


        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Adds a fixed company block, then a lock section when i is 1 and an unlock section for every
     * other value, such as 0 or 2. recover fills the read-only person row, and the reason starts
     * as an empty multi-line field.
     */
    public static List<EditMultipleEntity> getUserLockingAddItem(int i,CompanyEntity companyEntity, String pwd, String recover) {

        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称",companyEntity.entName,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人",companyEntity.linkman,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式",companyEntity.linktel,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", companyEntity.uniscid,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", companyEntity.dom,false,pwd));
        if(i==1){
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "锁定信息"));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "锁定人",recover,true,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "锁定原因" ,true,pwd));
        }else{
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "解锁信息"));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "解锁人",recover,true,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "解锁原因" ,true,pwd));
        }


        // The counter is named o because i is already the parameter that chose the lock or unlock
        // branch.
        for (int o = 0; o < tempList.size(); o++) {
            tempList.get(o).position = o;
        }
        return tempList;
    }

    /**
     * 投诉
     */
    public static List<EditMultipleEntity> getEarlyWarningJilinDetailItem_1(WarnCollect warnCollect, String pwd, String status) {


        // Code fields are turned into readable names: complaint type and result are looked up with
        // getDictNameByType, and category and service class with getDictNameByDescription, each
        // against its own dictionary key. The amount goes through getDecimalFormatStr and the
        // complaint time through cutTime.
        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "投诉内容"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "投诉类型",CommonDataUtils.getDictNameByType("SP_FEEDBACK", warnCollect.complaintType),false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "问题类别",CommonDataUtils.getDictNameByDescription("SP_QUESTION_TYPE",warnCollect.problemCategory),false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "消费金额",StringUtil.getDecimalFormatStr(warnCollect.monetary) ,false,pwd));
        String classify = CommonDataUtils.getDictNameByDescription("SP_SERVICE_TYPE",warnCollect.serviceClassification);
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品/服务分类",classify ,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品/服务名称",warnCollect.complaintName,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "投诉时间", TimeUtil.cutTime(warnCollect.complaintTime),false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "投诉内容", warnCollect.complaintContent,false,pwd));

        // The handling section is added only when status is exactly "1"; null or any other value
        // ends the list after the complaint content. "1".equals tolerates a null status.
        if("1".equals(status)){
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "投诉处理详情"));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "处理人", warnCollect.handler,false,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "处理时间", warnCollect.handlerTime,false,pwd));
            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "处理结果", CommonDataUtils.getDictNameByType("SP_DEAL_RESULT",warnCollect.processingResults),false,pwd));

            tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "反馈内容", warnCollect.processFeedback,false,pwd));
        }


        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    public static List<EditMultipleEntity> getEarlyWarningJilinDetailItem_2(WarnCollect warnCollect, String pwd, String status) {


        List<EditMultipleEntity> tempList = new ArrayList<>();
        // The sample number is joined straight onto the title, so a null smapleNo shows as the
        // literal text "null" after the label.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽样编号"+warnCollect.smapleNo));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样类型",warnCollect.smapleType,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品分类",warnCollect.goodsSmallCategory,false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样时间", warnCollect.sampleTime ,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽检食品信息"));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽检食品", warnCollect.sampleGoodsName ,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品条码", warnCollect.smapleGoodsBarcode,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", warnCollect.smapleGoodsProDate,false,pwd));

        // The sampled company block shows the stored name, credit code and address, with only the
        // company type turned into a display name.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称",warnCollect.smapleEntName,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "信用代码",warnCollect.smapleEntUniscid,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址",warnCollect.smapleEntBusinessAddr,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型", CommonDataUtils.getCompanyEntTypeNameByType(warnCollect.smapleEntType),false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样地点", warnCollect.smapleAddrType,false,pwd));


        // The list ends with this title row and no rows after it. Neither status nor any other
        // argument adds rows here.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "投诉处理详情"));




        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Each displayed value in this method is a literal written into the code. pwd is the only
     * argument copied into the rows, so two calls with the same pwd return equal contents.
     */
    public static List<EditMultipleEntity> getEarlyWarningJilinDetailItem_3(WarnCollect warnCollect, String pwd, String status) {


        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "GC21220000002230168"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "警告类型","食品安全",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "问题分类","火腿制品",false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "警告时间", "2022-05-19",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "投诉内容", "食品(食物)的种植、养殖、加工、包装、储藏、运输、销售、消费等活动符合国家强制标准和要求，不存在可能损害或威胁人体健康的有毒有害物质以导致消费者病亡或者危及消费者及其后代的隐患",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称","示例食品商店",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "信用代码","92000000MA00000X00",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址","示例市示例区示例路1号",false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型","食品流通",false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样地点", "超市",false,pwd));


        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "投诉处理详情"));




        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }

    /**
     * Shows company details, then a restore section whose restorer field is pre-filled with
     * userName and whose reason field starts empty. Both edit rows receive mActivity.
     */
    public static List<EditMultipleEntity> getCompanyRelieveData(CompanyEntityWork companyEntityWork, String pwd, String userName, Activity mActivity) {

        List<EditMultipleEntity> tempList = new ArrayList<>();
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", companyEntityWork.entName,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "社会信用代码", companyEntityWork.regno,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", companyEntityWork.businessAddr,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证号", companyEntityWork.licNo,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", companyEntityWork.contact,false,pwd));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号码", companyEntityWork.contactTel,false,pwd));

        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "恢复"));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "恢复人",userName,false,pwd,mActivity));
        tempList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "恢复原因","",false,pwd,mActivity));
        // The confirm button uses the two-argument constructor, so unlike every other row in this
        // list it is given neither pwd nor the Activity.
        tempList.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON_FULL, "确定"));


        // Positions are written last, as in every builder, so the button always ends up with the
        // highest index.
        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).position = i;
        }
        return tempList;
    }
}

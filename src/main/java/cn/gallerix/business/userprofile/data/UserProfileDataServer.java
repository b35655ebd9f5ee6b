/*
 * Builds the ordered row lists that EditMultipleEntity-driven forms and detail views render, one
 * static method per layout, from an employee, a company, a warehouse entry or nothing at all
 * (blank add forms). Each method creates a fresh list and appends section title rows, each
 * followed by its field rows. Some rows appear only when a field is filled or when the company
 * type matches. Every method ends by writing each row's list index into its position field, so the
 * order of the add calls is the order shown and the position each row carries. No state is kept
 * between calls, and the private constructor leaves only the static entry points.
 */
package cn.gallerix.business.userprofile.data;

import android.app.Activity;

import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only holder; each method returns a new list, and no list is cached or shared between
 * calls.
 */
public class UserProfileDataServer {

    /**
     * Private so the class is used only through its static builders.
     */
    private UserProfileDataServer() {
    }

    /**
     * Read-only detail for one employee, in four titled sections: personal data, health
     * certificate, nucleic acid report and vaccination. Every text row is built with false and
     * rightText. The face photo and nucleic acid image rows exist only when their field is
     * non-empty, so later positions move with them. For example, the health certificate title sits
     * at position 8 when facePhotoPro is set and at 7 when it is empty. innerItem must be
     * non-null, because its fields are read directly.
     */
    public static List<EditMultipleEntity> getUserProfileBasicInfoItems(EmployeesEntity innerItem, String rightText, Activity context) {
        List<EditMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "从业人员信息"));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "姓名", innerItem.name, false, rightText));
        // The stored ID number goes through Encoder.decodeSM4 and then IdCardUtil.getNewIdCardNo
        // before display, in that order, so the second call receives the decoded value.
        String idNo = Encoder.decodeSM4(innerItem.idNo);
        idNo = IdCardUtil.getNewIdCardNo(idNo);
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "身份证号", idNo , false, rightText));
        // The phone goes through the same decodeSM4 step, and then RegexUtil.settingPhone formats
        // the displayed text.
        String phone = Encoder.decodeSM4(innerItem.phone);
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "联系电话",  RegexUtil.settingPhone(phone), false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "职业类型",  innerItem.getJobTypeKValue(), false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "入职时间",  innerItem.entryTime, false, rightText));
        // Maps the status code to a label: empty gives "-", exactly "1" gives 在职, and any other
        // value gives 离职. For example, "0" and "2" both show 离职.
        String status = "";
        if(StringUtil.isEmptyStr(innerItem.status)){
            status = "-";
        }else if("1".equals(innerItem.status)){
            status = "在职";
        }else{
            status = "离职";
        }
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "工作状态",  status, false, rightText));
        // The photo row is added only for a non-empty facePhotoPro. Its single child wraps that
        // value with the flags false and true, and the row itself gets false and the Activity.
        if(!StringUtil.isEmptyStr(innerItem.facePhotoPro)){
            List<EditMultipleEntity.ChildEntity> facePhotoProList = new ArrayList<>();
            facePhotoProList.add(new EditMultipleEntity.ChildEntity(false, innerItem.facePhotoPro, true));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "人脸照片", facePhotoProList, false, context));
        }

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "健康证信息"));
        // Same three-way mapping as status: empty gives "-", "1" gives 是, and anything else gives
        // 否.
        String isContactWithFood = "";
        if(StringUtil.isEmptyStr(innerItem.isContactWithFood)){
            isContactWithFood = "-";
        }else if("1".equals(innerItem.isContactWithFood)){
            isContactWithFood = "是";
        }else{
            isContactWithFood = "否";
        }
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "是否接触食品", isContactWithFood, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "发证时间",  innerItem.issueTime, false, rightText));

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "核酸检测报告"));
        // Cold-chain contact flag, decoded with the same empty / "1" / other rule as the fields
        // above.
        String isContactColdChain = "";
        if(StringUtil.isEmptyStr(innerItem.isContactColdChain)){
            isContactColdChain = "-";
        }else if("1".equals(innerItem.isContactColdChain)){
            isContactColdChain = "是";
        }else{
            isContactColdChain = "否";
        }
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "是否接触进口冷链", isContactColdChain, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "核酸检测编号", innerItem.acidNumber, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "检测时间", innerItem.acidTime, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "检测单位", innerItem.acidOrg, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "报告时间", innerItem.reportTime, false, rightText));
        // The nucleic acid picture row follows the same pattern as the face photo: it is added
        // only when acidPicPro is non-empty.
        if(!StringUtil.isEmptyStr(innerItem.acidPicPro)) {
            List<EditMultipleEntity.ChildEntity> acidPicProList = new ArrayList<>();
            acidPicProList.add(new EditMultipleEntity.ChildEntity(false, innerItem.acidPicPro, true));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "核酸检测图片", acidPicProList, false, context));
        }

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "新冠疫苗接种"));
        // Vaccination flag: empty gives "-", "1" gives 是, and any other value gives 否.
        String isVaccinate = "";
        if(StringUtil.isEmptyStr(innerItem.isVaccinate)){
            isVaccinate = "-";
        }else if("1".equals(innerItem.isVaccinate)){
            isVaccinate = "是";
        }else{
            isVaccinate = "否";
        }
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "是否接种", isVaccinate, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "接种日期", innerItem.vaccinateDate, false, rightText));

        // Numbering must run after the last add, so that each row's position equals its final
        // index even when optional image rows were skipped.
        for (int i = 0; i < multipleEntityList.size(); i++) {
            multipleEntityList.get(i).position = i;
        }

        return multipleEntityList;
    }
    /**
     * Blank company add form: a basic info section with eight rows, then a qualification section
     * with two certificate groups. Each group has an image upload seeded with one
     * ChildEntity(true), a number edit, a type chooser, a validity date and a status display. The
     * two 证照类型 choosers are built from label and flags only, without a menu list. Every text edit
     * row gets true except 生产品种. The date rows also take the Activity.
     */
    public static List<EditMultipleEntity> getUserProfileAddItems(String rightText, List<CommonMenu> microorganismMenuList, List<CommonMenu> permitTypeMenuList, List<CommonMenu> licenceTypeMenuList, Activity context) {
        List<EditMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "许可证号", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "经营地址", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "负责人", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "负责人联系电话", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "生产品种", false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "注册时间", true, rightText,context));

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业资质信息"));
        // Each upload row gets its own one-element list, seeded with ChildEntity(true), so the two
        // certificate groups do not hand the same list object to their rows.
        List<EditMultipleEntity.ChildEntity> businessLicPicList = new ArrayList<>();
        businessLicPicList.add(new EditMultipleEntity.ChildEntity(true));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "营业执照", businessLicPicList, false, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "证照号", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "有效期至", true, rightText,context));
        // The status row is a display row with the flag false, so it shows a value rather than
        // taking input.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "状态", false, rightText));

        List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
        picList.add(new EditMultipleEntity.ChildEntity(true));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "许可证", picList, false, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "证照号", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "有效期至", true, rightText,context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "状态", false, rightText));

        // Numbers the 21 rows 0 to 20. Inserting a row anywhere above this loop renumbers
        // everything after it.
        for (int i = 0; i < multipleEntityList.size(); i++) {
            multipleEntityList.get(i).position = i;
        }
        return multipleEntityList;
    }
    /**
     * Food-company variant of the add form. Here the enterprise type row is a chooser fed by
     * enterpriseTypeMenus instead of a licence number edit. The phone row is labelled 联系电话. Each
     * 证照类型 chooser receives its own menu list: permitTypeMenuList for the business licence group
     * and licenceTypeMenuList for the permit group. The rest of the row order and flags matches
     * getUserProfileAddItems.
     */
    public static List<EditMultipleEntity> getUserProfileAddItemsFood(String rightText, List<CommonMenu> enterpriseTypeMenus, List<CommonMenu> permitTypeMenuList, List<CommonMenu> licenceTypeMenuList, Activity context){
        List<EditMultipleEntity> multipleEntityList=new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息-食品企业"));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", true, rightText));
        // Chooser rows that need options use the constructor taking a CommonMenu list and the
        // Activity. The lists are passed as given, so an empty list reaches the chooser as an
        // empty list.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "企业类型", true, rightText, enterpriseTypeMenus, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "经营地址", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "负责人", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系电话", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "生产品种", false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "注册时间", true, rightText,context));

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业资质信息"));
        List<EditMultipleEntity.ChildEntity> businessLicPicList=new ArrayList<>();
        businessLicPicList.add(new EditMultipleEntity.ChildEntity(true));
        // The business licence group starts here. Its type chooser below uses permitTypeMenuList.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "营业执照", businessLicPicList, false, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "证照号", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, rightText, permitTypeMenuList, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "有效期至", true, rightText,context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "状态", false, rightText));

        List<EditMultipleEntity.ChildEntity> picList=new ArrayList<>();
        picList.add(new EditMultipleEntity.ChildEntity(true));
        // The permit group starts here. Its type chooser below uses licenceTypeMenuList.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "许可证", picList, false, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "证照号", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, rightText, licenceTypeMenuList, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "有效期至", true, rightText,context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "状态", false, rightText));



        // Position numbering, identical to the other builders. Run it after the last add.
        for(int i=0;i<multipleEntityList.size();i++){
            multipleEntityList.get(i).position=i;
        }
        return multipleEntityList;
    }

    /**
     * Scoring record form. It turns the dictionary entries into chooser options, then builds a
     * basic info section and a scoring section. pointsRuleTypeList must be non-null, because its
     * size() is read before anything else; an empty list yields a chooser with no options.
     */
    public static List<EditMultipleEntity> getUserRecordAddItems(String rightText, Activity context, List<DictEntity> pointsRuleTypeList) {
        // One CommonMenu per DictEntity, in list order, built from its id, label and value. For
        // example, three dictionary entries give three options at indexes 0 to 2.
        List<CommonMenu> spinnerMenus = new ArrayList<>();
        for (int i = 0; i < pointsRuleTypeList.size(); i++) {
            spinnerMenus.add(new CommonMenu(pointsRuleTypeList.get(i).id, pointsRuleTypeList.get(i).label,pointsRuleTypeList.get(i).value));
        }
        List<EditMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        // This one-element list, seeded with ChildEntity(true), is passed to three rows: the photo
        // upload and both switch rows receive the same list object.
        List<EditMultipleEntity.ChildEntity> displayBeanList = new ArrayList<>();
        displayBeanList.add(new EditMultipleEntity.ChildEntity(true));
        // The first three field rows use the constructor that also takes an initial value, so they
        // open prefilled with fixed literals.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", "110369523658756329", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", "营业执照", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "有效期至", "2022-1-15", true, rightText,context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "状态", false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "证照照片", displayBeanList, false, context));

        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "记分操作"));
        // Switch rows take the child list and the Activity, and are built with true.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SWITCH_ITEM, "是否违法", displayBeanList, true, context));
        // The violation type chooser is the only row that uses spinnerMenus.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "违法类型", true, rightText, spinnerMenus, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "记分代码", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "积分值", true, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SWITCH_ITEM, "是否锁定", displayBeanList, true, context));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "备注", false, rightText));

        // Numbers the 14 rows 0 to 13.
        for (int i = 0; i < multipleEntityList.size(); i++) {
            multipleEntityList.get(i).position = i;
        }
        return multipleEntityList;
    }

    /**
     * Read-only company profile whose rows depend on companyInfo.entType. entType must be
     * non-null, because equals is called on it. Type "6" gets its own five-row layout, type "5"
     * shows a 备案号 and the cold storage block, and type "1" shows production items and the cold
     * storage block. Every other type gets the credit code, the 三小 flag and the risk level. A
     * worked count: "1" yields 16 rows, "5" yields 13, and "6" yields 6.
     */
    public static List<EditMultipleEntity> getUserBasicInfoItems(UserCompanyEntity companyInfo,String rightText){
        // Reused scratch variable that holds each derived display value just before its row is
        // added.
        String no="";
        List<EditMultipleEntity> multipleEntityList=new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        // Type "6" shows its name and uniscid (labelled as the login phone) as
        // SINGLE_TEXT_SHOW_SELF rows. It never reaches the qualification title at the end, which
        // is inside the else branch.
        if(companyInfo.entType.equals("6")){
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "快检机构名称", companyInfo.entName, false, rightText));
            // An empty or null uniscid is shown as an empty string instead.
            no=StringUtils.isEmpty(companyInfo.uniscid)?"":companyInfo.uniscid;
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "登录号（手机号）", no, false, rightText));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人", companyInfo.director, false, rightText));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", companyInfo.contactTel, false, rightText));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", companyInfo.businessAddr, false, rightText));
        }else {
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", companyInfo.entName, false, rightText));
            // Type "5" labels uniscid as 备案号. Every other non-"6" type shows it as the credit code
            // and adds the 三小 row.
            if(companyInfo.entType.equals("5")){
                no=StringUtils.isEmpty(companyInfo.uniscid)?"":companyInfo.uniscid;
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备案号", no, false, rightText));
            } else {
                no=StringUtils.isEmpty(companyInfo.uniscid)?"":companyInfo.uniscid;
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", no, false, rightText));
                // "-1" or "0" gives 否, and any other value gives 是. Because the literals are
                // compared against the field, a null smallFlag does not throw and shows 是.
                no="-1".equals(companyInfo.smallFlag)||"0".equals(companyInfo.smallFlag)?"否":"是";
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否三小", no, false, rightText));
            }
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", companyInfo.businessAddr, false, rightText));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人", companyInfo.director, false, rightText));
            multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", companyInfo.contactTel, false, rightText));
            // Only type "1" adds production items. businessItem must be non-null here, because
            // toString() is called on it.
            if(companyInfo.entType.equals("1")){
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,  "生产品种", companyInfo.businessItem.toString(), false, rightText));
            }
            if(!companyInfo.entType.equals("5")){
                // Every non-"5" type gets a risk level, with an empty or null creditGrade shown as
                // 无.
                no=StringUtils.isEmpty(companyInfo.creditGrade)?"无":companyInfo.creditGrade;
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "风险等级", no, false, rightText));
            }
            // Types "1" and "5" get the cold storage section. The empty check on freezerFlag runs
            // first, so equals is never reached on null: empty or "0" gives 否, and anything else
            // gives 是.
            if(companyInfo.entType.equals("1")||companyInfo.entType.equals("5")){
                no=StringUtils.isEmpty(companyInfo.freezerFlag)||companyInfo.freezerFlag.equals("0")?"否":"是";
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "冷库租赁信息"));
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "是否从事冷库租赁", no, false, rightText));
                // This row passes uniscid unchanged, without the empty-string substitution applied
                // above.
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备案号", companyInfo.uniscid, false, rightText));
                // The area, category and storage type rows are added with empty values.
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "冷库面积(吨)", "", false, rightText));
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营类别", "", false, rightText));
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "冷库存储类型", "", false, rightText));
            }
            // Every type except "8" ends with the qualification section title, which has no rows
            // after it in this list.
            if(!companyInfo.entType.equals("8")) {
                multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业资质信息"));
            }
        }
        // Numbering runs last, so each position reflects whichever branches were taken.
        for(int i=0;i<multipleEntityList.size();i++){
            multipleEntityList.get(i).position=i;
       }
        return multipleEntityList;
    }

    /**
     * Warehouse filing detail: one titled section of eleven SINGLE_TEXT_SHOW_SELF rows read
     * straight from the WarehouseEntity fields with flag false. innerItem must be non-null, and
     * mContext is not read.
     */
    public static List<EditMultipleEntity> getWarehouseSheetDetailItems(WarehouseEntity innerItem, Activity mContext, String rightText) {
        List<EditMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管仓名称", innerItem.warehouseName, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "报备单号", innerItem.filingNo, false, rightText));
        // barcode is shown twice in this layout, here and again after the food name.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "食品编码", innerItem.barcode, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "承运企业名称", innerItem.entName, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "负责人", innerItem.contact, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "负责人电话", innerItem.contactTel, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "食品名称", innerItem.goodsName, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "食品编码", innerItem.barcode, false, rightText));
        // Planned quantity, expected arrival and result are passed as stored, without any
        // formatting.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "数量", innerItem.plannedNumber, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "预计到达时间", innerItem.expectArrivalTime, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "当前状态", innerItem.result, false, rightText));

        // Numbers the 12 rows 0 to 11.
        for (int i = 0; i < multipleEntityList.size(); i++) {
            multipleEntityList.get(i).position = i;
        }
        return multipleEntityList;
    }
    /**
     * Warehouse arrival record detail: a title and ten SINGLE_TEXT_SHOW_SELF rows covering batch,
     * goods, count, gross weight, owner and driver. Every row is built with false, and mContext is
     * not read.
     */
    public static List<EditMultipleEntity> getWarehouseRecordDetailItems(WarehouseEntity innerItem, Activity mContext, String rightText) {
        List<EditMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "报备单号", innerItem.filingNo, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "生产批号", innerItem.batchNumber, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "食品名称", innerItem.goodsName, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "食品编码", innerItem.barcode, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "件数", innerItem.arrivedNumber, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "入库重量（KG）", innerItem.grossWeight, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "货主", innerItem.entName, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "驾驶员姓名", innerItem.driverName, false, rightText));
        // The driver phone row is filled from carryEntTel.
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "驾驶员电话", innerItem.carryEntTel, false, rightText));
        multipleEntityList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "当前状态", innerItem.result, false, rightText));

        // Numbers the 11 rows 0 to 10, as in the other builders.
        for (int i = 0; i < multipleEntityList.size(); i++) {
            multipleEntityList.get(i).position = i;
        }
        return multipleEntityList;
    }
}

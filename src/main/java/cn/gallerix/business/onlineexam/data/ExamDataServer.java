/*
 * Builds the ordered rows that three exam screens display: exam detail, enterprise self-exam
 * detail, and the exam launch form. Each method creates EditMultipleEntity items in a fixed order,
 * then writes each item's list index into its position field before returning. Only the launch
 * form reads the logged-in user from UserDBHelper, and only that method creates editable or
 * choosable rows. The activity argument goes only to the rows built with the constructor overload
 * that takes it.
 */
package cn.gallerix.business.onlineexam.data;

import android.app.Activity;

import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamDataServer {
    /**
     * The private constructor keeps the class from being instantiated, so all use is through the
     * static builders.
     */
    private ExamDataServer() {
    }

    /** 构建考试详情展示项 */
    public static List<EditMultipleEntity> getExamDetailItems(int curId, String examTitle, CompanyEntity editInfo, Activity editActivity) {
        List<EditMultipleEntity> editList = new ArrayList<>();
        EditMultipleEntity itemData;

        // The enterprise shown comes from entList at editInfo.position, so entList must be
        // non-null and position within its bounds, or List.get throws.
        CompanyEntity.CompanyDetail companyDetail = editInfo.entList.get(editInfo.position);
        // Only when curId is 2 is the enterprise-name row put first, which gives 9 rows instead of
        // 8 and shifts every later position by one.
        if (curId == 2) {
            itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", companyDetail.entName, false, examTitle);
            editList.add(itemData);
        }

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试标题", editInfo.title, false, examTitle);
        editList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试类型", "抽查考试", false, examTitle);
        editList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "开始日期", editInfo.startTime, false, examTitle);
        editList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结束日期", editInfo.endTime, false, examTitle);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起人", companyDetail.createUser, false, examTitle);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起机构", "等待确定字段", false, examTitle);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "执法人员1", editInfo.enforceName1, false, examTitle);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "执法人员2", editInfo.enforceName2, false, examTitle);
        editList.add(itemData);

        // Positions are assigned after all rows are added, so they match list indices whether or
        // not the first row was added; for example, the title row gets 1 when curId is 2 and 0
        // otherwise.
        for (int i = 0; i < editList.size(); i++) {
            editList.get(i).position = i;
        }
        return editList;
    }

    /** 构建企业自考详情展示项 */
    public static List<EditMultipleEntity> getExamSelfDetailItems(String examTitle, CompanyEntity company, Activity editActivity) {
        List<EditMultipleEntity> selfList = new ArrayList<>();
        EditMultipleEntity itemData;

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "区域", company.addr, false, examTitle);
        selfList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", company.entname, false, examTitle);
        selfList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "注册号", company.regno, false, examTitle);
        selfList.add(itemData);
        // Only this row receives the activity, through the overload that takes one.
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试人员", company.fzr, false, examTitle, editActivity);
        selfList.add(itemData);
        // The ID number row is computed by IdCardUtil.getNewIdCardNo from the registration number
        // instead of being read from a field of its own.
        String cardNo = IdCardUtil.getNewIdCardNo(company.regno);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "身份证号", cardNo, false, examTitle);
        selfList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "电话号码", company.linktel, false, examTitle);
        selfList.add(itemData);
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试时间", company.createTime, false, examTitle);
        selfList.add(itemData);
        // Reuses the same addr value shown in the region row.
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试地点", company.addr, false, examTitle);
        selfList.add(itemData);
        // Appending an empty string turns forder into its String form for display.
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试分数", company.forder + "", false, examTitle);
        selfList.add(itemData);

        for (int i = 0; i < selfList.size(); i++) {
            selfList.get(i).position = i;
        }
        return selfList;
    }

    /** 构建发起考试编辑项 */
    public static List<EditMultipleEntity> getExamLaunchItems(String examTitle, CompanyEntity editCompanyInfo, Activity editActivity, String enName1) {
        List<EditMultipleEntity> editList = new ArrayList<>();
        EditMultipleEntity itemData;

        // The user may be null; in that case the initiator and organisation rows are skipped, so
        // the form has 7 rows instead of 9.
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();

        // The title is the only free-text field, and it starts empty and editable.
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "考试标题", "", true, examTitle, 80);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试类型", "抽查考试", false, examTitle);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试企业", editCompanyInfo.entName, false, examTitle, editActivity);
        editList.add(itemData);

        if (userInfo != null) {
            itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起人", userInfo.name, false, examTitle);
            editList.add(itemData);

            itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起机构", userInfo.regionName, false, examTitle);
            editList.add(itemData);
        }
        // Enforcer 1 is preselected with enName1, while enforcer 2 uses a different constructor
        // and starts with no value.
        itemData = new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "执法人员1", enName1, true, examTitle, editActivity, true);
        editList.add(itemData);

        itemData = new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "执法人员2", true, true, examTitle);
        editList.add(itemData);
        // The start time comes from TimeUtil.geTimeDetail when the form is built, and the end time
        // is the getCurrentDate string with " 23:59:00" appended.
        String sTime = TimeUtil.geTimeDetail();
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "开始时间", sTime, false, examTitle);
        editList.add(itemData);

        String eTime = TimeUtil.getCurrentDate() + " 23:59:00";
        itemData = new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结束时间", eTime, false, examTitle);
        editList.add(itemData);

        // Renumbering after the optional user rows keeps positions contiguous from 0 in both the
        // 7-row and 9-row cases.
        for (int i = 0; i < editList.size(); i++) {
            editList.get(i).position = i;
        }
        return editList;
    }

}

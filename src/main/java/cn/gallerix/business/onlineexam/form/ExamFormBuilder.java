/*
 * Builds the ordered rows of the form that launches a spot-check exam against one company. The
 * rows are prefilled with the signed-in user, the given executor name and a time window running
 * from now to the end of today, and each row's position field is set to its final index.
 */
package cn.gallerix.business.onlineexam.form;

import android.app.Activity;

import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamFormBuilder {
    private ExamFormBuilder() {
    }

    /**
     * company must not be null, because its entName is read unconditionally; the initiator rows
     * are added only when a stored user exists.
     */
    public static List<EditMultipleEntity> buildFormItems(String tag, CompanyEntity company, Activity activity,String executorName) {
        List<EditMultipleEntity> items = new ArrayList<>();
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "考试标题", "", true, tag, 80));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试类型", "抽查考试", false, tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "考试企业", company.entName, false, tag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "人员类型", false, true, tag));
        if (userInfo != null) {
            items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起人", userInfo.name, false, tag));
            items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发起机构", userInfo.regionName, false, tag));
        }
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "执法人员1", executorName, true, tag, activity,true));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "执法人员2", true, true, tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "开始时间", TimeUtil.geTimeDetail(), false, tag));
        // End time is today's date with 23:59:00 appended, so the window closes just before
        // midnight of the launch day.
        String endTime = TimeUtil.getCurrentDate();
        endTime = endTime + " 23:59:00";
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结束时间", endTime, false, tag));


        // Positions are set after all rows are added so they match list indexes even when the user
        // rows are skipped: without a user, the first executor row gets position 4 instead of 6.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
        }

        return items;
    }
}

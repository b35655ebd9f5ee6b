/*
 * Builds the ordered row lists that the remote supervision screens render: fixed text rows for a
 * licence warning detail, a device form filled from a DeviceEntity, and an empty device form for
 * adding a record. Each method allocates a new ArrayList per call and shares no state with the
 * others, so a caller may change the list it gets. The constructor is private, so callers use the
 * static methods only. Row order in every list is the order the rows are added, and only the add
 * form also writes that index into each row's position field.
 */
package cn.gallerix.business.remotesupervision.data;

import android.app.Activity;

import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteSupervisionDataServer {

    /**
     * Private so the class cannot be instantiated.
     */
    private RemoteSupervisionDataServer() {
    }

    /**
     * Takes no input, so every call returns the same ten rows built from literal strings. The
     * first int picks the row kind passed to TextMultipleEntity: rows with 2 carry a heading and
     * an empty value, rows with 1 carry a label and a value, and rows with 4 use the
     * five-string-plus-flag constructor.
     */
    public static List<TextMultipleEntity> getLicenseWarningDetailItems() {
        List<TextMultipleEntity> items = new ArrayList<>();
        items.add(new TextMultipleEntity(2, "企业基本信息",""));
        items.add(new TextMultipleEntity(1, "企业名称：","示例商户"));
        items.add(new TextMultipleEntity(1, "统一社会信用代码：","91000000EXAMPLE001"));
        items.add(new TextMultipleEntity(1, "经营位置：","示例地址"));
        items.add(new TextMultipleEntity(1, "许可证号：","91000000EXAMPLE001"));
        items.add(new TextMultipleEntity(1, "法人：","张三"));
        items.add(new TextMultipleEntity(2, "营业执照信息",""));
        // Of the three kind-4 rows, this is the only one whose final flag is true; the two rows
        // after it reuse the same layout with values.
        items.add(new TextMultipleEntity(4, "证件类型","预警提示","有效期至","查看证照",true));
        items.add(new TextMultipleEntity(4, "营业执照：","过期3天", "2021-01-09","查看", false));
        items.add(new TextMultipleEntity(4, "经营许可证：","有效期内","2021-01-09","查看",false));
        return items;
    }

    /**视频设备详情的表单项*/
    public static List<EditMultipleEntity> getVideoDetailItems(DeviceEntity detailsBean, String isEditTag, Activity activity) {
        // Reads detailsBean's fields directly, so detailsBean must not be null. The two title rows
        // and the two SINGLE_TEXT_SHOW rows get no isEditTag or activity; every other row receives
        // both, plus the bean's current value and a per-row flag (true for 渠道, false for 型号, for
        // example).
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        // Display-only rows here pass false as the flag, while the add form passes true for the
        // same row type.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", detailsBean.entname, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型", detailsBean.plateType, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "摄像头接入信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "渠道", detailsBean.channel, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "资源编号", detailsBean.serialNumber, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "状态", detailsBean.status, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "型号", detailsBean.brand,false, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "分组", detailsBean.groupcode, false, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "国际编码", detailsBean.gbbm, false, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "绑定公司账号平台", detailsBean.bindCompidName, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "视频封面", detailsBean.image, false, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "经度", detailsBean.longitude, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "纬度", detailsBean.latitude, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "板块类型", detailsBean.plateType, true, isEditTag, activity));
        // The purchase time goes through TimeUtil.cutTime before display; every other field is
        // passed as stored on the bean.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "购买时间", TimeUtil.cutTime(detailsBean.buytime), true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "内网地址", detailsBean.ipaddress, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "外网地址", detailsBean.ipoutaddress, true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "摄像头放置地址", detailsBean.addr, true, isEditTag, activity));
        return items;
    }

    /**新增视频设备的表单项，每项记录自身位置*/
    public static List<EditMultipleEntity> getVideoAddItems(CompanyEntity detailsBean, String isEditTag, List<CommonMenu> channelMenus, List<CommonMenu> statusMenus, List<CommonMenu> boardMenus, List<CommonMenu> groupMenus, List<CommonMenu> bindCompidIdMenus, Activity activity) {
        // Builds the same device rows as the detail form but with no initial values. Each
        // CHOOSE_SINGLE_ITEM row gets its own menu list (channel, status, group, binding platform,
        // board) instead of a current value. Only the three basic-info rows read detailsBean
        // (entname, regno, addr), so it must not be null. The menu lists are handed to the rows as
        // given and are not read here.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", detailsBean.entname, true));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", detailsBean.regno, true));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", detailsBean.addr, true));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "设备信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "渠道", true, isEditTag, channelMenus, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "资源编码", true, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "状态", true, isEditTag, statusMenus, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "型号",false, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "分组", false, isEditTag, groupMenus, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "国际编码", false, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "绑定公司账号平台", true, isEditTag, bindCompidIdMenus, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "视频封面", false, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "经度", true, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "维度", true, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "板块类型", true, isEditTag, boardMenus, activity));
        // The time row is the only editable row, apart from the choice rows, that also receives
        // the activity.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "购买时间", true, isEditTag, activity));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "内网地址", true, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "外网地址", true, isEditTag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "摄像头放置地址", true, isEditTag));
        // Runs after every row is added, so each position equals the row's final index: 0 for the
        // 基本信息 title through 19 for the last address row. Inserting or removing a row shifts the
        // position of every row after it.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
        }
        return items;
    }
}

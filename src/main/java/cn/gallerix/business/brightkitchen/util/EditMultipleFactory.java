/*
 * Turns a capture or feedback record into a fixed list of read-only text rows. Each builder adds
 * its rows in a fixed order, each with a Chinese label, type SINGLE_TEXT_SHOW, false and
 * processorSn, and then numbers them by list index. Only static builders exist, behind a private
 * constructor.
 */
package cn.gallerix.business.brightkitchen.util;

import android.app.Activity;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.core.bean.EditMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class EditMultipleFactory {

    //多行编辑抽取成工厂方法
    public static List<EditMultipleEntity> buildCaptureItems(AiCaptureEntity entity,
                                                             String processorSn,
                                                             Activity context) {
        List<EditMultipleEntity> editMultipleBeans = new ArrayList<>();
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", entity.entname, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", entity.regno, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "违法行为", entity.illegalActName, false, processorSn));
        // Calling equals on the literal makes null safe here: "1" shows as picture, and every
        // other value, null included, shows as video.
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "违法类型", "1".equals(entity.type) ? "图片" : "视频", false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抓拍时间", entity.captureTime, false, processorSn));
        // Only status "0" reads as not rectified; null or any other value reads as rectified.
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否整改", "0".equals(entity.status) ? "未整改" : "已整改", false, processorSn));
        // misjudgment must be exactly "1" to read as yes; null reads as no.
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否误判", "1".equals(entity.misjudgment) ? "是" : "否", false, processorSn));

        // Positions are set after all rows exist, so each row's position equals its index, 0 to 6
        // here, and adding or reordering rows above renumbers them automatically.
        for (int i = 0; i < editMultipleBeans.size(); i++) {
            editMultipleBeans.get(i).position = i;
        }
        return editMultipleBeans;
    }

    //多行编辑抽取成工厂方法
    public static List<EditMultipleEntity> buildFeedBackItems(AiFeedBackEntity entity,
                                                              String processorSn) {
        List<EditMultipleEntity> editMultipleBeans = new ArrayList<>();
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", entity.entname, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", entity.regno, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "板块类型", entity.plateTypeName, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", entity.contact, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", entity.contactTel, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", entity.businessAddr, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "整改时间起", entity.reformTimeStart, false, processorSn));
        editMultipleBeans.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "整改时间止", entity.reformTimeEnd, false, processorSn));

        // Same numbering pass, giving positions 0 to 7.
        for (int i = 0; i < editMultipleBeans.size(); i++) {
            editMultipleBeans.get(i).position = i;
        }
        return editMultipleBeans;
    }

    private EditMultipleFactory() {
    }
}

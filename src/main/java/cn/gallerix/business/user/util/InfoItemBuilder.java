package cn.gallerix.business.user.util;

import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the signed-in user into the read-only rows of the user information screen.
 */
public class InfoItemBuilder {

    private InfoItemBuilder() {
    }

    /**
     * A title row and one text row per field; no rows when userInfo is null. Each row's position
     * is its index in the list.
     */
    public static List<EditMultipleEntity> buildInfoItems(UserInfo userInfo) {
        List<EditMultipleEntity> items = new ArrayList<>();
        if (userInfo == null) {
            return items;
        }
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "基本信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "姓名", userInfo.name, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "工号", userInfo.empno, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号", userInfo.phone, false));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "所属区域", userInfo.regionName, false));
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
        }
        return items;
    }
}

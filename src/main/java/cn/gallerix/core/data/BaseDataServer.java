/*
 * Builds fixed option lists for filter menus: company type, small-business type, food safety
 * rating state and warning state. Each static method makes a new ArrayList of TextMultipleEntity
 * on every call, so a caller may change the list or its selected flags without affecting later
 * calls. Each item gets 10 as its first argument, a label, a code string and a selected flag, and
 * carries the caller's position unchanged; only the first item is created selected.
 */
package cn.gallerix.core.data;

import cn.gallerix.core.bean.TextMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseDataServer {

    /**
     * Private so the class cannot be instantiated; every method is static.
     */
    private BaseDataServer() {
    }

    /**
     * Returns four items: the all entry with the text code "null" (a string, not a Java null) and
     * selected, then codes "1" to "3". E.g. a call with 2 gives four items, each carrying position
     * 2.
     */
    public static List<TextMultipleEntity> getCompanyTypeChildItems(int position) {
        List<TextMultipleEntity> data = new ArrayList<>();

        TextMultipleEntity org = new TextMultipleEntity(10, "全部", "null", true, position);
        data.add(org);

        TextMultipleEntity menu = new TextMultipleEntity(10, "小作坊", "1", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "小销售", "2", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "小餐饮", "3", false, position);
        data.add(menu);

        return data;
    }

    public static List<TextMultipleEntity> getCompanyTypeItems(int position) {
        List<TextMultipleEntity> data = new ArrayList<>();

        TextMultipleEntity org = new TextMultipleEntity(10, "全部", "null", true, position);
        data.add(org);

        TextMultipleEntity menu = new TextMultipleEntity(10, "食品生产企业", "1", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "食品销售企业", "2", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "餐饮服务企业", "3", false, position);
        data.add(menu);

        return data;
    }

    /**
     * isSmall picks the head: true gives the selected all entry then food production, 7 items;
     * false makes food production the selected head, 6 items. The rest use an extra fourth string,
     * "" for the three regular types and "1" for the three small ones, so codes "1" to "3" each
     * appear twice and only that fourth value tells them apart.
     */
    public static List<TextMultipleEntity> getCompanyTypeItemsSp(int position, boolean isSmall) {
        List<TextMultipleEntity> data = new ArrayList<>();

        if (isSmall) {
            TextMultipleEntity spMenu = new TextMultipleEntity(10, "全部", "null", true, position);
            data.add(spMenu);

            spMenu = new TextMultipleEntity(10, "食品生产", "1", "", false, position);
            data.add(spMenu);
        } else {
            TextMultipleEntity spMenu = new TextMultipleEntity(10, "食品生产", "1", "", true, position);
            data.add(spMenu);
        }
        TextMultipleEntity spMenu = new TextMultipleEntity(10, "食品经营", "2", "", false, position);
        data.add(spMenu);

        spMenu = new TextMultipleEntity(10, "食品餐饮", "3", "", false, position);
        data.add(spMenu);

        spMenu = new TextMultipleEntity(10, "小作坊", "1", "1", false, position);
        data.add(spMenu);

        spMenu = new TextMultipleEntity(10, "小经营", "2", "1", false, position);
        data.add(spMenu);

        spMenu = new TextMultipleEntity(10, "小餐饮", "3", "1", false, position);
        data.add(spMenu);

        return data;
    }

    /**
     * 食品安全状态
     */
    public static List<TextMultipleEntity> getRisklevelStatusItems(int position) {
        List<TextMultipleEntity> data = new ArrayList<>();

        TextMultipleEntity org = new TextMultipleEntity(10, "全部", "null", true, position);
        data.add(org);

        TextMultipleEntity menu = new TextMultipleEntity(10, "未评分", "1", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "未评级", "2", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "已评级", "3", false, position);
        data.add(menu);

        return data;
    }

    /**
     * 告警状态
     */
    public static List<TextMultipleEntity> getWarningStatusItems(int position) {
        List<TextMultipleEntity> data = new ArrayList<>();

        TextMultipleEntity org = new TextMultipleEntity(10, "全部", "null", true, position);
        data.add(org);

        TextMultipleEntity menu = new TextMultipleEntity(10, "执照过期", "1", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "设备", "2", false, position);
        data.add(menu);

        menu = new TextMultipleEntity(10, "智能抓拍", "3", false, position);
        data.add(menu);

        return data;
    }
}

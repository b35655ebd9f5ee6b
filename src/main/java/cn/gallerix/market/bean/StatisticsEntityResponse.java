/*
 * Maps a grouped statistics response in which each category field holds a list of count objects,
 * with both category and count fields named by Chinese labels. The food category keeps its values
 * as strings, while the other two categories use ints.
 */
package cn.gallerix.market.bean;

import java.util.List;

public class StatisticsEntityResponse {

    public List<SpecialBean> 特种设备类;
    public List<MedicBean> 药械化类;
    public List<FoodBean> 食品餐饮类;

    public static class SpecialBean {

        public int 设备维保单位;
        public int 设备经营企业;
        public int 设备生产企业;
    }

    public static class MedicBean {

        public int 药品档案信息;
        public int 药品生产企业;
        public int 药品经营企业;
    }

    public static class FoodBean {

        public String 农产品集中交易市场;
        public String 药械化档案信息;
        public String 食品生产企业;
        public String 食品销售企业;
        public String 食用农产品销售企业;
        public String 餐饮服务单位;
    }
}

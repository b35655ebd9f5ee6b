/*
 * Models a report for one business: header fields, a list of content items each with selectable
 * options, and a list of recurring problems, each grouping its individual occurrences. Nested
 * classes are static and hold only public fields, and none of these classes implements
 * Serializable.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.util.List;

public class WeekMonthEscalationDetailBean {

    public static class ContentDTO {
        /**
         * value : 2222
         * name : 是
         * isDefault : 0
         */

        public static class OptionsDTO {
            public String value;
            public String name;
            public String isDefault;
        }

        /**
         * Each content item keeps its chosen itemValue as a String beside the options list;
         * nothing here ties that value to one of the options.
         */
        public String mainId;
        public String serialNumber;
        public String itemName;
        public String checkLink;
        public String itemValue;
        public String itemDescription;
        public String itemMeasure;
        public String id;
        public String tempItemId;
        public List<OptionsDTO> options;
    }

    /**
     * occurrenceNumber is a String count kept apart from problemVos, so its value and the list
     * size are not forced to agree.
     */
    public static class DaylyProblemListDTO {
        /**
         * itemName : 检测项目
         * occurrenceNumber : 1
         * checkLink : 检测抽样
         * tempItemId : 1436236716627648514
         * problemVos : [{"id":"1436239604902535175","week":"","checkTime":"2021-09-03","itemDescription":"重点检测项目是豆腐，未检测","itemMeasure":"请增加检测味精的含量指标"}]
         */

        public static class ProblemVosDTO {
            /**
             * id : 1436239604902535175
             * week :
             * checkTime : 2021-09-03
             * itemDescription : 重点检测项目是豆腐，未检测
             * itemMeasure : 请增加检测味精的含量指标
             */


            public String checkTime;
            /**
             * Every occurrence field is a String that may be empty rather than null, as week is in
             * the sample.
             */
            public String itemDescription;
            public String itemMeasure;
            public String itemValue;
            public String id;
            public String week;
        }

        public String itemName;
        public String occurrenceNumber;
        public String checkLink;
        public String tempItemId;
        public List<ProblemVosDTO> problemVos;
    }

    public String entName;
    public String id;
    public String entId;
    public String regionCode;
    public String description;
    public String questionNum;
    public String noteJobTypeName;
    public String noteJobType;
    public String foodSafetyName;
    public String noteName;
    public String checkTime;
    public String week;
    public String tempId;
    public String uniscid;
    public String filePath;
    public String filePathHost;
    public String picPath;
    public String picPathHost;
    public List<DaylyProblemListDTO> daylyProblemList;
    public List<ContentDTO> content;
}

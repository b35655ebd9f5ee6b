package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 日管控，周排查，月调度记录
 */
public class DayWeekMonthEscalationRecordBean implements Serializable {
    /**
     * Stays null until assigned. Each element groups the day records for one date.
     */
    public List<DayManageDateVoListDTO> dayManageDateVoList;


    /**
     * completedNumber : no
     * missingNumber : no
     */
    public String completedNumber;
    public String missingNumber;

    /**
     * Counts held as text, so parse before arithmetic. Null when absent.
     */
    public String monthCompletedNumber;
    public String monthMissingNumber;

    /**
     * date and completedFlag apply to every record in dayManageVoList.
     */
    public static class DayManageDateVoListDTO implements Serializable {
        /**
         * completedFlag : no
         * dayManageVoList : [{"changeOvertimeFlag":"no","checkTime":"no","questionNum":"no","description":"no","fileName":"no","picPath":"no","filePath":"no","noteName":"no","noteJobType":"no","content":[],"picPathHost":"no","noteJobTypeName":"无","entId":110,"id":"fa6078662a8d43ceb211f0c9051f046d","uniscid":"no","regionCode":"610113","filePathHost":"no"}]
         * date : no
         */

        public String completedFlag;
        public String date;
        public List<DayManageVoListDTO> dayManageVoList;

        public static class DayManageVoListDTO implements Serializable {
            /**
             * changeOvertimeFlag : no
             * checkTime : no
             * questionNum : no
             * description : no(日管控异常情况描述)
             * fileName : no
             * picPath : no
             * filePath : no
             * noteName : no
             * noteJobType : no
             * content : []
             * picPathHost : no
             * noteJobTypeName : 无
             * entId : 110
             * id : fa6078662a8d43ceb211f0c9051f046d
             * uniscid : no
             * regionCode : 610113
             * filePathHost : no
             */

            public String changeOvertimeFlag;//	修改超时标志	字符型(32)	否
            public String checkTime;//	检查时间(实际完成时间)	字符型(32)	否
            /**
             * An integer count held as a String. Parse before arithmetic; null when absent.
             */
            public String questionNum;//	异常问题数量	整数型	-
            public String description;//	日管控异常情况描述	字符型(1000)	否
            public String fileName;//	提交原始名	字符型(512)	否
            /**
             * Several paths are joined by ";". For example, "a.jpg;b.jpg".split(";") gives two
             * entries, while "".split(";") gives one empty entry, so skip empty parts.
             */
            public String picPath;//	公示照片路径，多个路径之间用分号(;)连接	列表字符串(4000)	否
            /**
             * Same ";" joining as picPath; split and skip empty parts the same way.
             */
            public String filePath;//	现场核查照片路径，多个路径之间用分号(;)连接	列表字符串(4000)	否
            public String noteName;//备注
            public String noteJobType;

            /**
             * Goes with picPath, while filePathHost goes with filePath. Do not mix the two hosts.
             */
            public String picPathHost;//	公示照片访问主机地址	字符型(128)	否
            public String noteJobTypeName;
            public String entName;//	单位名称	字符型(32)	否
            public String entId;//	单位id	字符型(32)	否
            public String id;//	主键id	字符型(32)	是
            public String uniscid;//	统一社会信用代码	字符型(18)	是
            public String regionCode;//	地区编码	字符型(6)	否
            public String filePathHost;// 现场核查照片访问主机地址	字符型(128)	否
            public String tempId;

//要素

            public List<ContentDTO> content;

            public static class ContentDTO implements Serializable {
                /**
                 * checkLink : no
                 * itemDescription : no
                 * itemValue : no
                 * itemName : no
                 * options : [{"name":"no","value":"no"}]
                 * serialNumber : no
                 * id : no
                 * itemMeasure : no
                 */

                public String checkLink;//	检查内容	字符型(512)	否
                public String itemDescription;//	打分说明	字符型(512)	否
                /**
                 * Text, so parse before adding scores.
                 */
                public String itemValue;// 打分得分	字符型(512)	否
                public String itemName;//	检查项	字符型(512)	否
                public String serialNumber;//	序号	字符型(64)	否

                public List<OptionsDTO> options;

                public String id;//	主键ID	字符型(32)	是
                public String itemMeasure;//检查方法	字符型(512)	否
                public String mainId;
                public String tempItemId;

                /**
                 * name and value are both text; compare values as strings.
                 */
                public static class OptionsDTO implements Serializable {
                    /**
                     * name : no
                     * value : no
                     */

                    public String name;
                    public String value;
                    public String isDefault;

                }
            }

        }
    }
}

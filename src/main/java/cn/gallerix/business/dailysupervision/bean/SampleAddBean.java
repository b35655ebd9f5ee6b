/*
 * Groups a result part and a sample part, each a static nested Serializable class of public string
 * fields, alongside two string fields of its own. Serializing the outer object also writes both
 * parts, and either part may be null.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

public class SampleAddBean implements Serializable {

    public ResultVoBean resultVo;
    public SampleVoBean sampleVo;
    public String modeType;
    public String insertType;

    public static class ResultVoBean implements Serializable {
        public String uploadTime;
        public String sampleName;
        /**
         * sampleId appears in both nested parts as separate fields; nothing here keeps the two
         * values equal.
         */
        public String sampleId;
        public String testConclusion;
        public String testMethod;
        public String testMember;
        public String projectName;
        public String testResult;
        public String testResultPic;
    }

    public static class SampleVoBean implements Serializable {
        public String sampleType4;//抽样类型
        public String entLxr;
        public String sampleId;
        public String entShxydm;
        public String testType;
        public String sampleType3;//样品种类
        public String sampleBatch;//批次
        public String entId;
        public String sampleDate;//抽样日期
        public String entName;//被抽样单位
        public String sampleName;
        public String sampleType2;
        public String sourceInfo;//来源信息
        public String entFddbr;
        public String entLinceNo;
        public String sampleSignName;//样品名称
        /**
         * sampleType sits beside sampleType2, sampleType3 and sampleType4 as four unrelated
         * strings; none of them is derived from another.
         */
        public String sampleType;//是否为专送样品
        public String entAddr;
        public String entPhone;//被抽样单位电话号码
        public String remarks;//备注
        public String entLinceType;
        public String samplePic;//上传样品照片
    }
}

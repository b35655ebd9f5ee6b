/*
 * Carries only what a review decision on a sample needs: who reviewed it, when, the remarks, the
 * status code and the sampling source, all as Strings.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

/**
 * 抽样上报VO对象
 */
public class SampleUploadBean implements Serializable {
    public String id;                               // id
    public String checkTime;
    public String checkMember;
    public String checkRemarks;
    public String checkStatus;                          // 审核状态；待审核-1、通过-2、驳回-3
    public String sampleId;
    public String modeType;                             // 抽样来源id；监督抽检-state，专项抽检-special，快检-quickcheck
}

package cn.gallerix.business.onlineexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A separate type from cn.gallerix.core.bean.CompanyEntity, which the service and presenters import.
 * All fields are public Strings as the server sends them, and nothing here parses or checks them.
 */
public class CompanyEntity implements Serializable {
    /**
     * addr : 综合监管处
     * delFlag : 0
     * entId : 72fc6e801eca47838f50f694cc486a99
     * entName : 测试房地产
     * entType : 测试类型
     * id : b529a0f5d25e47d39aa86280f5700b55
     * orgCode : 1001
     * orgName : 综合监管处
     * remarks : 未整改
     */

    public String delFlag;
    /**
     * 企业注册号
     */
    public String entId;
    /**
     * 零售/批发/餐饮
     */
    public String entType;
    /**
     * 执法部门
     */
    public String orgName;
    /**
     * 当前人企业名
     */
    public String entName;
    public String entopinion;//备注
    public String reviewNo;//检查人员编号
    public String regno;//注册号
    public String fddbr;//法定代表人
    public String reviewResult;//检查结果
    public String reportResult;//上报情况
    /**
     * The time fields stay as the server's text. Nothing here parses them into dates.
     */
    public String resignTime;//签署时间
    public String fssignTime;//反馈签署
    public String reviewTime;//反馈签署时间


    public String addr;//地区
    public String orgCode;//对应的执法人员部门编号
    public String id;
    public String remarks;
    public String reviewer;
    public String createTime;
    public String checkNum;

    /**
     * Check-item rows for one review. This is null when the server omits the list.
     */
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * checkTemplateId : 检查模板ID
         * checkTemplateItemId : 试卷ID
         * id : id
         * remark : 备注
         * result : 结果
         * spentreviewId :
         */

        // 检查项
        public String checkTemplateId;
        public String checkTemplateItemId;
        public String id;
        public String remark;
        public String result;
        public String spentreviewId;

    }

}

package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Work-side enterprise record. All fields are public and mostly text, dates and quantities
 * included. No equals or hashCode is defined, so two instances are equal only when they are the
 * same object.
 */
public class CompanyEntityWork implements Serializable {

    public String id;
    public String regno; // String 是 登录名
    public String uniscid; // String 是 社会信用代码
    public String licNo; // String 是 许可证号
    public String entName; // String 是 企业名称
    public String name; // String 是 联系人
    public String phone; // String 是 联系电话
    public String email; // String 是 电子邮箱
    public String regpwd; // String 是 登录密码
    public String entryTime; // String 是 入驻时间
    public String remark; // String 否 备注
    public String lockUser; // String 否 锁定用户
    public String smallFlag;
    public String mainType; // String 是 市场主体类型
    public String businessType; // String 是 所属领域
    public String jobType; // String 是 岗位类别，法人:1，食品安全管理员:2，其他为从业人员
    public String provinceFlag; // String 是 是否属于全省试点单位
    public String changFlag; // String 是 是否变更
    public String entType; // String 是 经济类型
    public String entTypeName; // String 是 经济类型名称
    public String director; // String 是 负责人
    public String bindPhone; // String 是 负责人手机号
    public String updateBy; // String 是 更新者
    public String updateTime; // String 是 更新时间
    public String lockReason; // String 否 锁定原因
    public String lockTime; // String 否 锁定时间
    public String regTime; // String 是 注册时间
    public CompanyChangeAfter companyChangeAfter;
    public String reason; // String 是 变更原因
    public String claimFlag; // String 是 是否管辖
    public String entId; // String 是 实体ID
    public String goodsName; // String 是 商品名称
    public String source; // String 是 来源
    public String stockQuantity; // String 是 商品库存量
    public String warningInfo; // String 是 提示内容
    public String warningType; // String 是 提示类型
    public String createBy;  // 创建人
    public String createTime;

    public String daty;
    public String audioId;
    public String entStatus; // 企业状态
    public String proDate; // 生产日期
    public String typeName;
    public String isUnitCanteen; // 是否属于单位食堂
    public String auditStatus;
    public String barcode; // 商品条形码
    public String goodsWarningSum; // 库存警报值
    public String warningMsg; // 预警消息
    public String freezerFlag; // 是否有冷链设施设备
    public String regionCode;
    public String regionCodeName;
    /**
     * Separate from warningInfo above. The two names differ only in case and are read and written
     * as distinct fields.
     */
    public String warningINfo;// 预警内容
    public String expireTime; // 到期时间
    public String status;//审核状态
    public String businessItem;
    public String maStringype;


    public List<LicenceVoBean> licenseList;
    public LicenceVoBean licenceVo;
    public LicenceVoBean permitVo;


    public String userId;
    public String delFlag; // 删除标记

    public String latitude;
    public String longitude;
    public String shelfLife; // 保质期

    public String contact;
    public String contactTel;

    public String activationFlag;// 是否激活

    public String businessAddr;
    public String creditGrade;
    public String idNo;
    public String tenantId;

    /**
     * Only the exact strings "1" and "2" get their own label. null, "01" and " 1" all fall through
     * to the staff default.
     */
    public String getJobTypeKValue() {
        if ("1".equals(jobType)) {
            return "法人";
        } else if ("2".equals(jobType)) {
            return "食品安全管理员";
        } else {
            return "从业人员";
        }
    }

}

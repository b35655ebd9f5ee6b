/*
 * Serializable record for one listed entity, loaded a page at a time by BrightKitchenPresenter and
 * nested in SchoolOutsideEntity pages; besides strings it holds a like flag, an int star count,
 * and lists of VideoEntity devices and TabDetailEntity rows.
 */
package cn.gallerix.business.brightkitchen.bean;

import cn.gallerix.core.bean.VideoEntity;

import java.io.Serializable;
import java.util.List;

public class BrightKitchenEntity implements Serializable {

    public String id;
    public String tenantId;
    public String regno;
    public String uniscid;
    public String entId;
    public String entType;
    public String regionCode;
    public String businessAddr;
    public String entOnlineServiceNum;
    public String entServiceNum;
    public String creditGrade;
    public String licNo;
    public String deviceNum;
    public String status;
    public String portalPic;
    public List<VideoEntity> deviceList;
    public String hitNum;
    public String dianzan;
    /**
     * Starts false on every new instance; the constructor does not set it.
     */
    public boolean isDianZan = false;//是否点赞
    public String plateType;//板块类型
    public String entName;//企业名称
    public String smapleNum;//	智能出具样品数量
    public String sampleGoodsName;//样品名称
    public String sampleTime;//检测时间
    public String spillegalNum;//	智能发现违法行为数量
    public String spillegalTime;//发现违法行为时间
    public int shopStar;//复购率(星级)
    public String smapleEntId;//智能出具样品数量-企业ID
    public String smapleEntType;//智能出具样品数量-企业类型(同业务板块)
    public String smapleEntUniscid;//智能出具样品数量-统一社会信用代码
    public String smapleEntBusinessAddr;//	智能出具样品数量-地址
    public String smapleEntLatitude;//智能出具样品数量-纬度
    public String smapleEntLongitude;//智能出具样品数量-经度
    public String latitude;//纬度
    public String longitude;//经度
    public String phone;//手机号
    public List<TabDetailEntity> licList;
    public String bindCompidName;//机构名称
    public String compyId;//机构id
    public String bindCompId;
    public String channel;//通道

    /**
     * The only constructor sets entName alone, so every other field keeps its default: null for
     * references, 0 for shopStar and false for isDianZan.
     */
    public BrightKitchenEntity(String entName) {
        this.entName = entName;
    }

}

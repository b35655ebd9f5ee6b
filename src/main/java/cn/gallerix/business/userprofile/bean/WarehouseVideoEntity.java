/*
 * Describes one shop or device entry shown with video: subject details, counters, location, plate
 * details and device placement.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class WarehouseVideoEntity implements Serializable {
    public String id;

    public String entId;

    public String businessAddr;
    /**
     * 经营者名称
     */
    public String entName;

    public String regionCode;

    public String tenantId;
    public String portalPic;


    /**
     * 联系人
     */
    public String phone;

    /**
     * 	主体类型
     */
    public String entType;

    /**
     * 1图文，2视频
     */
    public String status;

    /**
     *  排序
     */
    public int sort;
    /**
     * commentNum, dianzan and hitNum are counters held as strings, so parse them before adding.
     */
    public String commentNum;
    public String dianzan;
    public String hitNum;

    public String shopStar;
    // 点亮
    public String endLevel;

    /**
     * 商户码
     */
    public String regno;

    /**
     * 违法数量
     */
    public String spillegalNum;
    public String longitude;
    public String latitude;

    // 创始人
    public String operator;

    /**
     * 	1 普通车牌，2 黄车牌,3其他
     */
    public String plateType;
    /**
     * deviceList and licList are plain Strings here, not lists.
     */
    public String deviceList;
    public String licList;
    /**
     * entname and entName differ only by case and are two separate fields.
     */
    public String entname;
    /**
     * 	品牌
     */
    public String brand;
    /**
     * 	是否播放视频
     */
    public boolean isPlaying;

    /**
     * 	违法时间
     */
    public String spillegalTime;

    /**
     * 	车牌号码
     */    public String licNo;

    public String deviceNum;

    public String placement;
    public String intranet;
    public String videoPic;
    public String bindCompId;
    public String bindCompidName;
    public String compyId;


    /**
     * The only constructor takes placement and intranet, so there is no no-argument constructor;
     * isPlaying starts false and sort starts at 0 until set.
     */
    public WarehouseVideoEntity(String placement, String intranet) {
        this.placement = placement;
        this.intranet = intranet;
    }
}

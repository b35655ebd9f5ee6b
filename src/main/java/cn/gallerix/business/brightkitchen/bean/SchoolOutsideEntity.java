/*
 * Response body for pageSchoolOutside: four summary strings plus one page of BrightKitchenEntity
 * rows, forwarded whole to the view.
 */
package cn.gallerix.business.brightkitchen.bean;

import cn.gallerix.core.base.mvp.BaseResListBean;

public class SchoolOutsideEntity {
    public String sumEntNum;
    public String entNum;
    public String percent;
    public String deviceNum;
    public BaseResListBean<BrightKitchenEntity> pages;
}

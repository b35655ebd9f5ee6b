/*
 * Serializable all-string record that FeedBackListPresenter pages in through pageRectification and
 * buildFeedBackItems turns into eight read-only rows.
 */
package cn.gallerix.business.brightkitchen.bean;

import java.io.Serializable;

public class AiFeedBackEntity implements Serializable {

    public String id;
    public String entId;
    public String tenantId;
    public String entname;
    public String regno;
    public String businessAddr;
    public String contact;
    /**
     * buildFeedBackItems displays plateTypeName, not this field.
     */
    public String plateTypeName;
    public String plateType;
    public String contactTel;
    public String reformTimeStart;
    public String reformTimeEnd;
    public String reformContent;
    public String reformPath;
    public String countVo;
}

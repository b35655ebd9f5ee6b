/*
 * Describes one launchable menu entry: its icon resource id, icon url, target pages for several
 * platforms, and flags read through getters. It implements DragItemInfo<MenuTab>, returns itself
 * as the drag payload from getData, and reports itself as never being dragged. Equality and hash
 * codes depend only on iconId, so collections treat tabs with the same icon id as the same entry
 * whatever their other fields hold.
 */
package cn.gallerix.core.bean;

import cn.gallerix.core.widget.dragview.DragItemInfo;

import java.io.Serializable;

public class MenuTab implements DragItemInfo<MenuTab>, Serializable {

    private int isAdd = 0;//原生模块：0；扩展模块：1（需要移除的）
    private boolean isVisible = true;
    private int iconId;
    private String androidGoPage;
    private String appIconUrl;
    private String appId;
    private String appName;
    private int appType;

    private int flagRequest;
    private String h5Gopage;
    private String appStartUrl;
    private String iosGopage;
    private int login;
    private int addToolbar;
    private String groupInfoId;
    private int uneditable;
    private int authorize;
    private int platType;

    public MenuTab() {
    }

    /**
     * Sets only iconId and appIconUrl. A tab made this way equals any other tab with the same
     * iconId.
     */
    public MenuTab(int iconId, String appIconUrl) {
        this.iconId = iconId;
        this.appIconUrl = appIconUrl;
    }

    public MenuTab(String appId, String appName, int iconId, String androidGoPage,
                   String appIconUrl, int appType) {
        this.appId = appId;
        this.appName = appName;
        this.iconId = iconId;
        this.androidGoPage = androidGoPage;
        this.appIconUrl = appIconUrl;
        this.appType = appType;
    }


    public String getGroupInfoId() {
        return groupInfoId;
    }

    public void setGroupInfoId(String groupInfoId) {
        this.groupInfoId = groupInfoId;
    }

    public int getFlagRequest() {
        return flagRequest;
    }

    public void setFlagRequest(int flagRequest) {
        this.flagRequest = flagRequest;
    }

    public String getH5Gopage() {
        return h5Gopage;
    }

    public void setH5Gopage(String h5Gopage) {
        this.h5Gopage = h5Gopage;
    }

    public String getAppStartUrl() {
        return appStartUrl;
    }

    public void setAppStartUrl(String appStartUrl) {
        this.appStartUrl = appStartUrl;
    }

    public String getIosGopage() {
        return iosGopage;
    }

    public void setIosGopage(String iosGopage) {
        this.iosGopage = iosGopage;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    /**
     * This getter and its setter read and write the addToolbar field despite the differing
     * accessor name.
     */
    public int getAddToorbar() {
        return addToolbar;
    }

    public void setAddToorbar(int addToorbar) {
        this.addToolbar = addToorbar;
    }

    public int getUneditable() {
        return uneditable;
    }

    public void setUneditable(int uneditable) {
        this.uneditable = uneditable;
    }

    public int getAuthorize() {
        return authorize;
    }

    public void setAuthorize(int authorize) {
        this.authorize = authorize;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }


    public int getIsAdd() {
        return isAdd;
    }

    public String getAndroidGoPage() {
        return androidGoPage;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppId() {
        return appId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Stores the flag in the isVisible field, which defaults to true.
     */
    @Override
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setAndroidGoPage(String androidGoPage) {
        this.androidGoPage = androidGoPage;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

//拖拽部分

    @Override
    public boolean isDrag() {
        return false;
    }

    @Override
    public void setDrag(boolean drag) {

    }

    @Override
    public MenuTab getData() {
        return this;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Two tabs with iconId 5 and different appId values compare equal, so list.contains or indexOf
     * finds either one, and tabs built with the no-arg constructor, all iconId 0, match each
     * other. For an object that is not a MenuTab, Object.equals is used, which compares identity
     * and so returns false.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof MenuTab) {
            try {
                MenuTab other = (MenuTab) o;
                if (iconId == other.getIconId())
                    return true;

            } catch (NullPointerException e) {
            }
            return false;
        } else {
            return super.equals(o);
        }
    }

    /**
     * Returns iconId itself, which matches equals: tabs that are equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return iconId;
    }
}

/*
 * Groups a list of MenuTab links under a module name and picture url, with an optional extra
 * MenuTab in moreInfo and an int moreFlag. The constructor sets only the name and url, so linkList
 * and moreInfo stay null until their setters run, and moduleType starts at 0. The class does not
 * override equals, so two modules compare by identity.
 */
package cn.gallerix.core.bean;

import java.util.List;

public class Module {
  private String moduleName;
  private String modulePicUrl;
  private int moduleType = 0;
  private List<MenuTab> linkList;
  private boolean isEdit = false;
  private boolean isChoose = false;
  private MenuTab moreInfo;
  private int moreFlag;

  public Module(String moduleName, String modulePicUrl) {
    this.moduleName = moduleName;
    this.modulePicUrl = modulePicUrl;
  }

  /**
   * Returns the list that was passed to setLinkList, or null before it is called.
   */
  public List<MenuTab> getLinkList() {
    return linkList;
  }

  public String getModuleName() {
    return moduleName;
  }

  public String getModulePicUrl() {
    return modulePicUrl;
  }

  public int getModuleType() {
    return moduleType;
  }

  public void setChoose(boolean choose) {
    isChoose = choose;
  }

  public boolean isEdit() {
    return isEdit;
  }

  public void setEdit(boolean edit) {
    isEdit = edit;
  }

  public boolean isChoose() {
    return isChoose;
  }

  public int getMoreFlag() {
    return moreFlag;
  }

  public void setMoreFlag(int moreFlag) {
    this.moreFlag = moreFlag;
  }

  public MenuTab getMoreInfo() {
    return moreInfo;
  }

  public void setMoreInfo(MenuTab moreInfo) {
    this.moreInfo = moreInfo;
  }

  public void setLinkList(List<MenuTab> linkList) {
    this.linkList = linkList;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public void setModulePicUrl(String modulePicUrl) {
    this.modulePicUrl = modulePicUrl;
  }

  public void setModuleType(int moduleType) {
    this.moduleType = moduleType;
  }
}

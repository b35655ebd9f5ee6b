/*
 * Serializable region node. The children list nests nodes of the same type, so a list of roots
 * forms a tree, and the choose flag marks a selection.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地区
 */
public class AreaListBean implements Serializable {

    public String id;
    public String pid;
    public String regionalismRealCode;
    public String regionalismRealName;
    public String regionSeq;
    public String page;
    public String isShow;
    public String delFlag;
    public int grade;

    /**
     * Null unless set, including after either constructor; code walking the tree must check for
     * null.
     */
    public List<AreaListBean> children;
    /**
     * Starts false. The getter and setter read and write this same public field.
     */
    public boolean choose = false;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Sets the identifying and code fields and grade. children stays null and choose stays false.
     */
    public AreaListBean(String id, String pid, String regionalismRealCode, String regionalismRealName, int grade) {
        this.id = id;
        this.pid = pid;
        this.regionalismRealCode = regionalismRealCode;
        this.regionalismRealName = regionalismRealName;
        this.grade = grade;
    }

    public AreaListBean() {
    }
}

/*
 * Represents one organisation node in a tree, where each node's children list holds nodes of the
 * same type. The choose flag is a public field that also has a getter and a setter, so both routes
 * change the same state.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class OrgListEntity implements Serializable {

    public String parentId;
    public int grade;
    public String typeCode;
    public String typeName;
    public String id;
    public String name;
    public String addr;
    public String linkman;
    public String linktel;
    public String weight;
    public String isshow;
    /**
     * Null or empty on leaf nodes, depending on the data, so walks over the tree must check for
     * null before iterating.
     */
    public List<OrgListEntity> children;
    public String lat;
    public String lng;
    public String page;
    public String orgCode;
    public boolean choose = false;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

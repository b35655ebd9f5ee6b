/*
 * Describes a sub-module by name, picture URL and a list of MenuTab links, with plain getters and
 * setters.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class SubModule implements Serializable {

    private String moduleName;
    private String modulePicUrl;
    private List<MenuTab> linkList;

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    /**
     * The getter and setter names differ from the field names moduleName and modulePicUrl.
     * Bean-style tools that go by property names see subModuleName and subModulePicUrl instead.
     */
    public String getSubModuleName() {
        return moduleName;
    }

    public String getSubModulePicUrl() {
        return modulePicUrl;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }

    public void setSubModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setSubModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

}

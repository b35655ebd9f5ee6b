package cn.gallerix.market.bean;

import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.Module;

import java.util.List;

/**
 * The user's menu (/api/menu/getUserMenu): the top icons, the common (latest) apps and the
 * modules with their links. Cached as JSON under "FunctionResponse".
 */
public class FunctionResponse {
    private List<MenuTab> iconList;
    private List<MenuTab> latestList;
    private List<Module> moduleList;

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<MenuTab> getLatestList() {
        return latestList;
    }

    public void setLatestList(List<MenuTab> latestList) {
        this.latestList = latestList;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }
}

package cn.gallerix.market.bean;

import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.Module;

import java.util.List;

/**
 * The home shortcuts (/api/shortcut/{id}): the top icons and the modules. Cached as JSON under
 * "HomeResponse".
 */
public class HomeResponse {
    private List<MenuTab> iconList;
    private List<Module> moduleList;

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }
}

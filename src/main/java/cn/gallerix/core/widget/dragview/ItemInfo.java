package cn.gallerix.core.widget.dragview;

/**
 * One app icon in the function manager's drag grid: its app id, name, icon URL and grid position,
 * with the drag and visibility flags the grid toggles.
 */
public class ItemInfo implements DragItemInfo<ItemInfo> {
    public String appId;
    public String name;
    public String iconUrl;
    public int position;
    private boolean drag;
    private boolean visible = true;

    public ItemInfo(boolean drag, String appId, String name, String iconUrl, int position) {
        this.drag = drag;
        this.appId = appId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.position = position;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public ItemInfo getData() {
        return this;
    }

    @Override
    public boolean isDrag() {
        return drag;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

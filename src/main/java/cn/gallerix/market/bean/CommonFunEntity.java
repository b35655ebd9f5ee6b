package cn.gallerix.market.bean;

import java.io.Serializable;

/**
 * A function of the workbench grid: its icon (a mipmap name), id (the WorkRouter entry), title,
 * badge number ("0" hides the badge) and code. Stored as JSON (USER_FUN_LIST, the assets
 * InitCommonFunList.json and funlist.json).
 */
public class CommonFunEntity implements Serializable {
    private String ico;
    private String id;
    private String title;
    private String num = "0";
    private String code;
    /** Set when the function is among the user's common functions (function manager). */
    private boolean select;

    public CommonFunEntity() {
    }

    public CommonFunEntity(String ico, String id, String title) {
        this.ico = ico;
        this.id = id;
        this.title = title;
    }

    public CommonFunEntity(String ico, String id, String title, String num, String code) {
        this(ico, id, title);
        this.num = num;
        this.code = code;
    }

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

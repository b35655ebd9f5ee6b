/*
 * Plain holder of eight public string fields, all null until set, with only the default
 * constructor.
 */
package cn.gallerix.core.bean;

public class CheckLastTableBean {
    public String entType;
    public String regionCode;
    public String checkId;
    public String tableName;
    public String channel;
    public String lastSelfCheck;
    public String checkType;
    public String flag;
}

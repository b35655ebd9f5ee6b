package cn.gallerix.business.brightkitchen.bean;

/**
 * Rates and counts are kept as the server's strings; nothing here parses them.
 */
public class StatisticsEntity {
    public String plateType;//板块类型
    public String accessRate;//企业接入率
    public String accessNum;//已接入企业数
    public String totalNum;//企业总数量
    public String deviceNum;//已接入安防设备数量
}

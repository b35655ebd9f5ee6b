package cn.gallerix.business.dailysupervision.bean;

/**
 * Values are preformatted text: getScore looks like "99.32%" and year may be "本年".
 */
public class CompanyIntegralRankingBean {
    /**
     * id : 28871659a36a4aa78c886d37a235a45d
     * entId : 75
     * entType : 5
     * getScore : 99.32%
     * expendScore : 303123
     * pager : 1
     * year : 本年
     * xh : 1
     */

    public String id;
    public String entId;
    public String entName;
    public String entType;
    /**
     * getScore is a plain field, not a getter method. Strip the trailing % before parsing, e.g.
     * "99.32%" becomes 99.32.
     */
    public String getScore;//得分率
    public String expendScore;//扣分总和
    public String pager;//分页
    public String year;
    public String xh;
}

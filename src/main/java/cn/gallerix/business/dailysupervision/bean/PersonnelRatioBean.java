/*
 * Flat statistics row for one region, keyed by regionCode with parentRegionCode, regionName, grade
 * and statisticsTime, holding counts, totals and ratios per prefix group. Every field is a String
 * with no default, so an unset value is null and numbers must be parsed before use. Groups repeat
 * one suffix pattern with small gaps, so a new group should copy the nearest existing one field by
 * field.
 */
package cn.gallerix.business.dailysupervision.bean;

public class PersonnelRatioBean {

    public String allowIn;
    /**
     * The cyAqy* fields show the core pattern: EntNum, Num, Ratio and Totle; the cyZj* set mirrors
     * it, and YPAqyRatio and YPZjRatio sit beside them.
     */
    public String cyAqyEntNum;
    public String cyAqyNum;
    public String cyAqyRatio;
    public String cyAqyTotle;
    public String cyEntNum;
    /**
     * cyFst* and cySt* have no counterpart in the other prefixes except lt's All, Cy and Nsr
     * fields and the unprefixed fst ratios.
     */
    public String cyFstAllNum;
    public String cyFstCyNum;
    public String cyFstNsrNum;
    public String cyFstTotle;
    public String cyStAllNum;
    public String cyStTotle;
    public String cyYPAqyRatio;
    public String cyYPZjRatio;
    public String cyZjEntNum;
    public String cyZjNum;
    public String cyZjRatio;
    public String cyZjTotle;
    /**
     * The cybh, cydw and cyxx groups use AqzjNum for the Zj count and a plain Totle, and have no
     * EntNum.
     */
    public String cybhAqyNum;
    public String cybhAqyRatio;
    public String cybhAqyTotle;
    public String cybhAqzjNum;
    public String cybhTotle;
    public String cybhZjRatio;
    public String cybhZjTotle;
    public String cydwAqyNum;
    public String cydwAqyRatio;
    public String cydwAqyTotle;
    public String cydwAqzjNum;
    public String cydwTotle;
    public String cydwZjRatio;
    public String cydwZjTotle;
    public String cyxxAqyNum;
    public String cyxxAqyRatio;
    public String cyxxAqyTotle;
    public String cyxxAqzjNum;
    public String cyxxTotle;
    public String cyxxZjRatio;
    public String cyxxZjTotle;
    /**
     * Each *yp pair, here and in the other prefixes, holds only AqyNum and AqzjNum.
     */
    public String cyypAqyNum;
    public String cyypAqzjNum;
    public String delFlag;
    /**
     * The ent* fields have no Totle and no yp pair, unlike the cy group.
     */
    public String entAqyEntNum;
    public String entAqyNum;
    public String entAqyRatio;
    public String entNum;
    public String entYPAqyRatio;
    public String entYPZjRatio;
    public String entZjEntNum;
    public String entZjNum;
    public String entZjRatio;
    public String fstCyRatio;
    public String fstNsrRatio;
    public String fstRatio;
    public String grade;
    public String ltAllNum;
    public String ltAqyEntNum;
    public String ltAqyNum;
    public String ltAqyRatio;
    public String ltAqyTotle;
    public String ltCyNum;
    public String ltCyRatio;
    public String ltEntNum;
    public String ltNsrNum;
    public String ltNsrRatio;
    public String ltRatio;
    public String ltYPAqyRatio;
    public String ltYPZjRatio;
    public String ltZjEntNum;
    public String ltZjNum;
    public String ltZjRatio;
    public String ltZjTotle;
    public String ltypAqyNum;
    public String ltypAqzjNum;
    public String parentRegionCode;
    public String regionCode;
    public String regionName;
    public String scAqyEntNum;
    public String scAqyNum;
    public String scAqyRatio;
    public String scAqyTotle;
    public String scEntNum;
    public String scYPAqyRatio;
    public String scYPZjRatio;
    public String scZjEntNum;
    public String scZjNum;
    public String scZjRatio;
    public String scZjTotle;
    public String scypAqyNum;
    public String scypAqzjNum;
    /**
     * stYcRatio has no matching count fields in this row, so it cannot be recomputed from them.
     */
    public String stYcRatio;
    public String statisticsTime;
    public String tsAqyEntNum;
    public String tsAqyNum;
    public String tsAqyRatio;
    public String tsAqyTotle;
    public String tsEntNum;
    public String tsYPAqyRatio;
    public String tsYPZjRatio;
    public String tsZjEntNum;
    public String tsZjNum;
    public String tsZjRatio;
    public String tsZjTotle;
    public String tsypAqyNum;
    public String tsypAqzjNum;
    public String xcyAqyEntNum;
    public String xcyAqyNum;
    public String xcyAqyRatio;
    public String xcyAqyTotle;
    public String xcyEntNum;
    public String xcyYPAqyRatio;
    public String xcyYPZjRatio;
    public String xcyZjEntNum;
    public String xcyZjNum;
    public String xcyZjRatio;
    public String xcyZjTotle;
    public String xcyypAqyNum;
    public String xcyypAqzjNum;
    /**
     * xs* is the shortest group: it has no Totle, no YP ratios and no yp pair.
     */
    public String xsAqyEntNum;
    public String xsAqyNum;
    public String xsAqyRatio;
    public String xsEntNum;
    public String xsZjEntNum;
    public String xsZjNum;
    public String xsZjRatio;
    public String xsdAqyEntNum;
    public String xsdAqyNum;
    public String xsdAqyRatio;
    public String xsdAqyTotle;
    public String xsdEntNum;
    public String xsdYPAqyRatio;
    public String xsdYPZjRatio;
    public String xsdZjEntNum;
    public String xsdZjNum;
    public String xsdZjRatio;
    public String xsdZjTotle;
    public String xsdypAqyNum;
    public String xsdypAqzjNum;
    public String xzfAqyEntNum;
    public String xzfAqyNum;
    public String xzfAqyRatio;
    public String xzfAqyTotle;
    public String xzfEntNum;
    public String xzfYPAqyRatio;
    public String xzfYPZjRatio;
    public String xzfZjEntNum;
    public String xzfZjNum;
    public String xzfZjRatio;
    public String xzfZjTotle;
    public String xzfypAqyNum;
    public String xzfypAqzjNum;

}

/*
 * Serializable holder of one enterprise name with string values for this year, last year and the
 * year before.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class BBBatchBean implements Serializable {
    public String entName;
    public String thisYear;
    public String lastYear;
    public String yearBeforeLast;

    public String yearType;

    public String uniscid;
    public String year;

    /**
     * Fills only the name and the three year values; yearType, uniscid and year stay null until
     * assigned.
     */
    public BBBatchBean(String entName, String thisYear, String lastYear, String yearBeforeLast) {
        this.entName = entName;
        this.thisYear = thisYear;
        this.lastYear = lastYear;
        this.yearBeforeLast = yearBeforeLast;
    }
}

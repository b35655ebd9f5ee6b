/*
 * Serializable response in three parts: an exam summary, a single total, and a list of inspection
 * totals. Total and InspectTotals declare the same six string fields but are separate classes, so
 * an instance of one cannot be assigned to the other.
 */
package com.example.traceranking.bean;

import java.io.Serializable;
import java.util.List;

public class InspectDataStatisticsEntity implements Serializable {
    public ExamTotal examTotal;
    public List<InspectTotals> inspectTotals;
    public Total total;

    public static class Total implements Serializable {
        public String checkType;
        public String checkTypeName;
        public String entType;
        public String hc;
        public String rc;
        public String todayhc;
    }

    /**
     * Counts and rates are all strings; this class does not derive the rates from the counts.
     */
    public static class ExamTotal implements Serializable {
        public String empCount;
        public String examRate;
        public String examerCount;
        public String passedCount;
        public String passedRate;
    }

    public static class InspectTotals implements Serializable {
        public String checkType;
        public String checkTypeName;
        public String entType;
        public String hc;
        public String rc;
        public String todayhc;
    }
}

/*
 * Serializable summary holding a total, a failed count and rate, and a batch count with its rate
 * for each of several categories, all strings that are stored rather than computed.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class StatisticsCheckBean implements Serializable {
    public String failedRate;
    public String cnt;
    public String cntBatch;
    public String cntBatchRate;

    public String otherBatch;
    public String otherBatchRate;
    public String riceBatch;
    public String riceBatchRate;
    public String syncpBatch;
    public String syncpBatchRate;
    public String syzwyBatch;
    public String syzwyBatchRate;
    public String failedCnt;
    public String cyjBatch;
    public String cyjBatchRate;
}

/*
 * Non-serializable holder of one organization's six count fields, all strings.
 */
package com.example.traceranking.bean;

public class StatisticsColdBean {

    public String scanNum;
    public String entNum;
    public String codeNum;
    public String orgCode;
    public String employeeNum;
    public String downloadNum;

}

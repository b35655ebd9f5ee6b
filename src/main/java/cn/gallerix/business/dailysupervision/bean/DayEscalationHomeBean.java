package cn.gallerix.business.dailysupervision.bean;

//日管控
public class DayEscalationHomeBean {
}

package cn.gallerix.core.bean.scan;

import java.io.Serializable;

/**
 * 小程序事件
 */
public class EventScan implements Serializable {
    /**
     * 200消息，300错误抛异常
     */
    public int status = 200;
    /**
     * 事件key
     */
    public String result;
    /**
     * type 事件name
     */
    public String resultName;
    /**
     * 二维码
     */
    public String regno;
    /**
     * 二维码类型 1:商户 2:厂家
     */
    public String type;

    /**
     * 二维码类型名称
     */
    public String typeName;

    /**
     * 错误消息
     */
    public String errorMsg;

}

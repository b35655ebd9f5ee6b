/*
 * Serializable batch of cached checks: shared task fields plus a list of entries, each tying a
 * check table and company to a check time.
 */
package cn.gallerix.business.dailysupervision.bean;

import cn.gallerix.core.bean.CompanyEntity;

import java.io.Serializable;
import java.util.List;

public class CheckCacheEntity implements Serializable {
    /**
     * Held as an int, so the codes 01 and 02 in the comment read as 1 and 2.
     */
    public int type;//01 失败 02 成功
    public String channel;
    public List<CacheEntity> list;


    public String userId;//任务用户id
    public String checkType;//01 计划  02临时
    public String checkTableType;//0快检  1食堂

    public static class CacheEntity implements Serializable{
        public String checkTime;
        public String entId;
        public CheckTableEntity checkTableEntity;
        public CompanyEntity companyEntity;

    }
}

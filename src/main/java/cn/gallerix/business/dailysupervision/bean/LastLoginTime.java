/*
 * Login record for one company: its id, login count and last login time, all as Strings.
 */
package cn.gallerix.business.dailysupervision.bean;

public class LastLoginTime {

    /**
     * id : 9
     * entId : 50
     * loginTimes : 4
     * lastLoginTime : 2021-10-19 16:42:08
     */

    public String id;
    public String entId;
    public String loginTimes;
    public String lastLoginTime;
}

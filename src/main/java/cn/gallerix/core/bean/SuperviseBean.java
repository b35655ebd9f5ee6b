/*
 * Describes one user and their roles, together with a sort position and a showDel display flag.
 * The constructors fill only sort, showDel and, in the longer forms, userId, name, empno and
 * signPic. Every other field keeps its default until it is assigned directly.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class SuperviseBean implements Serializable {

    public String userId;
    public String regionCode;
    public String regionName;
    public int sort;
    /**
     * false unless a constructor sets it.
     */
    public boolean showDel = false;

    public SuperviseBean() {
    }

    /**
     * Fills only sort and showDel; userId, name and all the other strings stay null.
     */
    public SuperviseBean(int sort, boolean showDel) {
        this.sort = sort;
        this.showDel = showDel;
    }

    public SuperviseBean(int sort, String userId, String name, String empno, boolean showDel) {
        this.userId = userId;
        this.sort = sort;
        this.name = name;
        this.empno = empno;
        this.showDel = showDel;
    }

    /**
     * Same as the five-argument form plus signPic. The arguments come in the order sort, userId,
     * name, empno, showDel, signPic, which is not the field order.
     */
    public SuperviseBean(int sort, String userId, String name, String empno, boolean showDel,String signPic) {
        this.userId = userId;
        this.sort = sort;
        this.name = name;
        this.empno = empno;
        this.showDel = showDel;
        this.signPic = signPic;
    }

    public String createTime;
    public String updateTime;
    public String lockFlag;
    public String deptId;
    /**
     * Roles as RoleListBean entries; null until assigned.
     */
    public List<RoleListBean> roleList;
    public String username;
    public String password;
    public String delFlag;
    public String salt;
    public String wxOpenid;
    public String userIdentity;
    public int position;
    public String qqOpenid;
    public String avatar;
    public String name;
    public String deptName;
    public String phone;
    public String empno;
    public String tenantId;
    public String signPic;

    public static class RoleListBean implements Serializable {

        public String roleCode;
        public String roleName;
        public String roleId;
        public String roleDesc;
    }
}

package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in supervisor as the back-end returns it and UserDBHelper keeps it.
 */
public class UserInfo implements Serializable {
    public String userId;
    public String name;
    /** Staff (employee) number. */
    public String empno;
    public String phone;
    /** Role ids; BaseActivity/BaseFragment join them with commas. */
    public List<Integer> roles;
    /** Code and name of the supervising organisation's region. */
    public String regionCode;
    public String regionName;
}

package cn.gallerix.market.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A module of the full function list (assets funlist.json): its title and its functions.
 */
public class FunListBean implements Serializable {
    public String title;
    public List<CommonFunEntity> childlist;
}

package cn.gallerix.core.base.model;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;

import java.io.Serializable;

/**
 * The local user row that settings (SettingInfo.userId) are kept under.
 */
@Table(name = "fg_base_user")
public class BaseUserInfo implements Serializable {
    @Id
    private int id;

    public int getId() {
        return id;
    }
}

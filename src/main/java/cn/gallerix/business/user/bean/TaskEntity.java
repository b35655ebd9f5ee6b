package cn.gallerix.business.user.bean;

import java.io.Serializable;

/**
 * One row of the to-do and warning lists. The presenter builds blank placeholder rows (no request
 * is made for them), so the row shows only what its list's kind gives it (TaskAdapter).
 */
public class TaskEntity implements Serializable {
}

// Stand-in for XXPermissions' OnPermissionCallback (JitPack only): the granted permissions (all = every asked
// one), and the denied ones (never = denied for good).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

// Stand-in for the permission requester's callback that the app imports as lib.permission.core (no library serves it):
// the granted permissions (all = every asked one), and the denied ones (never = denied for good).
package lib.permission.core;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

// Stand-in for the permission requester's callback that the app imports as util.permission.request (no library serves it):
// the granted permissions (all = every asked one), and the denied ones (never = denied for good).
package util.permission.request;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

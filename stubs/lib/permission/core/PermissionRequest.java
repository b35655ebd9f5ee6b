// Stand-in for the permission requester that the app imports as lib.permission.core (no library serves it), written from
// the app's calls: with(context).permission(..).request(callback) hands the check to the XXPermissions stand-in
// (com.hjq.permissions) and passes its answer on to this package's PermissionCallback.
package lib.permission.core;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionRequest {

    private final XXPermissions requester;

    private PermissionRequest(Context context) {
        this.requester = XXPermissions.with(context);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String... permissions) {
        requester.permission(permissions);
        return this;
    }

    public void request(PermissionCallback callback) {
        requester.request(callback == null ? null : new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }
}

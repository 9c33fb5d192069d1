package permission;

import java.util.List;

/**
 * The outcome of a runtime permission request (BTBaseFragmentActivity.requestRuntimePermission).
 */
public interface PermissionListener {
    void onGranted();

    /** Only the permissions that were refused. */
    void onDenied(List<String> deniedPermissions);
}

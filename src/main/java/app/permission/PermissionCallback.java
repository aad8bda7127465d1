package app.permission;

import java.util.List;

/**
 * Answer to a permission request: all granted, or the list of those denied.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> permissions);
}

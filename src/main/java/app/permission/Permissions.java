/*
 * Runtime permission requests made through the AndroidX activity result registry. A Builder holds
 * the activity, the permissions and a callback that has to be set before request(). request()
 * drops permissions that are already granted and answers onGranted at once if none remain.
 * Otherwise it registers a one-shot launcher under a fresh key, launches it with the missing
 * permissions, and reports the result.
 */
package app.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions: when all are already granted the callback hears onGranted at
 * once; otherwise the system request is made and its answer leads to onGranted or onDenied.
 */
public class Permissions {
    public static final String TAG = "Permissions";
    /**
     * Appended to TAG so each registration gets its own key, for example Permissions0 and then
     * Permissions1; it only grows.
     */
    public static int requestCount = 0;

    public static class Builder {
        public final ComponentActivity activity;
        public String[] permissions;
        /**
         * Not set by the constructor, and request() calls it directly, so it must be assigned
         * before request().
         */
        public PermissionCallback callback;

        public Builder(ComponentActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void request() {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onGranted();
                return;
            }
            // A one-element list holds the launcher so the callback, which is created before
            // register returns, can still reach it.
            final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(activity.getActivityResultRegistry().register(TAG + (requestCount++),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            // Unregistering first frees this key; each request registers a new
                            // launcher.
                            launcher.get(0).unregister();
                            List<String> denied = new ArrayList<>();
                            // A request closed without an answer denies every asked permission.
                            for (String permission : missing) {
                                // Only the permissions that were missing are checked, so one
                                // granted before the request is never reported as denied.
                                if (!Boolean.TRUE.equals(result.get(permission))) {
                                    denied.add(permission);
                                }
                            }
                            if (denied.isEmpty()) {
                                callback.onGranted();
                            } else {
                                callback.onDenied(denied);
                            }
                        }
                    }));
            launcher.get(0).launch(missing.toArray(new String[0]));
        }
    }
}

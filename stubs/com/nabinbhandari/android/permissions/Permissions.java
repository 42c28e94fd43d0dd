// Stand-in for the nabinbhandari Android-Permissions library, which no reachable registry serves:
// it asks nobody, and goes on only when the permission is already held.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public class Permissions {
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) handler.onGranted();
    }
}

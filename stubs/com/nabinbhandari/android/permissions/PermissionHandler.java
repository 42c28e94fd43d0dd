// Stand-in for the nabinbhandari Android-Permissions library, which no reachable registry serves.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}

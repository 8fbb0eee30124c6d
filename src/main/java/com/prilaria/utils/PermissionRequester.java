/*
 * Asks the user for the runtime permissions that the given activity lacks and reports the combined
 * outcome through a PermissionCallback. requestMissingPermissions records each missing permission
 * as an entry and sends one request. onRequestPermissionsResult then marks those entries from the
 * grant results. dispatchResult calls onGranted only if every recorded entry is granted, and
 * onDenied otherwise. The entry list and the callback are shared instance state, so a request must
 * come before its result.
 */
package com.prilaria.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

@SuppressLint("Registered")
public class PermissionRequester extends androidx.appcompat.app.AppCompatActivity {

    private ArrayList<PermissionEntry> permissions;
    private PermissionCallback callback;
    private Activity activity;
    private String[] pendingPermissions;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestMissingPermissions(String[] permissionNames, PermissionCallback callback) {
        this.callback = callback;
        this.permissions = new ArrayList<>();
        for (int i=0; i<permissionNames.length; i++) {
            PermissionEntry entry = new PermissionEntry();
            // Granted permissions are not stored. For example, with CAMERA and LOCATION requested
            // and CAMERA already held, only LOCATION is recorded and requested.
            if(ContextCompat.checkSelfPermission(activity, permissionNames[i]) == PackageManager.PERMISSION_GRANTED) {
                entry.granted = true;
            } else {
                entry.granted = false;
                entry.name = permissionNames[i];
                this.permissions.add(entry);
            }
        }

        if(this.permissions.size() > 0) {
            pendingPermissions = new String[permissions.size()];
            for (int i=0; i<this.permissions.size(); i++) {
                pendingPermissions[i] = permissions.get(i).name;
            }
            activity.requestPermissions(pendingPermissions, 10);
        } else {
            // With nothing missing, no request is sent and onGranted fires at once, including for
            // an empty name array.
            callback.onGranted();
        }
    }

    public boolean areAllGranted(String[] permissionNames) {
        // This replaces the list that a pending request's results are matched against.
        this.permissions = new ArrayList<>();
        for (int i=0; i<permissionNames.length; i++) {
            PermissionEntry entry = new PermissionEntry();
            if(ContextCompat.checkSelfPermission(activity, permissionNames[i]) == PackageManager.PERMISSION_GRANTED) {
                entry.granted = true;
            } else {
                entry.granted = false;
                entry.name = permissionNames[i];
                this.permissions.add(entry);
            }
        }
        return this.permissions.size() <= 0;
    }

    /**
     * Only the first entry with a matching name is updated, and names not in the list are ignored.
     * If no request has created the list yet, the exception is printed and the result is dropped.
     */
    private void updatePermission(String permissionName, int grantResult) {
        try {
            for (int i=0; i<permissions.size(); i++) {
                if (permissions.get(i).name.equals(permissionName)) {
                    permissions.get(i).granted = grantResult == PackageManager.PERMISSION_GRANTED;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The loop runs over the result arrays by index. An empty result therefore leaves every
        // entry ungranted and leads to onDenied.
        for(int i=0; i<permissions.length; i++) {
            updatePermission(permissions[i], grantResults[i]);
        }
        dispatchResult();
    }

    private void dispatchResult() {
        boolean allGranted = true;
        // A null list means no request was made and counts as denial. An empty list counts as all
        // granted.
        if(permissions != null) {
            for (int nI = 0; nI < permissions.size(); nI++) {
                if (permissions.get(nI).granted == false) {
                    allGranted = false;
                }
            }

            if (allGranted) {
                if (callback != null) callback.onGranted();
            } else if (callback != null) {
                int deniedCount = permissions.size();
                callback.onDenied();
            }
        } else if(callback != null){
            callback.onDenied();
        }
    }

    public class PermissionEntry {
        String name;
        boolean granted;
    }
    public interface PermissionCallback {
        void onGranted();
        /**
         * This is optional, so a callback that overrides only onGranted gets no signal on denial.
         */
        default void onDenied() { }
    }
}

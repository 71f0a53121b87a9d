/*
 * Requests a set of runtime permissions for an activity and reports the outcome through a
 * callback: onGranted when every asked-for permission ends up granted, onDenied otherwise. Below
 * Android M, or when every permission is already held, onGranted fires at once with no prompt.
 * Each requestPermissions call replaces the stored callback, pending list and request code, so
 * results are reported against the latest call only.
 */
package com.zentarix.overlay.stickers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionHelper
extends Activity {
    private PermissionCallback callback;
    private Activity activity;
    /**
     * Holds only the permissions not yet held at request time; already-held ones are left out.
     */
    private ArrayList<PermissionState> pending;
    private String[] permissions;
    private int requestCode;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A single entry still false makes the result a denial; for example, storage read granted and
     * write denied gives onDenied.
     */
    private void notifyCallback() {
        boolean allGranted = true;
        for (int i = 0; i < this.pending.size(); ++i) {
            if (this.pending.get(i).granted) continue;
            allGranted = false;
        }
        if (allGranted) {
            if (this.callback != null) {
                this.callback.onGranted(this.requestCode);
            }
        } else if (this.callback != null) {
            this.callback.onDenied(this.requestCode);
        }
    }

    /**
     * Names not in pending are ignored.
     */
    private void updatePermission(String name, int result) {
        for (int i = 0; i < this.pending.size(); ++i) {
            if (!this.pending.get(i).name.equals(name)) continue;
            if (result == PackageManager.PERMISSION_GRANTED) {
                this.pending.get(i).granted = true;
                return;
            }
            this.pending.get(i).granted = false;
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] names, int[] results) {
        // Results are matched to pending entries by name, not by index, and the incoming code is
        // not checked; the callback receives the stored requestCode.
        for (int i = 0; i < names.length; ++i) {
            this.updatePermission(names[i], results[i]);
        }
        this.notifyCallback();
    }

    public void requestPermissions(String[] names, int requestCode, PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
        this.pending = new ArrayList<PermissionState>();
        this.requestCode = requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < names.length; ++i) {
                PermissionState permissionState = new PermissionState();
                if (ContextCompat.checkSelfPermission(this.activity, names[i]) == PackageManager.PERMISSION_GRANTED) {
                    permissionState.granted = true;
                } else {
                    permissionState.granted = false;
                    permissionState.name = names[i];
                    this.pending.add(permissionState);
                }
            }
            if (this.pending.size() <= 0) {
                permissionCallback.onGranted(requestCode);
            } else {
                this.permissions = new String[this.pending.size()];
                for (int i = 0; i < this.pending.size(); ++i) {
                    this.permissions[i] = this.pending.get(i).name;
                }
                // The system prompt lists only the pending names and is requested with code 10
                // rather than the caller's requestCode.
                this.activity.requestPermissions(this.permissions, 10);
            }
        } else if (permissionCallback != null) {
            permissionCallback.onGranted(requestCode);
        }
    }

    public class PermissionState {
        String name;
        boolean granted;
    }

    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }

}

/*
 * Wraps a Context to report whether any of a set of runtime permissions is currently denied.
 */
package com.zalmelio.connotations.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true at the first denied permission. With no arguments the loop never runs, and the
     * result is false.
     */
    public boolean lackPermissions(String... permissions){
        for (String permission : permissions) {
            if (lackPermission(permission)){
                return true;
            }
        }
        return false;
    }
    /**
     * 检测是否缺少该权限
     *
     * @param permission 你需要获取权限的名字
     */
    private boolean lackPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

}

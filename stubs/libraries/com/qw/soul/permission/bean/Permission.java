/*
 * A small stand-in for SoulPermission's Permission (com.qw.soul.permission.bean), written for
 * this app: the permission asked for and the platform's answer.
 */
package com.qw.soul.permission.bean;

public class Permission {

    /** The permission's name, e.g. android.permission.CALL_PHONE. */
    public final String permissionName;
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }
}

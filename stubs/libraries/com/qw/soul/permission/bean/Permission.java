/*
 * A small stand-in for SoulPermission's Permission (com.qw.soul.permission.bean), written for
 * this app: what the listener is handed. The app reads nothing from it, so it carries nothing.
 */
package com.qw.soul.permission.bean;

public class Permission {
}

/*
 * Holds two Chinese prompt strings for progress dialogs: a please-wait text and a logging-in text.
 */
package com.sun.basedemo.network.progress;

public class DialogConstants {

    public static final String PLEASE_WAIT_A_LITTLE_LATER = "请稍后";
    public static final String LOGIN = "正在登录";
    
}

/*
 * Callback with no arguments, for an action that needs no item or view.
 */
package com.sun.basedemo.intf;

public interface ClickListener {
    void click();
}

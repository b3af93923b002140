/*
 * Item callback that carries only the position, with no view.
 */
package com.sun.basedemo.intf;

public interface ItemClickListener1 {
    void click(int position);
}

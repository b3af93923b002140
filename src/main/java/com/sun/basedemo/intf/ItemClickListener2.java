/*
 * Item callback that passes the clicked view, its position and an extra int state.
 */
package com.sun.basedemo.intf;

import android.view.View;

public interface ItemClickListener2 {
    void click(View v, int position, int state);
}

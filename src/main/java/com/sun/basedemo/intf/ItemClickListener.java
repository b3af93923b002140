/*
 * Item callback that passes the clicked view and its position.
 */
package com.sun.basedemo.intf;

import android.view.View;

public interface ItemClickListener {
    void click(View v, int position);
}

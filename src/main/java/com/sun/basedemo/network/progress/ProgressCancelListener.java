/*
 * Declares a single no-argument callback, onCancelProgress, that an implementing class supplies.
 */
package com.sun.basedemo.network.progress;

public interface ProgressCancelListener {

    void onCancelProgress();
    
}

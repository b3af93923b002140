/*
 * Single-method callback that takes no arguments, for signalling completion to a listener.
 */
package com.sun.basedemo.network.subscribers;

public interface SubscriberOnCompletedListener {
    void OnCompleted();
}

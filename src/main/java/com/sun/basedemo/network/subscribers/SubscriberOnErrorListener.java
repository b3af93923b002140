/*
 * Callback receiving a Throwable; CommentAddActivity passes empty implementations to
 * ProgressSubscriber.
 */
package com.sun.basedemo.network.subscribers;

public interface SubscriberOnErrorListener {
    void OnError(Throwable e);
}

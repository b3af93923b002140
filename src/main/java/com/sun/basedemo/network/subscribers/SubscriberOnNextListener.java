/*
 * Generic callback receiving one value of type T; CommentAddActivity uses it for network results.
 */
package com.sun.basedemo.network.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

/*
 * An event carrying one flag saying whether something is done.
 */
package com.sun.basedemo.event;

public class DoneEvent extends BaseEvent{

    public boolean isDone;

    public DoneEvent(boolean isDone) {
        super();
        this.isDone = isDone;
    }
}

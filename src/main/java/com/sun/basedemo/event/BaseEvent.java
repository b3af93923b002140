package com.sun.basedemo.event;

/*
 * EventBus 事件类的基类(空类，有利于归纳和管理 EventBus 事件类)
 */
public class BaseEvent {

}

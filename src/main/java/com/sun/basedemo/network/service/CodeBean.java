/*
 * Plain data holder with two public mutable fields: an integer Code and a String Message.
 */
package com.sun.basedemo.network.service;

public class CodeBean {
    public int Code;
    public String Message;
}

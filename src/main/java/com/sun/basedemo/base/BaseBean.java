/*
 * An empty base class that ChangePersonDataEvent and LoginEvent extend.
 */
package com.sun.basedemo.base;

public class BaseBean {
}

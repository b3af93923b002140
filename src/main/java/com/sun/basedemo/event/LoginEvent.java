/*
 * Carries the login state; CollectionFragment receives it through EventBus.
 */
package com.sun.basedemo.event;

import com.sun.basedemo.base.BaseBean;

public class LoginEvent extends BaseBean{

    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        super();
        this.isLogin = isLogin;
    }
}

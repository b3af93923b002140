/*
 * Account data returned by login and by the bodiless PUT on the login path, including the token
 * and refreshToken strings.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.base.BaseBean;

public class UserBean extends BaseBean {
    public String name;
    public String token;
    public String refreshToken;
    public String avatar;
    public String phone;
    public String email;


}

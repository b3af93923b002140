/*
 * Plain holder for a user profile: contact details with confirmation flags, names, gender,
 * culture, login and activity records, passport number, integral and notify counts, and role
 * strings.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class UserDetailBean extends BaseBean {
    
    public String avatar;
    /**
     * avatarId and countryId are typed Object, so their runtime type depends on whatever fills
     * them.
     */
    public Object avatarId;
    public int userId;
    public String userName;
    public String email;
    public String phoneNumber;
    public boolean emailConfirmed;
    public boolean phoneNumberConfirmed;
    public String lastName;
    public String firstName;
    public String fullName;
    public int gender;
    public String culture;
    public String lastIpAddress;
    public String lastLoginOn;
    public String passportNumber;
    public Object countryId;
    public int integral;
    public String lastActivityOn;
    public int notifyCount;
    public List<String> roles;
}

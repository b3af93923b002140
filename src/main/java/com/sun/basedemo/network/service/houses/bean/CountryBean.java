/*
 * One country entry from the list CountriesService returns, with its name and ISO codes.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

public class CountryBean extends BaseBean{

    public int id;
    public String name;
    public String twoLetterIsoCode;
    public String threeLetterIsoCode;
    public int numericIsoCode;

}

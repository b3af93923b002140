/*
 * Three steps a page runs: set content, bind views to data, then load and show data.
 */
package com.sun.basedemo.base;

public interface ActivityPageSetting {

    //设置内容区域，此方法是用于在加载页面主要内容之前加其他属性。
    void setContent();

    //view跟数据绑定
    void setModel();

    //初始化页面，加载数据并显示在界面， 通常该方法都在最后运行
    void setUpView();
    
}

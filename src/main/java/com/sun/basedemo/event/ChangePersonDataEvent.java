/*
 * Carries one flag saying whether the person's data was changed.
 */
package com.sun.basedemo.event;

import com.sun.basedemo.base.BaseBean;

public class ChangePersonDataEvent extends BaseBean{

    public boolean isChange;

    public ChangePersonDataEvent(boolean isChange) {
        super();
        this.isChange = isChange;
    }
}

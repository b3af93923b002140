/*
 * A small stand-in for the TakePhoto library's InvokeParam (org.devio.takephoto.model), written
 * for this app: one call made on the TakePhoto proxy, kept so that it can be made again once the
 * permissions it needs are granted.
 */
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}

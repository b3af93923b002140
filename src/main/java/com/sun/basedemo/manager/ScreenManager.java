/*
 * Process-wide stack of open activities, created lazily as a single instance. Callers push and
 * remove activities, and the two pop methods finish activities from the top down.
 */
package com.sun.basedemo.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的 Activity 栈；BaseActivity 创建时入栈，销毁时出栈。
 */
public class ScreenManager {

    private static ScreenManager instance = null;
    private Stack<Activity> mActivityStack = new Stack<>();

    public static ScreenManager getInstance() {
        if (instance == null) {
            synchronized (ScreenManager.class) {
                if (instance == null) {
                    instance = new ScreenManager();
                }
            }
        }
        return instance;
    }

    private ScreenManager() {
    }

    public void pushActivity(Activity activity) {
        mActivityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the activity wherever it sits, not only from the top; if the activity was
        // already popped, it is not found and nothing changes.
        mActivityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void popAllActivity() {
        while (!mActivityStack.isEmpty()) {
            mActivityStack.pop().finish();
        }
    }

    /**
     * 关闭 cls 之上的所有页面，cls 留在栈顶；栈中没有 cls 时全部关闭。
     */
    public void popAllActivityExcept(Class<? extends Activity> cls) {
        // Classes are compared exactly, so a subclass of cls does not stop the loop.
        while (!mActivityStack.isEmpty() && mActivityStack.peek().getClass() != cls) {
            mActivityStack.pop().finish();
        }
    }
}

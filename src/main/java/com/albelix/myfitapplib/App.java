/*
 * Application whose constructor records itself statically, so instance() returns it, or null
 * before construction.
 */
package com.albelix.myfitapplib;

import android.app.Application;

public class App extends Application {
    private static App instance;

    public App() {
        instance = this;
    }

    public static App instance() {
        return instance;
    }
}

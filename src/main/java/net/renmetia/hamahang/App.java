/*
 * Initializes Hawk key-value storage when the process starts, before any activity is created.
 */
package net.renmetia.hamahang;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}

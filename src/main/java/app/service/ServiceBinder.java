/*
 * Provides one shared binder that wraps Context.bindService with a check on the target package.
 * getInstance creates the object lazily. bindService forwards to bindServiceSafely, which refuses
 * to bind when the intent names a package the system marks as stopped, and otherwise hands the
 * call to the context.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.Collections;
import java.util.List;

public class ServiceBinder {
    public static final Object instanceLock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile ServiceBinder instance;
    /**
     * All four lists reference the same immutable empty list.
     */
    public final List<String> emptyList = Collections.emptyList();
    public final List<String> emptyListCopy = emptyList;
    public final List<String> emptyListCopy2 = emptyListCopy;
    public final List<String> emptyListCopy3 = emptyListCopy2;

    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindServiceSafely(context, intent, serviceConnection, flags);
    }

    public final boolean bindServiceSafely(Context context, Intent intent, ServiceConnection connection, int flags) {
        boolean isPlayServices = false;
        ComponentName componentName = intent.getComponent();
        // Implicit intents have no component, so they skip the package check and bind directly.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            if ("com.google.android.gms".equals(packageName)) {
                isPlayServices = true;
            }
            // An unknown package name is not treated as stopped: the exception is swallowed and
            // the bind still goes ahead.
            try {
                ApplicationInfo appInfo = Wrappers.packageManager(context)
                        .getApplicationInfo(packageName, 0);
                // A stopped target package is not bound
                if ((appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return context.bindService(intent, connection, flags);
    }
}

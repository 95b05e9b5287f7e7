/*
 * Stand-in for the in-house framework's ApplicationHelper (com.qipai.core.android.lang),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.lang;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/**
 * Holds the application context and what is read from it: screen width, folders, network state,
 * version.
 */
public class ApplicationHelper {

    protected Context context;
    private int screenWidth;

    public void setApplication(Application application) {
        context = application;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** The app's private files folder. */
    public File getHomeFolder() {
        return context.getFilesDir();
    }

    public File getCacheDir() {
        return context.getCacheDir();
    }

    /** True while a network connection is up. */
    public boolean isOnlineMode() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The versionName from the manifest. */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes everything under the cache folder. */
    public void clearCache() {
        delete(getCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
                file.delete();
            }
        }
    }
}

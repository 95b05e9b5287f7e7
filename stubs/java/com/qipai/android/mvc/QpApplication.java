/*
 * Stand-in for the in-house framework's QpApplication (com.qipai.android.mvc), which no registry
 * serves: written from the app's own calls.
 */
package com.qipai.android.mvc;

import android.app.Application;

import com.qipai.core.android.lang.ApplicationHelper;

/**
 * Base application: on start it hands itself to the app's helper.
 */
public abstract class QpApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationHelper().setApplication(this);
    }

    protected abstract ApplicationHelper getApplicationHelper();

    protected abstract boolean isDebugEnabled();

    protected abstract String getLogFilename();
}

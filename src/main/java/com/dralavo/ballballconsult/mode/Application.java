/*
 * Application subclass that hands the base class the shared ApplicationHelper singleton, ties
 * debug mode to the build's DEBUG flag and names the log file.
 */
package com.dralavo.ballballconsult.mode;

import com.dralavo.ballballconsult.BuildConfig;
import com.dralavo.ballballconsult.view.ApplicationHelper;
import com.qipai.android.mvc.QpApplication;

public class Application extends QpApplication {

    private static final String TAG = Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected ApplicationHelper getApplicationHelper() {
        return ApplicationHelper.getInstance();
    }

    @Override
    protected boolean isDebugEnabled() {
	// BuildConfig.DEBUG is parsed from the constant string "false" in this build, so debug mode is
	// off.
	return BuildConfig.DEBUG;
    }
    
    @Override
	protected String getLogFilename() {
		return "xy_weather.log";
	}
    
}

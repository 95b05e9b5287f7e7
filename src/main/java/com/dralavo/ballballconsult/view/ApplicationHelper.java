/*
 * Holds app-wide state in one instance created at class load. setApplication must run before the
 * preferences, cookie store, screen height or IMEI are read, since they stay unset until then. It
 * builds the preference store and a persistent cookie store, and gives that store to
 * DefaultRemoteServiceCall so remote calls share its cookies. It also sets up the image loader,
 * records screen size and IMEI, keeps a registry of open activities by name, and persists the
 * version code and first-bind flag.
 */
package com.dralavo.ballballconsult.view;

import android.annotation.SuppressLint;
import android.app.Application;

import com.dralavo.ballballconsult.mode.AppBaseActivity;
import com.dralavo.ballballconsult.mode.PersistentCookieStore;
import com.dralavo.ballballconsult.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qipai.core.android.rpc.DefaultRemoteServiceCall;
import com.qipai.core.android.utils.AndroidUtils;
import com.qipai.core.android.utils.ApplicationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApplicationHelper
        extends
        com.qipai.core.android.lang.ApplicationHelper
{
    @SuppressWarnings("unused")
    private static final String TAG = ApplicationHelper.class.getName();
    private static final Map<String, String> CHANNLEVALUES = new HashMap<String, String>();
    private String imei = "";
    private int screenHeight;
    @SuppressWarnings("unused")
    private PersistentCookieStore cookieStore;
    private ApplicationPreference preferences;
    private static ApplicationHelper helper;
    private int appVersionCode;
    private HashMap<String, AppBaseActivity> activities = new HashMap<String, AppBaseActivity>();
    private String session;
    private boolean deviceFirstBind;
    /**
     * Built here, at class load, so getInstance never returns null; the private constructor leaves
     * this as the only instance.
     */
    static
    {
        CHANNLEVALUES.put("qipai", "1");
        helper = new ApplicationHelper();
    }
    
    private ApplicationHelper()
    {
    }
    
    public static ApplicationHelper getInstance()
    {
        return helper;
    }
    
    @Override
    public void setApplication(Application application)
    {
        // Runs first because the lines below read the inherited context field.
        super.setApplication(application);
        preferences = new ApplicationPreference(context);
        cookieStore = new PersistentCookieStore(context);
        // A static field, so DefaultRemoteServiceCall requests read and write cookies through this
        // one persistent store.
        DefaultRemoteServiceCall.cookieStore = cookieStore;
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).build();
        
        // Loader threads run two levels below normal priority, and the newest queued request is
        // served first. Memory keeps one size per image, and images shown without their own
        // options are cached in memory and on disk.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs().defaultDisplayImageOptions(options).build();
        // The image loader must be initialised here before any screen asks it to display an image.
        ImageLoader.getInstance().init(config);
        AndroidUtils.getDisplayMetrics(context);
        setScreenWidth(AndroidUtils.getScreenSize(application).width);
        // Width goes to the inherited setter; only the height is kept in this class.
        screenHeight = AndroidUtils.getScreenSize(application).height;
        initServiceParam();
    }
    
    @SuppressLint("NewApi")
    protected void initServiceParam()
    {
        ApplicationUtils.getInstance(context);
        imei = Utils.getIMEI(context);
    }
    
    public ApplicationPreference getPreferences()
    {
        return preferences;
    }
    
    public PersistentCookieStore getCookieStore()
    {
        return cookieStore;
    }
    
    public int getScreenHeight()
    {
        return screenHeight;
    }
    
    public String getImei()
    {
        return imei;
    }
    
    @Override
    public void clearCache()
    {
        String filePath = ApplicationHelper.getInstance()
                .getHomeFolder().getAbsolutePath()
                + "/cache/";
        new File(filePath);
        // Clears the saved login: ApplicationPreference.setPassword keeps an empty value as empty
        // instead of hashing it, so both read back as empty strings.
        preferences.setUsername("");
        preferences.setPassword("");
    }
    
    // 得到activity全部列表
    public HashMap<String, AppBaseActivity> getActivities()
    {
        return activities;
    }
    
    public void addActivity(String activityName, AppBaseActivity activity)
    {
        // The first activity registered under a name stays; a later one with the same name is not
        // stored.
        if (!activities.containsKey(activityName))
        {
            this.activities.put(activityName, activity);
        }
    }
    
    public void remove(String activityName)
    {
        // The activity is finished before it leaves the registry; an unknown name does nothing.
        if (activities.containsKey(activityName))
        {
            activities.get(activityName)
                    .finish();
            activities.remove(activityName);
        }
    }
    
    public String getSession()
    {
        return session;
    }
    
    public void setSession(String sessionId)
    {
        this.session = sessionId;
    }
    
    private final String APP_VERSION_CODE_KEY = "app_version_code_key";
    
    public int getAppVersionCode()
    {
        // Read from the store on each call, with 1 when nothing was saved; the field only mirrors
        // the last value read or written.
        appVersionCode = preferences.getInt(APP_VERSION_CODE_KEY, 1);
        return appVersionCode;
    }
    
    public void setAppVersionCode(int appVersionCode)
    {
        this.appVersionCode = appVersionCode;
        preferences.saveInt(APP_VERSION_CODE_KEY, appVersionCode);
    }
    
    private final String DEVICE_IS_FIRST_KEY = "device_is_first_key";
    
    public boolean isDeviceFirstBind()
    {
        // False when the flag was never saved.
        deviceFirstBind = preferences.getBoolean(DEVICE_IS_FIRST_KEY, false);
         return deviceFirstBind;
    }
    
    public void setDeviceFirstBind(boolean deviceFirstBind)
    {
        this.deviceFirstBind = deviceFirstBind;
        preferences.saveBoolean(DEVICE_IS_FIRST_KEY, deviceFirstBind);
    }
}

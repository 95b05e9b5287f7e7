/*
 * Typed settings over the key-value store of QpApplicationPreference. Most values are loaded once
 * into fields by init in the constructor and then served from those fields, with setters updating
 * field and store together. The first-play, auto-login and first-notice flags, the search history
 * and the download id are instead read from the store on every call. Passwords are kept only as
 * salted PBKDF2 digests, and search history is stored under whatever uuid the caller passes.
 */
package com.dralavo.ballballconsult.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.qipai.core.android.app.QpApplicationPreference;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class ApplicationPreference
        extends
        QpApplicationPreference
{
    private final String REGISTER_DEVICE_KEY = "register_device_key";
    private String username;
    private String password;
    private boolean registerDevice;
    private boolean notify;
    private final static String USERNAME_KEY = "username_key";
    private final static String PASSWORD_KEY = "password_key";
    private final static String NOTIFY_KEY = "notify_key";
    private final static String AUTO_LOGIN_KEY = "auto_login_key";
    private static final String FIRST_PLAY_KEY = "first_play_key";
    private static final String FIRST_NOTICE_KEY= "first_notice_key";
    private static final String SHOW_SHARE_COMMISSION_KEY= "show_share_commission_key";
    private static final String PUSH_KEY = "push_key";
    private static final String DONE_LOAD_APK_APP_ID_KEY = "DONE_LOAD_APK_APP_ID_KEY";
    private boolean showShareCommission; // 是否显示分享佣金提示
    
    private final String SNS_ID_KEY = "sns_id";
    /**
     * The empty start value is replaced in init, where a missing key yields null.
     */
    private String snsId = "";
    private final String PLAT_FORM_KEY = "platForm_key";
    private int platForm;// 第三方登录的平台
    private final String SNS_NICKNAME_key = "nickname_key";
    private String snsNickName;
    private final String NOTIFICATION_ID_KEY = "vshop_notification_id";// 通知栏提示
    private int notificationId;
    private long downloadId;
    private boolean push; // 是否推送
    
    /**
     * 本地保存的搜索历史信息
     */
    private String searchHistory;
    
    public ApplicationPreference(Context context)
    {
        super(context);
        // Loads the cached fields once; a later write to the same key through another instance
        // does not reach this instance's cached getters.
        init();
    }
    
    /**
     * Defaults when a key is absent: the strings are null, platForm and notificationId are 0,
     * registerDevice and notify are false, and showShareCommission and push are true.
     */
    private void init()
    {
        username = getString(USERNAME_KEY, null);
        password = getString(PASSWORD_KEY, null);
        platForm =  getInt(PLAT_FORM_KEY, 0);
        snsId = getString(SNS_ID_KEY, null);
        snsNickName = getString(SNS_NICKNAME_key, null);
        registerDevice = getBoolean(REGISTER_DEVICE_KEY, false);
        notify = getBoolean(NOTIFY_KEY, false);
        showShareCommission = getBoolean(SHOW_SHARE_COMMISSION_KEY, true);
        notificationId = getInt(NOTIFICATION_ID_KEY, 0);
        push = getBoolean(PUSH_KEY, true);
    }
    
    public boolean isRegisterDevice()
    {
        return registerDevice;
    }
    
    public void setRegisterDevice(boolean registerDevice)
    {
        this.registerDevice = registerDevice;
        // Field and store are written together, so for this instance the cached and stored values
        // stay equal; the other setters follow the same pattern.
        saveBoolean(REGISTER_DEVICE_KEY, registerDevice);
    }
    
    public String getUsername()
    {
        return username;
    }
    
    public void setUsername(String username)
    {
        this.username = username;
        saveString(USERNAME_KEY, username);
    }
    
    /**
     * The stored digest, never the password itself.
     */
    public String getPassword()
    {
        return password;
    }
    
    /**
     * Only a salted PBKDF2 digest ("salt:hash" in Base64) is kept; an empty password stays empty,
     * so cleared credentials still read "".
     */
    public void setPassword(String password)
    {
        this.password = TextUtils.isEmpty(password) ? password : digest(password);
        saveString(PASSWORD_KEY, this.password);
    }
    
    private static String digest(String password)
    {
        // A fresh 16-byte salt on each call, so the same password gives a different digest each
        // time; checking a password later needs the salt stored before the colon.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try
        {
            // 10000 iterations and a 256-bit key give a 32-byte hash; in Base64 the 16-byte salt
            // is 24 characters and the hash 44, so the stored value is 69 characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        }
        catch (GeneralSecurityException e)
        {
            // Raised only when the platform lacks the algorithm or rejects the key spec; wrapping
            // it unchecked lets setPassword declare no exception.
            throw new IllegalStateException(e);
        }
    }
    
    public boolean isNotify()
    {
        return notify;
    }
    
    public void setNotify(boolean notify)
    {
        this.notify = notify;
        saveBoolean(NOTIFY_KEY, notify);
    }
    
    public boolean isShowShareCommission()
    {
        return showShareCommission;
    }

    public void setShowShareCommission(boolean showShareCommission)
    {
        this.showShareCommission = showShareCommission;
        saveBoolean(SHOW_SHARE_COMMISSION_KEY, showShareCommission);
    }
    
    public String getSnsId()
    {
        return snsId;
    }
    
    public void setSnsId(String snsId)
    {
        this.snsId = snsId;
        saveString(SNS_ID_KEY, snsId);
    }
    
    public int getPlatForm()
    {
        return platForm;
    }
    
    public void setPlatForm(int platForm)
    {
        this.platForm = platForm;
        saveInt(PLAT_FORM_KEY, platForm);
    }
    
    public String getSnsNickName()
    {
        return snsNickName;
    }
    
    public void setSnsNickName(String snsNickName)
    {
        this.snsNickName = snsNickName;
        saveString(SNS_NICKNAME_key, snsNickName);
    }
    
    public boolean isFirstPlay()
    {
        // True until hasTipPlayed stores false; nothing here sets it back to true.
        return getBoolean(FIRST_PLAY_KEY, true);
    }

    public void hasTipPlayed()
    {
        saveBoolean(FIRST_PLAY_KEY, false);
    }

   public boolean isAutoLogin()
   {
       // True when never set, so auto login is on by default.
       return getBoolean(AUTO_LOGIN_KEY, true);
   }

   public void setAutoLogin(boolean autoLogin)
   {
       saveBoolean(AUTO_LOGIN_KEY, autoLogin);
   }
   
    public int getNotificationId()
    {
        return notificationId;
    }
    
    public void setNotificationId(int notificationId)
    {
        this.notificationId = notificationId;
        saveInt(NOTIFICATION_ID_KEY, notificationId);
    }

    public String getSearchHistory(String uuid)
    {
        searchHistory = getString(uuid, null);
        return searchHistory;
    }
    
    /**
     * The caller's uuid is used directly as the storage key, so each uuid keeps its own history.
     * The getter reads that uuid's history from the store, and null when none was saved.
     */
    public void setSearchHistory(String uuid, String searchHistory)
    {
        this.searchHistory = searchHistory;
        saveString(uuid, searchHistory);
    }

    public boolean isFirstNotice()
    {
        // Same one-way pattern as the first-play flag: true until setFirstNotice stores false.
        return getBoolean(FIRST_NOTICE_KEY, true);
    }

    public void setFirstNotice()
    {
        saveBoolean(FIRST_NOTICE_KEY, false);
    }
    
    public boolean isPush()
    {
        return push;
    }
    
    public void setPush(boolean push)
    {
        this.push = push;
        saveBoolean(PUSH_KEY, push);
    }
    
    public long getDownloadId() 
    {
        // Read from the store on each call, with 0 when no download id was saved.
        downloadId = getLong(DONE_LOAD_APK_APP_ID_KEY, 0);
        return downloadId;
    }
    
    public void setDownloadId(long id) 
    {
        this.downloadId = id;
        saveLong(DONE_LOAD_APK_APP_ID_KEY, id);
    }

}

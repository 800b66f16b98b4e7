package com.at.botw;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.at.botw.newapp.login.LoginActivity;
import com.at.botw.utils.PrefsManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

/**
 * The application: holds the preferences, analytics, the login flag and whether an activity is on screen;
 * makes the app's BOTW folder whichever activity starts first.
 */
public class BOTWApp extends Application {

    public static Context context;
    private static boolean activityVisible;
    private PrefsManager prefs;
    private FirebaseAnalytics firebaseAnalytics;
    private boolean userLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        prefs = new PrefsManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        createHomeDirectory();
    }

    public PrefsManager getPrefs() {
        return prefs;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /** Logged in this run, or a session (token and user id) saved by an earlier one. */
    public boolean getUserLogin() {
        return userLogin || prefs.getToken() != null && prefs.getUserId() != null;
    }

    public void setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
    }

    /** Media of the app are kept under filesDir/BOTW/ (UtilsBotw's paths). */
    public void createHomeDirectory() {
        File dir = new File(getFilesDir(), "BOTW");
        if (!dir.exists()) dir.mkdirs();
    }

    /** Ends the session on this device: prefs cleared, Facebook signed out, back to Login. */
    public void logout() {
        prefs.clearAllPrefs();
        userLogin = false;
        LoginManager.getInstance().logOut();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void fbLogPageView(Context ctx) {
        if (ctx != null) AppEventsLogger.newLogger(ctx).logEvent("PageView");
    }

    public void fbLogViewContent(Context ctx) {
        AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT);
    }

    public void fbLogSearchEvents(Context ctx, String searchString) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}

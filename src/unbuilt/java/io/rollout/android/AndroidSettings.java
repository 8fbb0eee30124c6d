package io.rollout.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.rollout.client.IEnvironment;
import io.rollout.client.Settings;

import config.SettingsOptions;

/**
 * The Settings which are used by rollout in android platform.
 */
public class AndroidSettings implements Settings {

    private String roxKey;
    private Context context;
    private IEnvironment rolloutEnvironment;

    public AndroidSettings(Context applicationContext, String roxKey, SettingsOptions options) {
        this.context = applicationContext;
        String roxKeyInManifest = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                roxKeyInManifest = bundle.getString("rox.apiKey");
            }
        } catch (PackageManager.NameNotFoundException e) { /* ignore, this will only throw if context.getPackageName() is wrong */ }
        // A key passed in explicitly takes precedence. The manifest meta-data "rox.apiKey" is used
        // only when the argument is null, and the stored key stays null if both are missing.
        if (roxKey == null && roxKeyInManifest != null) {
            roxKey = roxKeyInManifest;
        }
        this.roxKey = roxKey;
    }

    /**
     * Returns the Rollout environment.
     *
     * @return The Rollout environment
     */
    @Override
    public IEnvironment getRolloutEnvironment() {
        // This is null until setRolloutEnvironment is called.
        return rolloutEnvironment;
    }

    /**
     * Returns the Rollout key.
     *
     * @return The Rollout key
     */
    @Override
    public String getRoxKey() {
        return roxKey;
    }

    /**
     * Gets the writable cache path, under the application's files directory.
     *
     * @return internal cache location
     */
    @Override
    public String getWritableCachePath() {
        String path = context.getFilesDir().getAbsolutePath();
        String packageName = getClass().getPackage().getName();
        // A subclass declared in another package gets its own subdirectory. For example, a
        // subclass in package com.x caches under <filesDir>/com.x, while this class uses filesDir
        // itself.
        if (!packageName.equals("io.rollout.android")) {
            path = path + "/" + packageName;
        }
        return path;
    }

    /**
     * Returns whether caching is disabled.
     *
     * @return whether caching is disabled
     */
    @Override
    public boolean isCachingDisabled() {
        return false;
    }

    @Override
    public boolean isStateSenderCachingDisabled() {
        return false;
    }

    @Override
    public void setRolloutEnvironment(IEnvironment rolloutEnvironment) {
        this.rolloutEnvironment = rolloutEnvironment;
    }

    /**
     * Returns whether periodic fetch is disabled.
     *
     * @return whether periodic fetch is disabled
     */
    @Override
    public boolean shouldNotPerformPeriodicFetch() {
        // Periodic fetching is always switched off on this platform. Only the analytics and state
        // flags above return false.
        return true;
    }

    /**
     * Returns whether impression sending is disabled.
     *
     * @return whether impression sending is disabled
     */
    @Override
    public boolean shouldNotSendAnalytics() {
        return false;
    }

    @Override
    public boolean shouldNotSendState() {
        return false;
    }

}

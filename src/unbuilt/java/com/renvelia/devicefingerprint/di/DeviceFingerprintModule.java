package com.renvelia.devicefingerprint.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
import com.renvelia.base.AppInfoReader;
import com.renvelia.checkRoot.VerifyRoot;
import com.renvelia.devicefingerprint.datacollectors.AppInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.AppInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.FingerprintStatusProvider;
import com.renvelia.devicefingerprint.datacollectors.SensorCountProvider;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The provide methods the DeviceFingerprint graph's module factories call: the Android services and
 * the objects that have no factory of their own.
 */
public final class DeviceFingerprintModule {

    public static Context provideContext(Application application) {
        return application;
    }

    public static ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    public static SensorCountProvider provideSensorCountProvider(Context context) {
        return new FingerprintStatusProvider(FingerprintManagerCompat.from(context));
    }

    public static AppInfoProvider provideAppInfoProvider(Context context) {
        return new AppInfoCollector(context.getPackageManager(), context);
    }

    public static AppInfoReader provideAppInfoReader(Context context) {
        return new AppInfoReader(context);
    }

    /** Background work runs on the IO dispatcher; IOCoroutineDispatcher catches every failure itself. */
    public static IOCoroutineDispatcher provideCoroutineDispatcher() {
        return new IOCoroutineDispatcher(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    public static Gson provideGson() {
        return new Gson();
    }

    public static VerifyRoot provideVerifyRoot(Context context) {
        return new VerifyRoot();
    }
}

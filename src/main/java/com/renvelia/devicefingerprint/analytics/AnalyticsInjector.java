/*
 * Writes three dependencies straight into fields of an AnalyticsServiceImpl after it has been
 * constructed, with one static setter per field. AnalyticsReporterFactory calls these setters in
 * turn, so those fields must stay non-private and reachable from this package.
 */
package com.renvelia.devicefingerprint.analytics;

import com.renvelia.base.AppInfoReader;
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

/**
 * Sets the injected members of an {@link AnalyticsServiceImpl}.
 */
 public final class AnalyticsInjector {

    public static void setUseCase(AnalyticsServiceImpl instance, IOCoroutineDispatcher useCase){
        instance.useCase = useCase ;
    }

    public static void setBase(AnalyticsServiceImpl instance, AppInfoReader base){
        instance.appInfo = base ;
    }

    public static void setRemote(AnalyticsServiceImpl instance, RemoteDataSource remote){
        instance.remoteDataSource = remote ;
    }
}

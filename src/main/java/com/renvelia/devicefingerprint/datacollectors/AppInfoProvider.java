/*
 * Declares access to installed-app data: the installer package, a selected app list, package
 * details and a duration value. getInstallerPackage may throw NameNotFoundException.
 */
package com.renvelia.devicefingerprint.datacollectors;

import android.content.pm.PackageManager;

import com.renvelia.devicefingerprint.models.devicedataholder.SelectAppInfo;

import java.util.List;

public interface AppInfoProvider {
    String getInstallerPackage() throws PackageManager.NameNotFoundException;

    List<SelectAppInfo> getSelectApps();
    List<AppPackageInfo> getPackages();

    long getDuration();
}

/*
 * Exposes a single read of camera injection info as a CameraInjectionInfo.
 */
package com.renvelia.devicefingerprint.datacollectors;

import com.renvelia.devicefingerprint.models.devicedataholder.CameraInjectionInfo;

public interface CameraInfoProvider {
    CameraInjectionInfo getCameraInfo();
}

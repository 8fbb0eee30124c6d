/*
 * Picks the map implementation: the Huawei provider when the flag is set, otherwise the Google
 * one, both built from the same utils and inflater.
 */
package com.prilaria.maps

import android.view.LayoutInflater
import app.common.Utils
import com.prilaria.maps.google.GoogleMapProvider
import com.prilaria.maps.hms.HuaweiMapProvider
import gs.MapProvider

class MapProviders {

    companion object Factory {
        fun createMapProvider(isHmsMap: Boolean, utils: Utils, layoutInflater: LayoutInflater): MapProvider {
            return if (isHmsMap) {
                HuaweiMapProvider(utils, layoutInflater)
            } else {
                GoogleMapProvider(utils, layoutInflater)
            }
        }
    }
}

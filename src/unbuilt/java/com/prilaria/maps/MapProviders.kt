package com.prilaria.maps

import android.view.LayoutInflater
import common.AppUtils
import gmsmap.GmsMapProvider
import hmsmap.HmsMapProvider
import mapcore.MapProvider

class MapProviders {

    companion object Factory {
        /**
         * isHmsMap chooses the HMS provider, otherwise the GMS provider; both receive the same
         * utils and inflater.
         */
        fun createMapProvider(isHmsMap: Boolean, utils: AppUtils, layoutInflater: LayoutInflater): MapProvider {
            return if (isHmsMap) {
                HmsMapProvider(utils, layoutInflater)
            } else {
                GmsMapProvider(utils, layoutInflater)
            }
        }
    }
}

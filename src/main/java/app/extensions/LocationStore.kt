/*
 * Holds fixed coordinate presets and can overwrite a Location with the preset whose name is stored
 * in the session under pref_mocked_location_variant.
 */
package app.extensions

import android.location.Location
import app.common.SessionManager

enum class LocationStore(val lat: Double, val lng: Double) {
    RIYADH_SOUTH(24.574839811999833, 46.78452951646243),
    RIYADH_CENTER(24.736838930341765, 46.68523432783939),
    AHMEDABAD(23.036617649557023, 72.52745193455395),
    CAIRO(30.046305285540058, 31.24632408010885),
    NONE(0.0, 0.0);

    companion object {
        @JvmStatic
        fun getNames(): Array<String> = values().map { it.name }.toTypedArray()

        /**
         * A missing or unknown stored name, the NONE preset, or a null location all leave the
         * location unchanged; otherwise both latitude and longitude are replaced.
         */
        @JvmStatic
        fun applyMockLocation(sessionManager: SessionManager, location: Location?) {
            val selectedName =
                sessionManager.getString("pref_mocked_location_variant")
            val variant = fromName(selectedName)
            variant?.let {
                if (it != NONE)
                {
                    location?.latitude = it.lat
                    location?.longitude = it.lng
                }
            }
        }

        fun fromName(value: String?): LocationStore? =
            values().find { it.name == value }
    }
}

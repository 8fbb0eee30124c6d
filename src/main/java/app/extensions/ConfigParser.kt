/*
 * Turns JSON strings into AppConfig and PrilariaQuaroDexConfig objects with Gson, returning null
 * for the expected failure cases instead of throwing. Both parsers follow the same path: null or
 * empty input is logged and rejected, and otherwise a new Gson instance deserializes the text.
 */
package app.extensions

import app.common.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.prilaria.appmodel.AppConfig
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexConfig

object ConfigParser {

    fun parseAppConfig(json: String?): AppConfig? {
        return if (json.isNullOrEmpty()) {
            Logger.error("Allowed regions JSON is null or empty.")
            null
        } else {
            // Only JsonSyntaxException is caught, so malformed text yields null while any other
            // exception still propagates to the caller.
            try {
                val gson = Gson()
                val config: AppConfig? = gson.fromJson(json, AppConfig::class.java)
                config
            } catch (e: JsonSyntaxException) {
                Logger.error("Failed to parse allowed regions JSON: ${e.message}")
                null
            }
        }
    }

    fun parseQuaroDexConfig(json: String?): PrilariaQuaroDexConfig? =
        if (json.isNullOrEmpty()) {
            Logger.error("Prilaria Direct Dialogs JSON is null or empty.")
            null
        } else {
            try {
                val gson = Gson()
                gson.fromJson(json, PrilariaQuaroDexConfig::class.java)
            } catch (e: JsonSyntaxException) {
                Logger.error("Failed to parse allowed regions JSON: ${e.message}")
                null
            }
        }

}

/*
 * Stores and reads app settings in two private SharedPreferences files: an app file and a separate
 * "uni" file whose keys survive clearAll. Each typed save writes through an editor created once at
 * construction and commits asynchronously with apply(), so a read straight after a save sees the
 * new value but the disk write may still be pending. Reads return fixed fallbacks for absent keys
 * (false, 0, 0L or null), so a stored zero or false cannot be told from a missing key. Objects are
 * stored as Gson JSON strings and parsed back into the requested class.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson


/**
 * Equality and hashCode of this data class come only from the context, since it is the sole
 * constructor property.
 */
data class SessionManager(val context: Context) {

    private val prefs = context.getSharedPreferences("prilaria_preferences", Context.MODE_PRIVATE)

    /** The app preferences themselves, for callers that keep their own keys (LaaSParentOrderDetailViewModel, CallLogRepository). */
    val sharedPreferences: SharedPreferences get() = prefs
    /**
     * Held apart from the app file so that clearAll, which clears only the app file, leaves these
     * keys in place.
     */
    private val uniPrefs = context.getSharedPreferences("prilaria_uni_preferences", Context.MODE_PRIVATE)

    /**
     * One editor per file, reused by every save and remove; each apply() commits only what was put
     * since the last one.
     */
    private val editor = prefs.edit()
    private val uniEditor = uniPrefs.edit()

    companion object

    fun saveInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun saveUniInt(key: String, value: Int) {
        uniEditor.putInt(key, value).apply()
    }

    fun saveFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    fun saveLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun saveUniLong(key: String, value: Long) {
        uniEditor.putLong(key, value).apply()
    }

    fun saveString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    fun saveUniString(key: String, value: String) {
        uniEditor.putString(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun saveUniBoolean(key: String, value: Boolean) {
        uniEditor.putBoolean(key, value).apply()
    }

    /** The same saves under the names some callers use. */
    fun putString(key: String, value: String?) = saveString(key, value)

    fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)

    fun putInt(key: String, value: Int) = saveInt(key, value)

    /**
     * An absent key returns null without parsing; if the key holds a non-String value, getString
     * throws instead of returning a fallback.
     */
    fun <T> getObject(key: String, classType: Class<T>, isUniversal: Boolean = false): T? {
        val gson = Gson()
        val sharedPref = if (isUniversal) uniPrefs else prefs
        if (sharedPref.contains(key)) {
            val json: String = sharedPref.getString(key, "") ?: ""
            return gson.fromJson(
                json, classType
            )
        }
        return null
    }

    /**
     * The universal branch reuses the cached editor while the app branch opens a fresh one; a null
     * object is written as the JSON text null, which getObject parses back to null.
     */
    fun saveObject(key: String, myObject: Any?, isUniversal: Boolean = false) {
        val gson = Gson()
        val sharedPref = if (isUniversal) uniEditor else prefs.edit()
        val json: String = gson.toJson(myObject)
        sharedPref.putString(key, json).apply()
    }

    fun clearAll() {
        editor.clear().apply()
    }

    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun getUniBoolean(key: String): Boolean {
        return uniPrefs.getBoolean(key, false)
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun getUniStringOrDefault(key: String, default: String): String {
        return uniPrefs.getString(key, default) ?: default
    }

    @Deprecated("")
    fun getUniString(key: String): String {
        return uniPrefs.getString(key, "")?:""
    }

    /**
     * Falls back to "ar" when the universal file has no value for the key.
     */
    fun getUniLanguage(key: String): String {
        return uniPrefs.getString(key, "ar") ?: "ar"
    }

    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    fun getIntWithDefault(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getUniInt(key: String): Int {
        return uniPrefs.getInt(key, 0)
    }

    fun getFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0L)
    }

    fun getUniLong(key: String): Long {
        return uniPrefs.getLong(key, 0L)
    }

    fun getPrefs(): SharedPreferences {
        return prefs
    }

    /**
     * True when either login flag was saved as true; both read as false when absent.
     */
    fun isLoggedIn(): Boolean {
        return getBoolean("isLogin")||getBoolean("isGPlusLogin")
    }

    fun uniRemove(key: String) {
        uniEditor.remove(key).apply()
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }
}

package app.common

import android.util.Log

/** Debug trace of the location and GPS flow, written to logcat. */
fun eiLog(message: String) {
    Log.i("eiLog", message)
}

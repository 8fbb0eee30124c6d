package app.norlavo

import com.amplitude.android.sessionreplay.a_2

/** The replay's classes take its logger under this name; it is the core's NorlaVoLogger. */
typealias Logger = a_2.NorlaVoLogger

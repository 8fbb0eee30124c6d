package common

import app.common.Logger

/** Logs this text as a debug line of the dispatcher trace ("tlog1 ..."). */
fun String.tlog1() {
    Logger.debug(this)
}

/** Reports this throwable through the logger's error path. */
fun Throwable.errorFromThrowable() {
    Logger.errorFromThrowable(this)
}

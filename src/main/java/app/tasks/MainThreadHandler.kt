/*
 * Handler bound to the main looper, so posted work runs on the UI thread.
 */
package app.tasks

import android.os.Handler
import android.os.Looper

class MainThreadHandler : Handler(Looper.getMainLooper()) {
}

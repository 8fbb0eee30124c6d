/*
 * When invoked, looks up the "window" system service on the held context and casts it to
 * WindowManager.
 */
package app.norlavo

import android.view.WindowManager
import com.amplitude.android.sessionreplay.a_2

internal class WindowManagerProvider(
    private val session: a_2
) : () -> Any {
    override fun invoke(): Any {
        return session.context.getSystemService("window") as WindowManager
    }
}

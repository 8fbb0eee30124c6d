/*
 * Maps a child index of root, which must be a ViewGroup, to that child's captured node one nesting
 * level deeper.
 */
package app.norlavo

import android.view.View
import android.view.ViewGroup
import com.amplitude.android.sessionreplay.ViewTreeRecorder

internal class ChildSnapshotMapper(
    private val root: View,
    private val nestLevel: Int,
) : (Int) -> ViewNode? {
    override fun invoke(index: Int): ViewNode? {
        val childView = (root as ViewGroup).getChildAt(index)
        return ViewTreeRecorder.captureView(childView, nestLevel + 1)
    }
}

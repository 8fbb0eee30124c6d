/*
 * Keeps the latest insets of one window insets type, taken from WindowInsetsCompat, and reports
 * them without applying density or layout direction. Values start at Insets.NONE and visible until
 * the first update. update refreshes the stored insets and visibility, while equality and hash
 * depend only on the type value.
 */
package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import b3.d_2
import b3.t_2
import x0.g3_2
import x0.q1_2

/**
 * Insets of one window insets type, updated from [WindowInsetsCompat].
 */
class WindowInsetsHolder(private val type: Int, private val name: String) : InsetsSource {
	private val insetsState: q1_2<Insets> = g3_2.j(Insets.NONE)
	private val visibleState: q1_2<Boolean> = g3_2.j(true)

	var insets: Insets
		get() = insetsState.value
		set(value) {
			insetsState.value = value
		}

	private fun setVisible(value: Boolean) {
		visibleState.value = value
	}

	override fun left(density: d_2, layoutDirection: t_2): Int {
		return insets.left
	}

	override fun bottom(density: d_2): Int {
		return insets.bottom
	}

	override fun right(density: d_2, layoutDirection: t_2): Int {
		return insets.right
	}

	override fun top(density: d_2): Int {
		return insets.top
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        if (other !is WindowInsetsHolder) {
            return false
        }
		return type == other.type
	}

	fun update(windowInsetsCompat: WindowInsetsCompat, typeMask: Int) {
		// A mask of 0 updates every holder; otherwise the mask must share a bit with type. For
		// example, type 2 with mask 3 updates, but mask 4 does not.
		if (typeMask == 0 || typeMask and type != 0) {
			insets = windowInsetsCompat.f(type)
			setVisible(windowInsetsCompat.isVisible(type))
		}
	}

	override fun hashCode(): Int {
		return type
	}

	override fun toString(): String {
		return "$name(${insets.left}, ${insets.top}, ${insets.right}, ${insets.bottom})"
	}
}

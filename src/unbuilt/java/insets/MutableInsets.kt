/*
 * Insets source whose four edges come from a replaceable InsetsValues held in insetsState. Each
 * edge is returned as stored, whatever density or layout direction is passed. toString labels the
 * edges with the name given at construction.
 */
package insets

import b3.d_2
import b3.t_2
import x0.g3_2
import x0.q1_2

class MutableInsets(insets: InsetsValues, private val name: String) : InsetsSource {
	private val insetsState: q1_2<InsetsValues> = g3_2.j(insets)

	var insets: InsetsValues
		get() = insetsState.value
		set(value) {
			insetsState.value = value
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
		if (other === this) return true
        if (other !is MutableInsets) return false
		// Only the current insets are compared, so two instances with different names but equal
		// values count as equal.
		return insets == other.insets
	}

	override fun hashCode(): Int {
		return name.hashCode()
	}

	override fun toString(): String {
		return "$name(left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom})"
	}


}

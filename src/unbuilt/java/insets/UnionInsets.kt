/*
 * Combines two insets sources edge by edge and takes the larger value on each side, so the result
 * covers both. For example, left insets of 8 and 16 give 16, and top insets of 24 and 0 give 24.
 */
package insets

import b3.d_2
import b3.t_2
import kotlin.math.max

private class UnionInsets(private val first: InsetsSource, private val second: InsetsSource) : InsetsSource {
	override fun left(density: d_2, layoutDirection: t_2): Int {
		return max(
			first.left(density, layoutDirection),
			second.left(density, layoutDirection)
		)
	}

	override fun bottom(density: d_2): Int {
		return max(first.bottom(density), second.bottom(density))
	}

	override fun right(density: d_2, layoutDirection: t_2): Int {
		return max(
			first.right(density, layoutDirection),
			second.right(density, layoutDirection)
		)
	}

	override fun top(density: d_2): Int {
		return max(first.top(density), second.top(density))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        if (other !is UnionInsets) {
            return false
        }
		// Order matters: a union of a and b does not equal a union of b and a unless a equals b.
		return other.first == first && other.second == second
	}

	override fun hashCode(): Int {
		return first.hashCode() + second.hashCode() * 31
	}

	override fun toString(): String {
		return "($first ∪ $second)"
	}
}

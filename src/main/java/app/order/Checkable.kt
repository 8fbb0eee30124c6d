/*
 * Pairs a model value with a mutable checked flag exposed through Android's Checkable interface.
 */
package app.order

class Checkable<T> constructor(val model: T, isChecked: Boolean = false) : android.widget.Checkable {
    private var checked = isChecked
    override fun isChecked(): Boolean = checked
    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }
    override fun toggle() {
        this.checked = !this.checked
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Checkable<*>) return false
        // Both model and flag must match, so toggling one of two equal wrappers makes them
        // unequal.
        return model == other.model && checked == other.checked
    }

    override fun hashCode(): Int = (model?.hashCode() ?: 0) * 31 + checked.hashCode()

    override fun toString(): String = "Checkable(model=$model, isChecked=$checked)"
}

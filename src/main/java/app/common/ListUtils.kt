package app.common

fun List<String>?.joinWithCommas(): String {
	// A null list yields the text "null"
	if (this == null) return "null"

	val stringBuilder = StringBuilder()

	for ((index, element) in this.withIndex()) {
		// Any empty element makes the whole result empty, not just skipped.
		if (element.isEmpty()) return ""
		// No trailing comma: the separator goes before every element but the first.
		if (index != 0) stringBuilder.append(",")
		stringBuilder.append(element)
	}

	return stringBuilder.toString()
}

package app.extensions

/** A colour int as "#RRGGBB" (alpha dropped), the form the text colour helpers take. */
fun Int.colorHex(): String = String.format("#%06X", 0xFFFFFF and this)

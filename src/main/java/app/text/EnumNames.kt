package app.text

import java.util.Locale

/**
 * The server sends enum names in any case and with dashes or spaces ("grocery", "pick-up"); the
 * app's enums are upper-case with underscores.
 */
fun String.normalizeEnumName(): String =
    trim().replace('-', '_').replace(' ', '_').uppercase(Locale.ROOT)

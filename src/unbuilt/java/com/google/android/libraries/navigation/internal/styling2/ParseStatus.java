/*
 * Names the outcomes a parse can report: SUCCESS and seven other cases.
 */
package com.google.android.libraries.navigation.internal.styling2;

public enum ParseStatus {
    PARSE_ERROR,
    STYLE_TABLES_UNAVAILABLE,
    UNSUPPORTED_FORMAT,
    IO_ERROR,
    UNEXPECTED_EXCEPTION,
    NO_TILE_UNPACKER_AVAILABLE,
    NO_DATA,
    SUCCESS;
}

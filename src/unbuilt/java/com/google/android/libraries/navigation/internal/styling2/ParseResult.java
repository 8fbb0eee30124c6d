package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public abstract class ParseResult {
    /** Returns the processed tile, if present. */
    public abstract ao_2 getData();

    /** Returns the status of the parse operation. */
    public abstract ParseStatus getStatus();

    /** Creates a new parse result with the given data and status. */
    public static ParseResult of(CachedTile data, ParseStatus status) {
        // getData is documented as "if present", so callers must handle a result that carries no
        // tile.
        return new ParseResultImpl(status, ao_2.i(data));
    }
}

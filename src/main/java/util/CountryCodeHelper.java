package util;

import android.content.Context;

/**
 * Country flags: each flag is a drawable named after the country (lower case), looked up by name.
 */
public class CountryCodeHelper {

    /** The id of the drawable called {@code name}, or 0 when the app has none. */
    public static int getDrawableId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}

package util;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Country flags and calling codes: each flag is a drawable named after the country (lower case),
 * looked up by name; a "+NNN" prefix is a calling code when a country has it.
 */
public class CountryCodeHelper {

    public CountryCodeHelper(Context context) {
    }

    /** The id of the drawable called {@code name}, or 0 when the app has none. */
    public static int getDrawableId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The code itself ("+966") when it is a country's calling code, else "". */
    public String searchCode(String code) {
        int number;
        try {
            number = Integer.parseInt(code.startsWith("+") ? code.substring(1) : code);
        } catch (NumberFormatException e) {
            return "";
        }
        String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(number);
        return PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) || "ZZ".equals(region) ? "" : code;
    }
}

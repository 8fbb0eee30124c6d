package util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import app.model.ItemInfo;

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

    /**
     * The country of the SIM, else of the mobile network; with neither, the first country of the
     * list by name (Afghanistan, "AF"). Label = region code, text = country name, url = "+code",
     * count = flag drawable id.
     */
    public ItemInfo getCurrentCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony != null ? telephony.getSimCountryIso() : null;
        if (TextUtils.isEmpty(region) && telephony != null) region = telephony.getNetworkCountryIso();
        if (TextUtils.isEmpty(region)) region = "AF";
        region = region.toUpperCase(Locale.ENGLISH);

        ItemInfo info = new ItemInfo();
        info.setLabel(region);
        info.setText(new Locale("", region).getDisplayCountry());
        info.setUrl("+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
        info.setCount(getDrawableId(region.toLowerCase(Locale.ENGLISH), context));
        return info;
    }
}

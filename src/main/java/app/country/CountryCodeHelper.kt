package app.country

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Country calling codes for the phone fields: which "+NNN" prefixes belong to a country.
 */
class CountryCodeHelper(private val context: Context) {

    /** The code itself ("+966") when it is a country's calling code, else "". */
    fun searchCode(code: String): String {
        val number = code.removePrefix("+").toIntOrNull() ?: return ""
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(number)
        return if (region == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || region == "ZZ") "" else code
    }
}

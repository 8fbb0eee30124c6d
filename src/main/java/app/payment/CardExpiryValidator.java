/*
 * Checks whether a card expiry month and a two- or four-digit year are plausible against the date
 * held in one Calendar. The static isValidExpiry forwards to a single instance built when the
 * class loads, and the protected constructor lets another Calendar be passed in. Years are
 * compared as two-digit values: the current year fails if its month has passed, and years up to
 * twenty ahead pass.
 */
package app.payment;

import android.text.TextUtils;

import java.util.Calendar;

public class CardExpiryValidator {

    /**
     * Calendar.getInstance() is read once here, so every check compares against the date when this
     * class was loaded, not the moment of the call.
     */
    private static final CardExpiryValidator instance=new CardExpiryValidator(Calendar.getInstance());
    private final Calendar calendar;

    protected CardExpiryValidator(Calendar calendar) {
        this.calendar = calendar;
    }

    public static boolean isValidExpiry(String mm, String yy) {
        return instance.isExpiryDateValid(mm, yy);
    }

    protected boolean isExpiryDateValid(String mm, String yy) {
        if (TextUtils.isEmpty(mm)) {
            return false;
        }

        if (TextUtils.isEmpty(yy)) {
            return false;
        }


        if (TextUtils.isDigitsOnly(mm) && TextUtils.isDigitsOnly(yy)) {
            int month = Integer.parseInt(mm);
            if(month < 1 || month > 12) return false;

            /**
             * We expect any year <= currentYearShort() + 20
             * and not too old
             */
            int currentYearShort = currentYearShort();
            int year = 0;

            if (yy.length() == 2) {
                year = Integer.parseInt(yy);
            }
            else if (yy.length() == 4) {
                // A four-digit year keeps only its last two digits, so "2027" becomes 27.
                year = Integer.parseInt(yy.substring(2));
            }
            else {
                return false;
            }

            if(year == currentYearShort && month < currentMonth()) {
                return false;
            }

            else if(year < currentYearShort && year + 100 - currentYearShort > 20) {
                // Past years wrap by century: with current year 24, a year of 23 gives 23 + 100 -
                // 24 = 99 > 20 and is rejected, while against 90 a year of 03 gives 13 and goes
                // on.
                return false;
            }

            // With current year 24, years up to 44 pass; a wrapped 03 against 90 passes since 3 <=
            // 110.
            if (year <= currentYearShort + 20) {
                return true;
            }
        }

        return false;
    }


    private int currentMonth() {
        int monthIndex = calendar.get(Calendar.MONTH); //0 to 11
        return monthIndex + 1; //1 to 12
    }

    private int currentYearShort() {
        int year = calendar.get(Calendar.YEAR);
        int yearShort = year % 100; //00 to 99
        return yearShort;
    }


}

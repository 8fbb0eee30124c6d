package app.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Custom input filter that accepts only integers within a configured inclusive range, or a
 * shorter integer that typing more digits can still bring into that range.
 */
public class NumberRangeFilter implements InputFilter {

    private int minValue;
    private int maxValue;

    public NumberRangeFilter(String min, String max) {
        // Throws NumberFormatException at construction if a bound is not an integer.
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    /**
     * Bounds given in either order are accepted, both inclusive.
     */
    private boolean isInRange(int min, int max, int input) {
        if (max > min) {
            return input >= min && input <= max;
        } else {
            return input >= max && input <= min;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text the field would hold once the new text replaces dstart..dend;
            // deletions produce an empty source and are
            // checked against the old text.
            String combined = start == end ? dest.toString()
                    : dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int value = Integer.parseInt(combined);
            if (isInRange(minValue, maxValue, value)) {
                return null; // accept
            }
            // A number below the range is kept while more digits can still bring it into range,
            // so the first digit is not rejected when the minimum has two or more digits.
            for (long from = value, to = value; value > 0 && from <= Math.max(minValue, maxValue);
                    from *= 10, to = to * 10 + 9) {
                if (to >= Math.min(minValue, maxValue)) {
                    return null; // accept
                }
            }
        } catch (NumberFormatException e) {
            // not a number or empty string: reject
        }
        // An empty string makes the framework drop the typed input.
        return "";
    }
}

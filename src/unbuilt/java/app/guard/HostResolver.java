/*
 * Turns a key into one KeyHolder or a list of KeyHolders. Values configured in the FormOptions
 * given at construction win; otherwise the key is upper-cased and looked up in two static default
 * tables built from six constant keys. A default therefore matches only when its stored key is
 * already in upper case. Both lookups throw SDKRuntimeException when no non-empty value is found,
 * and every result is wrapped as KeyHolder(0x63, value, "", "*").
 */
package app.guard;

import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.KeyHolder;
import app.text.AppHelpers;
import errors.ChallengeException;

/*
HostResolver picks a value for a key from the configured form options, falling back to built-in
defaults looked up by the upper-cased key.
 */
public final class HostResolver {
    /**
     * Taken from the options at construction: labels serves resolve and hints serves resolveList.
     * Either may be null, which leaves only the defaults.
     */
    public final Map<String, String> labels;
    public final Map<String, String> hints;

    /**
     * Both tables are filled once in the static block and wrapped unmodifiable, so any later put
     * throws UnsupportedOperationException.
     */
    public final static Map<String, String> defaults;
    public final static Map<String, List<String>> defaultLists;

    static {
        // keys and values are parallel arrays: keys[i] maps to values[i]. A shorter values array
        // makes the loop throw, and a repeated key keeps the later value.
        String[] keys = {AppStrings.TITLE, Messages2.HEADER_TEXT, ConfigStrings.PREFIX, ActivitySelectLocationBinding.KEY, ChallengeConstants.KEY, Constants.TAG_PREFIX};

        String[] values = {AppStrings.DESCRIPTION, Messages2.BODY_TEXT, ConfigStrings.MESSAGE, ActivitySelectLocationBinding.VALUE, ChallengeConstants.VALUE_TEXT, Constants.CONFIG_JSON};

        Map<String, String> dict = new HashMap<>();

        for (int idx = 0; idx < keys.length; ++idx) {
            dict.put(keys[idx], values[idx]);
        }

        defaults = Collections.unmodifiableMap(dict);

        /*
        Default value lists for the same keys
        */
        Map<String, List<String>> dictList = new HashMap<>();

        // Only this key has a three-element default list; every other key has a single element.
        dictList.put(AppStrings.TITLE, Arrays.asList(AppStrings.HINT, AppStrings.LINK, AppStrings.FOOTER));
        dictList.put(Messages2.HEADER_TEXT, Collections.singletonList(Messages2.FOOTER_TEXT));

        dictList.put(ConfigStrings.PREFIX, Collections.singletonList(ConfigStrings.LABEL));
        dictList.put(ActivitySelectLocationBinding.KEY, Collections.singletonList(ActivitySelectLocationBinding.inflate));
        dictList.put(ChallengeConstants.KEY, Collections.singletonList(ChallengeConstants.ALT_VALUE));
        dictList.put(Constants.TAG_PREFIX, Collections.singletonList(Constants.DEFAULT_LOCALE));

        defaultLists = Collections.unmodifiableMap(dictList);
    }

    public HostResolver(FormOptions options) {
        labels = options.labels;

        hints = options.hints;
    }

    public List<KeyHolder> resolveList(String key) throws ChallengeException {
        List<String> resolved = null;

        /*
        A configured value is split on the delimiter; each non-blank part gets the delimiter appended
        */
        if (hints != null) {
            String customValues = hints.get(key);

            if (customValues != null && customValues.length() > 0) {
                String delim = AppHelpers.composeFromInts(26, 26, 72);

                resolved = new ArrayList<>();

                // String.split reads delim as a regular expression and drops trailing empty parts,
                // so a value made only of delimiters yields no parts and falls through to the
                // defaults.
                String[] split = customValues.split(delim);

                // A single part equal to the whole input means the delimiter never occurred. That
                // fails at once instead of falling back to the defaults.
                if (split.length == 1 && split[0].equals(customValues)) {
                    throw new SDKRuntimeException(AppHelpers.composeFromInts(52, 14, 124));
                }

                for (String v : split) {
                    v = v.trim();
                    if (v.length() > 0) {
                        // Parts are trimmed and blanks skipped, then the delimiter D is
                        // re-appended. For example, "a" + D + " b" + D gives the parts "a" and "
                        // b", which become "a" + D and "b" + D.
                        resolved.add(v + delim);
                    }
                }
            }
        }

        /*
        Otherwise fall back to the defaults
        */
        if (resolved == null || resolved.size() == 0) {
            if (key != null && key.length() != 0) {
                resolved = defaultLists.get(key.toUpperCase());
            }
        }

        // A null or empty key skips the defaults and ends here.
        if (resolved == null || resolved.size() == 0) {
            throw new SDKRuntimeException(AppHelpers.composeFromInts(66, 26, 62));
        }

        List<KeyHolder> r = new ArrayList<>();

        for (String v : resolved) {
            r.add(new KeyHolder(0x63, v, "", "*"));
        }

        return r;
    }

    public KeyHolder resolve(String key) throws ChallengeException {
        String resolved = labels != null ? labels.get(key) : null;

        // Left empty on purpose so a non-empty configured label is kept as-is.
        if (resolved != null && resolved.length() != 0) {
            // configured value wins
        } else if (key != null && key.length() != 0) {
            resolved = defaults.get(key.toUpperCase());
        }

        if (resolved == null || resolved.length() == 0) {
            throw new SDKRuntimeException(AppHelpers.composeFromInts(0, 26, 61));
        }

        return new KeyHolder(0x63, resolved, "", "*");
    }
}

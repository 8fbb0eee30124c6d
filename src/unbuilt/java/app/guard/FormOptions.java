/*
 * Reads option values out of PromptData once, in the constructor, into final fields. Five flags
 * are parsed from strings with per-flag defaults, lists and maps are fetched by key, and three
 * values stay raw strings. Nothing is read again later, so changes to the prompt data after
 * construction are not reflected here.
 */
package app.guard;

import java.util.List;
import java.util.Map;

import app.api.PromptData;
import app.text.AppHelpers;

/**
 * Reads prompt option metadata from prompt data using standard field keys.
 */
public class FormOptions {

    public FormOptions(final PromptData promptData) {

        // A flag falls back to its default when the value is missing, empty or matches no known
        // word. Enabled and multiline default to true, the other three to false.
        required = parseBoolean(promptData.getValue(null, KEY_REQUIRED), false);
        visible = parseBoolean(promptData.getValue(null, KEY_VISIBLE), false);
        enabled = parseBoolean(promptData.getValue(null, KEY_ENABLED), true);
        editable = parseBoolean(promptData.getValue(null, KEY_EDITABLE), false);
        multiline = parseBoolean(promptData.getValue(null, KEY_MULTILINE), true);
        choices = promptData.getList(PromptData.Keys.CHOICES);
        labels = promptData.getMap(PromptData.Keys.LABELS);
        hints = promptData.getMap(PromptData.Keys.HINTS);
        values = promptData.getList(PromptData.Keys.VALUES);
        options = promptData.getList(PromptData.Keys.OPTIONS);
        groups = promptData.getList(PromptData.Keys.GROUPS);
        name = promptData.getValue(null, PromptData.Keys.NAME);
        placeholder = promptData.getValue(null, PromptData.Keys.PLACEHOLDER);
        maxLength = promptData.getValue(null, KEY_MAX_LENGTH);
        promptData.getValue(null, PromptData.Keys.EXTRA);
    }

    /**
     * The value is lower-cased and trimmed, then compared against three words meaning true
     * (including "1") and three meaning false (including "0" and "no"). For example, " 1 " trims
     * to "1" and gives true.
     */
    public final boolean parseBoolean(final String value, boolean _def) {
        // Only null and zero length are checked before trimming. A blank value such as "  " trims
        // to "", matches no word, and still ends at the default.
        if (value == null || value.length() == 0) return _def;
        String _val = value.toLowerCase().trim();
        if (_val.equals(AppHelpers.makeBlankC(164, 4, 7)) || _val.equals("1") || _val.equals(AppHelpers.makeBlankC(168, 3, 107)))
            return true;
        if (_val.equals(AppHelpers.makeBlankC(171, 5, 77)) || _val.equals("0") || _val.equals("no"))
            return false;
        return _def;
    }

    /**
     * The key strings come from makeBlankC calls that chain: each first argument equals the
     * previous first plus second. So 0 plus 41 gives 41, on up to 148 plus 16 giving 164, the
     * first argument of parseBoolean's first comparison word.
     */
    public static final String KEY_REQUIRED = AppHelpers.makeBlankC(0, 41, 75);
    public static final String KEY_VISIBLE = AppHelpers.makeBlankC(41, 30, 112);
    public static final String KEY_ENABLED = AppHelpers.makeBlankC(71, 22, 124);
    public static final String KEY_EDITABLE = AppHelpers.makeBlankC(93, 26, 24);
    public static final String KEY_MULTILINE = AppHelpers.makeBlankC(119, 29, 65);
    public static final String KEY_MAX_LENGTH = AppHelpers.makeBlankC(148, 16, 58);

    public final boolean required, visible, enabled, editable, multiline;
    public final List<String> choices, values, options, groups;
    public final Map<String, String> labels, hints;
    public final String name, placeholder, maxLength;
}

/*
 * Holds shared compiled patterns for a literal dot, a colon and a slash, plus a hyphen separator
 * string set at class load.
 */
package app.norlavo;

/**
 * Shared regex patterns.
 */
public abstract class RegexPatterns {
    public static final kotlin.text.Regex dotPattern = new kotlin.text.Regex("\\.");
    public static final kotlin.text.Regex colonPattern = new kotlin.text.Regex(":");
    public static final kotlin.text.Regex slashPattern = new kotlin.text.Regex("\\/");
    public static final String SEPARATOR;

    static {
        SEPARATOR = "-";
    }
}

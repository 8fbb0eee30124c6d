package app.norlavo;

/**
 * Shared regex patterns.
 */
public abstract class RegexPatterns {
    public static final l30.m_2 dotPattern = new l30.m_2("\\.");
    public static final l30.m_2 colonPattern = new l30.m_2(":");
    public static final l30.m_2 slashPattern = new l30.m_2("\\/");
    public static final String SEPARATOR;

    static {
        // Assigned here, SEPARATOR is not a compile-time constant and is not inlined.
        SEPARATOR = "-";
    }
}

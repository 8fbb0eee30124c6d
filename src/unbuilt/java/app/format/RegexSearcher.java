/*
 * Compiles a pattern once, mapping bits 1, 2 and 4 of mods to java.util.regex flags, and wraps
 * each matcher it creates, together with its input, in a MatchCursor.
 */
package app.format;

import java.util.regex.Pattern;

public class RegexSearcher {
    public Pattern pattern = null;
    public int flags = 0;

    public RegexSearcher(String pattern, int mods) {
        // 32 = DOTALL, 8 = MULTILINE, 2 = CASE_INSENSITIVE
        if((mods & 1) == 1) flags = 32;
        if((mods & 2) == 2) flags |= 8;
        if((mods & 4) == 4) flags |= 2;
        this.pattern = Pattern.compile(pattern, flags);
    }

    public MatchCursor matcher(String input) {
        return new MatchCursor(input, pattern.matcher(input));
    }
}

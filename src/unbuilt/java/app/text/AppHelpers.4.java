package app.text;

import java.util.Vector;
import app.format.TextAccumulator;
import app.util.StringUtils;

public class AppHelpers {

    public static void parseFields(Vector vec, String content) {
        vec.clear();
        if (content == null || content.length() == 0) {
            return;
        }
        int i = 0;
        while (i < content.length()) {
            String fval = "";
            // Join continuation lines that start with whitespace.
            while (i < content.length()) {
                int end = content.indexOf("\r\n", i);
                if (end == -1) {
                    fval = StringUtils.builderOf(fval).append(content.substring(i)).toString();
                    i = content.length();
                    break;
                } else {
                    fval = StringUtils.builderOf(fval).append(content.substring(i, end)).toString();
                    i = end + 2;
                    if (i != content.length() && (isSpaceOrTab(content.charAt(i)))) {
                        fval = StringUtils.concat(fval, "\r\n");
                        continue;
                    }
                    break;
                }
            }
            if (fval.length() == 0) {
                continue;
            }
            // Find the first colon outside double quotes.
            int     cursor      = 0;
            boolean inQuote     = false;
            while (cursor < fval.length()) {
                char    ch  = fval.charAt(cursor);
                if (ch == '"') { inQuote = !inQuote; }
                if (ch == ':' && !inQuote) { break; }
                cursor += 1;
            }

            if (cursor < fval.length()) {
                int     postWht     = cursor + 1;
                String key = fval.substring(0, cursor).trim();
                while (    (postWht < fval.length())
                        && (isSpaceOrTab(fval.charAt(postWht)))) {
                    postWht += 1;
                }
                String val = fval.substring(postWht).trim();
                if (key.length() == 0) {
                    // A line without a key continues the previous field.
                    TextAccumulator prev
                            = (TextAccumulator)(vec.lastElement());
                    prev.append(val);
                } else {
                    vec.addElement(new TextAccumulator(key, val));
                }
            }
        }
    }

    public static String padding(int def, int hashCode, int seed) {
        return decodeXor("",  def, hashCode, seed);
    }

}

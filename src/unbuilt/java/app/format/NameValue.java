/*
 * Stores a name/value pair and provides static helpers. findValue returns the value of the first
 * entry whose name matches case-insensitively in a Vector of NameValue, or "" when none matches.
 * extractValue cuts a char range, optionally trimming whitespace and one pair of surrounding
 * quotes.
 */
package app.format;

import java.util.Vector;

import ne0.MdMath;

public class NameValue {
  public String comment;
  public String domain;
  public boolean secure = false;
  public String name;
  public String value;

  public NameValue(final String name, final String value) {
    this.name = name;
    this.value = value;
  }

  public static String findValue(final Vector v, final String name) {
    for (int i = 0; i < v.size(); ++i) {
      final NameValue nameValue = (NameValue) v.elementAt(i);
      if (!name.equalsIgnoreCase(nameValue.name)) {
        continue;
      }
      return nameValue.value;
    }
    // The "" returned when nothing matches looks the same as a stored empty value.
    return "";
  }

  public static String extractValue(final char[] text, int start, int end, final boolean trim,
      final boolean unescape) {
    if (trim) {
      while (start < text.length && Character.isWhitespace(text[start])) {
        ++start;
      }
      while (end > start && Character.isWhitespace(text[end - 1])) {
        --end;
      }
    }
    // At most one quote is dropped from each end; "ab" in quotes gives ab, and a lone quote gives
    // "".
    if (unescape) {
      if (start < end && text[start] == '\"') {
        ++start;
      }
      if (start < end && text[end - 1] == '\"') {
        --end;
      }
    }
    return new String(text, start, end - start);
  }

  @Override
  public String toString() {
    return MdMath.concat(new StringBuilder().append(this.name).append("=\""), this.value, "\"");
  }

}

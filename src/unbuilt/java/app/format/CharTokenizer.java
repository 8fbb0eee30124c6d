/*
 * Splits input into tokens at the characters in delimiters and exposes them through Enumeration.
 * hasMoreTokens caches where the next token starts in nextPos, and nextToken uses that cache.
 * nextToken rescans from currentPos when nextPos is -1 or delimsChanged is set. maxChar, the
 * largest delimiter character, lets the scans skip indexOf for any character above it.
 */
package app.format;

import java.util.Enumeration;

import app.text.StringTable;

public class CharTokenizer implements Enumeration {
  public int currentPos;
  public String delimiters;
  public String input;
  public int length;
  public int nextPos;
  public boolean returnDelims;
  public boolean delimsChanged;
  public char maxChar;
  public boolean emptyTokens;

  public CharTokenizer() {
    this.currentPos = 0;
    this.nextPos = -1;
    this.delimsChanged = false;
    this.length = 0;
    // maxChar is computed once, from the delimiters resolved here.
    this.delimiters = StringTable.resolve("", 0, 5, 108);
    for (int i = 0; i < this.delimiters.length(); i++) {
      if (this.maxChar < this.delimiters.charAt(i)) {
        this.maxChar = this.delimiters.charAt(i);
      }
    }
    this.emptyTokens = false;
    this.input = "";
    this.returnDelims = true;
  }

  /**
   * Returns startPos unchanged when returnDelims is false or emptyTokens is true; otherwise it
   * steps past a run of delimiters, so with " " and "  ab" a start of 0 returns 2.
   */
  public final int skipDelimiters(int startPos) {
    if (delimiters == null) {
      delimiters = "";
    }

    if (!returnDelims) {
      return startPos;
    } else {
      while (!emptyTokens && startPos < length) {
        char c = input.charAt(startPos);
        if (c > maxChar) {
          break;
        }

        if (delimiters.indexOf(c) < 0) {
          break;
        } else {
          ++startPos;
        }
      }
      return startPos;
    }
  }

  public boolean hasMoreTokens() {
    this.nextPos = skipDelimiters(this.currentPos);
    return this.nextPos < length;
  }

  public String nextToken() {
    int start = nextPos;
    if (start < 0 || delimsChanged) {
      start = skipDelimiters(currentPos);
    }

    currentPos = start;
    delimsChanged = false;
    nextPos = -1;

    // When no token remains, "" is returned.
    if (start >= length) {
      return "";
    }

    int end;
    for (end = start; end < length; ++end) {
      char c = input.charAt(end);
      if (c > maxChar) {
        continue;
      }

      if (delimiters.indexOf(c) >= 0) {
        break;
      }
    }

    // With emptyTokens, a delimiter right at start becomes a one-character token; for "a,,b" with
    // ",", the second call returns ",".
    if (emptyTokens && start == end) {
      char c = input.charAt(end);
      if (c <= maxChar && delimiters.indexOf(c) >= 0) {
        ++end;
      }
    }

    currentPos = end;

    // With returnDelims false, currentPos moves past the delimiter that ended this token, because
    // skipDelimiters will not skip it.
    if (!returnDelims) {
      // step over the delimiter that ended this token
      currentPos = end + 1;
      return input.substring(start, end);
    }
    return input.substring(start, end);

  }

  @Override
  public boolean hasMoreElements() {
    return this.hasMoreTokens();
  }

  @Override
  public Object nextElement() {
    return this.nextToken();
  }

}

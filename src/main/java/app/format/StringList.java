/*
 * Wraps a raw Vector with forgiving string access: get turns an out-of-range index or a null slot
 * into an empty string, and getInt turns anything unparsable into 0. setSize pads the vector with
 * null slots that setAt can then fill, and the setters always return 0.
 */
package app.format;

import java.util.Vector;

public class StringList {
    public Vector items = new Vector();

    public int setSize(int n) {
        items.setSize(n);
        return 0;
    }

    public int size() {
        return items.size();
    }

    public int setAt(int i, String s) {
        items.setElementAt(s, i);
        return 0;
    }

    public int add(String s) {
        items.addElement(s);
        return 0;
    }

    public String get(int i) {
        if (i < 0 || i >= items.size() || items.elementAt(i) == null) {
            return "";
        }
        return items.elementAt(i).toString();
    }

    /**
     * Any parse failure, including the empty string get returns for a bad index, yields 0; for
     * example "12a" and index -1 both give 0.
     */
    public int getInt(int i) {
        try {
            return Integer.parseInt(get(i));
        } catch (Exception e) {
            return 0;
        }
    }

    public void clear() {
        items.setSize(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (items.size() > 0) {
            sb.append(items.elementAt(0).toString());
            for (int i = 1; i < items.size(); i++) {
                sb.append(",");
                sb.append(items.elementAt(i).toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }
}

package app.format;

import app.util.MdMath;

/**
 * Named record whose text grows by appending values separated by a space; both fields start as
 * empty strings by default.
 */
public class TextAccumulator extends AbstractRecord {
    public String name;
    public String text;

    public void append(String value) {
        // The space is joined on only when text is non-empty, so the first value gets no leading
        // separator.
        if (this.text.length() > 0) {
            this.text = MdMath.join(new StringBuilder(), this.text, " ");
        }

        this.text = MdMath.join(new StringBuilder(), this.text, value);
    }

    public TextAccumulator() {
        this("", "");
    }

    public TextAccumulator(String name, String text) {
        this.name = name;
        this.text = text;
    }
}

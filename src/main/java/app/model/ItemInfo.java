/*
 * Mutable holder for a label, a link, a count and a text, whose string form is its text.
 */
package app.model;

public class ItemInfo{
    private String label;
    private String url;
    private int count;
    private String text;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public String getText() {

        return text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Never returns null: a missing text prints as an empty string.
        return text == null ? "" :text;
    }
}

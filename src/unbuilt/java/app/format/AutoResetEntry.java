/*
 * TLV reader that skips tag checking and restores the tag on end.
 */
package app.format;

public class AutoResetEntry extends TlvReader {
    public AutoResetEntry() {
        this.checkTag = false;
    }

    @Override // app.format.TlvReader
    public void onEnd() {
        restoreTag();
    }
}

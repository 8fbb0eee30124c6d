/*
 * Callback interface for raw data, byte payloads and indexed string entries.
 */
package app.format;

public interface ValueHandler {
    public void onRaw(byte[] data);
    public void onBytes(byte[] data);
    public void onEntry(int index, String value);
}

/*
 * Pairs a byte array with an int position that starts at zero.
 */
package app.format;

public class ByteCursor {
    public byte[] data;
    public int   position = 0;
}

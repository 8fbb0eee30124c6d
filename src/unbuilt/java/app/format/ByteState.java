/*
 * Adds a getter and a setter for a byte array to ByteTransform.
 */
package app.format;

public interface ByteState extends ByteTransform {
    void setBytes(byte[] newBytes);
    byte[] getBytes();
}

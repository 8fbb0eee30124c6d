/*
 * Callback contract that receives either several parallel string and code arrays, or a byte
 * payload with flags.
 */
package app.format;

public interface ExtendedSession
{
    void onEntries(String s1, String s2, String s3, int[] codes, String[] keys, String[] values, String[] labels);
    void onData(String s1, byte[] data, String s2, String s3, String s4, boolean[] flags);
}

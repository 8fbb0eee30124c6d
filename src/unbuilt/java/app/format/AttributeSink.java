/*
 * Callback interface that receives record attributes as codes, key-value pairs, bit arrays,
 * indexed or tagged text and flags, on top of AttributeSinkBase.
 */
package app.format;

public interface AttributeSink extends AttributeSinkBase {
    void addCode(int code);

    void addPair(String key, String val);

    void addBits(String key, boolean[] val);

    void addIndexedText(int idx, String val);

    void addIndexed(int idx, String val);

    void addTagged(String key, int disp, String val);

    void addNamed(String key, int code, String val);

    void addFlag(int flagCode);

    void addFull(String key, String val, String val2, String code, String code2, boolean b);
}

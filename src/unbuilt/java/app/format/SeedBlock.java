/*
 * Builds a KeyedSpecBase from the given bytes and a label produced by StringTable.decodeXor.
 */
package app.format;

import exceptions.KeyFormatException;
import util.StringTable;

public class SeedBlock extends KeyedSpecBase {
    public SeedBlock(byte[] data) throws KeyFormatException {
        super(StringTable.decodeXor("", 0, 4, 120), data);
    }
}

/*
 * A KeyedSpecBase built from a formatted name and the given bytes, whose engine lookup hands off
 * to Crypto.getCipherEngine.
 */
package app.format;

import errors.SpecException;

public class Logger extends KeyedSpecBase {

    public Logger(byte[] data) throws SpecException {
        super(StringCodec.formatEighth(467, 3, 127), data);
    }

    @Override
    public Digest resolveEngine(String s) throws SpecException {
        return Crypto.getCipherEngine(s);
    }
}

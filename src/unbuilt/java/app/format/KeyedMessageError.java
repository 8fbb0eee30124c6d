/*
 * Hands KeyedSpecBase a string from AppHelpers.decodeXor together with the given key.
 */
package app.format;

import errors.CipherException;
import app.text.AppHelpers;

public class KeyedMessageError extends KeyedSpecBase {
    public KeyedMessageError(byte[] key) throws CipherException {
        super(AppHelpers.decodeXor("", 0, 3, 51), key);
    }
}

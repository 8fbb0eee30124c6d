/*
 * Builds the keyed spec from a string decoded at construction, with null as the second argument.
 */
package app.format;

import app.text.AppHelpers;
import app.errors.CipherException;

public class DefaultTransport extends KeyedSpecBase
{
    public DefaultTransport() throws CipherException
    {
        super(AppHelpers.decodeXor("", 0, 9, 52), null);
    }
}

/*
 * Static entry points that return new signature, literal-data, encrypted-data and PgpUtil objects
 * and send compression and decompression through CompressionHelper.
 */
package app.openpgp;

import app.pgp.PgpUtil;
import app.openpgp.core.CompressionAlgorithm;
import app.openpgp.core.OutputSink;
import app.openpgp.signature.SignatureFactory;
import app.openpgp.literal.LiteralDataFactory;
import app.openpgp.encryption.EncryptedDataFactory;
import app.openpgp.compression.CompressionHelper;
import app.openpgp.options.Options;

import java.io.IOException;

import org.bouncycastle.openpgp.PGPException;

public class PgpFactory {

    public static SignatureFactory newSignatureFactory() {
        return new SignatureFactory();
    }

    public static LiteralDataFactory newLiteralDataFactory() {
        return new LiteralDataFactory();
    }

    /**
     * Passes the data and options straight to CompressionHelper.
     */
    public static byte[] decompress(byte[] compressedData, Options options) throws IOException, PGPException {
        return CompressionHelper.decompress(compressedData, options);
    }

    /**
     * Passes a fixed CompressionAlgorithm.UNCOMPRESSED to CompressionHelper along with the options
     * and output sink.
     */
    public static byte[] compress(byte[] rawData,
                                  Options options,
                                  OutputSink output) throws IOException, PGPException {

        return CompressionHelper.compress(
                rawData,
                options,
                output,
                CompressionAlgorithm.UNCOMPRESSED
        );
    }

    public static EncryptedDataFactory newEncryptedDataFactory() {
        return new EncryptedDataFactory();
    }

    /**
     * Despite the method name, returns a new PgpUtil.
     */
    public static PgpUtil  newMarkerFactory() {
        return new PgpUtil();
    }
}

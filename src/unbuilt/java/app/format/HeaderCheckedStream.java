/*
 * Inflates a stream through ZlibInflater and checks values read from the input against the running
 * value of outputFilter.
 */
package app.format;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import errors.CodedException;
import app.text.AppHelpers;

public class HeaderCheckedStream extends DecodeInputStream {
    public HeaderCheckedStream(InputStream input) throws IOException {
        // An existing PushbackInputStream is reused so that bytes already pushed back are kept;
        // any other input is wrapped with a 4096-byte pushback buffer.
        super(input instanceof PushbackInputStream ? (PushbackInputStream) input : new PushbackInputStream(input, 4096), new ZlibInflater(), 4096);
        this.closeSource = true;
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // A nonzero expected size that disagrees with outputFilter fails before the source is
        // closed, leaving closed false.
        if (this.expectedSize != 0 && this.outputFilter != null && this.expectedSize != this.outputFilter.getValue()) {
            throw new CodedException(127, AppHelpers.decodeXor("", 216, 30, 123));
        }
        if (this.closeSource) {
            this.source.close();
        }
        this.closed = true;
    }

    @Override // app.format.DecodeInputStream
    public void finish() throws IOException {
        // Reads an 8-byte trailer; its first four bytes, read little-endian, must equal
        // outputFilter's value, and the next four are decoded but not compared.
        byte[] trailer = readBlock(8);
        long storedChecksum = readLittleEndian(trailer, 0, 4);
        readLittleEndian(trailer, 4, 4);
        if (storedChecksum != this.outputFilter.getValue()) {
            throw new CodedException(127, AppHelpers.decodeXor("", 183, 33, 27));
        }
    }
}

/*
 * Extends TunnelSession to send output to a file or a stream. writeRaw writes to an open
 * OutputStream when one is set, or else to a RandomAccessFile opened by openFile at a given
 * offset, and writeTo either writes to a caller's stream or splits data into chunks. closeStreams
 * releases both targets, and available reports the remaining input from an input stream or the
 * length of a named input file.
 */
package app.format;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import app.errors.CodedException;
import app.util.StringUtils;

public class StreamFile extends TunnelSession {
	public int status;
	public ByteArrayBuilder builder = new ByteArrayBuilder();
	public InputStream input = null;
	public String inputPath = "";
	public String outputPath = "";
	public int errorMode = 0;
	public OutputStream output = null;
	public RandomAccessFile randomFile = null;
	public long bytesWritten = 0;
	public StreamBuffer[] buffers = new StreamBuffer[] {
		new StreamBuffer(), new StreamBuffer()
	};
	public int defaultPort = 0;

	static {
		Base64Codec.getUtf8Bytes(" ");
		Base64Codec.getUtf8Bytes("-");
	}

	public StreamFile(Object dbCore, Object driverHost) {
		super(dbCore, null, driverHost);
		setMaxDelay(60);
		capturing = true;
	}

	@Override
	public void applyMode() {
		effectiveMode = proxyMode;
		// A proxyMode of 0 means choose automatically: 2 when port equals defaultPort, otherwise
		// 1, so port 0 with the default defaultPort of 0 gives 2.
		if (effectiveMode == 0) {
			if (port == defaultPort) {
				effectiveMode = 2;
			} else {
				effectiveMode = 1;
			}
		}
	}

	@Override
	public void onSegment(int c, byte[] data) {
		// Nothing is counted once pendingError is set; otherwise bytesWritten accumulates and the
		// running total is passed to writeBlock.
		if (pendingError != null) {
		} else {
			bytesWritten += c;
			writeBlock(0, bytesWritten, data);
		}
	}

	@Override
	public void startCapture() {
		super.startCapture();
		connectStage = 1;
	}

	/* Public methods */
	public void setOutputPath(String path) {
		// This method overrides outputPath.
		outputPath = Base64Codec.orEmpty(path);
		// A non-empty path drops any OutputStream so that writeRaw falls through to the
		// RandomAccessFile; an empty path keeps the current stream.
		if (outputPath.length() != 0) {
			output = null;
		}
	}

	public void closeStreams() {
		if (output != null) {
			// The OutputStream is closed only when autoRetry is set, while the RandomAccessFile
			// below is always closed; close errors are ignored in both cases.
			if (autoRetry) {
				try {
					output.close();
				} catch(IOException e1) {
				} finally {
					output = null;
				}
			}
		}
		if (randomFile != null) {
			try {
				randomFile.close();
			} catch (IOException e) {
			} finally {
				randomFile = null;
			}
		}
	}

	public void write(byte[] data, int stream) throws CodedException {
		writeTo(data, 0, data.length, stream, null);
	}

	public void writeTo(byte[] data, int offset, int length, int stream, OutputStream out) throws CodedException {
		// Data sent without a stream is cut by writeChunks into pieces of at most 65536 bytes.
		int maxBlockSize = 65536;

		if (out != null) {
			try {
				out.write(data, offset, length);
				// Writes on stream 1 are not counted in bytesWritten.
				if (stream != 1) {
					onSegment(length, data);
				}
			} catch (IOException e) {
				throw new CodedException(304, e.getMessage());
			}
		} else {
			writeChunks(data, offset, length, stream, maxBlockSize);
		}
	}

	public void writeRaw(byte[] data, int offset, int length, byte[] lineEnding) throws CodedException {
		// The OutputStream takes priority, and when neither target is open the data is dropped
		// without error; lineEnding must not be null but may be empty.
		if (output != null) {
			try {
				output.write(data, offset, length);
				if (lineEnding.length > 0) {
					output.write(lineEnding);
				}
			} catch (IOException e) {
				// Both targets are closed before code 304 is thrown, so later writeRaw calls do
				// nothing until a target is set again.
				closeStreams();
				throw new CodedException(304, TripleFormatter2.formatD(72, 29, 35));
			}
		} else if (randomFile != null) {
			try {
				randomFile.write(data, offset, length);
				if (lineEnding.length > 0) {
					randomFile.write(lineEnding);
				}
			} catch (IOException e) {
				closeStreams();
				throw new CodedException(304, StringUtils.concat(new StringBuilder().append(TripleFormatter2.formatD(101, 19, 83)), outputPath, "\"."));
			}
		}
	}

	public long available() {
		int av = 0;
		if (input != null) {
			try {
				// Errors from available are swallowed and reported as 0.
				av = input.available();
			} catch (Exception e) {
			}
			return av;
		} else if (inputPath != null && inputPath.length() > 0) {
			File f = new File(inputPath);

			// A named but missing input file throws code 303; with no stream and no path the
			// result is 0.
			if (!f.exists()) {
				throw new CodedException(303, TripleFormatter2.formatD(18, 30, 52));
			}
			return f.length();
		} else {
			return 0;
		}
	}

	public void openFile(long offset) throws CodedException {
		CodedException e;

		try {
			randomFile = ConsoleSession.backend.open(outputPath, offset);
		} catch (IOException ex) {
			e = new CodedException(304, StringUtils.concat(new StringBuilder().append(TripleFormatter2.formatD(48, 24, 69)), outputPath, "\"."));
			// errorMode 0 rethrows, 1 reports the error and goes on, and any other value ignores
			// it; in the last two cases randomFile keeps its previous value.
			if (errorMode == 0) {
				throw e;
			} else if (errorMode == 1) {
				reportError(e);
			}
		}
	}

	public void finishFile() throws CodedException {
		synchronized (lock) {
			// Runs under lock so the connection check and the reconnect happen as one step for
			// other code that holds the same lock.
			if (!isConnected()) {
				setAutoRead(false);
				builder.resize();
				connectOrDisconnect(true, true);
			}
		}
	}

	public String getOutputPath() {
		return outputPath;
	}

	public boolean hasOutput() {
		// True when a stream is set or an output path is configured.
		return output != null || outputPath.length() != 0;
	}

	public void writeBlock(int transferSize, long p, byte[] buf) {
		throw null;
	}
}

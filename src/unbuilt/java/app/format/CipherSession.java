/*
 * Runs a configurable symmetric encrypt or decrypt pass over a file, a caller-supplied stream or
 * an in-memory buffer, with settings read and written as key/value lines through handleCommand.
 * runStream opens the streams, feeds 256 KiB reads through processBlock, makes one final
 * processBlock call to flush, and closes the streams in a finally block. The first processBlock
 * call after a reset calls prepareCipher, which builds the engine, applies padding, overrides,
 * key, IV and auth data, and creates the cipher object. streamState, pendingBuffer and the cipher
 * carry state between processBlock calls. A caller must supply key or salt, and IV input, before
 * the first block.
 */
package app.format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import encoding.StringTable;
import exceptions.CipherException;
import exceptions.SpecException;
import strings.MdMath;

public class CipherSession extends ClientSession {
	/**
	 * IV source bytes. They come from setKeyData, from the leading ciphertext bytes in chunked
	 * decryption, or from salt-based derivation. prepareCipher copies them into iv.
	 */
	public ByteBuffer2 ivInput = new ByteBuffer2();

	/**
	 * Set only when the constructor's first argument implements StatusListener3. While it is null,
	 * progress and status messages are dropped.
	 */
	public StatusListener3 StatusListener3 = null;
	/**
	 * Stream phase used by processBlock: 0 means the cipher must be prepared, 1 means a
	 * chunked-decryption IV is partly collected, 2 means encrypting and 3 means decrypting.
	 */
	public int streamState;
	/**
	 * When true, runStream converts encrypted output through StringTable.copyInto, and converts
	 * input through Base64Codec mode 8 before decrypting it.
	 */
	public boolean encodeData = false;
	/**
	 * Selects the engine spec in initEngine (0 to 12). Values 6, 11 and 12 are treated as
	 * fixed-block, and processBlock transforms all pending bytes for them.
	 */
	public int algorithm;
	/**
	 * When true, encryption writes the IV ahead of the ciphertext, and decryption reads the IV
	 * back from the leading bytes.
	 */
	public boolean chunked;
	public boolean paddingEnabled;
	public boolean useFastPath;
	public boolean authEnabled;
	public boolean autoClose;
	public boolean autoFlush;
	/**
	 * Zero means the engine's own block length is used. A positive value different from it is
	 * applied through setBlockLength.
	 */
	public int blockSizeOverride;
	/**
	 * Zero means the engine value from getEngineRounds is used. getTagLength() / 8 gives the key
	 * length in bytes, so 256 gives 32.
	 */
	public int tagLength;
	/**
	 * IV length in bytes for algorithm 11, returned by computeBlockSize.
	 */
	public int segmentSize;
	public int rounds;
	/**
	 * In cipherMode 9 it replaces the block size as processBlock's rounding unit. In counter mode
	 * it is also the CtrCipher stride.
	 */
	public int bufferSize;
	public long nonceValue;

	/**
	 * Filled from the in-memory output stream when closeStreams closes it. getOutput returns these
	 * bytes.
	 */
	public ByteBuffer2 outputData = new ByteBuffer2();
	public ByteBuffer2 inputData = new ByteBuffer2();

	/**
	 * A non-empty path makes openStreams use a file instead of inputData or an in-memory output.
	 */
	public ByteBuffer2 inputPath = new ByteBuffer2();
	public ByteBuffer2 outputPath = new ByteBuffer2();

	public InputStream inputStream = null;
	public OutputStream outputStream = null;

	public int cipherMode;
	public long counterValue;
	public int feedbackBits;
	public int counterStart;
	public int kdfAlgorithm;
	public int feedbackMode;
	public int paddingMode;
	/**
	 * outputBuffer collects the result of one processBlock call. pendingBuffer keeps bytes that
	 * have not yet been transformed between calls.
	 */
	public Accumulator outputBuffer = new Accumulator();
	public Accumulator pendingBuffer = new Accumulator();

	public int modeCode = 0;

	/**
	 * Scratch buffer, rebuilt from authTag each time the check value is read.
	 */
	public ByteBuffer2 checkValue = new ByteBuffer2();

	/**
	 * Key of the last special-mode encryption. prepareCipher compares against it to refuse a
	 * repeated key and IV.
	 */
	public ByteBuffer2 usedKey = new ByteBuffer2();
	/**
	 * Set by openStreams to tell closeStreams which streams to close. Streams the session opened
	 * itself are marked true.
	 */
	public boolean closeOutput = false;
	public boolean closeInput = false;
	public boolean overwriteFiles;

	public ByteBuffer2 iv = new ByteBuffer2();
	public ByteBuffer2 key = new ByteBuffer2();
	public ByteBuffer2 authKeyText = new ByteBuffer2();
	public ByteBuffer2 authTagText = new ByteBuffer2();
	public ByteBuffer2 authTag = new ByteBuffer2();
	public ByteBuffer2 password = new ByteBuffer2();
	public ByteBuffer2 keyText = new ByteBuffer2();
	/**
	 * -1 when the input length could not be found, and 0 after openStreams resets it.
	 * updateProgress then reports -1 as the percentage.
	 */
	public long totalLength;
	public long processedLength;
	/**
	 * In auth mode with padding, keyBits / 8 trailing bytes of the ciphertext are held back from
	 * the bulk transform, for example 16 bytes for 128. The value is also passed to setLevel.
	 */
	public int keyBits;

	public ByteBuffer2 salt = new ByteBuffer2();

	public CipherEngine engine;
	public CipherProcessor cipher;


	/**
	 * algorithm must be set before initEngine, because initEngine switches on it. At that point
	 * modeCode still holds its field initializer of 0.
	 */
	public CipherSession(Object object, Object additionalData) {
		super(additionalData);
		if (object instanceof StatusListener3) {
			StatusListener3 = (StatusListener3) object;
		}

		algorithm = 0;

		chunked = false;
		paddingEnabled = false;
		useFastPath = false;
		authEnabled = false;
		autoClose = true;
		autoFlush = true;
		blockSizeOverride = 0;
		tagLength = 0;
		segmentSize = 12;
		rounds = 20;
		bufferSize = 512;
		nonceValue = 0;


		// Default password text, replaced by the password key in handleCommand.
		setPassword(StringFormatter.formatTenth(0, 3, 8));

		initEngine();
		resetPadding();
		inputData.reset();
		outputData.reset();
		inputPath.reset();
		outputPath.reset();
		outputBuffer.reset();
		pendingBuffer.reset();
		key.reset();
		ivInput.reset();
		iv.reset();
		usedKey.reset();
		salt.reset();
		keyText.reset();
		authKeyText.reset();
		authTag.reset();
		authTagText.reset();
		checkValue.reset();
		// closeInput and closeOutput are still false here, so this call closes nothing and cannot
		// throw.
		closeStreams();
		totalLength = 0;
		processedLength = 0;
		keyBits = 128;
		overwriteFiles = false;
		encodeData = false;
		cipherMode = 0;
		counterValue = 0;
		counterStart = 0;
		feedbackBits = 64;
		modeCode = 0;
		kdfAlgorithm = -1;
		paddingMode = 1;
		feedbackMode = 0;

	}

	/**
	 * A bare line with no value returns the current setting as text, and any other line parses and
	 * stores a value. A key that matches no branch goes to the superclass. The block-size and
	 * chunked keys are guarded by conditions, so under a fixed-block or algorithm-6 engine they
	 * fall through to later branches and then to the superclass.
	 */
	@Override
	public String handleCommand(ConfigLine ConfigLine) {
		String returnString = "";

		if (ConfigLine.matchesKey(StringFormatter.formatTenth(97, 31, 36))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(autoClose).toString();
			} else {
				autoClose = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(128, 32, 111))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(autoFlush).toString();
			} else {
				autoFlush = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(160, 9, 92))
				&& !isFixedBlock()) {
			if (ConfigLine.bare) {
				// Reports the effective block size, which is the engine's own length while
				// blockSizeOverride is 0, not the stored override.
				returnString = MdMath.wrap("")
						.append(getDefaultBlockSize()).toString();
			} else {
				blockSizeOverride = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(169, 7, 125))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(getTagLength()).toString();
			} else {
				tagLength = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(176, 9, 119))
				&& algorithm != 6) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(chunked).toString();
			} else {
				chunked = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(185, 14, 111))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(paddingEnabled).toString();
			} else {
				paddingEnabled = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(199, 9, 121))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(feedbackBits).toString();
			} else {
				// Goes through setFeedbackBits so that, under modeCode 1 or 2, the value also
				// reaches the current engine.
				setFeedbackBits(ConfigLine.asInt());
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(208, 13, 72))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(counterStart).toString();
			} else {
				counterStart = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(221, 20, 98))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(password.toStr()).toString();
			} else {
				setPassword(ConfigLine.value);
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(241, 19, 76))) {
			if (ConfigLine.bare) {
				returnString = super.handleCommand(ConfigLine);
			} else {
				// initEngine runs only when the flag actually changes, so repeated identical
				// writes keep the current engine.
				if (ClientSession.secureMode != ConfigLine.asBoolean()) {
					super.handleCommand(ConfigLine);
					initEngine();
				}

			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(260, 10, 124))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(cipherMode).toString();
			} else {
				cipherMode = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(270, 15, 57))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(keyText.toStr()).toString();
			} else {
				keyText.setStr(ConfigLine.value);
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(285, 24, 35))
				|| ConfigLine.matchesKey(StringFormatter.formatTenth(309, 21, 39))) {
			// Two keys share kdfAlgorithm. A value of -1 lets prepareCipher pick the iteration
			// count from the password text.
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(kdfAlgorithm).toString();
			} else {
				kdfAlgorithm = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(330, 18, 99))) {
			if (ConfigLine.bare) {

				// When no text was written, the text is filled once from authKeyText bytes, and
				// later reads return that same text. Written text is checked as hex only in
				// prepareCipher.
				if (authTagText.size() <= 0) {
					if (authKeyText.size() > 0) {
						StringTable.copyInto(authKeyText.toBytes(),
								authKeyText.size(), authTagText);
					}
				}
				returnString = authTagText.toStr();
			} else {
				String inputData = ConfigLine.value;
				authTagText.setStr(inputData);
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(348, 7, 28))) {
			if (ConfigLine.bare) {

				// When read, the check value is rebuilt from authTag each time. Writing it parses hex
				// into authTag instead.
				checkValue.reset();
				if (checkValue.size() <= 0) {
					if (authTag.size() > 0) {
						StringTable.copyInto(authTag.toBytes(),
								authTag.size(), checkValue);
					}
				}
				returnString = checkValue.toStr();
			} else {
				String inputData = ConfigLine.value;

				authTag.reset();
				// The parsed bytes become the expected tag that prepareCipher hands to the engine
				// on decryption.
				StringTable.setBytesFromHex(inputData, authTag);
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(355, 13, 84))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(keyBits).toString();
			} else {
				keyBits = ConfigLine.asInt();

			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(368, 14, 102))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(counterValue).toString();
			} else {
				counterValue = ConfigLine.asLong();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(382, 8, 20))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(segmentSize).toString();
			} else {
				segmentSize = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(390, 10, 110))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(authEnabled).toString();
			} else {
				authEnabled = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(400, 16, 82))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(getPaddingMode()).toString();
			} else {
				paddingMode = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(416, 11, 88))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(rounds).toString();
			} else {
				rounds = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(427, 14, 124))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(useFastPath).toString();
			} else {
				useFastPath = ConfigLine.asBoolean();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(441, 17, 23))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(bufferSize).toString();
			} else {
				bufferSize = ConfigLine.asInt();
			}
		} else if (ConfigLine.matchesKey(StringFormatter.formatTenth(458, 15, 121))) {
			if (ConfigLine.bare) {
				returnString = MdMath.wrap("")
						.append(nonceValue).toString();
			} else {
				nonceValue = ConfigLine.asLong();
			}
		} else {
			returnString = super.handleCommand(ConfigLine);
		}

		return returnString;
	}

	/**
	 * The existence check runs before any stream is opened, so refusing an existing output file
	 * leaves nothing open. It applies only when no output stream was supplied.
	 */
	public final void openStreams() {
		processedLength = 0;
		totalLength = 0;

		if (outputStream == null && outputPath.size() > 0) {
			if (!overwriteFiles) {
				if (StringTable.fileExists(outputPath.toStr())) {
					throw new CipherException(111,
							StringFormatter.formatTenth(640, 49, 34));
				}
			}
		}

		closeOutput = false;
		closeInput = false;
		if (inputStream == null) {
			// The session owns any input stream it creates and must close it, whether it reads
			// from a file or from inputData.
			closeInput = true;
			if (inputPath.size() > 0) {
				try {
					inputStream = new FileInputStream(inputPath.toStr());
				} catch (FileNotFoundException ex) {
					throw new CipherException(305, MdMath.describe(ex,
							new StringBuilder().append(StringFormatter.formatTenth(689, 31, 28))));
				}

				try {
					totalLength = StringTable.getFileLength(inputPath.toStr());
				} catch (Exception e2) {

					totalLength = -1;
				}
			} else {
				// available() on a ByteArrayInputStream equals its remaining byte count, so
				// totalLength is the full input size.
				inputStream = new ByteArrayInputStream(inputData.toBytes());
				try {
					totalLength = inputStream.available();
				} catch (Exception e) {

					totalLength = -1;
				}
			}
		} else {

			// A caller-supplied input is closed only when autoClose is set, and a caller-supplied
			// output only when autoFlush is set.
			closeInput = autoClose;
			try {
				totalLength = inputStream.available();
			} catch (Exception e) {

				totalLength = -1;
			}
		}

		if (outputStream == null) {
			closeOutput = true;
			if (outputPath.size() > 0) {
				try {
					outputStream = new FileOutputStream(outputPath.toStr());
				} catch (FileNotFoundException ex) {
					// Closes the input opened just above, if the session opened it, before
					// reporting that the output file could not be created.
					closeStreams();
					throw new CipherException(306, MdMath.describe(ex,
							new StringBuilder().append(StringFormatter.formatTenth(720, 31, 86))));
				}

			} else {
				outputStream = new ByteArrayOutputStream();
			}
		} else {

			closeOutput = autoFlush;
		}

	}

	/**
	 * Fields are set to null after closing so the next openStreams creates fresh streams.
	 * In-memory output is copied to outputData before close, because the stream object is
	 * discarded.
	 */
	public final void closeStreams() {

		try {
			if (closeInput && inputStream != null) {
				inputStream.close();
				inputStream = null;
			}

			if (closeOutput && outputStream != null) {

				if (outputStream instanceof ByteArrayOutputStream) {
					outputData.setBytes(((ByteArrayOutputStream) outputStream)
							.toByteArray());
				}

				outputStream.close();
				outputStream = null;
			}
		} catch (java.io.IOException ex) {
			throw new CipherException(304,
					StringFormatter.formatTenth(751, 19, 0));
		}
	}

	public final void runStream(boolean isEncrypt) {
		// 262144 bytes is a 256 KiB read buffer. processBlock keeps any unaligned tail in
		// pendingBuffer between reads.
		byte[] b = new byte[262144];
		ByteBuffer2 ByteBuffer2 = new ByteBuffer2();

		int i = 0;

		openStreams();

		try {
			do {
				// read returns -1 at end of input, which ends the loop. updateProgress ignores
				// values at or below zero.
				i = inputStream.read(b);
				if (i > 0) {
					if (encodeData) {
						ByteBuffer2.reset();
						if (isEncrypt) {

							byte[] b2 = processBlock(isEncrypt, b, i, false);

							StringTable.copyInto(b2, b2.length,
									ByteBuffer2);

							outputStream.write(ByteBuffer2.toBytes(), 0,
									ByteBuffer2.size());

						} else {

							// On decryption with encodeData, each read chunk is converted on its
							// own before decryption.
							ByteBuffer2.appendAll(Base64Codec.transformRange(8, b, 0,
									i));

							outputStream.write(processBlock(isEncrypt,
									ByteBuffer2.toBytes(), ByteBuffer2.size(),
									false));

						}
					} else {

						outputStream.write(processBlock(isEncrypt, b, i, false));

					}
				}

				updateProgress(i);

			} while (i > 0);

			if (i <= 0) {

				if (!isEncrypt) {
					// After the loop, a decryption that never reached state 3 never prepared its
					// cipher. Empty input, or chunked input shorter than the IV, ends here, except
					// under algorithm 6.
					if (streamState != 3 && algorithm != 6) {

						throw new CipherException(112,
								StringFormatter.formatTenth(1039, 22, 115));
					}
				}

			}

			// The final call with no new bytes flushes pendingBuffer and finishes padding and tag
			// handling.
			b = processBlock(isEncrypt, ClientSession.EMPTY_BYTES, 0, true);

			if (encodeData && isEncrypt) {
				ByteBuffer2.reset();
				StringTable.copyInto(b, b.length, ByteBuffer2);
			} else {
				ByteBuffer2.setBytes(b);
			}

			outputStream.write(ByteBuffer2.toBytes(), 0, ByteBuffer2.size());

		} catch (java.io.IOException ex) {

			throw new CipherException(104,
					StringFormatter.formatTenth(1061, 31, 5) + CipherException.describe(ex));
		} finally {

			// Runs even when processing throws, so streams opened by openStreams are closed on
			// every exit.
			closeStreams();
		}
	}

	public final byte[] processBlock(boolean isEncrypt, byte[] b, int maxLength,
			boolean isFinal) {

		boolean special = isSpecialMode();
		boolean fixedBlock = isFixedBlock();
		boolean authMode = (resolveRoute() != 2);
		int i = 0;

		outputBuffer.reset();

		if (streamState == 2 || streamState == 3) {
			// A state left over from the other direction is dropped to 0, so the cipher is
			// prepared again for this direction.
			if (streamState != (isEncrypt ? 2 : 3)) {

				streamState = 0;
			}
		}

		// State 1 means an IV is partly collected for chunked decryption; it is not carried into
		// encryption, so the state starts over.
		if (isEncrypt) {
			if (streamState == 1)
				streamState = 0;
		}

		// Rounding unit in bytes, for example 16 for a 128-bit block. Under cipherMode 9 it is
		// bufferSize, 512 by default.
		int i2 = getDefaultBlockSize() / 8;

		if (cipherMode == 9)
			i2 = bufferSize;

		// IV length in bytes, from computeBlockSize.
		int i3 = computeBlockSize(getDefaultBlockSize());

		if (streamState == 0 || streamState == 1) {

			if (chunked && !isEncrypt) {
				if (streamState == 0) {
					ivInput.reset();
					streamState = 1;
				}

				// the IV leads the encrypted data
				while (ivInput.size() < i3 && i < maxLength) {

					ivInput.appendByte(b[i]);
					i++;
				}

				// Until the whole IV has arrived, the call returns nothing and keeps state 1, so
				// the next call continues collecting.
				if (ivInput.size() < i3) {

					return ClientSession.EMPTY_BYTES;
				}

				// The data after the IV is copied into a new array so that b and maxLength
				// describe only ciphertext.
				maxLength -= i;

				byte[] b2 = new byte[maxLength];

				System.arraycopy(b, i, b2, 0, maxLength);

				b = b2;
			}

			prepareCipher(isEncrypt);

			pendingBuffer.reset();

			if (chunked && isEncrypt) {
				// In chunked encryption the IV goes out before any ciphertext, which matches what
				// chunked decryption expects to read first.
				outputBuffer.writeFrom(iv.toBytes(),
						iv.size());
			}
			streamState = isEncrypt ? 2 : 3;
		}

		pendingBuffer.append(b, maxLength);

		int size = 0;
		// Except in the whole-pending case, at least one block is held back for the final call,
		// where padding is handled. For example, 40 pending with a 16-byte unit gives (2 - 1) * 16
		// = 16 transformed and 24 kept. Auth and special decryption with padding first subtract
		// keyBits / 8. With 128, 40 pending gives (24 / 16 - 1) * 16 = 0. A negative or zero size
		// transforms nothing.
		if (special && !isEncrypt && paddingEnabled) {
			size = (pendingBuffer.size() - keyBits / 8)
					/ i2 - 1;
			size *= i2;
		} else if (authMode && !isEncrypt && paddingEnabled) {
			size = pendingBuffer.size() - keyBits / 8;
			size = (size / i2 - 1) * i2;
		} else if (fixedBlock || cipherMode == 8 && feedbackMode == 2) {

			size = pendingBuffer.size();
		} else {
			size = (pendingBuffer.size() / i2 - 1) * i2;
		}

		if (size > 0) {

			b = new byte[size];

			try {
				int cipherCount = cipher.transformInto(pendingBuffer.toBytes(), 0, size, b, 0);
				outputBuffer.append(b, cipherCount);
			} catch (Exception ex) {
				throw new CipherException(105, CipherException.describe(ex));
			}
			// Only the transformed bytes are removed from pendingBuffer, and the rest waits for
			// the next call.
			pendingBuffer.skip(size);
		}

		if (isFinal) {

			size = pendingBuffer.size();

			if (authMode && !isEncrypt && paddingEnabled) {
				// The trailing keyBits / 8 bytes must be present, for example at least 16 bytes
				// when keyBits is 128.
				if (size < keyBits / 8) {
					throw new CipherException(128,
							StringFormatter.formatTenth(1002, 17, 19));
				}
				size -= keyBits / 8;
				((ByteState) cipher).setBytes(pendingBuffer.take(size));
			}

			try {

				b = cipher.transform(pendingBuffer.toBytes(), 0, size);

				outputBuffer.append(b, b.length);
			} catch (Exception ex) {

				i = CipherException.codeOf(ex);

				// Code 2001 from the cipher is reported as code 128 with its own message. Any
				// other code is passed through unchanged.
				if (i == 2001) {
					throw new CipherException(128,
							StringFormatter.formatTenth(1019, 20, 63));
				} else {
					throw new CipherException(i,
							CipherException.describe(ex));
				}
			}

			// Returning to state 0 means the next processBlock call prepares a fresh cipher.
			resetPadding();

			if (authMode && isEncrypt) {
				authTag.reset();

				// In auth encryption the tag comes from the cipher after the final transform and
				// is kept in authTag, where it can be read through the check-value key. With
				// padding, outputBuffer.trimTail is applied to it first.
				b = ((ByteState) cipher).getBytes();

				if (paddingEnabled) {

					outputBuffer.trimTail(b);

				}

				authTag.append(b, b.length);

			}

		}

		return outputBuffer.toBytes();
	}

	public void encrypt() {
		runStream(true);
	}

	public void decrypt() {
		runStream(false);
	}

	/**
	 * Holds data only after an in-memory output stream was closed by closeStreams.
	 */
	public byte[] getOutput() {
		return (outputData.toBytes());
	}

	public void setEngineKeyBits(int keyBits) {
		try {
			// A SpecException from the engine is reported as code 108.
			engine.validateLength(keyBits);
		} catch (SpecException ex) {

			throw new CipherException(108,
					StringFormatter.formatTenth(44, 41, 28));
		}
	}

	public void initEngine() {
		try {
			// Algorithm 7 builds its engine through setMode and accepts only modeCode 0, 1 or 2.
			// Unknown algorithms and SpecException failures both end as code 101.
			switch (algorithm) {
			case 0:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(473, 3, 60));
				break;
			case 1:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(501, 8, 96));
				break;
			case 2:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(516, 5, 40));
				break;
			case 3:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(476, 3, 30));
				break;
			case 4:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(479, 4, 46));
				break;
			case 5:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(483, 3, 56));
				break;
			case 6:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(486, 3, 51));
				break;
			case 7:
				if (modeCode == 0 || modeCode == 1 || modeCode == 2) {

					setMode(modeCode);
				} else {
					throw new CipherException(101,
							StringFormatter.formatTenth(521, 21, 121));
				}
				break;
			case 8:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(497, 4, 106));
				break;
			case 9:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(509, 7, 107));
				break;
			case 10:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(542, 8, 119));
				break;
			case 11:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(489, 8, 77));
				break;
			case 12:
				engine = Crypto.parseSpec(StringFormatter.formatTenth(550, 7, 61));
				break;
			default:
				throw new CipherException(101,
						StringFormatter.formatTenth(557, 21, 0));
			}
		} catch (SpecException ex) {

			throw new CipherException(101, ex.getMessage());
		}
	}

	public final void setBlockLength(int blockSize) {
		try {
			engine.setBlockLength(blockSize);
		} catch (SpecException ex) {

			throw new CipherException(107,
					StringFormatter.formatTenth(1194, 43, 119));
		}

		// ivInput and iv are resized to the IV length that computeBlockSize derives from the new
		// block size.
		int i = computeBlockSize(blockSize);

		ivInput.setLength(i);
		iv.setLength(i);

		engine.setSegmentLength(blockSize);

	}

	public final void setPaddingScheme(int paddingMode) {
		int i;

		resetPadding();

		// Maps a mode number to the code passed to Crypto.setDigestSize. Modes 2 and 5 both give
		// 3, and modes 3 and 7 both give 4. Mode 6 returns early, leaving the engine as it is.
		// prepareCipher calls this with cipherMode.
		switch (paddingMode) {
		case 0:
			i = 1;
			break;
		case 1:
			i = 2;
			break;
		case 2:
			i = 3;
			break;
		case 3:
			i = 4;
			break;
		case 4:
			i = 5;
			break;
		case 5:
			i = 3;
			break;
		case 6:

			return;
		case 7:
			i = 4;
			break;
		case 8:
			i = 6;
			break;
		case 9:
			i = 7;
			break;
		default:
			throw new CipherException(101,
					StringFormatter.formatTenth(1092, 19, 26));
		}

		Crypto.setDigestSize(engine, i);
	}

	public final void setPaddingType(int pt) {
		int i2 = -1;

		resetPadding();

		// Values 0 to 4 are remapped. Any other value reaches Crypto.setCounter as -1.
		switch (pt) {

		case 0:
			i2 = 2;
			break;
		case 1:
			i2 = 3;
			break;
		case 2:
			i2 = 1;
			break;
		case 3:
			i2 = 4;
			break;
		case 4:
			i2 = 5;
			break;
		}

		Crypto.setCounter(engine, i2);
	}

	public final int getBlockSize() {
		return (Crypto.getBlockLength(engine));
	}

	public int getDefaultBlockSize() {
		if (blockSizeOverride == 0) {
			return (getBlockSize());
		} else {
			return (blockSizeOverride);
		}
	}

	/**
	 * Used as the default tag length and key length when tagLength is 0.
	 */
	public int getEngineRounds() {
		try {
			return (Crypto.getMode(engine));
		} catch (SpecException ex) {
			throw new CipherException(108,
					StringFormatter.formatTenth(3, 41, 118));
		}
	}


	/**
	 * Special mode fixes the IV at 12 bytes, and algorithm 11 uses segmentSize. Algorithm 12 gives
	 * 8 for paddingMode 0, 24 for 1, and otherwise blockBits / 8. The default case gives blockBits
	 * / 8, so 128 becomes 16.
	 */
	public int computeBlockSize(int blockBits) {
		int i2 = 12;
		if (!isSpecialMode()) {
			if (algorithm == 11) {
				i2 = segmentSize;
			} else if (algorithm == 12) {
				if (paddingMode == 0)
					return 8;
				if (paddingMode == 1)
					return 24;

				i2 = blockBits / 8;
			} else {
				i2 = blockBits / 8;
			}
		}
		return i2;
	}

	public final void resetPadding() {

		streamState = 0;

	}

	public final boolean isFixedBlock() {
		return (algorithm == 6 || algorithm == 11 || algorithm == 12);
	}


	/**
	 * processBlock and prepareCipher treat every result other than 2 as auth mode.
	 */
	public final int resolveRoute() {
		if (isSpecialMode()) {
			return 0;
		}
		if (algorithm == 11 && authEnabled) {
			return 1;
		}
		return 2;
	}

	public final boolean isSpecialMode() {
		return (cipherMode == 6 && algorithm == 0);
	}

	/**
	 * True only for a positive override that differs from the engine length, so an override equal
	 * to that length is not applied.
	 */
	public final boolean hasIvOverride() {
		return (blockSizeOverride > 0
				&& blockSizeOverride != getBlockSize());
	}

	public final boolean hasTagOverride() {
		return (tagLength > 0 && tagLength != getEngineRounds());
	}

	public final boolean isCounterMode() {
		return (cipherMode == 9 && algorithm == 0);
	}

	public int getTagLength() {
		if (tagLength == 0) {
			return (getEngineRounds());
		}

		return (tagLength);
	}

	public void updateProgress(long n) {
		if (n > 0) {
			processedLength += n;
			int percentage = -1;
			if (totalLength > 0) {
				// For example, 300 of 1200 bytes gives 25. The value is capped at 100 when more
				// bytes arrive than the recorded length.
				percentage = (int) (100L * processedLength / totalLength);
				if (percentage > 100L)
					percentage = 100;
			}

			// The listener field is read once into a local, so the null check and the call use the
			// same object.
			final StatusListener3 listener = StatusListener3;
			if (listener != null) {
				listener.onProgress(processedLength, percentage);
			}
		}
	}

	@Override
	public void onMessage(int code, String msg) {
		final StatusListener3 listener = StatusListener3;
		if (listener != null) {
			listener.onStatus(code, msg);
		}
	}

	public void setFeedbackBits(int feedbackBits) {
		this.feedbackBits = feedbackBits;

		// The engine is cast according to modeCode, so it must be the one setMode built for that
		// mode.
		if (modeCode == 2) {
			((CipherSpec128) engine).mode = feedbackBits;
		} else if (modeCode == 1) {
			((CfbEngine) engine).feedbackBits = feedbackBits;
		}
	}

	public void setEngineRounds(int i) {
		engine.setSegmentLength(i);
	}

	/**
	 * cipherMode 5 or 7 sets segment length 8. cipherMode 2 or 3 sets the effective block size.
	 * Other modes leave the segment length unchanged.
	 */
	public final void updateEngineParams() {
		if (cipherMode == 5 || cipherMode == 7) {
			setEngineRounds(8);
		} else if (cipherMode == 2 || cipherMode == 3) {
			setEngineRounds(getDefaultBlockSize());
		}
	}

	public void setPassword(String inputPassword) {
		password.setStr(inputPassword);
	}

	/**
	 * Stores the bytes in ivInput and resets streamState, so the next processBlock call prepares
	 * the cipher with them.
	 */
	public void setKeyData(byte[] b) {
		resetPadding();
		ivInput
				.setBytes(b);
	}

	/**
	 * Resetting streamState makes the next processBlock prepare a new cipher for the new input.
	 */
	public void setInputData(byte[] inputData) {
		resetPadding();
		this.inputData.setBytes(inputData);
	}

	public void setAuthData(byte[] b) {
		authKeyText
				.setBytes(b);
	}


	public void setMode(int mode) {
		this.modeCode = mode;

		try {
			if (mode == 0) {

				engine = Crypto.parseSpec(StringFormatter.formatTenth(85, 5, 20));
			} else if (mode == 1) {

				engine = Crypto.parseSpec(StringFormatter.formatTenth(90, 4, 95));
			} else if (mode == 2) {

				engine = Crypto.parseSpec(StringFormatter.formatTenth(94, 3, 5));
			}
		} catch (SpecException ex) {
			throw new CipherException(101, ex.getMessage());
		}
	}

	public int getPaddingMode() {
		return (paddingMode);
	}

	public final void prepareCipher(boolean isEncryption) {
		// Under ClientSession.secureMode only algorithms 0 and 8 are accepted, cipherModes 2 and 4
		// are refused, and with a salt the password must contain one of the listed strings.
		if (ClientSession.secureMode) {
			if (algorithm != 0 && algorithm != 8) {
				throw new CipherException(501,
						StringFormatter.formatTenth(1237, 37, 90));
			}

			if (cipherMode == 4 || cipherMode == 2) {

				throw new CipherException(501,
						StringFormatter.formatTenth(1274, 53, 6));
			}

			if (salt.size() > 0) {
				if (!password.contains(StringFormatter.formatTenth(1327, 9, 3)) &&
						!password.contains(StringFormatter.formatTenth(1336, 11, 118)) &&
						!password.contains(StringFormatter.formatTenth(1347, 11, 99)) &&
						!password.contains(StringFormatter.formatTenth(1358, 11, 85)) &&
						!password.contains(StringFormatter.formatTenth(1369, 4, 15))) {

					ByteBuffer2 ByteBuffer2 = new ByteBuffer2();
					ByteBuffer2.setFormatted(StringFormatter.formatTenth(1373, 116, 125),
							password.toStr());
					ByteBuffer2.appendStr(StringFormatter.formatTenth(1489, 6, 2));
					ByteBuffer2.appendStr(StringFormatter.formatTenth(1495, 53, 47));
					throw new CipherException(501, ByteBuffer2.toStr());
				}
			}
		}

		if (algorithm == 7) {

			// Under algorithm 7 with modeCode 0, a block size over 2048 is refused when
			// feedbackMode is 0, 3 or 4.
			if (modeCode == 0 && getDefaultBlockSize() > 2048) {
				if (feedbackMode == 0 || feedbackMode == 3 || feedbackMode == 4) {

					throw new CipherException(119,
							StringFormatter.formatTenth(578, 20, 104));
				}
			}

			setFeedbackBits(feedbackBits);

			if (modeCode == 1) {
				((CfbEngine) engine).counterStart = counterStart;
			}
		} else if (algorithm == 12) {
			((CipherSpec) engine).paddingMode = getPaddingMode();
			try {
				((CipherSpec) engine).setRounds(rounds);
			} catch (SpecException ex) {
				throw new CipherException(130,
						StringFormatter.formatTenth(598, 42, 80));
			}
		}

		boolean special = isSpecialMode();
		boolean authMode = (resolveRoute() != 2);
		// In auth mode the engine is replaced with an auth spec. A SpecException is ignored, so
		// the engine from initEngine remains.
		if (authMode) {
			try {
				if (special) {
					if (ClientSession.secureMode || !useFastPath) {
						engine = Crypto.parseSpec(StringFormatter.formatTenth(777, 7, 37));
					} else {
						engine = Crypto.parseSpecWithMode(StringFormatter.formatTenth(770, 7, 22), 3);
						setEngineKeyBits(256);
					}
				} else {
					engine = Crypto.parseSpec(StringFormatter.formatTenth(784, 17, 78));
				}
			} catch (SpecException ex) {
				// keep the current engine
			}
		} else if (algorithm == 0 && !ClientSession.secureMode && useFastPath) {
			try {
				engine = Crypto.parseSpecWithMode(StringFormatter.formatTenth(801, 3, 91), 3);
			} catch (SpecException ex) {
				throw new CipherException(101, ex.getMessage());
			}
		}

		// Padding uses cipherMode and feedbackMode. Both setters reset streamState, which is
		// harmless because processBlock sets the state after this method returns.
		setPaddingScheme(cipherMode);
		setPaddingType(feedbackMode);

		if (hasTagOverride()) {
			setEngineKeyBits(tagLength);
		}

		if (hasIvOverride()) {
			setBlockLength(blockSizeOverride);
		}

		try {
			int keyLen = getTagLength() / 8;

			int ivLen = computeBlockSize(getDefaultBlockSize());

			// With a salt, key and IV come from the password through Crypter and replace the
			// contents of key and ivInput. The round count defaults to 10000 or 10 depending on the password
			// text.
			if (salt.size() > 0) {
				// derive key and IV
				byte[] baKey = new byte[keyLen];
				byte[] baIV = new byte[ivLen];

				validatePassword();

				ByteBuffer2 baDigest = new ByteBuffer2();
				baDigest.setStr(password.toStr());
				// The password is normalized by removing hyphens and underscores and uppercasing
				// it, before it is used as Crypter's algorithm text.
				baDigest.replaceAll("-", "");
				baDigest.replaceAll("_", "");
				baDigest.setStr(baDigest.toStr().toUpperCase(
						new Locale("")));

				int i = kdfAlgorithm;

				if (i == -1) {
					if (baDigest.indexOf(StringFormatter.formatTenth(804, 4, 15)) >= 0) {

						i = 10000;
					} else {

						i = 10;
					}
				}

				ByteBuffer2 ByteBuffer2 = new ByteBuffer2();

				// keyText is used as Crypter's password only if its first two characters are
				// alphanumeric, after conversion through Base64Codec mode 8.
				if (keyText.size() >= 2 && StringTable.isAlphanumeric(keyText.charAt(0)) &&
						StringTable.isAlphanumeric(keyText.charAt(1))) {

					ByteBuffer2.setBytes(Base64Codec.transformAll(8,
							keyText.toBytes()));
				}

				Crypter crypter = new Crypter();

				if (ByteBuffer2.size() > 0) {

					crypter.password = ByteBuffer2.toBytes();
				}

				crypter.algorithm = baDigest.toStr();

				crypter.iv = salt.toStr();

				crypter.crypt(i, baKey, baIV, false);

				ivInput.setBytes(baIV);
				key.setBytes(baKey);
			}

			// refuse to encrypt twice with the same key and IV
			if (special && isEncryption) {
				// iv still holds the previous run's IV here, because the copy from ivInput happens
				// later. A new encryption with both an unchanged IV and an unchanged key is
				// refused with code 129.
				if (iv.equalsBytes(ivInput.toBytes(), ivInput.size())) {
					if (usedKey.equalsBytes(key.toBytes(),
							key.size())) {
						throw new CipherException(129,
								StringFormatter.formatTenth(808, 39, 5));
					}
				}
			}

			if (key.size() <= 0) {

				throw new CipherException(102,
						StringFormatter.formatTenth(847, 17, 68));
			}

			Crypto.updateData(engine,
					key.toBytes());

			iv.copyFrom(ivInput);

			if (algorithm != 6) {
				// A missing IV is required except under algorithm 6 or cipherModes 1 and 9.
				// Decryption fails with 103, while encryption fills iv through
				// StringTable.writeInt with ivLen.
				if (cipherMode != 1 && cipherMode != 9 && iv.size() <= 0) {
					if (!isEncryption) {

						throw new CipherException(103,
								StringFormatter.formatTenth(864, 21, 68));
					} else {
						StringTable.writeInt(iv, ivLen);
					}
				}
			}

			if (iv.size() > 0) {
				if (authMode) {
					if (!((AbstractCipher) engine).setKeyChecked(iv.toBytes())) {
						throw new CipherException(
								123, StringFormatter
										.formatTenth(885, 52, 127));
					}
				} else {
					engine.createEncryptor(iv.toBytes());
				}
			}

			updateEngineParams();

			if (authMode) {
				if (authTagText.size() > 0) {
					// Hex text written through handleCommand replaces any bytes given to
					// setAuthData before it becomes the engine's additional data.
					if (!StringTable.isHexString(authTagText.toStr())) {

						throw new CipherException(127,
								StringFormatter.formatTenth(937, 39, 46));
					}

					authKeyText
							.reset();
					StringTable.setBytesFromHex(authTagText.toStr(),
							authKeyText);
				}

				((AbstractCipher) engine).setAdditionalData(
						authKeyText
								.toBytes());

				if (isEncryption) {
					if (special) {
						usedKey.setStr(key.toStr());
					}
				} else {
					// On decryption the stored tag is passed to the engine. Without a stored tag,
					// the tag must be in the stream, which requires paddingEnabled unless keyBits
					// is 0 or below.
					if (authTag.size() > 0) {
						((AbstractCipher) engine).nonce = authTag
								.toBytes();
					} else {
						if (!paddingEnabled && keyBits > 0) {

							throw new CipherException(126,
									StringFormatter.formatTenth(976, 26, 40));
						}
					}
				}

				if (keyBits >= 0) {
					try {
						((AbstractCipher) engine).setLevel(keyBits);
					} catch (SpecException ex) {
						throw new CipherException(125, CipherException.describe(ex));
					}
				}
			}

			// The counter goes to a WrapEngine for algorithm 11 outside auth mode, and to a
			// GcmEngine in auth mode when authEnabled is set.
			if (!authMode) {
				if (algorithm == 11) {
					((WrapEngine) engine).initialCounter = counterValue;
				}
			} else if (authEnabled) {
				((GcmEngine) engine).counterValue = counterValue;
			}

			// Encryption uses createCipher, while decryption uses generateKey.
			if (isEncryption) {
				if (authMode) {
					cipher = ((AbstractCipher) engine).createCipher();
				} else {
					cipher = engine.createCipher();
				}
			} else {
				if (authMode) {
					cipher = ((AbstractCipher) engine).generateKey();
				} else {
					cipher = engine.generateKey();
				}
			}

			// Counter mode requires algorithm 0 with cipherMode 9, and there the cipher must be a
			// CtrCipher.
			if (isCounterMode()) {
				CtrCipher ctrCipher = (CtrCipher) cipher;

				ctrCipher.stride = bufferSize;

				ctrCipher.counter = nonceValue;
			}
		} catch (SpecException ex) {
			throw new CipherException(ex);
		}
	}

	/**
	 * The password is lowercased, then accepted if it starts with the first listed string and
	 * contains any of the next seven, or if it starts with any of the last three. Otherwise code
	 * 101 is thrown before key derivation.
	 */
	public final void validatePassword() {
		ByteBuffer2 ByteBuffer2 = new ByteBuffer2();

		ByteBuffer2.setStr(password.toStr());
		ByteBuffer2.setStr(ByteBuffer2.toStr().toLowerCase(
				new Locale("")));

		boolean isValid = false;

		if (ByteBuffer2.indexOf(StringFormatter.formatTenth(1111, 4, 120)) == 0) {
			if (ByteBuffer2.indexOf(StringFormatter.formatTenth(1115, 9, 5)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1124, 4, 56)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1128, 3, 107)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1131, 6, 42)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1137, 6, 123)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1143, 6, 25)) >= 0 ||

					ByteBuffer2.indexOf(StringFormatter.formatTenth(1149, 6, 47)) >= 0) {
				isValid = true;
			}
		}

		if (!isValid) {

			if (ByteBuffer2.startsWith(StringFormatter.formatTenth(1155, 4, 76)) ||

					ByteBuffer2.startsWith(StringFormatter.formatTenth(1159, 3, 23)) ||

					ByteBuffer2.startsWith(StringFormatter.formatTenth(1162, 3, 23))) {
				isValid = true;
			}
		}

		if (!isValid) {
			throw new CipherException(101,
					StringFormatter.formatTenth(1165, 29, 90));
		}
	}

}
 // class CipherSession

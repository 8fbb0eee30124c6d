/*
 * Holds the settings, buffers and streams for one crypto run, and carries out both directions on a
 * ChannelBuffers record. To encrypt, execute checks that the inputs the header's kind needs are
 * present and opens the streams. encryptAndWrite then reads the whole input and, for most kinds,
 * stores a wrapped or encrypted key in the record's inputBuffer before calling
 * CipherCodec.encrypt; writeHeader then writes the header and four dot-separated segments, and
 * closeStreams releases the streams. To decrypt, readParameters splits such text back into header
 * and buffers, and processOutput recovers the key for the header's kind and writes the decrypted
 * bytes. The methods share the parameters record, the two streams with their close flags, the
 * messages list and state, so openStreams must run before any write to outputStream.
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
import java.util.Vector;

import strings.StringUtils;
import app.text.AppHelpers;
import errors.CipherException;
import errors.CryptoException;

/**
 * Performs crypto operations with an encapsulated algorithm id
 */
public class CryptoSession extends ClientSession
{
	/**
	 * Set only when the constructor's first argument is a ProgressListener2; it receives forwarded
	 * messages, parsed entries and the parsed header, and every callback site skips it when it is
	 * null.
	 */
	public ProgressListener2 listener = null;
	/**
	 * The header plus four buffers (inputBuffer, outputBuffer, scratchBuffer, spareBuffer);
	 * execute encrypts into it, and writeHeader writes it out in that segment order.
	 */
	public ChannelBuffers parameters = new ChannelBuffers();
	/**
	 * Source bytes, read only when neither inputStream nor inputFileName has been given.
	 */
	public ByteBuffer2 inputData = new ByteBuffer2();
	/**
	 * Filled by closeStreams from an in-memory output stream; getOutput returns it as text.
	 */
	public ByteBuffer2 outputData = new ByteBuffer2();
	/**
	 * An empty name means openStreams reads from inputData instead of a file.
	 */
	public ByteBuffer2 inputFileName = new ByteBuffer2();
	/**
	 * An empty name means openStreams collects output in memory, and closeStreams later copies it
	 * to outputData.
	 */
	public ByteBuffer2 outputFileName = new ByteBuffer2();
	/**
	 * Key material that AppHelpers.transformData turns, together with compressionLevel, into the
	 * raw key for raw mode, type six, the secure type and the three-to-five range; setExtraData
	 * appends to it.
	 */
	public Accumulator extraData = new Accumulator();
	public ByteBuffer2 passwordBuffer = new ByteBuffer2();
	/**
	 * Key source for the base-type and padded paths; execute refuses to run those paths when it is
	 * null.
	 */
	public CertificateHolder keyMaterial = null;
	/**
	 * Entries collected by readParameters; encryptAndWrite copies them into the header's items.
	 */
	public Vector messages = new Vector();
	/**
	 * When false, openStreams refuses an output file that already exists, but only when it opens
	 * that file itself by name.
	 */
	public boolean overwriteAllowed;
	/**
	 * Set by openStreams and read by closeStreams, which closes a stream only when its flag is
	 * true.
	 */
	public boolean closeInput = false;
	public boolean closeOutput = false;
	public InputStream inputStream = null;
	public OutputStream outputStream = null;
	/**
	 * Together with algorithmId, this is compared against the header by processOutput when
	 * strictVerify is on.
	 */
	public int keyId;
	public int algorithmId;
	/**
	 * For a stream the caller supplied, openStreams copies this flag into closeInput, so true
	 * means closeStreams closes that stream too.
	 */
	public boolean reuseInput;
	public boolean reuseOutput;
	/**
	 * writeHeader accepts only PARSE_BASE64 (0); readParameters sets 0 for five-part input and 1
	 * before failing on other input.
	 */
	public int state;
	public int compressionLevel;
	/**
	 * Length passed to AppHelpers.writeInt when the isExtended path builds its salt; the default
	 * is 16.
	 */
	public int saltLength;
	/**
	 * Stored into header.flags on encryption; after an isExtended decryption, processOutput
	 * overwrites it with the header's stored count.
	 */
	public int pbkdfIterations;
	public boolean strictVerify;
	/**
	 * When true, encryptAndWrite takes the same branch as a type-six header whatever the kind is,
	 * and execute only checks that extraData is non-empty.
	 */
	public boolean rawMode;
	private static final int PARSE_BASE64 = 0;

	public CryptoSession(Object obj1, Object obj2)
	{
		// obj2 goes to the superclass; obj1 is only kept when it is a listener, so any other value
		// leaves listener null.
		super(obj2);

		if(obj1 instanceof ProgressListener2)
		{
			listener = (ProgressListener2)obj1;
		}

		// Every buffer starts empty, so a fresh session writes empty segments until something
		// fills them.
		parameters.header.reset3();
		parameters.inputBuffer.clear();
		parameters.outputBuffer.clear();
		parameters.scratchBuffer.clear();
		parameters.spareBuffer.clear();
		inputData.clear();
		outputData.clear();
		inputFileName.clear();
		outputFileName.clear();
		extraData.clear();
		passwordBuffer.clear();
		messages.clear();

		// initialize defaults

		overwriteAllowed = false;
		closeInput = false;
		closeOutput = false;
		keyMaterial = null;
		keyId = 0;
		algorithmId = 0;
		// With both reuse flags true, a stream the caller passes in is closed by closeStreams just
		// like one opened here.
		reuseInput = true;
		reuseOutput = true;
		// Starting in PARSE_BASE64 lets writeHeader work without a prior readParameters call.
		state = PARSE_BASE64;
		compressionLevel = 0;
		saltLength = 16;
		pbkdfIterations = 1000;
		strictVerify = false;
		rawMode = false;
	}

	public static HandshakeContext parseKey(CertificateHolder src, boolean skipChecks)
	{
		HandshakeContext pubKey = null;

		try
		{
			// Any CryptoException from building the context is replaced by code 110, which drops
			// the original cause.
			pubKey = AppHelpers.createFromSource(src);
		}
		catch(CryptoException ue)
		{
			throw new CryptoException(110, IntFormatter.formatInts(1868, 31, 104));
		}

		// With skipChecks false, a context whose isActive returns true is rejected;
		// encryptAndWrite passes true and processOutput passes false.
		if(
			!skipChecks
			&& pubKey.isActive()
		)
		{
			throw new CryptoException(110, IntFormatter.formatInts(1899, 34, 92));
		}

		return pubKey;
	}

	public static void writeIntBigEndian(int src, byte[] dest, int destOffset)
	{
		// Writes four bytes with the most significant first, so 256 becomes 00 00 01 00; dest
		// needs four free bytes from destOffset, or the array index throws, and the increments
		// change only the local copy of the offset.
		dest[destOffset++] = (byte)((src >>> 24) & 0xFF);
		dest[destOffset++] = (byte)((src >>> 16) & 0xFF);
		dest[destOffset++] = (byte)((src >>> 8) & 0xFF);
		dest[destOffset++] = (byte)((src >>> 0) & 0xFF);
	}

	// derives a key from the password; the salt is the configuration name, a zero byte and the given salt bytes

	public static void encryptBlock(String password, byte[] salt, int iterations, ChannelBuffers cfg, ByteBuffer2 dest)
	{
		ByteBuffer2 saltION = new ByteBuffer2();
		String algName;
		int deriveLen;

		// The header name is part of the salt, so the derivation at decryption gives the same
		// bytes only when the header keeps the same name, salt bytes and iteration count as at
		// encryption.
		saltION.addBytes(Encodings.toBytes(cfg.header.getName()));
		saltION.appendByte((byte)0);
		saltION.writeBytes(salt, salt.length);

		// The kind picks the derived length: 14 gives 128 bits, 15 gives 192, and any other kind
		// gives 256, so the key requested at the deriveKey call is 16, 24 or 32 bytes.
		if(cfg.header.kind == 14)
		{
			algName = IntFormatter.formatInts(2512, 10, 56);
			deriveLen = 128;
		}
		else if(cfg.header.kind == 15)
		{
			algName = IntFormatter.formatInts(2522, 10, 68);
			deriveLen = 192;
		}
		else
		{
			algName = IntFormatter.formatInts(2532, 10, 55);
			deriveLen = 256;
		}

		try
		{
			// deriveLen / 8 turns bits into bytes, for example 192 / 8 = 24; a CipherException
			// becomes code 114 and keeps the cause.
			dest.setBytes(Crypto.deriveKey(iterations, algName, password, saltION.getBytes(), deriveLen / 8));
		}
		catch(CipherException ce)
		{
			throw new CryptoException(ce, 114, IntFormatter.formatInts(2542, 57, 125));
		}
	}

	public static void wrapKey(HandshakeContext srcData, HandshakeContext pubKey, ChannelBuffers config, ByteBuffer2 dest)
	{
		// Builds a length-prefixed label, dataA, dataB and a key length in bits, hands them to a
		// StreamCoder with the two contexts as channels, and appends the first keySize bytes of
		// the cipher result to dest. encryptAndWrite calls this with the one-time key pair and the
		// recipient key; processOutput calls it with the key from keyMaterial and the pair stored
		// in the header.
		ByteBuffer2 encType = new ByteBuffer2();
		int keySize;

		// format label

		if(config.header.kind == 7)
		{
			keySize = config.header.getBlockSize();
			encType.setText(config.header.getModeName());
		}
		else
		{
			keySize = config.header.kind == 8 ? 16 : config.header.kind == 9 ? 24 : config.header.kind == 10 ? 32 : 0;
			encType.setText(config.header.getName());
		}

		// length-prefixed label

		ByteCollector iv = new ByteCollector();
		byte[] data = new byte[4];
		// Each field is a 4-byte big-endian length followed by its bytes; a 5-byte label becomes
		// 00 00 00 05 followed by those five bytes, and an empty label is just four zero bytes.
		writeIntBigEndian(encType.length(), data, 0);
		iv.append(data);

		byte[] typeBytes = encType.getBytes();
		int typeLength = encType.length();

		if(typeLength > 0)
		{
			iv.appendRange(typeBytes, 0, typeLength);
		}

		// length-prefixed bytes A and B

		byte[] dataA = config.header.dataA.getBytes();
		byte[] dataB = config.header.dataB.getBytes();

		ByteCollector header = new ByteCollector();
		byte[] lengthBytes = new byte[4];
		// The same 4-byte array carries both lengths, and it is refilled after dataA's prefix has
		// been appended.
		writeIntBigEndian(dataA.length, lengthBytes, 0);
		header.append(lengthBytes);
		header.append(dataA);

		ByteCollector props = new ByteCollector();
		writeIntBigEndian(dataB.length, lengthBytes, 0);
		props.append(lengthBytes);
		props.append(dataB);

		// key length in bits

		byte[] keyBits = new byte[4];
		// Bits, not bytes: a 24-byte key writes 192, which is 00 00 00 C0.
		writeIntBigEndian(keySize * 8, keyBits, 0);

		StreamCoder coder = new StreamCoder(null, new Object());

		byte[] keyBytes = iv.toBytes();
		coder.keyBuf.setBytes(keyBytes);

		byte[] headerBytes = header.toBytes();
		coder.inputBuf2.setBytes(headerBytes);

		byte[] propBytes = props.toBytes();
		coder.paramBuf.setBytes(propBytes);

		coder.lengthBuf.setBytes(keyBits);
		coder.nonceBuf.setBytes(null);
		// The mode is read back from coder.threadCount after encodeMain, so whatever value it
		// holds then picks the branch below: 13 calls runCipher, 12 uses the key buffers, and any
		// other value uses the IV buffers.
		coder.threadCount = 13;
		coder.inputChannel = srcData;
		coder.headerChannel = pubKey;

		KeyMaterial iVal = new KeyMaterial();

		coder.encodeMain();

		// An empty header channel after encodeMain means no state to feed the cipher, and it is
		// reported as code 102.
		if(coder.headerChannel.isEmpty())
		{
			throw new CryptoException(102, TripleFormatter2.formatFourth(549, 26, 107));
		}

		iVal.copyFrom(coder.headerChannel.state, false);

		byte[] encKey;

		try
		{
			int mode = coder.threadCount;

			if(mode == 13)
			{
				encKey = coder.handle.runCipher(iVal, coder.labelBuf.asString(), coder.keyBuf.getBytes(), coder.inputBuf2.getBytes(), coder.paramBuf.getBytes(), coder.lengthBuf.getBytes(), coder.nonceBuf.getBytes());
			}
			else
			{
				ByteBuffer2 iTag = ((mode == 12) ? coder.encKeyBuf : coder.encIvBuf);
				ByteBuffer2 iSalt = ((coder.threadCount == 12) ? coder.keyLabelBuf : coder.ivLabelBuf);

				encKey = coder.handle.runCipherAlt(iVal, mode, iTag.getBytes(), iSalt.getBytes(), coder.tailBuf.getBytes());
			}
		}
		catch(CipherException unable)
		{
			throw new CryptoException(unable);
		}

		coder.propsBuf.setBytes(encKey);

		// When keepBuffers is set, the result is re-encoded in place through encodeTo before the
		// truncation below.
		if(coder.keepBuffers)
		{
			AppHelpers.encodeTo(coder.propsBuf.getBytes(), coder.propsBuf.length(), coder.propsBuf);
		}

		// Only keySize bytes are appended, for example 32 for kind 10, whatever the cipher
		// returned.
		dest.appendBytes(coder.propsBuf.getBytes(), keySize);
	}

	public static void configureCipher(StreamCodecTask codec, int kind)
	{
		// Kind 0 disables filtering; kinds 1 and 2 enable it with encoding ids 0 and 2 and one
		// extra argument each; any other kind throws 104. The base-type paths call this with the
		// header kind, so they support only these three kinds.
		if(kind == 0)
		{
			codec.filtered = false;
		}
		else if(kind == 1)
		{
			codec.filtered = true;
			codec.encodingId = 0;
			codec.addArgument(IntFormatter.formatInts(1830, 4, 52));
		}
		else if(kind == 2)
		{
			codec.filtered = true;
			codec.encodingId = 2;
			codec.addArgument(IntFormatter.formatInts(1834, 6, 79));
		}
		else
		{
			throw new CryptoException(104, IntFormatter.formatInts(1840, 28, 86));
		}

		// Every accepted kind leaves wrapped false before the codec runs.
		codec.wrapped = false;
	}

	public static void checkKeyLength(byte[] rawKey, ChannelBuffers config)
	{
		int keyLength;

		// Kinds 3 and 11 need 16 bytes and kinds 4 and 12 need 24; every other kind needs 32. A
		// 24-byte key with kind 3 fails, because 128 / 8 = 16.
		if((config.header.kind == 3) || (config.header.kind == 11))
		{
			keyLength = 128;
		}
		else if((config.header.kind == 4) || (config.header.kind == 12))
		{
			keyLength = 192;
		}
		else
		{
			keyLength = 256;
		}

		// A null key also fails here, so callers get code 106 instead of a NullPointerException
		// later.
		if((rawKey == null) || (rawKey.length != (keyLength / 8)))
		{
			throw new CryptoException(106, IntFormatter.formatInts(2292, 17, 40));
		}
	}


	@Override
	public String handleCommand(ConfigLine line)
		throws CryptoException
	{
		// Each setting follows one pattern: a bare line returns the current value as text, and a
		// line with a value stores it and returns an empty string. Keys are tried in order, and
		// one that matches nothing falls through to the superclass.
		if(line.matchesKey(IntFormatter.formatInts(739, 19, 36)))
		{
			if(line.bare)
			{
				// Appending to a builder turns ints and booleans into their decimal or true/false
				// text.
				return(StringUtils.newBuilder("").append(state).toString());
			}

			state = line.asInt();

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(758, 10, 75)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(pbkdfIterations).toString());
			}

			pbkdfIterations = line.asInt();

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(768, 15, 105)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(saltLength).toString());
			}

			saltLength = line.asInt();

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(783, 28, 65)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(reuseInput).toString());
			}

			reuseInput = line.asBoolean();

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(811, 29, 42)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(reuseOutput).toString());
			}

			reuseOutput = line.asBoolean();

			return("");
		}


		if(line.matchesKey(IntFormatter.formatInts(840, 20, 123)))
		{
			// Bare reads report 0 when the header text is empty and 1 when it equals
			// TextModes.ENABLED; any other text throws 102.
			if(line.bare)
			{
				final StringBuilder builder = StringUtils.newBuilder("");
				final String textType = parameters.header.getText();
				final int textMode;
				final ByteBuffer2 nms = StringUtils.toBuffer(textType);

				if(nms.length() <= 0)
				{
					textMode = 0;
				}
				else if(nms.matches(TextModes.ENABLED))
				{
					textMode = 1;
				}
				else
				{
					throw new CryptoException(102, IntFormatter.formatInts(1796, 34, 12));
				}

				return(builder.append(textMode).toString());
			}

			// Values other than 0 and 1 are rejected by setTextMode with code 102.
			setTextMode(line.asInt());

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(860, 10, 22)))
		{

			if(line.bare)
			{
				return(parameters.header.dataA.asString());
			}

			// The given value is written into dataA after ConfigRecord.normalizeInput processes
			// it; the same holds for dataB below.
			ConfigRecord.normalizeInput(line.value, parameters.header.dataA);

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(870, 10, 87)))
		{
			if(line.bare)
			{
				return(parameters.header.dataB.asString());
			}

			ConfigRecord.normalizeInput(line.value, parameters.header.dataB);

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(880, 16, 120)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(strictVerify).toString());
			}

			strictVerify = line.asBoolean();

			return("");
		}

		if(line.matchesKey(IntFormatter.formatInts(896, 11, 43)))
		{
			if(line.bare)
			{
				return(StringUtils.newBuilder("").append(compressionLevel).toString());
			}

			compressionLevel = line.asInt();

			return("");
		}

		// This key is read-only: only its bare form is handled here, and a form with a value goes
		// on to the superclass.
		if(line.matchesKey(IntFormatter.formatInts(907, 9, 42)) && line.bare)
		{
			return(StringUtils.newBuilder("").append(parameters.header.toString()).toString());
		}

		return(super.handleCommand(line));
	}

	public final void openStreams()
	{
		// if the output file exists and we didn't allow overwrite, stop

		if(	(outputStream == null) && (outputFileName.length() > 0) && !overwriteAllowed)
		{
			if(AppHelpers.fileExists(outputFileName.asString()))
			{
				throw new CryptoException(107, IntFormatter.formatInts(916, 49, 61));
			}
		}

		// ensure open

		closeInput = false;
		closeOutput = false;

		if(inputStream == null)
		{
			// A stream opened here is always closed later; one supplied by the caller is closed
			// only if reuseInput is true.
			closeInput = true;

			if(inputFileName.length() > 0)
			{
				try
				{
					inputStream  = new FileInputStream(inputFileName.asString());
				}
				catch(FileNotFoundException fnfe)
				{
					throw new CryptoException(305, StringUtils.describe(fnfe, new StringBuilder().append(IntFormatter.formatInts(965, 31, 40))));
				}
			}

			else
			{
				// With no file name, the input is read from inputData, including when inputData is
				// empty.
				inputStream = new ByteArrayInputStream(inputData.getBytes());
			}
		}

		else
		{
			closeInput = reuseInput;
		}

		if(outputStream == null)
		{
			closeOutput = true;

			if(outputFileName.length() > 0)
			{
				try
				{
					outputStream  = new FileOutputStream(outputFileName.asString());
				}
				catch(FileNotFoundException fnfe)
				{
					// The input may already be open at this point, so closing first releases it
					// before code 306 is thrown.
					closeStreams();
					throw new CryptoException(306, StringUtils.describe(fnfe, new StringBuilder().append(IntFormatter.formatInts(996, 31, 12))));
				}
			}

			else
			{
				outputStream = new ByteArrayOutputStream();
			}
		}

		else
		{
			closeOutput = reuseOutput;
		}
	}

	@Override
	public void onMessage(int msgCode, String arg)
	{
		// Without a listener, messages are dropped silently.
		if(listener != null)
		{
			listener.messageReceived(msgCode, arg);
		}
	}

	public void setHeaderText(String text)
	{
		parameters.header.headerTextBuf.setText(text);
	}

	public void setInputBytes(byte[] input)
	{
		inputData.setBytes(input);
	}

	public String getOutput()
	{
		return(outputData.asString());
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public void setTextMode(int mode)
	{
		final String blockText;

		if(mode == 0)
		{
			blockText = "";
		}
		else if(mode == 1)
		{
			blockText = TextModes.ENABLED;
		}
		else
		{
			throw new CryptoException(102, IntFormatter.formatInts(1762, 34, 19));
		}

		parameters.header.textModeBuf.setText(blockText);
	}

	/**
	 * Sets both the session copy and the header kind; processOutput compares the two when
	 * strictVerify is on.
	 */
	public void setAlgorithm(int algorithm)
	{
		algorithmId = algorithm;
		parameters.header.kind = algorithm;
	}

	/**
	 * Sets both the session copy and the header mode, which processOutput compares under
	 * strictVerify.
	 */
	public void setKeyId(int keyId)
	{
		this.keyId = keyId;
		parameters.header.mode = keyId;
	}

	public void setExtraData(byte[] array)
	{
		// Appends rather than replaces, so repeated calls build up the key material passed to
		// transformData.
		extraData.add(array);
	}

	// writes the header and the four encoded segments, separated by dots

	public final void writeHeader(ChannelBuffers config)
	{
		ByteBuffer2 receipt = new ByteBuffer2();

		// Only PARSE_BASE64 produces output; any other state throws 116. The output is the header,
		// then the input, output, scratch and spare segments, joined by four dots, which gives
		// readParameters its five parts.
		if(state == PARSE_BASE64)
		{
			config.header.writeTo(receipt);

			receipt.appendChar('.');

			// Empty input, output and spare buffers are skipped and leave an empty segment between
			// the dots; the scratch segment is always passed to inflateTo, even when empty.
			if(config.inputBuffer.length() > 0)
			{
				AppHelpers.inflateTo(config.inputBuffer.getBytes(), 0, config.inputBuffer.length(), receipt);
			}

			receipt.appendChar('.');

			if(config.outputBuffer.length() > 0)
			{
				AppHelpers.inflateTo(config.outputBuffer.getBytes(), 0, config.outputBuffer.length(), receipt);
			}

			receipt.appendChar('.');

			AppHelpers.inflateTo(config.scratchBuffer.getBytes(), 0, config.scratchBuffer.length(), receipt);

			receipt.appendChar('.');

			if(config.spareBuffer.length() > 0)
			{
				AppHelpers.inflateTo(config.spareBuffer.getBytes(), 0, config.spareBuffer.length(), receipt);
			}

			try
			{
				// outputStream must already be open, which execute ensures by calling openStreams
				// first.
				outputStream.write(receipt.getBytes(), 0, receipt.length());
			}
			catch(IOException ioe)
			{
				throw new CryptoException(ioe, 112, IntFormatter.formatInts(1444, 19, 19));
			}

			return;
		}

		throw new CryptoException(116, IntFormatter.formatInts(1408, 36, 4));
	}

	public final void readParameters(String inputText, ChannelBuffers destBuffer)
	{
		// Empty text throws 116 before any state is touched.
		if(inputText.length() <= 0)
		{
			throw new CryptoException(116, IntFormatter.formatInts(1463, 17, 81));
		}

		final StringList nameAndParameters = new StringList();

		AppHelpers.scanString(inputText, nameAndParameters);

		// Only exactly five parts take the main path; part 0 holds the header entries and parts 1
		// to 4 hold the buffers, in the order writeHeader wrote them.
		if(nameAndParameters.size() == 5)
		{
			state = PARSE_BASE64;

			String encoded = nameAndParameters.get(0);
			ConfigRecord header = destBuffer.header;
			ByteBuffer2 encodedBytes = new ByteBuffer2();

			// Clearing messages and resetting the header keeps entries from an earlier parse from
			// mixing with this one.
			messages.clear();
			header.reset3();
			header.setName(encoded);
			// Part 0 is processed into bytes whose text becomes the parser's root, while the
			// header name keeps the raw part 0 text that encryptBlock later salts with.
			AppHelpers.processName(encoded, encodedBytes);

			ByteBuffer2 keyBuf = new ByteBuffer2();
			ByteBuffer2 valBuf = new ByteBuffer2();
			JsonWriter prsHeader = new JsonWriter(null, new Object());
			prsHeader.rootName = encodedBytes.asString();
			prsHeader.setValidateNames(true);
			prsHeader.setKind(1);
			prsHeader.setLenient(true);
			prsHeader.load();
			keyBuf.setText(IntFormatter.formatInts(1602, 9, 59));

			// Entries are numbered from 1; after the first fixed key, each next key is a prefix,
			// the index and a closing bracket, and the loop stops at the first index the parser
			// does not know, so a gap ends reading.
			int postInc = 1;
			boolean hasAnother = prsHeader.isKnown(keyBuf.asString());

			// read indexed entries until no further one is present

			while(hasAnother)
			{
				// get the name

				ByteBuffer2 valueBytes = new ByteBuffer2();
				valueBytes.setText(prsHeader.getEncoding());

				// get field data

				String propertyValue = prsHeader.getResult();
				int propertyFlag = prsHeader.getCount();

				// Every entry is recorded in messages and shown to the listener before it is
				// dispatched, including one whose value is later rejected.
				RecordBuilder.addItem(messages, valueBytes.asString(), propertyValue, propertyFlag);
				String propertyName = valueBytes.asString();
				if(listener != null)
				{
					listener.onEntry(propertyName, propertyValue, propertyFlag);
				}

				if(valueBytes.matches(IntFormatter.formatInts(1611, 3, 71)))
				{
					ByteBuffer2 labelArg = StringUtils.toBuffer(propertyValue);
					int labelType;

					// The value is matched against nameSlot0 to nameSlot16 and becomes kinds 0 to
					// 16; no match gives -1, which is stored in the header and then thrown as code
					// 104 with the value appended.
					if(labelArg.matches(ConfigRecord.nameSlot0))
					{
						labelType = 0;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot1))
					{
						labelType = 1;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot2))
					{
						labelType = 2;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot3))
					{
						labelType = 3;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot4))
					{
						labelType = 4;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot5))
					{
						labelType = 5;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot6))
					{
						labelType = 6;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot7))
					{
						labelType = 7;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot8))
					{
						labelType = 8;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot9))
					{
						labelType = 9;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot10))
					{
						labelType = 10;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot11))
					{
						labelType = 11;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot12))
					{
						labelType = 12;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot13))
					{
						labelType = 13;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot14))
					{
						labelType = 14;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot15))
					{
						labelType = 15;
					}
					else if(labelArg.matches(ConfigRecord.nameSlot16))
					{
						labelType = 16;
					}
					else
					{
						labelType = -1;
					}

					header.kind = labelType;

					if(labelType == -1)
					{
						ByteBuffer2 msgBuf = new ByteBuffer2();
						msgBuf.append(IntFormatter.formatInts(1614, 41, 87));
						msgBuf.append(propertyValue);
						throw new CryptoException(104, msgBuf.asString());
					}
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1655, 3, 86)))
				{
					ByteBuffer2 modeBuf = StringUtils.toBuffer(propertyValue);
					int modeType;

					if(modeBuf.matches(ConfigRecord.modeSlot0))
					{
						modeType = 0;
					}
					else if(modeBuf.matches(ConfigRecord.modeSlot1))
					{
						modeType = 1;
					}
					else if(modeBuf.matches(ConfigRecord.modeSlot2))
					{
						modeType = 2;
					}
					else if(modeBuf.matches(ConfigRecord.modeSlot3))
					{
						modeType = 3;
					}
					else if(modeBuf.matches(ConfigRecord.modeSlot4))
					{
						modeType = 4;
					}
					else if((modeBuf.matches(ConfigRecord.modeSlot5)))
					{
						modeType = 5;
					}
					else
					{
						modeType = -1;
					}

					// setMode runs before the check, so header.mode is -1 when the unknown-mode
					// error 103 is thrown.
					header.setMode(modeType);

					if(header.mode == -1)
					{
						ByteBuffer2 msgBuf = new ByteBuffer2();
						msgBuf.append(IntFormatter.formatInts(1658, 43, 60));
						msgBuf.append(propertyValue);
						throw new CryptoException(103, msgBuf.asString());
					}
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1701, 3, 110)))
				{
					header.setText(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1704, 3, 117)))
				{
					header.setAuthor(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1707, 4, 92)))
				{
					header.setLabel(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1711, 3, 50)))
				{
					header.setAlgorithmName(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1714, 3, 29)))
				{
					header.setSubject(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1717, 3, 81)))
				{
					header.setFormat(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1720, 3, 100)))
				{
					header.setSource(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1723, 3, 59)))
				{
					header.setTarget(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1726, 3, 26)))
				{
					header.setPrefix(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1729, 8, 93)))
				{
					header.setSuffix(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1737, 3, 48)))
				{
					header.setNote(propertyValue);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1740, 3, 67)))
				{
					// Binary fields such as payload, IV, salt, dataA and key bytes are decoded
					// through processName into a shared buffer that is cleared before each use.
					valBuf.clear();
					AppHelpers.processName(propertyValue, valBuf);
					header.setPayload(valBuf.getBytes());
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1743, 3, 56)))
				{
					// A non-numeric value throws NumberFormatException from Integer.parseInt
					// rather than a CryptoException.
					header.setFlags(Integer.parseInt(propertyValue));
				}
				else if(valueBytes.asString().equals("iv"))
				{
					valBuf.clear();
					AppHelpers.processName(propertyValue, valBuf);
					header.setIv(valBuf.getBytes());
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1746, 3, 26)))
				{
					valBuf.clear();
					AppHelpers.processName(propertyValue, valBuf);
					header.setSalt(valBuf.getBytes());
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1749, 3, 106)))
				{
					valBuf.clear();
					AppHelpers.processName(propertyValue, valBuf);
					byte[] storage = valBuf.getBytes();
					header.dataA.setBytes(storage);
				}
				else if(valueBytes.matches(IntFormatter.formatInts(1752, 3, 104)))
				{
					valBuf.clear();
					AppHelpers.processName(propertyValue, valBuf);
					header.setKeyBytes(valBuf.getBytes());
				}

				else if(valueBytes.matches(IntFormatter.formatInts(1755, 3, 47)))
				{
					// This entry makes ConfigRecord.readEntries read the header's extras from the
					// same parser.
					ConfigRecord.readEntries(prsHeader, header.extras);
				}

				else
				{
					// Unrecognised names are kept as generic header fields along with their flag.
					header.addField(valueBytes.asString(), propertyValue, propertyFlag);
				}

				++postInc;
				keyBuf.setText(IntFormatter.formatInts(1758, 4, 12));
				keyBuf.appendInt(postInc);
				keyBuf.appendChar(']');
				hasAnother = prsHeader.isKnown(keyBuf.asString());
			}

			String msg = header.getTitle();
			String author = header.getName();

			if(listener != null)
			{
				listener.onHeader(msg, author);
			}

			// Each buffer is cleared before decoding, so a short or empty part cannot leave bytes
			// from an earlier parse.
			destBuffer.inputBuffer.clear();
			AppHelpers.processName(nameAndParameters.get(1), destBuffer.inputBuffer);

			destBuffer.outputBuffer.clear();
			AppHelpers.processName(nameAndParameters.get(2), destBuffer.outputBuffer);

			destBuffer.scratchBuffer.clear();
			AppHelpers.processName(nameAndParameters.get(3), destBuffer.scratchBuffer);

			destBuffer.spareBuffer.clear();
			AppHelpers.processName(nameAndParameters.get(4), destBuffer.spareBuffer);

			// The header must be complete after all entries, or code 111 is thrown even though the
			// buffers have already been filled.
			if(!destBuffer.header.isComplete())
			{
				throw new CryptoException(111, IntFormatter.formatInts(1548, 54, 84));
			}

			return;
		}

		// Input that is not five parts is loaded as a whole; a load failure becomes 101, and
		// otherwise state is set to 1 and 116 is thrown, so this path always ends in an exception.
		JsonWriter inputParser = new JsonWriter(this, this);

		inputParser.rootName = inputText;
		inputParser.setValidateNames(true);

		try
		{
			inputParser.load();
		}

		catch(CryptoException unable)
		{
			throw new CryptoException(101, IntFormatter.formatInts(1480, 34, 47));
		}

		state = 1;

		throw new CryptoException(116, IntFormatter.formatInts(1514, 34, 45));
	}

	public final void encryptAndWrite(ChannelBuffers destBuffer)
	{
		ByteBuffer2 bufferTag = new ByteBuffer2();
		// The whole input stream is read into memory as the payload before any key work starts.
		AppHelpers.pipeStream2(inputStream, bufferTag);

		RecordBuilder headerAdjuster = parameters.header;
		Vector messageList = this.messages;
		// The parameters header's items are replaced with the parsed messages, clearing first so
		// that repeated runs do not duplicate them.
		headerAdjuster.items.clear();

		for(int i = 0; i < messageList.size(); ++i)
		{
			headerAdjuster.items.add(messageList.get(i));
		}

		// Raw mode is checked first, so it overrides the header kind; in every other case the
		// first matching header predicate picks the branch.
		if(rawMode || (destBuffer.header.isTypeSix()))
		{
			Accumulator works = new Accumulator();

			// Type six uses the transformed extraData directly as the key, and inputBuffer is not
			// touched.
			AppHelpers.transformData(extraData, compressionLevel, works);

			byte[] rawBytes = works.toBytes();
			byte[] extraBytes = bufferTag.getBytes();

			new CipherCodec().encrypt(rawBytes, extraBytes, destBuffer);
		}

		else
		{
			if(destBuffer.header.isBaseType())
			{
				CertificateHolder dstFile = keyMaterial;
				byte[] payload = bufferTag.getBytes();
				ByteBuffer2 io = new ByteBuffer2();

				// The base type builds a key from the block size, runs it through a
				// StreamCodecTask configured for the header kind with keyMaterial as its output
				// file, and stores the task's result in inputBuffer.
				AppHelpers.writeInt(io, destBuffer.header.getBlockSize());

				StreamCodecTask filter = new StreamCodecTask(null, new Object());
				filter.altOutputFile = dstFile;
				configureCipher(filter, destBuffer.header.kind);

				byte[] inpData = io.getBytes();

				filter.setInput(inpData);

				// secureMode is checked after setInput but before openIo, so this error opens no
				// I/O.
				if(ClientSession.secureMode)
				{
					throw new CryptoException(IntFormatter.toStringTriple(335, 37, 112));
				}

				ByteBuffer2 plain = new ByteBuffer2();
				ByteBuffer2 encoded = new ByteBuffer2();
				byte[] input;
				String seDecode = AppHelpers.typeNameOf(filter.encodingId);
				ByteBuffer2 allData = new ByteBuffer2();

				// The filter spec is decoded from hex only when filtering is on and a spec is
				// present; otherwise allData stays empty.
				if((filter.filtered) && ((filter.filterSpec.length()) > 0))
				{
					AppHelpers.setBytesFromHex(filter.filterSpec.asString(), allData);
				}

				filter.prepareBlocks(true);
				filter.openIo();

				try
				{
					filter.readAll(plain);

					input = plain.getBytes();
					encoded.addBytes(filter.codec.encodeData(input, filter.filtered, allData.getBytes(), seDecode, filter.extraArgs.asString()));

					// When the task is marked wrapped, the encoded bytes are added after the plain
					// bytes and the combined buffer is encoded again.
					if(filter.wrapped)
					{
						plain.appendBytes(encoded.getBytes(), encoded.length());
						encoded.clear();
						input = plain.getBytes();
						AppHelpers.encodeTo(input, plain.length(), encoded);
					}

					filter.sink.write(encoded.getBytes());
				}
				catch(IOException ioe)
				{
					throw new CryptoException(104, IntFormatter.toStringTriple(372, 31, 124) + CryptoException.getErrorText(ioe));
				}

				catch(CipherException ue)
				{
					throw new CryptoException(ue);
				}

				finally
				{
					// closeIo runs on success and failure alike, so the task's streams are
					// released before any exception leaves.
					filter.closeIo();
				}

				byte[] encData = filter.resultBuffer.getBytes();

				destBuffer.inputBuffer.setBytes(encData);

				new CipherCodec().encrypt(io.getBytes(), payload, destBuffer);
			}
			else if(destBuffer.header.isRangeThreeToFive() || destBuffer.header.isSecureType())
			{
				Accumulator works = new Accumulator();

				AppHelpers.transformData(extraData, compressionLevel, works);

				byte[] rawKey = works.toBytes();
				byte[] payLoad = bufferTag.getBytes();
				ByteBuffer2 io = new ByteBuffer2();

				// The raw key must match the kind's length before any content key is made.
				checkKeyLength(rawKey, destBuffer);

				AppHelpers.writeInt(io, destBuffer.header.getBlockSize());

				// The secure type stores the IV in ivBuf and the authentication tag in saltBuf;
				// processOutput reads them back from those same fields.
				if(destBuffer.header.isSecureType())
				{
					// a 12-byte IV; IV and tag are stored in the header

					ByteBuffer2 iv = new ByteBuffer2();

					AppHelpers.writeInt(iv, 12);

					CipherSession aead = new CipherSession(null, new Object());

					aead.cipherMode = 6;
					aead.resetPadding();
					aead.key.setBytes(rawKey);
					aead.setKeyData(iv.getBytes());
					aead.setAuthData(null);
					aead.keyBits = 128;
					aead.setInputData(io.getBytes());
					aead.runEncrypt();
					destBuffer.header.ivBuf.setBytes(iv.getBytes());
					destBuffer.header.saltBuf.setBytes(aead.authTag.getBytes());
					destBuffer.inputBuffer.setBytes(aead.outputBytes());
				}
				else
				{
					// Otherwise the content key is wrapped with the raw key, and any exception
					// becomes code 114.
					AesKeyWrap keyWrapper = new AesKeyWrap();

					try
					{
						byte[] bats = io.getBytes();
						byte[] bats1 = keyWrapper.wrap(rawKey, bats, 0, io.length());
						destBuffer.inputBuffer.setBytes(bats1);
					}
					catch(Exception e)
					{
						throw new CryptoException(e, 114, IntFormatter.formatInts(2096, 40, 99));
					}
				}

				new CipherCodec().encrypt(io.getBytes(), payLoad, destBuffer);
			}
			else if(destBuffer.header.isExtended())
			{
				// The iteration count is written into the header, so decryption reads the value
				// that was used here, not the session setting.
				destBuffer.header.flags = pbkdfIterations;

				String passStr = passwordBuffer.asString();
				ByteBuffer2 io = new ByteBuffer2();

				int sz = saltLength;

				byte[] payload = bufferTag.getBytes();
				ByteBuffer2 io7 = new ByteBuffer2();
				ByteBuffer2 contentKey = new ByteBuffer2();

				AppHelpers.writeInt(io7, sz);
				// The derived key goes into io, and the salt bytes are then appended to the header
				// payload so processOutput can repeat the derivation.
				encryptBlock(passStr, io7.getBytes(), destBuffer.header.flags, destBuffer, io);

				// the salt is kept in the header

				byte[] salt = io7.getBytes();
				destBuffer.header.payload.add(salt);

				byte[] encData;
				byte[] input;

				// A content key is built from the block size and wrapped with the password-derived
				// key; the wrapped form goes into inputBuffer and the plain form encrypts the
				// payload.
				AppHelpers.writeInt(contentKey, destBuffer.header.getBlockSize());

				AesKeyWrap keyWrapper = new AesKeyWrap();

				try
				{
					input = io.getBytes();
					byte[] counter = contentKey.getBytes();
					encData = keyWrapper.wrap(input, counter, 0, contentKey.length());
					destBuffer.inputBuffer.setBytes(encData);
				}
				catch(Exception e)
				{
					throw new CryptoException(e, 114, IntFormatter.formatInts(2309, 53, 27));
				}

				new CipherCodec().encrypt(contentKey.getBytes(), payload, destBuffer);
			}

			else if(destBuffer.header.isPadded())
			{
				CertificateHolder dstKey = keyMaterial;
				byte[] payload = bufferTag.getBytes();
				byte[] wrapped;

				// Checks are skipped for the recipient key here, unlike processOutput, which calls
				// parseKey with checks on.
				HandshakeContext dstPublic = parseKey(dstKey, true);

				// generate a one-time key pair of the recipient's key size

				StreamCoder localEncrypt = new StreamCoder(null, new Object());
				int keySize = dstPublic.keySize();

				// The generated pair uses the recipient's key size; processOutput rejects a stored
				// pair whose size differs from its own key.
				localEncrypt.handle.reset();
				localEncrypt.handle.setKeyLength(keySize);

				try
				{
					KeyMaterial immutable = localEncrypt.handle.generateKeys(true);
					localEncrypt.inputChannel.applyState(immutable, true);
				}

				catch(CipherException ue)
				{
					throw new CryptoException(ue);
				}

				HandshakeContext localPublic = localEncrypt.inputChannel;

				HandshakeContext mySnapshot = localPublic;
				HandshakeContext serverSnapshot = new HandshakeContext();
				serverSnapshot.copyFrom(mySnapshot);

				ByteBuffer2 iolBuf = new ByteBuffer2();

				wrapKey(mySnapshot, dstPublic, destBuffer, iolBuf);

				ByteBuffer2 encodeBuf = new ByteBuffer2();

				// For kind 7, the wrapKey output is itself the content key, and inputBuffer is
				// emptied. For other kinds, a fresh block-size key is wrapped with that output and
				// stored in inputBuffer.
				if(destBuffer.header.kind == 7)
				{
					encodeBuf.assign(iolBuf);

					destBuffer.inputBuffer.clear();
				}

				else
				{
					ByteBuffer2 arrBuf = new ByteBuffer2();
					AppHelpers.writeInt(encodeBuf, destBuffer.header.getBlockSize());
					arrBuf.assign(iolBuf);
					AesKeyWrap keyWrapper = new AesKeyWrap();

					try
					{
						byte[] bats = arrBuf.getBytes();
						byte[] bats1 = encodeBuf.getBytes();
						wrapped = keyWrapper.wrap(bats, bats1, 0, encodeBuf.length());
					}
					catch(Exception e)
					{
						throw new CryptoException(e, 114, IntFormatter.formatInts(1933, 40, 112));
					}

					destBuffer.inputBuffer.setBytes(wrapped);
				}

				// keep the one-time key pair in the header

				destBuffer.header.extras.state.copyFrom(serverSnapshot.state, false);

				new CipherCodec().encrypt(encodeBuf.getBytes(), payload, destBuffer);
			}

			else
			{
				// A header that matches none of the predicates throws 104, and nothing is written.
				throw new CryptoException(104, IntFormatter.formatInts(1226, 32, 32));
			}
		}
	}

	public final void processOutput(ChannelBuffers destBuffer)
	{
		byte[] decrypted;

		// Under strictVerify, the parsed kind and mode must equal the values set through
		// setAlgorithm and setKeyId, or code 115 is thrown.
		if(strictVerify)
		{
			if(destBuffer.header.kind != algorithmId)
			{
				throw new CryptoException(115, IntFormatter.formatInts(1258, 46, 44));
			}
			if(destBuffer.header.mode != keyId)
			{
				throw new CryptoException(115, IntFormatter.formatInts(1304, 53, 121));
			}
		}

		// Branches mirror encryptAndWrite, but rawMode plays no part here and type six is checked
		// after the base type.
		if(destBuffer.header.isBaseType())
		{
			CertificateHolder dstFile = keyMaterial;
			ByteBuffer2 io = new ByteBuffer2();
			int type = destBuffer.header.kind;
			StreamCodecTask filter = new StreamCodecTask(null, new Object());
			filter.keySource = dstFile;

			configureCipher(filter, type);

			filter.setInput(destBuffer.inputBuffer.getBytes());

			try
			{
				// The task turns inputBuffer back into key bytes using keyMaterial as its key
				// source.
				filter.writeResult();
				byte[] input = filter.resultBuffer.getBytes();
				io.setBytes(input);
			}
			catch(CryptoException ue)
			{
				// a failure is only tolerated for kind 0

				if(type != 0)
				{
					throw ue;
				}
			}

			// For kind 0 with nothing recovered, io is refilled through writeInt with the block
			// size before decrypting.
			if((type == 0) && (io.length() == 0))
			{
				AppHelpers.writeInt(io, destBuffer.header.getBlockSize());
			}

			byte[] array = io.getBytes();
			CipherCodec codec = new CipherCodec();
			decrypted = codec.decrypt(array, destBuffer);
		}

		else if(destBuffer.header.isTypeSix())
		{
			Accumulator works = new Accumulator();
			AppHelpers.transformData(extraData, compressionLevel, works);
			byte[] rawKey = works.toBytes();
			CipherCodec codec = new CipherCodec();
			decrypted = codec.decrypt(rawKey, destBuffer);
		}

		else if(destBuffer.header.isRangeThreeToFive() || destBuffer.header.isSecureType())
		{
			Accumulator works = new Accumulator();
			byte[] payload;
			AppHelpers.transformData(extraData, compressionLevel, works);
			byte[] rawKey = works.toBytes();

			checkKeyLength(rawKey, destBuffer);

			ByteBuffer2 io = new ByteBuffer2();

			if(destBuffer.header.isSecureType())
			{
				payload = destBuffer.header.ivBuf.getBytes();

				// The IV and tag must both be non-empty, or code 105 is thrown before any cipher
				// work.
				if(((payload == null) || (payload.length <= 0)))
				{
					throw new CryptoException(105, IntFormatter.formatInts(2136, 47, 116));
				}

				byte[] authTag = destBuffer.header.saltBuf.getBytes();

				if((authTag == null) || (authTag.length <= 0))
				{
					throw new CryptoException(105, IntFormatter.formatInts(2183, 48, 15));
				}

				CipherSession aead = new CipherSession(null, new Object());

				aead.cipherMode = 6;
				aead.resetPadding();
				aead.key.setBytes(rawKey);
				aead.resetPadding();
				aead.partialBlock.setBytes(payload);
				aead.authTag.setBytes(authTag);
				aead.setAuthData(null);
				aead.keyBits = 128;

				aead.setInputData(destBuffer.inputBuffer.getBytes());

				try
				{
					// A failed decryption, including a tag that does not verify, becomes code 115
					// with the underlying error text.
					aead.runDecrypt();
					io.setBytes(aead.outputBytes());
				}
				catch(CryptoException e)
				{
					ByteBuffer2 msgBuf = new ByteBuffer2();
					msgBuf.append(IntFormatter.formatInts(2231, 18, 80));
					msgBuf.append(CryptoException.getErrorText(e));

					throw new CryptoException(115, msgBuf.asString());
				}
			}
			else
			{
				AesKeyWrap keyWrapper = new AesKeyWrap();

				try
				{
					byte[] bats = destBuffer.inputBuffer.getBytes();
					// The raw key unwraps inputBuffer; any exception, such as a wrong key, becomes
					// code 115.
					byte[] unwrappedKey = keyWrapper.unwrap(rawKey, bats, 0, destBuffer.inputBuffer.length());
					io.setBytes(unwrappedKey);
				}
				catch(Exception e)
				{
					throw new CryptoException(e, 115, IntFormatter.formatInts(2249, 43, 4));
				}
			}

			byte[] blob = io.getBytes();
			CipherCodec codec = new CipherCodec();
			decrypted = codec.decrypt(blob, destBuffer);
		}

		else if(destBuffer.header.isExtended())
		{
			String passStr = passwordBuffer.asString();
			int iteration = destBuffer.header.flags;
			byte[] payload;

			// A stored count of zero or less means the header gives nothing to derive from, so
			// code 105 is thrown.
			if(iteration <= 0)
			{
				throw new CryptoException(105, IntFormatter.formatInts(2362, 48, 31));
			}

			payload = destBuffer.header.payload.toBytes();

			if(payload == null || payload.length <= 0)
			{
				throw new CryptoException(105, IntFormatter.formatInts(2410, 48, 11));
			}

			ByteBuffer2 keyData = new ByteBuffer2();

			// Rebuilds the derived key from the header's name, salt and count, exactly as
			// encryption did.
			encryptBlock(passStr, payload, iteration, destBuffer, keyData);

			AesKeyWrap keyWrapper = new AesKeyWrap();
			byte[] unwrappedKey;

			try
			{
				byte[] bats = destBuffer.inputBuffer.getBytes();
				unwrappedKey = keyWrapper.unwrap(keyData.getBytes(), bats, 0, destBuffer.inputBuffer.length());
			}
			catch(Exception e)
			{
				throw new CryptoException(e, 115, IntFormatter.formatInts(2458, 54, 35));
			}

			byte[] data2 = unwrappedKey;
			CipherCodec codec = new CipherCodec();
			decrypted = codec.decrypt(data2, destBuffer);

			iteration = destBuffer.header.flags;

			// The session adopts the header's count, so a later encryption with this session uses
			// the same count.
			pbkdfIterations = iteration;
		}
		else if(destBuffer.header.isPadded())
		{
			CertificateHolder trustData = keyMaterial;
			HandshakeContext client = destBuffer.header.extras;

			// The one-time pair must have been stored in the header extras, or code 115 is thrown.
			if(client.isEmpty())
			{
				throw new CryptoException(115, IntFormatter.formatInts(1973, 60, 125));
			}

			ByteBuffer2 keyData = new ByteBuffer2();
			// Checks are on here, so parseKey rejects a key whose isActive returns true; the sizes
			// must then match, or code 110 is thrown.
			HandshakeContext remotePublic = parseKey(trustData, false);
			HandshakeContext publicKey = client;

			if(remotePublic.keySize() != publicKey.keySize())
			{
				throw new CryptoException(110, IntFormatter.formatInts(2033, 20, 122));
			}

			wrapKey(remotePublic, publicKey, destBuffer, keyData);

			ByteBuffer2 encodeData = new ByteBuffer2();

			// Kind 7 uses the wrapKey output directly, as encryption did; other kinds unwrap
			// inputBuffer with it.
			if(destBuffer.header.kind == 7)
			{
				encodeData.assign(keyData);
			}

			else
			{
				AesKeyWrap keyWrapper = new AesKeyWrap();

				try
				{
					byte[] encKey = keyWrapper.unwrap(keyData.getBytes(), destBuffer.inputBuffer.getBytes(), 0, destBuffer.inputBuffer.length());
					encodeData.setBytes(encKey);
				}
				catch(Exception e)
				{
					throw new CryptoException(e, 115, IntFormatter.formatInts(2053, 43, 100));
				}
			}

			byte[] data2 = encodeData.getBytes();

			CipherCodec codec = new CipherCodec();

			decrypted = codec.decrypt(data2, destBuffer);
		}
		else
		{
			throw new CryptoException(104, IntFormatter.formatInts(1357, 32, 6));
		}

		// A null result writes nothing and raises no error.
		if(decrypted != null)
		{
			try
			{
				outputStream.write(decrypted, 0, decrypted.length);
			}
			catch(IOException ioe)
			{
				throw new CryptoException(ioe, 112, IntFormatter.formatInts(1389, 19, 93));
			}
		}
	}

	public final void closeStreams()
	{
		try
		{
			// Only streams flagged by openStreams are closed and set to null, so a second call
			// does nothing; an IOException on the input skips the output block and becomes code
			// 304.
			if(closeInput && (inputStream != null))
			{
				inputStream.close();
				inputStream = null;
			}
			if(closeOutput && (outputStream != null))
			{
				// In-memory output is copied to outputData before closing, which is how getOutput
				// sees the result.
				if(outputStream instanceof ByteArrayOutputStream)
				{
					outputData.setBytes(((ByteArrayOutputStream)outputStream).toByteArray());
				}
				outputStream.close();
				outputStream = null;
			}
		}
		catch(IOException ioe)
		{
			throw new CryptoException(304, IntFormatter.formatInts(1027, 19, 124));
		}
	}

	public void execute()
	{
		if(rawMode)
		{
			// Raw mode needs only extraData; the key-material and password checks below are
			// skipped.
			if(extraData.size() <= 0)
			{
				throw new CryptoException(109, IntFormatter.formatInts(1046, 16, 94));
			}
		}

		else
		{
			// Each header kind needs its own input: keyMaterial for base and padded (110),
			// extraData for type six, secure and the range (109), and a password for extended
			// (108). All of these are checked before any stream is opened.
			if(((parameters.header.isBaseType()) || (parameters.header.isPadded())) && (keyMaterial == null))
			{
				throw new CryptoException(110, IntFormatter.formatInts(1062, 70, 3));
			}

			if((parameters.header.isTypeSix()) || (parameters.header.isSecureType()) || (parameters.header.isRangeThreeToFive()))
			{
				if(extraData.size() <= 0)
				{
					throw new CryptoException(109, IntFormatter.formatInts(1132, 43, 58));
				}
			}

			if(parameters.header.isExtended())
			{
				if(passwordBuffer.length() <= 0)
				{
					throw new CryptoException(108, IntFormatter.formatInts(1175, 51, 56));
				}
			}
		}

		// openStreams runs outside the try, so its own failures are not followed by closeStreams
		// here; it closes what it opened itself.
		openStreams();

		try
		{
			encryptAndWrite(parameters);
			writeHeader(parameters);
			// Cleared after writing, so a later run on this session starts with it empty.
			parameters.outputBuffer.clear();
		}

		finally
		{
			// Streams are released whether encryption or writing succeeds or fails.
			closeStreams();
		}
	}
}

/*
 * Wraps one digest-style engine chosen by a mode number and streams blocks through it. initCipher
 * maps the mode either to a primary engine, whose direction comes from secureMode and decrypting,
 * or to a keyed secondary engine. It also sets the state that processBlock advances: 0 or 1 before
 * data, 2 once the key from pendingBuffer is fed, and 4 or 3 after a final block, which the next
 * call resets. handleCommand reads and changes settings from configuration lines and re-runs
 * initCipher when a direction flag changes. Progress and messages go to an optional
 * EventListener2.
 */
package app.format;

import java.io.IOException;
import java.io.InputStream;

import errors.CryptoException;
import errors.EngineException;

/**
 * Cipher engine
 */
public class CipherEngine extends ClientSession
{
	/** open input stream */
	public InputStream input;

	/** <code>true</code> if input stream is to be closed by {@link #closeInputStream()} */
	public boolean closeInput;

	/** input buffer */
	public ByteBuffer2 inBuffer;

	/** state buffer */
	public Accumulator stateBuffer;

	/** output buffer */
	public ByteBuffer2 outBuffer;

	/** pending buffer */
	public ByteBuffer2 pendingBuffer;

	/** <code>true</code> if decryption mode is used */	
	public boolean decrypting;
	
	/** <code>true</code> if cipher engine is enabled */
	public boolean enabled;
	
	/** variant passed to Keccak modes */
	public int keySize;

	/** cipher mode */
	public int mode;
	
	/** cipher state */
	public int state;

	/** total byte length */
	public long totalLength;
	
	/** total bytes processed */
	public long processed;

	/** primary cipher engine */
	public DigestEngine primary;
	
	/** secondary cipher engine */
	public ByteHolder secondary;
	
	/** event listener */
	public EventListener2 listener;

	/**
	 * Set true by the constructor and cleared by CipherCodec.encryptBlocks; processBlock does not
	 * read it.
	 */
	public boolean first;

	/** <p>Constructor.</p>
	 */
	public CipherEngine(Object listener, Object crypto)
	{
		super(crypto);
		
		// A listener of any other type is ignored and listener stays null, so onMessage and
		// updateProgress report nothing.
		this.listener = null;
		if (listener instanceof EventListener2) this.listener = (EventListener2)listener;
		
		this.closeInput = false;
		this.input = null;
		this.inBuffer = new ByteBuffer2();
		this.outBuffer = new ByteBuffer2();
		this.pendingBuffer = new ByteBuffer2();
		this.stateBuffer = new Accumulator();		
		this.decrypting = false;
		
		// Default mode 2; initCipher below builds its engine at once, so an engine lookup failure
		// makes construction throw.
		this.mode = 2;
		
		initCipher();
		
		pendingBuffer.reset();
		stateBuffer.reset();
		inBuffer.reset();
		outBuffer.reset();
		// With closeInput false nothing is closed; the call only clears input.
		closeInputStream();

		this.totalLength = 0L;
		this.processed = 0L;

		this.state = 0;
		this.first = true;
		this.enabled = true;
		this.keySize = 1;
	}
	
	@Override
	public void onMessage(int code, String message)
	{
		if (listener != null) listener.notifyCode(code, message);		
	}

	/**
	 * A recognized key returns its current value when the line is bare, and otherwise sets it and
	 * answers with an empty string. Unrecognized keys go to ClientSession, and its answer is
	 * returned unchanged.
	 */
	@Override
	public String handleCommand(ConfigLine line)
	throws CryptoException
	{
		String answer = "";
		boolean handled = true;
		
		// The output size key is answered only on a bare line; a non-bare line with that key falls
		// through to the later tests and, if none match, to the superclass.
		if (line.matchesKey(StringPool.decode(31, 8, 121)) && line.bare)
		{
			return "" + getOutputSize();
		}
		else if (line.matchesKey(StringPool.decode(39, 11, 45)))
		{
			if (line.bare)
			{
				return "" + keySize;
			}
			else
			{
				// keySize reaches the engine only on a later processBlock in state 0, and only for
				// modes 17 to 20.
				keySize = line.asInt();			
			}
		}
		else if (line.matchesKey(StringPool.decode(50, 31, 50)))
		{
			if (line.bare)
			{
				return "" + enabled;
			}
			else
			{
				enabled = line.asBoolean();			
			}
		}
		else if (line.matchesKey(StringPool.decode(81, 19, 102)))
		{
			if (line.bare)
			{
				return super.handleCommand(line);
			}
			else
			{
				// The engine is rebuilt only when the flag actually changes, since initCipher
				// reads ClientSession.secureMode to pick the direction.
				if (ClientSession.secureMode != line.asBoolean())
				{
					super.handleCommand(line);
					initCipher();
				}
			}
		}
		else if (line.matchesKey(StringPool.decode(100, 15, 126)))
		{
			if (line.bare)
			{
				if (decrypting)
				{
					return StringPool.decode(115, 4, 54);
				}
				else
				{
					return StringPool.decode(119, 5, 48);
				}				
			}
			else
			{
				boolean decrypting0 = line.asBoolean();
				// Same rule for the direction: setting the current value keeps the engine and its
				// state.
				if (decrypting0 != decrypting) {
					decrypting = decrypting0;
					initCipher();
				}
			}
		}
		else
		{
			answer = super.handleCommand(line);
			handled = false;
		}
		
		// Setting a handled key always answers with an empty string.
		if (handled) answer = "";

		return answer;
	}
	
	/**
	 * Closes input only when closeInput is set; input is nulled in finally even if close fails and
	 * a code 304 error is thrown.
	 */
	public final void closeInputStream()
	{
		try
		{
			if (closeInput && input != null) input.close();
		}
		catch (IOException ioe)
		{
			throw new CryptoException(304, StringPool.decode(390, 19, 113));
		}
		finally
		{
			input = null;
		}
	}
	
	/**
	 * Rebuilding at once means an unknown or unavailable mode throws here, and any data already
	 * fed under the old mode is discarded.
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
		initCipher();
	}
	
	/** <p>Update progress.</p>
	 * 
	 * @param byteSkip
	 */
	public void updateProgress(long byteSkip)
	{
		// Non-positive skips change nothing. The percentage is -1 while totalLength is 0 and is
		// capped at 100; 100L keeps the product in long, e.g. 150 processed of 200 gives 75.
		if (byteSkip <= 0) return;
		
		this.processed += byteSkip;
		int perc = -1;
		
		if (this.totalLength > 0)
		{
			perc = (int)(100L * processed / totalLength);
			if (perc > 100) perc = 100;
		}
		
		if (listener != null) listener.reportProgress(this.processed, perc);
	}

	/** <p>Process block of data.</p>
	 * 
	 * @param data
	 * @param last
	 * @return output of the last block, empty otherwise
	 */
	public byte[] processBlock(byte[] data, boolean last)
	{
		final int inSize = data.length;
		
		// Each call starts with an empty output, so non-final calls return a zero-length array.
		outBuffer.reset();

		try
		{
			// States 4 and 3 mark a finished digest; the engine is reset and returned to its start
			// state so the same object can take a new message.
			if (state == 4)
			{
				primary.reset();
				state = 0;
			}
			else if (state == 3)
			{
				secondary.reset();
				state = 1;
			}
		}
		catch (EngineException exp)
		{
			throw new CryptoException(exp);
		}
			
		// A keyed engine receives the key from pendingBuffer exactly once, on the first block
		// after a reset, and then moves to state 2.
		if (state == 1)
		{
			try
			{
				Crypto.feedCipher(secondary, pendingBuffer.toByteArray());
			}
			catch (EngineException exp)
			{
				throw new CryptoException(exp);
			}
			state = 2;
		}
		else if (state == 0)
		{
			// modes 17 to 20 take a variant
			if (mode <= 20 && mode >= 17)
			{
				((KeccakSponge)primary).setVariant(keySize);
			}
		}
			
		// The final block completes the active engine and captures its output: state 2 uses the
		// keyed engine, any other state the primary one.
		if (last)
		{
			try
			{
				if (state == 2)
				{
					secondary.doFinal(data, 0, inSize);
					outBuffer.setBytes(Crypto.getData(secondary));
					state = 3;
				}
				else
				{
					primary.doFinal(data, 0, inSize);
					outBuffer.setBytes(Crypto.getData(primary));
					state = 4;
				}
			}
			catch (Exception exp)
			{
				// Engine errors become code 0 CryptoExceptions carrying the cause's description.
				throw new CryptoException(0, CryptoException.describe(exp));
			}
		}
		else
		{
			try
			{
				if (state == 2)
				{
					secondary.update(data, 0, inSize);
				}
				else
				{
					primary.update(data, 0, inSize);
				}
			}
			catch (Exception exp)
			{
				throw new CryptoException(0, CryptoException.describe(exp));
			}
		}
		
		return outBuffer.toByteArray();
	}

	/** <p>Initialize encryption or decryption cipher.</p>
	 * 
	 * @throws CryptoException
	 */
	public void initCipher()
	{
		// Both engines are cleared first, so only the one picked for the mode is non-null
		// afterwards.
		primary = null;
		secondary = null;

		int mode0;
		
		// secureMode takes precedence over decrypting: mode0 is 2 when secure, else 3 when
		// decrypting, else 1.
		if (secureMode) mode0 = 2;
		else if (decrypting) mode0 = 3;
		else mode0 = 1;
		
		try
		{
			switch (mode)
			{
			// Modes 0 to 9 and 17 to 22 take a primary engine and start in state 0. Modes 10 to 16
			// take a keyed ByteHolder and start in state 1, waiting for the key.
			case 0:
				primary = Crypto.getCipherForMode(StringPool.decode(124, 4, 106), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 1:
				primary = Crypto.getCipherForMode(StringPool.decode(128, 6, 4), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 2:
				primary = Crypto.getCipherForMode(StringPool.decode(134, 6, 65), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 3:
				primary = Crypto.getCipherForMode(StringPool.decode(140, 6, 61), mode0);
				primary.reset();
				state = 0;
			break;
				
			case 4:
				primary = Crypto.getCipherForMode(StringPool.decode(146, 6, 27), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 5:
				primary = Crypto.getCipherForMode(StringPool.decode(172, 3, 87), mode0);
				primary.reset();
				state = 0;
			break;

			case 6:
				primary = Crypto.getCipherForMode(StringPool.decode(175, 3, 49), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 7:
				primary = Crypto.getCipherForMode(StringPool.decode(178, 3, 15), mode0);
				primary.reset();
				state = 0;
			break;
				
			case 8:
				primary = Crypto.getCipherForMode(StringPool.decode(181, 9, 43), mode0);
				primary.reset();
				state = 0;
			break;

			case 9:
				primary = Crypto.getCipherForMode(StringPool.decode(190, 7, 75), mode0);
				primary.reset();
				state = 0;
			break;
			
			case 10:
				secondary = Crypto.getByteHolder(StringPool.decode(197, 7, 95));
				secondary.reset();
				state = 1;
			break;

			case 11:
				secondary = Crypto.getByteHolder(StringPool.decode(217, 8, 6));
				secondary.reset();
				state = 1;
			break;
			
			case 12:
				secondary = Crypto.getByteHolder(StringPool.decode(255, 10, 53));
				secondary.reset();
				state = 1;
			break;

			case 13:
				secondary = Crypto.getByteHolder(StringPool.decode(225, 10, 95));
				secondary.reset();
				state = 1;
			break;

			case 14:
				secondary = Crypto.getByteHolder(StringPool.decode(235, 10, 91));
				secondary.reset();
				state = 1;
			break;
			
			case 15:
				secondary = Crypto.getByteHolder(StringPool.decode(245, 10, 29));
				secondary.reset();
				state = 1;
			break;

			case 16:
				secondary = Crypto.getByteHolder(StringPool.decode(204, 13, 108));
				secondary.reset();
				state = 1;
			break;

			case 17:
				primary = Crypto.getCipherForMode(StringPool.decode(265, 8, 18), mode0);
				primary.reset();
				state = 0;
			break;

			case 18:
				primary = Crypto.getCipherForMode(StringPool.decode(273, 8, 11), mode0);
				primary.reset();
				state = 0;
			break;

			case 19:
				primary = Crypto.getCipherForMode(StringPool.decode(281, 8, 18), mode0);
				primary.reset();
				state = 0;
			break;

			case 20:
				primary = Crypto.getCipherForMode(StringPool.decode(289, 8, 43), mode0);
				primary.reset();
				state = 0;
			break;

			case 21:
				primary = Crypto.getCipherForMode(StringPool.decode(152, 10, 5), mode0);
				primary.reset();
				state = 0;
			break;
				
			case 22:
				primary = Crypto.getCipherForMode(StringPool.decode(162, 10, 127), mode0);
				primary.reset();
				state = 0;
			break;
			
			default:
				// An unknown mode leaves both engines null and throws code 101.
				state = 0;
				throw new CryptoException(101, StringPool.decode(297, 21, 89));
			}
		}
		catch (EngineException exp)
		{
			// The message depends on whether the lookup succeeded and the reset then failed, or
			// the lookup itself failed.
			if (primary != null || secondary != null)
			{
				throw new CryptoException(101, StringPool.decode(318, 20, 85));
			}
			else
			{
				throw new CryptoException(101, StringPool.decode(338, 21, 65));
			}
		}
	}

	public int getOutputSize()
	{
		int size = 0;
		
		// States 0 and 4 occur only with primary modes and states 1 to 3 with keyed ones, so the
		// block length comes from whichever engine is active.
		if (state == 0 || state == 4)
		{
			size = Crypto.getBlockLength(primary);
		}
		else
		{
			size = Crypto.getBlockLength(secondary);
		}		
		
		return size;
	}
}

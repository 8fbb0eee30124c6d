/*
 * Seals and opens a payload held in a ChannelBuffers set, optionally compressing it first. encrypt
 * checks the key, compresses when the header names an algorithm and serializes the header
 * parameters. It then runs one of two paths: an AEAD CipherSession, or a block cipher whose key is
 * split into a tag half and a cipher half, with the tag built by encryptBlocks on a CipherEngine.
 * Ciphertext goes to scratchBuffer and the tag to spareBuffer. outputBuffer holds the value passed
 * as the session's key data and folded into the tag. decrypt reverses the steps: it verifies,
 * decrypts, then decompresses.
 */
package app.format;

import errors.CryptoException;
import app.text.AppHelpers;

public class CipherCodec extends AbstractRecord
{

	/**
	 * Stores v big-endian in the eight bytes from off: each pass writes the low byte, starting at
	 * off+7, then shifts right. For example, 0x0102 gives six zero bytes, then 0x01, 0x02.
	 */
	public static void writeLong(long v, byte[] b, int off)
	{
		for (int i = 7; i >= 0; i--)
		{
			b[off + i]  = (byte)(v & 0xFF);
			v >>>= 8;
		}
	}
	
	/**
	 * Copies the first length/2 bytes, so a 32-byte key gives 16 bytes; for an odd length the last
	 * byte belongs to neither half.
	 */
	public static byte[] firstHalf(byte[] bytes)
	{
		byte[] answer = new byte[bytes.length/2];
		System.arraycopy(bytes, 0, answer, 0, bytes.length/2);
		return answer;
	}
	
	/**
	 * Copies length/2 bytes starting at length/2, e.g. bytes 16 to 31 of a 32-byte key.
	 */
	public static byte[] secondHalf(byte[] bytes)
	{
		byte[] answer = new byte[bytes.length/2];
		System.arraycopy(bytes, bytes.length/2, answer, 0, bytes.length/2);
		return answer;
	}
	
	/**
	 * Decryption needs the IV, ciphertext and tag buffers non-empty, and the input buffer must
	 * match the header: streaming headers must have no input, others that require input must have
	 * some. Encryption skips these checks because encrypt fills those buffers itself. Both
	 * directions reject a null key or one whose length differs from the header's key length.
	 */
	public final void checkArgs(byte[] key, ChannelBuffers buffers, boolean encrypt)
	{
		if (! encrypt)
		{
			if (buffers.header.isStreaming())
			{
				if (buffers.inputBuffer.size() > 0)
				{
					throw new CryptoException(101, IntFormatter.formatInts(95, 102, 9));
				}
			}
			else if (buffers.header.requiresInput() && buffers.inputBuffer.size() <= 0)
			{
				throw new CryptoException(101, IntFormatter.formatInts(197, 66, 46));
			}
	
			if (buffers.outputBuffer.size() <= 0)
			{
				throw new CryptoException(101, IntFormatter.formatInts(263, 55, 65));
			}
	
			if (buffers.scratchBuffer.size() <= 0)
			{
				throw new CryptoException(101, IntFormatter.formatInts(318, 64, 126));
			}
			
			if (buffers.spareBuffer.size() <= 0)
			{
				throw new CryptoException(101, IntFormatter.formatInts(382, 71, 37));
			}
		}
		
		if (key == null || buffers.header.getKeyLength() != key.length)
		{
			throw new CryptoException(101, IntFormatter.formatInts(453, 82, 106));
		}
	}
	
	/**
	 * Computes a keyed digest over four blocks on a fresh CipherEngine. The key half length picks
	 * the mode: 16 gives 13, 24 gives 14, and any other (32 from a 64-byte key) gives 15. All
	 * three modes use the keyed secondary engine.
	 */
	public static byte[] encryptBlocks(byte[] mid, byte[] aut, byte[] ivp, byte[] data, byte[] len, int korLen)
	{

		CipherEngine eng = new CipherEngine(null, new Object());
		
		if (korLen == 16)
			eng.setMode(13);
		else if (korLen == 24)
			eng.setMode(14);
		else
			eng.setMode(15);
		
		eng.first = false;
		// processBlock feeds pendingBuffer into the keyed engine on its first call, so the key
		// must be in place before any block.
		eng.pendingBuffer.setBytes(mid);
		
		eng.processBlock(aut, false);
		eng.processBlock(ivp, false);
		eng.processBlock(data, false);

		// Only the final call returns bytes: the length block closes the digest and its output is
		// the tag.
		return eng.processBlock(len, true);
	}
	
	public void encrypt(byte[] key, byte[] data, ChannelBuffers buffers0)
	{
		checkArgs(key, buffers0, true);
		
		String algo = buffers0.header.getAlgorithm();
		byte[] data0 = data;
		
		// A non-empty algorithm must equal Algorithms.NAME, otherwise encryption fails before any
		// data is touched; an empty one leaves data uncompressed.
		if (! StringUtils.isEmpty(algo))
		{
			if (algo.equals(Algorithms.NAME))
			{
				CompressionFilter cf = new CompressionFilter(null, new Object());
				cf.output = CompressionFilter.DEFAULT_OUTPUT;
				cf.pendingInput = data0;
				// trackChecksum is on only while finishOutput runs; the finally block turns it off
				// even when compression throws, and the compressed bytes are read from history.
				try
				{
					cf.trackChecksum = true;
					cf.history.reset();
					cf.finishOutput(true);
				}
				finally
				{
					cf.trackChecksum = false;
				}
				
				data0 = cf.history.toByteArray();
				
			}
			else
			{
				throw new CryptoException(102, IntFormatter.formatInts(609, 34, 52));
			}
		}
		
		ByteBuffer2 bf = new ByteBuffer2();
		// These header bytes are the auth data on the AEAD path and the first tag block on the
		// block path, so decrypt must rebuild the same bytes.
		buffers0.header.writeParams(bf);
		
		int CIPHER_LEN = buffers0.header.isAead() ? 16 - 4 /* 12 */ : 16; 
		
		// An empty outputBuffer is filled by AppHelpers.writeInt with CIPHER_LEN; a
		// caller-supplied one must already be exactly CIPHER_LEN bytes, e.g. 16 on the block path.
		if (buffers0.outputBuffer.size() <= 0)
			AppHelpers.writeInt(buffers0.outputBuffer, CIPHER_LEN);
		else
			if (CIPHER_LEN != buffers0.outputBuffer.size())
				throw new CryptoException(117, IntFormatter.formatInts(0, 11, 112));

		
		if (buffers0.header.isAead())
		{
			// AEAD path: cipher mode 6 with 128 key bits, outputBuffer as key data and the header
			// bytes as auth data.
			CipherSession cs0 = new CipherSession(this, this);
			cs0.cipherMode = 6;
			cs0.resetPadding();
			cs0.key.setBytes(key);
			cs0.setKeyData(buffers0.outputBuffer.toByteArray());
			cs0.setAuthData(bf.toByteArray());
			cs0.keyBits = 128;
			cs0.setInputData(data0);
			cs0.encrypt();
			buffers0.scratchBuffer.setBytes(cs0.getOutput());
			buffers0.spareBuffer.setBytes(cs0.authTag.toByteArray());
		}
		else if (buffers0.header.isBlockCipher())
		{
			int kl = key.length;
			
			// Only 32, 48 or 64 byte keys are accepted; they split into halves of 16, 24 or 32
			// bytes, matching the three digest modes of encryptBlocks.
			if (kl != 32 && kl != 48 && kl != 64)
				throw new CryptoException(106, IntFormatter.formatInts(535, 17, 20));
			
			byte[] gamma = buffers0.outputBuffer.toByteArray();
			byte[] lens  = new byte[8];
			// The length block holds the header length in bits, e.g. 20 header bytes give 160.
			writeLong(bf.size() *8, lens, 0);
			// The first half keys the tag and the second half keys the cipher.
			byte[] mid = firstHalf(key);
			byte[] left = secondHalf(key);
			
			CipherSession cs0 = new CipherSession(null, new Object());
			cs0.feedbackMode = 0;
			cs0.cipherMode = 0;
			cs0.setKeyData(gamma);
			cs0.resetPadding();
			cs0.key.setBytes(left);
			cs0.resetPadding();
			cs0.inputData.setBytes(data0);
			cs0.encrypt();
			byte[] encrypted = cs0.getOutput();

			// tag over the parameters, IV and ciphertext, keyed with the first key half
			byte[] hash = encryptBlocks(mid, bf.toByteArray(), gamma, encrypted, lens, kl / 2);
			// The tag is written with length kl/2, which decrypt checks against the stored tag's
			// length.
			buffers0.spareBuffer.writeTag(hash, kl / 2);
			buffers0.scratchBuffer.setBytes(encrypted);
		}
		else
		{
			throw new CryptoException(103, IntFormatter.formatInts(11, 33, 66));
		}
	}
	
	/**
	 * Runs checkArgs in decrypt mode, rebuilds the header bytes, then verifies and decrypts on the
	 * path the header selects. It then decompresses when the header names an algorithm; each
	 * failure surfaces as a CryptoException.
	 */
	public byte[] decrypt(byte[] key, ChannelBuffers buffers0)
	{
		byte[] answer;
		ByteBuffer2 bf = new ByteBuffer2();
		checkArgs(key, buffers0, false);
		buffers0.header.writeParams(bf);
		
		if (buffers0.header.isAead())
		{
			try 
			{
				CipherSession cs1 = new CipherSession(this, this);
				cs1.cipherMode = 6;
				cs1.resetPadding();
				cs1.key.setBytes(key);
				cs1.setKeyData(buffers0.outputBuffer.toByteArray());
				cs1.setAuthData(bf.toByteArray());
				byte[] authData0 = buffers0.spareBuffer.toByteArray();
				cs1.authTag.setBytes(authData0);
				cs1.setInputData(buffers0.scratchBuffer.toByteArray());
				cs1.decrypt();
				answer = cs1.getOutput();
			} 
			catch (Exception exp) 
			{
				// Any failure in the AEAD session, a tag mismatch included, is reported as code
				// 115 with the cause's description appended.
				throw new CryptoException(115, IntFormatter.formatInts(44, 18, 34) + 
																															CryptoException.describe(exp));
			} 
		}
		else if (buffers0.header.isBlockCipher())
		{
			byte[] gamma = buffers0.outputBuffer.toByteArray();
			byte[] cipherText = buffers0.scratchBuffer.toByteArray();
			byte[] ivp = buffers0.spareBuffer.toByteArray();
			int kl = key.length;
			
			if (kl != 32 && kl != 48 && kl != 64)
				throw new CryptoException(106, IntFormatter.formatInts(552, 17, 81));
			
			byte[] mid = firstHalf(key);
			byte[] left = secondHalf(key);
			byte[] lens  = new byte[8];
			
			writeLong(bf.size() *8, lens, 0);
			
			CipherSession cs0 = new CipherSession(null, new Object());
			cs0.feedbackMode = 0;
			cs0.cipherMode = 0;
			cs0.resetPadding();
			cs0.partialBlock.setBytes(gamma);
			cs0.resetPadding();
			cs0.key.setBytes(left);
			cs0.resetPadding();
			cs0.inputData.setBytes(cipherText);
			// A decryption failure only clears ok, so the tag is still computed and both kinds of
			// failure yield the same code 115 error.
			boolean ok = false;
			
			try
			{
				cs0.decrypt();
				ok = true;
			}
			catch (CryptoException exp)
			{
				// ok stays false
			}

			byte[] hash = encryptBlocks(mid, bf.toByteArray(), gamma, cipherText, lens, kl / 2);
			
			// The stored tag must be exactly kl/2 bytes and match the computed one byte for byte;
			// e.g. a 64-byte key needs a 32-byte tag.
			if (ivp.length != kl / 2) ok = false;
			
			for (int i = 0; i < kl / 2 && i < ivp.length; i++)
				if (hash[i] != ivp[i]) ok = false;
			
			if (! ok) 
			{
				throw new CryptoException(115, IntFormatter.formatInts(569, 40, 53));
			}
			
			// Plaintext is read only after the tag has been accepted.
			answer = cs0.getOutput();
		}
		else
		{
			throw new CryptoException(103, IntFormatter.formatInts(62, 33, 70));
		}
		
		String algo = buffers0.header.getAlgorithm();
		
		// Here an unknown algorithm is detected only after decryption and reported with code 102.
		if (algo.length() > 0)
		{
			if (! algo.equals(Algorithms.NAME))
			{
				throw new CryptoException(102, IntFormatter.formatInts(643, 34, 53));
			}
			
			try
			{
				CompressionFilter cf = new CompressionFilter(null, new Object());
				cf.output = CompressionFilter.DEFAULT_OUTPUT;
				cf.pendingInput = answer;
				try
				{
					cf.trackChecksum = true;
					cf.history.reset();
					cf.decodeInput();
				}
				finally
				{
					cf.trackChecksum = false;
				}
				
				answer = cf.history.toByteArray();				

			}
			catch (CryptoException exp)
			{
				// A CryptoException from decoding becomes code 102 with the original message
				// appended; the inner finally has already turned trackChecksum off.
				throw new CryptoException(102, IntFormatter.formatInts(677, 30, 21) + exp.getMessage());
			}
		}
		
		return answer;
	}
	
}

/*
 * Encrypts and decrypts single 8-byte blocks in place by running three KeyScheduleUtil passes over
 * two little-endian 32-bit words, each pass with its own key array. encryptBlock applies scn
 * forward, sck inverse and kn forward, and decryptBlock undoes this with kn inverse, sck forward
 * and scn inverse. The instance side sets 64-bit block and bit lengths and builds different engine
 * types for the two directions.
 */
package app.format;

import errors.CipherKeyException;

public class BlockCipher64 extends ByteChecks {

	   public static void decryptBlock(byte[] block, int[] kn, int[] sck, int[] scn) {
		   int[] X=new int[2];
			for (int i=0; i<2; i++) {
				// Byte 0 becomes the low byte of X[0] and byte 7 the high byte of X[1]; the masks
				// keep each byte's sign extension out of the higher bits.
				X[i] = block[i*4] & 0xff
						| (block[i*4+1] << 8) & 0xff00
						| (block[i*4+2] << 16) & 0xff0000
						| (block[i*4+3] << 24) & 0xff000000 ;
			}
			KeyScheduleUtil.cipherInverse(X, kn);

			KeyScheduleUtil.cipherForward(X, sck);

			KeyScheduleUtil.cipherInverse(X, scn);

			for (int i=0; i<2; i++) {
				// Unsigned shifts write the words back in the same byte order they were read in.
				block[i*4]=(byte)X[i];
				block[i*4+1]=(byte)(X[i]>>>8);
				block[i*4+2]=(byte)(X[i]>>>16);
				block[i*4+3]=(byte)(X[i]>>>24);
			}
	   }

	   

	   public static void encryptBlock(byte[] block, int[] kn, int[] sck, int[] scn) {
		   int[] X=new int[2];
			for (int i=0; i<2; i++) {
				X[i] = block[i*4] & 0xff
						| (block[i*4+1] << 8) & 0xff00
						| (block[i*4+2] << 16) & 0xff0000
						| (block[i*4+3] << 24) & 0xff000000 ;
			}
			KeyScheduleUtil.cipherForward(X, scn);

			KeyScheduleUtil.cipherInverse(X, sck);

			KeyScheduleUtil.cipherForward(X, kn);

			for (int i=0; i<2; i++) {
				block[i*4]=(byte)X[i];
				block[i*4+1]=(byte)(X[i]>>>8);
				block[i*4+2]=(byte)(X[i]>>>16);
				block[i*4+3]=(byte)(X[i]>>>24);
			}
	    }
	   
	   @Override
	   public void setKey(byte[] newKey) throws CipherKeyException {
			super.setKey(newKey);
			validateKeyLength(key);
			validateKeyLength(key);
			if (key.length==24)	{
				validateKeyLength(key);
			}
		}
	   
	    public BlockCipher64() {
		    keyRanges = new KeyRange[]{new KeyRange(128, 192, 64)};
		    keySize = 128;
		    blockLength=64;
			bitLength=64;
		}
	    
	    @Override
	    public ByteTransform createEncryptor(byte[] key, byte[] iv) {
	    	return new EncryptorEngine(key, iv, mode, padding, bitLength);
	    }
	    
	    @Override
	    public ByteTransform createDecryptor(byte[] key, byte[] iv) {
	    	return new IntKeyEngine(key, iv, mode, padding, bitLength);
	    }

		
}

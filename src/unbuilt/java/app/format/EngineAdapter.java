/*
 * Forwards each operation to one of two engines chosen by the static ClientSession.secureMode
 * flag: an ArchiveWriter when the flag is set, otherwise an RsaCrtEngine. The single engine field
 * is cast on every call, so it must be of the type that matches the flag at call time, or a
 * ClassCastException follows.
 */
package app.format;

import app.errors.CodedException;
import app.errors.CryptoException;

public class EngineAdapter {
	public AbstractRangeSet engine;

	/**
	* Construct an EngineAdapter object.
	*/
	public EngineAdapter(AbstractRangeSet outer, int flags) {
		engine = outer;
	}

	public int getState() {
		// CryptoException is checked and this method declares none, so it is wrapped in
		// CodedException and rethrown.
		try {
			return Crypto.getKeyBits(engine);
		} catch (CryptoException e) {
			throw new CodedException(e);
		}
	}

	public void submitRequest(CertRecord sigIn) throws CryptoException {
		// The flag is read on each call, so changing it between calls switches which cast and
		// method are used.
		if (ClientSession.secureMode) {
			((ArchiveWriter) engine).store(sigIn);
		} else {
			((RsaCrtEngine) engine).submit(sigIn);
		}
	}

	public boolean verify(byte[] key, String className, byte[] methodName, boolean isPublic, int hDescriptor, boolean simplify) throws CryptoException {
		if (ClientSession.secureMode) {
			return ((ArchiveWriter) engine).check(key, className, methodName, isPublic);
		} else {
			return ((RsaCrtEngine) engine).verify(key, className, methodName, isPublic, className, hDescriptor, simplify);
		}
	}

	public byte[] finish(byte[] key, boolean isPublic, byte[] s, Object i, String stream) throws CryptoException {
		if (ClientSession.secureMode) {
			return ((ArchiveWriter) engine).finishPart(key, isPublic, s, i, stream);
		} else {
			return ((RsaCrtEngine) engine).finish(key, isPublic, s, i, stream);
		}
	}

	public void reset() {
		// Clears the key fields of whichever engine the flag selects; the fields of the other
		// engine type are not touched.
		if (ClientSession.secureMode) {
			((ArchiveWriter) engine).privateKey = null;
			((ArchiveWriter) engine).publicKey = null;
		} else {
			((RsaCrtEngine) engine).modulus = null;
			((RsaCrtEngine) engine).publicExponent = null;
			((RsaCrtEngine) engine).privateExponent = null;
			((RsaCrtEngine) engine).primeP = null;
			((RsaCrtEngine) engine).primeQ = null;
			((RsaCrtEngine) engine).primeExponentP = null;
			((RsaCrtEngine) engine).primeExponentQ = null;
			((RsaCrtEngine) engine).crtCoefficient = null;
		}
	}

	public byte[] update(byte[] key, boolean isPublic, byte[] s, Object i, String stream) throws CryptoException {
		if (ClientSession.secureMode) {
			return ((ArchiveWriter) engine).updatePart(key, isPublic, s, i, stream);
		} else {
			return ((RsaCrtEngine) engine).update(key, isPublic, s, i, stream);
		}
	}
}

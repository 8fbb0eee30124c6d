/*
 * Encodes a session key as a nested ASN.1 SEQUENCE: integer 0, an algorithm sequence of two OIDs,
 * then an OCTET STRING (tag 4) wrapping an inner sequence. The inner sequence holds integer 1, the
 * raw private bytes, and optionally the public key bits under explicit tag [1].
 */
package app.format;

import encoding.EncodingException;

public class ConnectionPacket
		extends TlvReader
{

	public KeyMaterial session;

	public ConnectionPacket()
	{
		// 48 is 0x30, the universal SEQUENCE tag.
		expectedTag = 48;
	}

	@Override
	public void encodeTo(TlvBuffer out) throws EncodingException
	{
		TlvBuffer obj = new TlvBuffer();
		TlvBuffer seq = new TlvBuffer();
		seq.setSequence();
		seq.writeOidText(AlgConstants.ALGORITHM_OID);
		seq.writeOidText(session.getTypeName());
		TlvBuffer dat = new TlvBuffer();
		dat.setSequence();
		dat.writeInt(1);
		dat.writeTlv(session.rawPrivate, 4);

		// The public element is written only when both shared-secret arrays are non-null and
		// non-empty.
		if (session.sharedSecretX != null && session.sharedSecretY != null
				&& session.sharedSecretX.length > 0 && session.sharedSecretY.length > 0)
		{
			// Optional [1] element, written only when both arrays are non-empty.
			byte[] bit = session.encodeKeys(false);
			TlvBuffer pub = new TlvBuffer();
			pub.beginIndefinite(0xA1); // explicit [1]
			pub.writeBitString(bit, 3);
			pub.endConstructed();
			dat.appendElement(pub);
		}
		obj.setSequence();
		obj.writeInt(0);
		obj.appendEncoded(seq.encode());
		obj.writeTlv(dat.getEncodedBytes(), 4);
		out.appendEncoded(obj.encode());
	}
}

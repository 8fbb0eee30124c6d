package app.format;

import java.util.Vector;

import errors.CodedException;

/**
 * Frame with a numeric type (0 to 13) and flag bits; fillItems emits its type name and, for types
 * in group A or B, the issuer-chain keys.
 */
public class TypedFrame extends RecordBuilder
{
	public int type;

	public int flags;

	/**
	 * Labels are built once at class load; each index matches the type value returned by
	 * getTypeName.
	 */
	public static final String typeLabel0 = TripleFormatter.format(0, 5, 62);

	public static final String typeLabel1 = TripleFormatter.format(5, 5, 69);

	public static final String typeLabel2 = TripleFormatter.format(10, 5, 50);

	public static final String typeLabel3 = TripleFormatter.format(15, 5, 1);

	public static final String typeLabel4 = TripleFormatter.format(20, 5, 51);

	public static final String typeLabel5 = TripleFormatter.format(25, 5, 113);

	public static final String typeLabel6 = TripleFormatter.format(30, 5, 39);

	public static final String typeLabel7 = TripleFormatter.format(35, 5, 22);

	public static final String typeLabel8 = TripleFormatter.format(40, 5, 80);

	public static final String typeLabel9 = TripleFormatter.format(45, 5, 11);

	public static final String typeLabel10 = TripleFormatter.format(50, 5, 121);

	public static final String typeLabel11 = TripleFormatter.format(55, 5, 75);

	public static final String typeLabel12 = TripleFormatter.format(60, 4, 70);

	public static final String typeLabel13 = TripleFormatter.format(64, 6, 16);

	public ByteBuffer2 buffer = new ByteBuffer2();

	public TypedFrame()
	{
		reset2();
	}

	public int getFlags()
	{
		return flags;
	}

	public boolean isGroupA()
	{
		return type == 6 || type == 7 || type == 8 || type == 13;
	}

	public boolean isGroupB()
	{
		return type == 3 || type == 4 || type == 5 || type == 9
				|| type == 10 || type == 11;
	}

	/**
	 * Clears the inherited state first, then type, flags and buffer, so a reused frame starts from
	 * type 0 with no flags.
	 */
	public void reset2()
	{
		reset();
		type = 0;
		flags = 0;
		buffer.clear();
	}

	public String getTypeName()
	{
		switch (type)
		{
		case 0:
			return typeLabel0;
		case 1:
			return typeLabel1;
		case 2:
			return typeLabel2;
		case 3:
			return typeLabel3;
		case 4:
			return typeLabel4;
		case 5:
			return typeLabel5;
		case 6:
			return typeLabel6;
		case 7:
			return typeLabel7;
		case 8:
			return typeLabel8;
		case 9:
			return typeLabel9;
		case 10:
			return typeLabel10;
		case 11:
			return typeLabel11;
		case 12:
			return typeLabel12;
		case 13:
			return typeLabel13;
		}

		// Types outside 0 to 13 yield an empty name rather than an exception.
		return "";
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	@Override
	public void fillItems(Vector v2)
	{
		addItem(v2, TripleFormatter.format(70, 3, 118), getTypeName(),
				2);

		// Only grouped types with some flag set rebuild optionalKeys; otherwise the keys already
		// held are used as they are.
		if (flags != 0 && (isGroupA() || isGroupB()))
		{
			// Bits 1, 2 and 4 need a non-restricted entry and a non-empty subject; the check runs
			// before optionalKeys is cleared, so a throw leaves the old keys in place.
			if (((flags & 1) != 0 || (flags & 2) != 0 || (flags & 4) != 0)
					&& (cursor.entry != null && cursor.entry.restricted || Base64Codec
							.isEmpty(cursor.getSubject())))
				throw new CodedException(205, TripleFormatter.format(73, 91, 87));

			optionalKeys.clear();

			Vector v = new Vector();

			KeyCodec.addIssuerChain(cursor, buffer.getString(), v);

			for (int i = 0; i < v.size(); ++i)
			{
				CertificateHolder cr2 = (CertificateHolder) v.get(i);

				String str = Base64Codec.newString(cr2.getEncodedBytes());

				optionalKeys.items.addElement(str);
			}
		}

		StringList sl = optionalKeys;

		// With bit 1 set and no keys, the value is set to an empty string, not "[]".
		if ((flags & 1) != 0 && (isGroupB() || isGroupA()))
		{
			ByteBuffer2 b2 = new ByteBuffer2();

			// builds a bracketed, comma-separated list of quoted keys
			if (sl.size() != 0)
			{
				ByteBuffer2 b22 = new ByteBuffer2();

				b2.appendChar('[');

				for (int i = 0; i < sl.size(); ++i)
				{
					if (i > 0)
					{
						b2.appendChar(',');
					}

					b2.appendChar('"');
					b22.setString(sl.get(i));
					b22.replace(IntFormat
							.encodeSecond(141, 27, 127), "");
					b22.replace(IntFormat.encodeSecond(168,
							25, 0), "");
					b22.replace("\r\n", "");
					b22.trim();
					b2.appendString(b22.getString());
					b2.appendChar('"');
				}

				b2.appendChar(']');
			}

			setValue(b2.getString());
		}

		// Bits 2 and 4 read sl.get(0), so they assume at least one key, even for types outside
		// groups A and B.
		if ((flags & 2) != 0)
		{
			CertificateHolder cr = new CertificateHolder(7, sl
					.get(0), "", "*");
			
			encodeInto(cr.entry.host, hostBuf);
		}

		if ((flags & 4) != 0)
		{
			CertificateHolder cr2 = new CertificateHolder(7, sl
					.get(0), "", "*");

			encodeInto(cr2.entry.path, pathBuf);
		}

		// Bit 8 always fails, but only after the other bits have already written their output.
		if ((flags & 8) != 0)
			throw new CodedException(206, TripleFormatter.format(164, 56, 58));
	}
}

/*
 * Parses a header of semicolon-separated name=value pairs into a cookie: the first pair supplies
 * name and value, three named attributes are looked up, and one attribute name sets a flag. parse
 * tokenizes first, then joins parameters split as name*0, name*1 and percent-decodes extended
 * values before building the result. Two cookies are equal when their names and their second and
 * third attributes match, and a String equals a cookie with that name.
 */
package app.format;

import java.util.Vector;

/**
 * Cookie values
 */
public class Cookie extends AbstractRecord
{
	/** <code>false</code> for cookies built by {@link #parse(String)} */
	public boolean parsed;
	
	/** cookie name */
	public String name;
	
	/** cookie value */
	public String value;
	
	/** value of the first looked-up attribute */
	public String firstAttribute;
	
	/** value of the second looked-up attribute */
	public String secondAttribute;

	/** value of the third looked-up attribute */
	public String thirdAttribute;
	
	/** <code>true</code> if the flag attribute is present */
	public boolean flagged;
	
	/** <p>Constructor.</p>
	 */
	public Cookie()
	{
		// Starts with empty strings, so equals and hashCode see no null fields; parsed is true
		// here.
		this("", "", "", "", "", false, true);
	}
	
	/** <p>Constructor.</p>
	 * 
	 * @param name
	 * @param value
	 * @param firstAttribute
	 * @param secondAttribute
	 * @param thirdAttribute
	 * @param flagged
	 * @param parsed
	 */
	public Cookie(String name, String value, String firstAttribute, String secondAttribute, String thirdAttribute, boolean flagged, boolean parsed)
	{
		this.name = name;
		this.value = value;
		this.firstAttribute = firstAttribute;
		this.secondAttribute = secondAttribute;
		this.thirdAttribute = thirdAttribute;
		this.flagged = flagged;
		this.parsed = parsed;
	}
	
	@Override
	public String toString()
	{
		// Only name and value; the attributes are left out.
		return name + "=" + value;
	}

	@Override
	public boolean equals(Object obj)
	{
		// A String is compared with the name alone; another cookie is compared on name and the
		// second and third attributes, ignoring value and the first attribute.
		if (obj instanceof String)
		{
			return name.equals(obj);
		}
		else if (obj instanceof Cookie)
		{
			Cookie chost = (Cookie)obj;
			return name.equals(chost.name) && secondAttribute.equals(chost.secondAttribute) && thirdAttribute.equals(chost.thirdAttribute);
		}

		return super.equals(obj);
	}
	
	@Override
	public int hashCode()
	{
		// hashCode follows the name-based equals, so equal cookies hash alike.
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public Object clone()
	throws CloneNotSupportedException
	{
		return super.clone();
	}
	
	/** <p>Parse cookie.</p>
	 * 
	 * @param cookieString
	 * @return cookie object, or <code>null</code>
	 */
	public static Cookie parse(String cookieString)
	{
		Vector pairs = new Vector();
		char[] chars = new char[0];
		
		// Null or empty input leaves chars empty, so the loops do nothing and parse returns null.
		if (cookieString != null && cookieString.length() > 0) chars = cookieString.toCharArray();
		
		String name = "";
		int ichar = 0;
		int mode = 0; // 0=name, 1=value
		boolean quote = false;
		int via = 0;
		int kchar;
		
		for (kchar = ichar; kchar < chars.length; kchar++)
		{
			char cc = chars[kchar];
		
			if (mode == 0)
			{
				// A segment ended by ';' before any '=' adds no pair; scanning restarts after the
				// ';'.
				if (cc == ';')
				{
					ichar = kchar + 1;
				}
				else if (cc == '=')
				{
					name = NameValue.extractValue(chars, ichar, kchar, true, false);
					ichar = kchar + 1;
					mode = 1;
				}
			}
			else if (mode == 1)
			{
				if (cc == '"')
				{
					// Quotes toggle, so a ';' inside a quoted value stays part of it.
					quote = !quote;
				}
				else if (cc == ';' && !quote)
				{
					String value = NameValue.extractValue(chars, ichar, kchar, true, true);
					pairs.addElement(new NameValue(name, value));
					ichar = kchar + 1;
					mode = 0;
				}
			}
		}
		
		// A value running to the end of input has no closing ';', so it is flushed here with kchar
		// equal to the length.
		if (mode == 1)
		{
			String value = NameValue.extractValue(chars, ichar, kchar, true, true);
			pairs.addElement(new NameValue(name, value));
		}
		
		// join continued parameters ("name*0", "name*1", ...) and split charset'locale'value
		NameValue prior = null;
		String baseName = "";
		
		for (int kpair = 0; kpair < pairs.size(); kpair++)
		{
			NameValue pair = (NameValue)pairs.elementAt(kpair);
			String xname = pair.name;
			String xvalue = pair.value;
			via = xname.indexOf("*0");
			
			// For a first part such as title*0*, via is 5: baseName becomes title* and the pair is
			// renamed title so it can collect later parts.
			if (via > 0)
			{
				baseName = xname.substring(0, via + 1);
				pair.name = xname.substring(0, via);				
				prior = pair;
			}
			
			// A trailing '*' marks an extended value of the form charset'locale'text, split only
			// when the charset is non-empty. For example, UTF-8''a%20 gives charset UTF-8, an
			// empty locale and the text a%20, with charset and locale kept in comment and domain.
			if (xname.endsWith("*"))
			{
				if (via < 0) pair.name = xname.substring(0, xname.length() - 1);
				int via0 = xvalue.indexOf('\'', 0);
				int via1 = xvalue.indexOf('\'', via0 + 1);
				if (via0 > 0 && via1 > via0)
				{
					String charset = xvalue.substring(0, via0);
					String locale = xvalue.substring(via0 + 1, via1);
					xvalue = xvalue.substring(via1 + 1);
					pair.comment = charset;
					pair.domain = locale;
				}
				pair.secure = true;
				pair.value = xvalue;
			}
			
			// A later part starting with baseName, such as title*1, is appended to the first part
			// and removed, and kpair-- revisits the index now holding the next pair. A
			// non-matching name ends the run and is revisited with prior cleared.
			if (prior != null && via < 0)
			{
				if (xname.startsWith(baseName))
				{
					prior.value += xvalue;
					pairs.removeElementAt(kpair);
				}
				else
				{
					prior = null;
					baseName = "";
				}

				kpair--;
			}
		}
		
		// decode percent-escaped bytes of extended values
		for (int kpair = 0; kpair < pairs.size(); kpair++)
		{
			NameValue pair = (NameValue)pairs.elementAt(kpair);
			boolean xsecure = pair.secure;
			
			if (xsecure && xsecure)
			{
				String value = pair.value;
				String charset = pair.comment;
				byte[] data = StringUtils.getUtf8Bytes(value);
				ByteArrayBuilder bab = new ByteArrayBuilder();
				bab.charset = charset;

				// Each '%' takes the next two characters as hex for one byte, e.g. a%20b gives
				// 'a', 0x20, 'b'; the bytes are then decoded with the charset kept in comment.
				for (int kdata = 0; kdata < data.length; kdata++)
				{
					byte byt = data[kdata];
					
					if (byt == '%')
					{
						byte[] ubyt = new byte[1];
						StreamCodec.decodeHexBytes(data, kdata + 1, ubyt, 0, 2);
						byt = ubyt[0];
						kdata += 2;
					}
					
					bab.writeInt(byt);
				}
				
				pair.value = bab.decode();
			}
		}
		
		if (pairs.size() > 0)
		{
			NameValue pair = (NameValue)pairs.elementAt(0);
			String name1 = pair.name;
			String value1 = pair.value;
			String firstAttribute = NameValue.findValue(pairs, StringPool.formatFirstTriple(0, 7, 62));
			String secondAttribute = NameValue.findValue(pairs, StringPool.formatFirstTriple(7, 6, 77));
			String thirdAttribute = NameValue.findValue(pairs, StringPool.formatFirstTriple(13, 4, 113));			
			String flagKey = StringPool.formatFirstTriple(17, 6, 124);
			boolean flagged = false;
			
			// The flag test ignores case and checks every pair, the first one included.
			for (int kpair = 0; kpair < pairs.size(); kpair++)
			{
				if (flagKey.equalsIgnoreCase(((NameValue)pairs.elementAt(kpair)).name))
				{
					flagged = true;
					break;
				}
			}					
			
			return new Cookie(name1, value1, firstAttribute, secondAttribute, thirdAttribute, flagged, false);
		}
		else
		{
			return null;
		}
	}
}

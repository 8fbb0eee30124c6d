/*
 * Parses one text line of the form key = value into a trimmed key, a value, an optional bracketed
 * index taken out of the key, and a bare flag for lines without '='. asLong, asInt and asBoolean
 * convert the stored value on each call and throw CodedException 202 naming the key and value when
 * it cannot be read. getNumber parses the index once and caches it.
 */
package app.format;

import errors.CodedException;
import util.StringUtils;

public class ConfigLine
{

    public String key;
    public String value;
    public boolean bare;
    public int cachedNumber;
    public String index;

    public ConfigLine(String s)
    {
        key = "";
        value = "";
        bare = false;
        cachedNumber = -1;
        index = "";
        // A null or empty line keeps the defaults: empty key, value and index, and not bare.
        if (s != null && s.length() != 0)
        {
            int i = s.indexOf("=");
            if (i == -1)
            {
                bare = true;
                key = s.trim();
            } else
            {
                // Only the first '=' splits the line, so a=b=c gives key a and value b=c.
                key = s.substring(0, i).trim();
                if (i < s.length() - 1)
                {
                    value = s.substring(i + 1).trim();
                }
                // A leading double quote is removed, and a trailing one only when the value is
                // longer than one character, so "abc" becomes abc and a lone " becomes empty.
                if (value.startsWith("\""))
                {
                    int k = value.length();
                    if (k > 1 && value.charAt(k - 1) == '"')
                    {
                        k--;
                    }
                    value = value.substring(1, k);
                }
            }
            // The first '[' in the key starts the index, which runs to the next ']' or to the end
            // of the key; the bracket part is cut out, so port[3] gives key port and index 3, and
            // a[b]c gives key ac and index b.
            i = key.indexOf("[");
            if (i != -1)
            {
                int j = key.indexOf("]", i);
                int l = j;
                if (j < 0)
                {
                    l = key.length();
                }
                if (l != i)
                {
                    index = key.substring(i + 1, l).trim();
                }
                String s1 = key.substring(0, i);
                String s2;
                if (l != key.length())
                {
                    s2 = key.substring(l + 1);
                } else
                {
                    s2 = "";
                }
                key = (new StringBuilder()).append(s1).append(s2).toString();
                return;
            }
        }
    }

    public long asLong()
        throws CodedException
    {
        String s;
        long l;
        s = value.toLowerCase().trim();
        try
        {
            // The value was lower-cased, so both 0x and 0X select hex; any parse failure, an empty
            // value included, becomes CodedException 202.
            if (s.startsWith("0x"))
            {
                l = Base64Codec.parseHexLong(s.substring(2));
            } else
            {
                l = Long.parseLong(s);
            }
        }
        catch (Exception exception)
        {
            throw new CodedException(202, StringUtils.concat((new StringBuilder()).append(IntFormat.encodeSeventh(90, 26, 84)).append(key).append(IntFormat.encodeSeventh(116, 4, 30)), value, "]"));
        }
        return l;
    }

    public boolean asBoolean()
        throws CodedException
    {
        String s = value.toLowerCase().trim();
        if (!s.equals("1") && !s.equals(IntFormat.encodeSeventh(0, 3, 25)) && !s.equals(IntFormat.encodeSeventh(3, 4, 73)))
        {
            if (!s.equals("0") && !s.equals("no") && !s.equals(IntFormat.encodeSeventh(7, 5, 73)))
            {
                throw new CodedException(202, StringUtils.concat((new StringBuilder()).append(IntFormat.encodeSeventh(12, 29, 120)).append(key).append(IntFormat.encodeSeventh(41, 4, 25)), value, "]"));
            } else
            {
                return false;
            }
        } else
        {
            return true;
        }
    }

    public int asInt()
        throws CodedException
    {
        String s;
        int i;
        s = value.toLowerCase().trim();
        // The word forms are checked before numeric parsing and map straight to 1 or 0; a hex
        // value is narrowed to int by the cast.
        if (s.equals("1") || s.equals(IntFormat.encodeSeventh(45, 3, 28)) || s.equals(IntFormat.encodeSeventh(48, 4, 94)))
        {
            return 1;
        }
        if (s.equals("0") || s.equals("no") || s.equals(IntFormat.encodeSeventh(52, 5, 25)))
        {
            return 0;
        }
        try
        {
            if (s.startsWith("0x"))
            {
                i = (int)Base64Codec.parseHexInt(s.substring(2));
            } else
            {
                i = Integer.parseInt(s);
            }
        }
        catch (Exception exception)
        {
            throw new CodedException(202, StringUtils.concat((new StringBuilder()).append(IntFormat.encodeSeventh(57, 29, 4)).append(key).append(IntFormat.encodeSeventh(86, 4, 96)), value, "]"));
        }
        return i;
    }

    public boolean isBare()
    {
        return bare;
    }

    public boolean matchesKey(String s)
    {
        return Base64Codec.equalsIgnoreCaseStr(key, s);
    }

    public int getNumber()
    {
        // A failed parse leaves -1, so a non-numeric index is parsed again on every call and -1 is
        // returned; a negative index is also re-parsed each time, since only values of 0 or more
        // skip this check.
        if (cachedNumber < 0)
        {
            try
            {
                cachedNumber = Integer.parseInt(index);
            }
            catch (Exception exception) { }
        }
        return cachedNumber;
    }

    public String getValue()
    {
        return value;
    }

    public String getKey()
    {
        return key;
    }

    public String getText()
    {
        return value;
    }
}

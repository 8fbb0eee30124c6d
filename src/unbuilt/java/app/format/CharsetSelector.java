package app.format;

import java.util.Locale;
import java.util.Vector;

import app.errors.AppException;

public class CharsetSelector extends Base64Codec
{
    public String charset;              // Current charset setting.
    public int mode;                    // Converting mode, 0 or 1.
    public Vector names = new Vector();  // List of encodings names for current mode.
    public static Vector encodings;     // List of all supported encodings.
    public String language;
    static
    {
        // Creates a list of supported encodings.
        encodings = new Vector();
        encodings.addElement("");
        encodings.addElement(Base64Codec.ASCII_CHARSET);
    }
    public CharsetSelector(boolean useCurrentLocale)
    {
        // Initializes the mode according to current locale.
        if(useCurrentLocale)
        {
            // Gets current locale ID.
            Locale locale = Locale.getDefault();
            // Tests if the locale belong to Japan.
            if(locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE))
            {
                setMode(1);
            }
            else
            {
                setMode(0);
            }
        }
    }
    public String getLanguage()
    {
        if(this.language == null)
            return "";
        else
            return this.language;
    }
    // Sets the system charset and mode.
     public void setMode(int mode)
    {
        String language = "";
        String charset = "";
        // Get the charset for each mode.
        switch(mode)
        {
        case 0:
        default:
                this.language = null;
            this.charset = null;
        break;
        case 1:
            this.charset = charset = UTF16_CHARSET;
            this.language = language;
            break;
        }
        // Validates the mode.
        if(mode < 0 || mode >= 2)
        {
            mode = 0;
        }
        // Remember current mode.
        this.mode = mode;
        // Updates the selector elements.
        this.names = new Vector();

        switch(mode)
        {
         case 0:
        default:
            // Adds the empty name and ASCII.
            this.names.addElement(language);
            this.names.addElement(Base64Codec.ASCII_CHARSET);
            break;
        case 1:
            this.names.addElement(language);
            this.names.addElement(Base64Codec.ASCII_CHARSET);
            this.names.addElement(charset);
            break;
        }
    }
    // Decodes a byte array into a Unicode string according to current mode.
    public String decode(byte[] buffer)
    {

        // If no language charset is set, the default decoding is used.
        String s = this.language;
        return s != null && s.length() > 0 ? decodeWithCharset(buffer, 0, buffer.length, this.language) : Base64Codec.newString(buffer);

    }
    // Encodes a Unicode string into a byte array according to current mode.
    public byte[] encode(String text) throws AppException
    {
        // Uses the platform default if no charset is selected.
        String charset = this.charset;
        return charset != null && charset.length() > 0 ? Base64Codec.getBytesWithCharset(text, this.charset) : text.getBytes();
    }
    public void setSpec(String name)
    {
        // Initializes the language name.
        if(name == null) name = "";
        // Gets the language and charset names.
        int index = name.indexOf("/");
        String languagePart = index == -1 ? name : name.substring(0, index);
        if(index != -1) index++;
        String charsetPart = index == -1 ? name : name.substring(index);
        // Forces the same charset if none is found.
        this.language = languagePart;
        this.charset = charsetPart;
    }
}

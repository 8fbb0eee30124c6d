package app.format;

/**
 * Parses a stream header piece by piece; pending holds the number of bytes wanted next.
 */
public class ZlibTransform extends StreamFilter
{
    public int flags = 0;                       // Flag byte.
    private static final int state100 = 100;    // Initial state, the first three bytes are expected.
    private static final int state110 = 110;    // The flag byte is expected.
    private static final int state120 = 120;    // The remaining six fixed header bytes are expected.
    private static final int state130 = 130;    // The two-byte length of the extra data is expected.
    private static final int state131 = 131;    // The extra data is expected.
    private static final int state140 = 140;    // First zero-terminated field, read a byte at a time.
    private static final int state150 = 150;    // Second zero-terminated field, read a byte at a time.
    private static final int state160 = 160;    // Two trailing header bytes are expected.
    public int state = state100;

    public ZlibTransform()
    {
        new ByteBuffer2();
        // Initializes the first state to get the first three bytes.
        this.pending = 3;
        this.state = state100;
    }

    /**
     * Processes the requested bytes and sets the next state and the count of bytes wanted next.
     */
    public void onOutput(byte[] data, int offset, int len)
    {
        // Each state can transition to another state at any moment.
        switch(this.state)
        {
        case state100:
            // Fetches the flag byte.
            this.state = state110;
            this.pending = 1;
            break;
        case state110:
            // Stores the flag byte and fetches the rest of the fixed header.
            this.flags = data[offset];
            this.pending = 6;
            this.state = state120;
            break;
        case state120:
            // Checks for optional extra data.
            if((this.flags & 0x04) != 0)
            {
                this.state = state130;
                this.pending = 2;   // Extra data length.
            }
            // Checks for the optional zero-terminated fields and trailing bytes.
            else if((this.flags & 0x08) != 0)
            {
                this.state = state140;
                this.pending = 1;
            }
            else if((this.flags & 0x10) != 0)
            {
                this.state = state150;
                this.pending = 1;
            }
            else if((this.flags & 0x02) != 0)
            {
                this.state = state160;
                this.pending = 2;
            }
            else
            {
                this.pending = 0;   // Data.
            }
            break;
        case state130:
            // Determines the length of the extra data.
            int extraLen = (data[offset] & 0xff) + ((data[offset + 1] & 0xff) << 8);
            // Determines whether to skip the extra data.
            if(extraLen > 0)
            {
                this.state = state131;
                this.pending = extraLen;
            }
            else if((this.flags & 0x08) != 0)
            {
                this.state = state140;
                this.pending = 1;
            }
            else if((this.flags & 0x10) != 0)
            {
                this.state = state150;
                this.pending = 1;
            }
            else if((this.flags & 0x02) != 0)
            {
                this.state = state160;
                this.pending = 2;
            }
            else
            {
                this.pending = 0;   // Data.
            }
            break;
        case state131:
            this.pending = 0;   // Data.
            // Checks for the optional zero-terminated fields and trailing bytes.
            if((this.flags & 0x08) != 0)
            {
                this.state = state140;
                this.pending = 1;
            }
            else if((this.flags & 0x10) != 0)
            {
                this.state = state150;
                this.pending = 1;
            }
            else if((this.flags & 0x02) != 0)
            {
                this.state = state160;
                this.pending = 2;
            }
            break;
        case state140:
            // Loops until a null byte is found.
            if((byte)(data[offset] & 0xff) == 0)
            {
                if((this.flags & 0x10) != 0)
                {
                    this.state = state150;
                    this.pending = 1;
                }
                else if((this.flags & 0x02) != 0)
                {
                    this.state = state160;
                    this.pending = 2;
                }
                else
                {
                    this.pending = 0;
                }
            }
            break;
        case state150:
            // Loops until a null byte is found.
            if((byte)(data[offset] & 0xff) == 0)
            {
                // Checks for the optional trailing bytes.
                if((this.flags & 0x02) != 0)
                {
                    this.state = state160;
                    this.pending = 2;
                }
                else
                {
                    this.pending = 0;
                }
            }
            break;
        case state160:
            this.pending = 0;
            break;
        default:
            break;
        }
    }
}

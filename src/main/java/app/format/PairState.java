package app.format;

/**
 * Internal pair state
 */

public class PairState
{
    public int offset = 0;
    public int stride = 1;

    /**
     * Constructs a state
     */
    public PairState(int type)
    {
        if (type==1)
            stride = 3;
    }

}

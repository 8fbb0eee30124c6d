package app.format;

/**
 * Holds two byte arrays.
 */
public class DerParts
{
    public byte[] part1;           // first part
    public byte[] part2;           // second part
}

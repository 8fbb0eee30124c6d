/*
 * Abstract holder for a KeyRange array and a size count.
 */
package app.format;

public abstract class AbstractRangeSet {

    public int size;
    public KeyRange ranges[];
}

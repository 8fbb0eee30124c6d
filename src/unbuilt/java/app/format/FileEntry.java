/*
 * Entry record of public fields: two strings, four longs, a counter, byte arrays, two item vectors
 * and flags.
 */
package app.format;

import java.util.Vector;

public class FileEntry extends AbstractRecord
{
	public String nameA="";
	public String nameB="";
	public long offset;
	public long length;
	public long sequence;
	public long checksum;
	public int count=0;
	public byte[] keyBytes;
	public Vector itemsA;
	public Vector itemsB;
	public int level;
	public boolean flagged;
	public byte[] payload;
	public byte[] tailBytes;
	public FileEntry()
    {
		keyBytes=LineEndings.EMPTY_BYTES;
		itemsA=new Vector();
		itemsB=new Vector();
		// keyBytes and tailBytes start as one shared LineEndings.EMPTY_BYTES array, so replace
		// them rather than writing into them.
		tailBytes=keyBytes;
	}

	@Override
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}

}

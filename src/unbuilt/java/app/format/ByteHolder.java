package app.format;

import errors.InvalidDataException;

public abstract class ByteHolder extends Digest {

	public byte[] data=new byte[0];

  /**
   * Set the data
   *
   * @param d data
   */
  public void setData(byte[] d) throws InvalidDataException
  {
    // Stores a copy, so later changes to the caller's array do not reach this object; a null
    // argument throws NullPointerException.
    data=(byte[])d.clone();
  }
}

/*
 * Stack state kept in public fields: a 16-slot int array, its capacity and a count.
 */
package app.format;

/**
 * Integer stack
 */
public class IntStack {
	public int[] values=new int[16];
	public int capacity=16;
	public int size=0;
}

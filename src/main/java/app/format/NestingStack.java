package app.format;

public class NestingStack {
	public String[] names;
	public int[] counts;
	public int[] flags;
	public int capacity;
	public int depth;
	public int marker;

	public NestingStack() {
		names = new String[16];
		counts = new int[16];
		flags = new int[16];
		capacity = 16;
		depth = 0;
		marker = 0;
	}

	/**
	* Clear the flag at the current depth and go up one level.
	*/
	public void pop() {
		if (depth < capacity) {
			flags[depth] = 0;
		}
		--depth;
	}

	/**
	* Return the current section name.
	*/
	public String currentName() {
		return names[depth - 1];
	}

	/**
	* Increment the count of the current level.
	*/
	public void increment() {
		++counts[depth - 1];
	}
}

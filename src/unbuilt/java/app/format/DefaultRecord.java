package app.format;

/**
 * Adds no members to BaseAsnStructure, and its constructor does only the superclass's work.
 */
public class DefaultRecord extends BaseAsnStructure {

	public DefaultRecord() {
	}

}

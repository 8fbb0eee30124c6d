/*
 * Declares an engine that adds nothing to BaseCipherEngine.
 */
package app.format;

public class DefaultCipherEngine extends BaseCipherEngine
{
	
}

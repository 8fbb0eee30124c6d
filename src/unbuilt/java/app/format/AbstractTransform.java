/*
 * Declares an abstract subclass of AbstractRangeSet that adds no members of its own.
 */
package app.format;

public abstract class AbstractTransform extends AbstractRangeSet
{
}

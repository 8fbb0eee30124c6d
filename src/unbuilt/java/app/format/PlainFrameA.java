package app.format;

/**
 * Adds nothing to AdaptiveFilter; it exists as a distinct type.
 */
public class PlainFrameA extends AdaptiveFilter
{
}

package app.format;

public class ElementHeader extends AdaptiveFilter
{
}

package app.format;

public class DefaultOutcome extends BaseAsnStructure
{
}

package app.norlavo;

/**
 * Parent-child link in the JSON tree.
 */
public final class ParentLink {
    @ij.c_2("id")
    private final int id;

    @ij.c_2("parentId")
    private final Integer parentId;

    /**
     * parentId is an Integer, so it may be null.
     */
    public ParentLink(int i, Integer num) {
        this.id = i;
        this.parentId = num;
    }
}

/*
 * Pairs a node id with its parent's id for Gson; Gson omits a null parentId under its default
 * settings.
 */
package app.norlavo;

/**
 * Parent-child link in the JSON tree.
 */
public final class ParentLink {
    @com.google.gson.annotations.SerializedName("id")
    private final int id;

    @com.google.gson.annotations.SerializedName("parentId")
    private final Integer parentId;

    public ParentLink(int i, Integer num) {
        this.id = i;
        this.parentId = num;
    }
}

/*
 * Base for Gson-serialized nodes holding an id and a type code; subclasses read only the id
 * through its getter.
 */
package app.norlavo;

/**
 * Base node with id and type.
 */
public abstract class IdentifiedNode {

    @com.google.gson.annotations.SerializedName("id")
    private final int id;

    @com.google.gson.annotations.SerializedName("type")
    private final int type;

    public IdentifiedNode(int i, int i2) {
        this.id = i;
        this.type = i2;
    }

    public final int getId() {
        return this.id;
    }
}

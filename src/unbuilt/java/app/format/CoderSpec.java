/*
 * Holds an input spec and an output spec as ByteBuffer2 text, plus flagBits and an idLength that
 * defaults to 2; the four-argument constructor fills all four, and the getters return the specs as
 * strings.
 */
package app.format;

public class CoderSpec extends AbstractRecord {
    public ByteBuffer2 inputSpec = new ByteBuffer2();
    public ByteBuffer2 outputSpec = new ByteBuffer2();
    public int flagBits = 0;
    public int idLength = 2;

    public CoderSpec() {
    }

    public String getOutputSpec() {
        return this.outputSpec.asString();
    }

    public String getInputSpec() {
        return this.inputSpec.asString();
    }

    public CoderSpec(String inputSpec, String outputSpec, int idLength, int flagBits) {
        this.inputSpec.setText(inputSpec);
        this.outputSpec.setText(outputSpec);
        this.flagBits = flagBits;
        this.idLength = idLength;
    }
}

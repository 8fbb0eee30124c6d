package app.format;

public interface AttributeSink extends AttributeSinkBase {
}

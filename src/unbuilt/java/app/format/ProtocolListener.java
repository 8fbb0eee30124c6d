/*
 * Marker interface that adds no members to AttributeSinkBase.
 */
package app.format;

public interface ProtocolListener extends AttributeSinkBase
{

}

/*
 * Abstract layer over CipherEngineBase that declares no members.
 */
package app.format;

public abstract class CipherSpecBase extends CipherEngineBase {
}

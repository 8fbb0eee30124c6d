package service

/**
 * The arguments a special-service screen can be opened with (SpecialServiceActivity reads the
 * payload from its intent extras; nothing reads a field of it yet).
 */
class ServiceArgs {
    class Payload : java.io.Serializable
}

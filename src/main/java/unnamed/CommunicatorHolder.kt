package unnamed

/**
 * The host app as the kits' communicator, set once by the app start. The kits read it before they
 * act, so that a use before the start fails at once.
 */
object CommunicatorHolder {

    @JvmStatic
    lateinit var communicator: Any
}

package unnamed

/**
 * The host app as the alert popups' communicator, set once by the app start. The screens read it before they show
 * a popup, so that a popup shown before the start fails at once.
 */
object AlertPopupsInit {

    @JvmStatic
    lateinit var communicator: Any
}

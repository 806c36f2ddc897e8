package injection

/** Fills the `@Inject` fields of the messaging screens by hand: one overload a screen. */
object Injector {

    // Screens of the messaging settings, dialogs and pickers

    // Screens of the conversation details, blocking, gallery and search
}

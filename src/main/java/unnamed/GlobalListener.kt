package unnamed

/**
 * The type of the listener that [ListenerHolder] keeps for the whole app.
 */
interface GlobalListener

package callers

/** A caller of an action with one argument: the same type as actions.Action. */
typealias ActionCaller<P> = actions.Action<P>

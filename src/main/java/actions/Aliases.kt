package actions

/** Other names of the action types. */
typealias ValueAction<T> = Action<T>

typealias ToastAction = action.Action

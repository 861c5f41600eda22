package actions

/** Other names of the action types. */
typealias ToastAction = action.Action

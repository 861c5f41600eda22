package contract

/** Marks the app's own fragments. */
interface FragmentContract

package holders

/** Holds a value that must be set before it is read. */
class ValueHolder<T> {
    /**
     * A private sentinel, so null is a valid value once set.
     */
    private var held: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = held.also { check(it !== UNSET) { "value not set" } } as T
        set(value) {
            held = value
        }

    private companion object {
        val UNSET = Any()
    }
}

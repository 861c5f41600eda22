package options

/**
 * A class with no members, state or behaviour.
 */
class ScreenOptions

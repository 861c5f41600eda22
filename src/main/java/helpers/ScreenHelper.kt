package helpers

/**
 * A class with no members, state or behaviour.
 */
class ScreenHelper

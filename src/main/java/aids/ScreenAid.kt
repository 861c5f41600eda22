/*
 * A marker interface with one empty default implementation.
 */
package aids

interface ScreenAid

class DefaultScreenAid : ScreenAid

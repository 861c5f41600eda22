/*
 * An empty class with no members or state.
 */
package tools

class ScreenTool

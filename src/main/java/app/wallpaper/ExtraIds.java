/*
 * Holds one fixed integer id in a public, non-final static field.
 */
package app.wallpaper;

public abstract class ExtraIds {
    public static int extraId = 2131689554;
}

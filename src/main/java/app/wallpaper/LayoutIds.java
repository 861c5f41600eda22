/*
 * Holds fixed integer layout ids and copies five of them into the names screen code reads.
 * layoutIdE and layoutIdG get no alias.
 */
package app.wallpaper;

public abstract class LayoutIds {
    public static int layoutIdA = 2131427356;
    public static int layoutIdB = 2131427357;
    public static int layoutIdC = 2131427358;
    public static int layoutIdD = 2131427359;
    public static int layoutIdE = 2131427360;
    public static int layoutIdF = 2131427387;
    public static int layoutIdG = 2131427457;

    /**
     * The layouts under the names the screens read.
     */
    public static int menuWithDownload = layoutIdA;
    /**
     * Each alias takes its value once, at class initialization, and does not follow later changes
     * to the letter fields.
     */
    public static int legacyMenuWithDownload = layoutIdB;
    public static int legacyMenuWithoutDownload = layoutIdC;
    public static int menuWithoutDownload = layoutIdD;
    public static int wallpaperPreview = layoutIdF;
}

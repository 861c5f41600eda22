/*
 * Holds fixed integer ids in public static fields, then exposes a second set of names for some of
 * the same values, which screen code reads. The last of those names takes its id from the
 * generated R class instead of a fixed number.
 */
package app.wallpaper;

public abstract class DrawableIds {
    /**
     * These fields are not final, so any code can reassign them at run time.
     */
    public static int drawableIdA = 2131230789;
    public static int drawableIdB = 2131230794;
    public static int drawableIdC = 2131230828;
    public static int drawableIdD = 2131230831;
    public static int drawableIdE = 2131230832;
    public static int drawableIdF = 2131230833;
    public static int drawableIdG = 2131230834;
    public static int drawableIdH = 2131230835;
    public static int drawableIdI = 2131230836;
    public static int drawableIdJ = 2131230841;
    public static int drawableIdK = 2131230842;
    public static int drawableIdL = 2131230843;
    public static int drawableIdM = 2131230844;
    public static int drawableIdN = 2131230845;
    public static int drawableIdO = 2131230867;
    public static int drawableIdP = 2131230878;
    public static int drawableIdQ = 2131230930;
    public static int drawableIdR = 2131230937;
    public static int drawableIdS = 2131230938;
    public static int drawableIdT = 2131230997;
    public static int drawableIdU = 2131230998;
    public static int drawableIdV = 2131230999;
    public static int drawableIdW = 2131231037;
    public static int drawableIdX = 2131231071;
    public static int drawableIdY = 2131231082;
    public static int drawableIdZ = 2131231099;

    /**
     * Of this group, only CapA, CapB, CapC, CapG and CapH are given a named alias below. CapD,
     * CapE and CapF are reachable only by their letter names.
     */
    public static int drawableIdCapA = 2131231114;
    public static int drawableIdCapB = 2131231115;
    public static int drawableIdCapC = 2131231118;
    public static int drawableIdCapD = 2131231127;
    public static int drawableIdCapE = 2131231220;
    public static int drawableIdCapF = 2131231230;
    public static int drawableIdCapG = 2131231235;
    public static int drawableIdCapH = 2131231236;

    /**
     * The view ids under the names the screens read.
     */
    public static int menuContainer = drawableIdC;
    /**
     * Each alias copies its source value once, when the class initializes. Reassigning drawableIdD
     * afterwards does not change downloadButton.
     */
    public static int downloadButton = drawableIdD;
    public static int favoriteButton = drawableIdE;
    public static int lockscreenButton = drawableIdF;
    public static int setWallpaperButton = drawableIdG;
    public static int shareButton = drawableIdH;
    public static int systemIntentButton = drawableIdI;
    /**
     * Among the lowercase letter fields, only C through I, O, Q and T through V have aliases. The
     * rest are used only under their letter names.
     */
    public static int controlsToggle = drawableIdO;
    public static int elementText = drawableIdQ;
    public static int downloadConfirmation = drawableIdT;
    public static int lockscreenConfirmation = drawableIdU;
    public static int wallpaperConfirmation = drawableIdV;
    public static int previewImage = drawableIdCapA;
    public static int progressBar = drawableIdCapB;
    public static int progressOverlay = drawableIdCapC;
    public static int messageIcon = drawableIdCapG;
    public static int messageText = drawableIdCapH;
    /**
     * Unlike the other aliases, this value comes from the generated resource class, so it follows
     * the resource build rather than a number written here.
     */
    public static int fragmentContainer = com.fenneza.eltevel.R.id.fragment_container;
}

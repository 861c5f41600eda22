/*
 * Callbacks for interstitial lifecycle events, plus a status report carrying an int.
 */
package ui.interstitial;

public interface InterstitialListener
{
    void onStatus(int p1);
    
    void onOpen();
    
    void onLoad();
    
    void onDismiss();
    
    void onShow();
    
    void onReady();
}

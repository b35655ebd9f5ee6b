/*
 * Holds a generated integer resource id for an app-name string; the class cannot be instantiated.
 */
package priv.songxusheng.easyadapter;

public final class R$string
{
    public static final int app_name = 2131820577;
    
    private R$string() {
    }
}

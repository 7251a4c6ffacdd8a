// Stand-in for Firebase In-App Messaging's InAppMessageLayoutConfig: the message window's size, flags, gravity and animation.
package app.overlay;

public class LayoutConfig {
    public Integer windowWidth;
    public Integer windowHeight;
    public Integer windowFlags;
    public Integer gravity;
    public boolean animate;
}

// Stand-in for Firebase In-App Messaging's FiamAnimator, which slides a message in.
package app.overlay;

public class EntryAnimator {
}

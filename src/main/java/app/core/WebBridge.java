package app.core;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** The web view that the app hands to the SDK, held weakly so the page can go away. */
public final class WebBridge {
    public WeakReference<WebView> webViewRef;
}

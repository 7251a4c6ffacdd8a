/*
 * Callback interface that receives a kotlin.Result through its single onResult method.
 */
package app.listener;

import kotlin.Result;

public interface ResultListener {
    void onResult(Result result);
}

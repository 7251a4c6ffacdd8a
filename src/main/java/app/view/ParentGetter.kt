/*
 * Callable reference to ViewParent.getParent. invoke casts its argument to ViewParent, so any
 * other type throws ClassCastException. A shared instance lives in the companion.
 */
package app.view

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ParentGetter : FunctionReferenceImpl(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0), Function1<Any, Any?> {

  override fun invoke(p0:Any): ViewParent? {
    return (p0 as ViewParent).getParent()
  }
  companion object {
    val instance :ParentGetter = ParentGetter()
  }
}

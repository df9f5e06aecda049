/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value, null included,
 * to that function.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

class FunctionObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Equality and hash code depend only on the wrapped function, so two adapters around the same
   * function instance compare equal.
   */
  override fun equals(param: Any?): Boolean {
    return  (param is androidx.lifecycle.Observer<*> && param is kotlin.jvm.internal.FunctionAdapter) && function == param.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun onChanged(param: Any?) {
    function.invoke(param)
  }
}

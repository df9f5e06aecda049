/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it. Equality and hash come from
 * the lambda, so two wrappers around one lambda compare equal.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any?>(
    private val function: (T) -> Unit,
) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must also expose a function delegate, and the two are equal exactly when
     * the wrapped lambdas are equal.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && other is FunctionAdapter && (function == other.functionDelegate)

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}

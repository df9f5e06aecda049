/*
 * Runs clearAllLocations as a two-argument coroutine body. invoke ignores the scope and passes the
 * continuation through, returning whatever the suspend call returns, which may be the suspension
 * marker. The constructor keeps only the DAO and does not store the continuation it is given.
 */
package com.zomato.library.locations.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The body that {@link ZLocationDAO#clearZlocationDB()} launches: it clears the table. */
public final class ZLocationDAO$clearZlocationDB$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ZLocationDAO dao;

    public ZLocationDAO$clearZlocationDB$2(ZLocationDAO dao, Continuation<? super ZLocationDAO$clearZlocationDB$2> completion) {
        this.dao = dao;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return dao.clearAllLocations(continuation);
    }
}

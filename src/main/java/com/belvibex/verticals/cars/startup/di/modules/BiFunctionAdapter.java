/*
 * Wraps a target object as a java.util.function.BiFunction whose apply forwards both arguments
 * according to kind.
 */
package com.belvibex.verticals.cars.startup.di.modules;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class BiFunctionAdapter implements BiFunction {

    /** Selects which call {@link #apply} forwards {@link #target} to. */
    public final int kind;
    public final Object target;

    public BiFunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o1, Object o2) {
        // Kind 0 invokes target as a Function2; kind 1 casts it to Function2 and any other value
        // casts it to Job, both casting o2 to Throwable, so a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
        case 0:
            return ((Function2) (this.target)).invoke(o1, o2);
        case 1:
            return FutureKt.a((Function2) (this.target), o1, (Throwable) o2);
        default:
            return FutureKt.b((Job) (this.target), o1, (Throwable) o2);
        }
    }
}

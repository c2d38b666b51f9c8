/*
 * Implements a java.util.function.Function whose behaviour is fixed by the integer given at
 * construction. Value 0 maps a reflective Field to its name, and value 1 maps a Jackson
 * AnnotatedMethod to its full name. Every other value casts the input to a DynamicScheme and
 * passes it to one static MaterialDynamicColors method, so one class stands in for many distinct
 * single-purpose functions. The input's runtime type must match the selected branch, or apply
 * throws ClassCastException.
 */
package com.amplifyframework.util;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.lang.reflect.Field;
import java.util.function.Function;

public final class a_2 implements Function {
    /**
     * Branch selector, final, so an instance takes the same branch on every call for its whole
     * life.
     */
    public final int a;

    /**
     * The value is not range-checked here; anything outside 0 to 28 simply falls to the default
     * branch in apply.
     */
    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The switch runs on every call rather than once at construction, so the choice costs one
        // jump per apply.
        switch (a) {
            case 0:
                // Casting null succeeds, but getName on it then throws NullPointerException; a
                // non-Field input throws ClassCastException instead.
                return ((Field) obj).getName();
            case 1:
                return ((AnnotatedMethod) obj).getFullName();
            case 2:
                // Cases 2 through 28 all share one shape: cast to DynamicScheme, then call a
                // different static method and return its result unchanged.
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.f2((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.K1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.z1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.K0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            // Catches every value not listed above, for example 29, 100 or -1, so no selector ever
            // reaches the end of apply without returning.
            default:
                return MaterialDynamicColors.u((DynamicScheme) obj);
        }
    }
}

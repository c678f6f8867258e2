/*
 * Thin wrappers over java.util.Objects, plus two null checks that return their argument.
 */
package com.raltevo.android.vhbuildertools.util2;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ObjectUtils {

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... objects) {
        return Objects.hash(objects);
    }

    @NonNull
    public static <T> T requireNonNull(T obj) {
        //noinspection ConstantConditions
        obj.getClass();
        return obj;
    }


    @NonNull
    public static <T> T requireNonNullWithMessage(T obj, @NonNull String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }


}

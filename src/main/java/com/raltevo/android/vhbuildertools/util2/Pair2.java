/*
 * Mutable pair whose equality and hash depend on both fields; either field may be null.
 */
package com.raltevo.android.vhbuildertools.util2;

import androidx.annotation.NonNull;

public class Pair2<F, S> {

    public F first;
    public S second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) o;
        return ObjectUtils.areEqual(p.first, first) && ObjectUtils.areEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // Because of the XOR, swapped pairs hash alike and pairs with two equal halves hash to 0;
        // for example, (a, b) and (b, a) collide.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}

/*
 * Appends a short identity tag for an object: its simple class name, then '{' and its identity
 * hash in hex, or null.
 */
package com.raltevo.android.vhbuildertools.util2;

public class ObjectFormatter {

    public static void appendIdentity(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
            return;
        }
        String id;
        id = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name minus its package is used;
        // a.b.Outer$1 becomes Outer$1.
        if (id.length() <= 0) {
            id = obj.getClass().getName();
            int lastDot = id.lastIndexOf('.');
            if (lastDot > 0) {
                id = id.substring(lastDot + 1);
            }
        }
        builder.append(id);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

}

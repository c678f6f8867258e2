/*
 * Empty final class with no fields, methods or behavior at all.
 */
package com.raltevo.android.vhbuildertools.zh;

public final class s {
}

/*
 * Same targets and default retention as MemberMarker, under a separate annotation type.
 */
package com.raltevo.android.vhbuildertools.markers2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberMarkerCopy {
}

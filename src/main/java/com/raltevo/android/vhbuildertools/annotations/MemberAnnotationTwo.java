/*
 * Empty marker for parameters, methods or fields, kept in class files but absent at runtime.
 */
package com.raltevo.android.vhbuildertools.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberAnnotationTwo {

}

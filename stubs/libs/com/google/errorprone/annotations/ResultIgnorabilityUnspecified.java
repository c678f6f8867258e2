// Stand-in for com.google.errorprone.annotations.ResultIgnorabilityUnspecified, an annotation the
// Play services code carries that no served error_prone_annotations version holds. It marks a
// method whose result callers may or may not use; nothing reads it.
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.PACKAGE})
public @interface ResultIgnorabilityUnspecified {
}

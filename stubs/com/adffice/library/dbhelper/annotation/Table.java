// Stand-in for the adffice DB helper's table annotation (library not served; names per the team's NAMES.md):
// marks a class stored by DBHelper, with its table name (the class's simple name when empty).
package com.adffice.library.dbhelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    String name() default "";
}

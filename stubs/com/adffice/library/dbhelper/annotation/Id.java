// Stand-in for the adffice DB helper's id annotation (library not served; names per the team's NAMES.md):
// marks the primary-key field; an int/long id is assigned by the database when it is 0 on save.
package com.adffice.library.dbhelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}

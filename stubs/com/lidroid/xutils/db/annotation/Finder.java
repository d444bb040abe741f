// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A List field filled, when its entity is read, with the rows of the element's table whose
 * targetColumn equals this entity's valueColumn. It is not a column itself.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Finder {
    String valueColumn();

    String targetColumn();
}

// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The key column. An int or long key is filled by SQLite (autoincrement); without this annotation
 * a field named id or _id is the key.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}

// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Table of an entity class. execAfterTableCreated holds statements, joined by ';', that run once
 * when DbUtils creates the table.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";

    String execAfterTableCreated() default "";
}

/*
 * Runtime-retained marker annotation with no members to set.
 */
package com.rockerhieu.emojicon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NoProguard {
}

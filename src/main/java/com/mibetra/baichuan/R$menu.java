/*
 * Holds the two menu resource IDs, both with type byte 0x0e.
 */
package com.mibetra.baichuan;

public final class R$menu {
    public static final int home = 0x7f0e0000;
    public static final int searchview_item = 0x7f0e0001;
}

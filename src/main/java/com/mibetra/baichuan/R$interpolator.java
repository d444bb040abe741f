/*
 * Interpolator resource IDs under the 0x7f05 prefix. Load them with
 * AnimationUtils.loadInterpolator.
 */
package com.mibetra.baichuan;

public final class R$interpolator
{
    public static final int linear = 0x7f050000;
    public static final int pull_cycle = 0x7f050001;

}

/*
 * Integer resource IDs under the 0x7f0b prefix. Read each value with Resources.getInteger.
 */
package com.mibetra.baichuan;

public final class R$integer
{
    public static final int abc_max_action_buttons = 0x7f0b0000;
    public static final int activity_switch_anim_duration = 0x7f0b0001;
    public static final int floating_number_limit = 0x7f0b0002;

}

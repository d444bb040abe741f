/*
 * Three public string fields and no behaviour; a plain data holder.
 */
package com.mibetra.baichuan.network;

public class FSTicket {
    public String EV;
    public String N;
    public String V;
}

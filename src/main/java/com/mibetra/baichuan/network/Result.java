/*
 * Status, codes and message taken from a response's Result element attributes.
 */
package com.mibetra.baichuan.network;

public class Result {
    public String status;
    public String code;
    public String subCode;
    public String message;

}

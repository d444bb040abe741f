/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.mibetra.baichuan.fw.account;

public class SignOutEvent
{
}

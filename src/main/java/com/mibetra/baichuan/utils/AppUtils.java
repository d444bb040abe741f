/*
 * Declares an empty utility class with no fields or methods.
 */
package com.mibetra.baichuan.utils;

public class AppUtils{
}

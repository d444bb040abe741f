/*
 * Package-private interface that declares no members.
 */
package com.mibetra.baichuan.fw.contact.provider;

interface DbSchema {
}

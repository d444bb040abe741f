package com.mibetra.baichuan.qixin.beans;

/**
 * A colleague as named in a message, e.g. the one an @-mention picks.
 */
public class AEmpSimpleEntity {
    public String name;
}

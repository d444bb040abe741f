package com.mibetra.baichuan.qixin.beans;

/**
 * A locally kept message of MsgLocalEntity.
 */
public class AShortMessageLocalEntity {
}

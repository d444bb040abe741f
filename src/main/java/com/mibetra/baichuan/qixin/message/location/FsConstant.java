package com.mibetra.baichuan.qixin.message.location;

/** 地图itent常量定义类*/
public class FsConstant {
}

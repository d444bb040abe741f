package com.mibetra.baichuan.qixin.beans;

import java.util.List;

/**
 * The circles and colleagues a location check is matched against.
 */
public class AEmployeeData {
    public List<CircleEntity> circles;
    public List<AEmpSimpleEntity> employees;
}

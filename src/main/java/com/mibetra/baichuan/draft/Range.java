/*
 * Serializable range row linking an ID-to-name map to a draft through draftID and a numeric
 * rangeType.
 */
package com.mibetra.baichuan.draft;

import java.io.Serializable;
import java.util.HashMap;

public class Range implements Serializable {

    public static class RangeType {
    }

    private static final long serialVersionUID = 4559146770129614001L;
    public int rangeID;
    public int draftID;
    public int rangeType;
    public HashMap<Integer, String> rangeMap = null;
}

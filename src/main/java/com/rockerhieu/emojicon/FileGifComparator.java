/*
 * Orders strings alphabetically without regard to case, by comparing their upper-cased forms.
 */
package com.rockerhieu.emojicon;

import java.util.Comparator;

public class FileGifComparator implements Comparator<String> {

    //为关键字排序写的比较方法
    @Override
    public int compare(String lhs, String rhs) {
        return lhs.toUpperCase().compareTo(rhs.toUpperCase());
    }
}

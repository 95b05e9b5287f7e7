/*
 * Null-tolerant helper that returns a list's size, or zero for null.
 */
package com.dralavo.ballballconsult.util;

import java.util.List;

/**
 * Try to avoid NPE
 */
public class SafeObjects {

    public static int listSize(List list) {
        return list == null ? 0 : list.size();
    }

}

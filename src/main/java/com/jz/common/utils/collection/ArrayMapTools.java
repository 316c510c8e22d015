/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {

    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }
}

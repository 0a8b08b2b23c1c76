/*
 * Joins CharSequence elements with a delimiter the way String.join does: an empty iterable gives
 * "", one element comes back alone, and ["a", "b"] with "," gives "a,b".
 */
package com.hh.shipmap.ui.other;

import java.util.Iterator;
import java.util.Objects;

public final class CompositeWebActivity$$ExternalSyntheticBackport0
{
    public static String join(CharSequence delimiter, Iterable elements) {
        // A null delimiter fails at once with the message "delimiter", and an element that is not
        // a CharSequence fails at its cast.
        Objects.requireNonNull(delimiter, "delimiter");
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = elements.iterator();
        if (it.hasNext()) {
            sb.append((CharSequence) it.next());
            while (it.hasNext()) {
                sb.append(delimiter);
                sb.append((CharSequence) it.next());
            }
        }
        return sb.toString();
    }
}

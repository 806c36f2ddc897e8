package com.miretix;

import java.util.Objects;

public abstract class DefaultValueUtil {

    /**
     * Returns the given object if it is not null; otherwise, returns the default object.
     * If both objects are null, a {@link NullPointerException} is thrown since the default object cannot be null.
     *
     * @param obj     The object to check for null.
     * @param defaultObj The default object to return if the first object is null.
     * @return The first object if not null, otherwise the default object.
     * @throws NullPointerException if {@code defaultObj} is null.
     */
    public static Object firstNonNull(Object obj, Object defaultObj) {
        // The default is checked only when obj is null, so firstNonNull(x, null) returns x without
        // throwing.
        return obj != null ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}

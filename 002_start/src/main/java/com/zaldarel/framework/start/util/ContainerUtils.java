/*
 * Reads the name and value attributes of a property element; per DOM getAttribute, a missing
 * attribute yields an empty string.
 */
package com.zaldarel.framework.start.util;

import org.w3c.dom.Element;

/**
 * 读取 <code>&lt;property name="…" value="…"/&gt;</code>
 */
public final class ContainerUtils {

    public static String getPropertyKey(Element element) {
        return element.getAttribute("name");
    }

    public static String getPropertyValue(Element element) {
        return element.getAttribute("value");
    }

    private ContainerUtils() {}
}

/*
 * Collects a DOM element's direct child elements with a given tag name by walking the sibling
 * chain, so only one level is searched.
 */
package com.zaldarel.utils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class UtilXml {

	/**
	 * The element's direct child elements of that name, in order.
	 */
	public static List<Element> childElementList(Element element, String name) {
		final List<Element> list = new ArrayList<>();
		for(Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			// Text, comments and other non-element nodes are skipped, and the tag name must match
			// exactly.
			if(node instanceof Element && name.equals(node.getNodeName())) {
				list.add((Element) node);
			}
		}
		return list;
	}

	private UtilXml() {}
}

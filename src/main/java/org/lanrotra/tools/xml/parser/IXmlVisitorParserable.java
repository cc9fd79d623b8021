/*
 * Contract each node parser meets: fill, build or write back an element.
 */
package org.lanrotra.tools.xml.parser;

import org.dom4j.Element;

public interface IXmlVisitorParserable {

    public boolean loadXML(CTXMLElement element, Element node);

    public Object parserNode(Element node);

    public void encodeObjectToElement(Element fatherElement, CTXMLElement element);
}

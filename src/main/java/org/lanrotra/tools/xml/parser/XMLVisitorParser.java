/*
 * Base for node parsers: pulls child values out of a node by name and delegates encoding. Child
 * parsers, name bindings and type-to-name lookups all come from the factory set through
 * setFactory. Every helper below reads that factory without a null check, so it must be set before
 * they run.
 */
package org.lanrotra.tools.xml.parser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 所有节点解析器的父类
 */
public abstract class XMLVisitorParser implements IXmlVisitorParserable {

    private XMLVisitorFactory factory;

    public void setFactory(XMLVisitorFactory thisFactory) {
        factory = thisFactory;
    }

    public boolean loadXML(CTXMLElement element, Element node) {
        return false;
    }

    public void encodeObjectToElement(Element fatherElement, CTXMLElement element) {
    }

    /**
     * 取第一个名为name（或可代替name）的子节点：typeName为String时取其文本，否则取其解析对象
     */
    public Object getObjectFromElement(Element node, String name, String typeName) {
        List<Object> result = getObjects(node, name, typeName, true);
        if (result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getObjectsFromElement(Element node, String name, String typeName) {
        // The cast is unchecked: with typeName "String" the list holds Strings, otherwise whatever
        // the child parsers return.
        return (ArrayList<T>) getObjects(node, name, typeName, false);
    }

    private ArrayList<Object> getObjects(Element node, String name, String typeName, boolean firstOnly) {
        ArrayList<Object> result = new ArrayList<Object>();
        if (node == null) {
            return result;
        }
        // Only direct children are scanned, in document order.
        for (Element child : node.elements()) {
            if (!factory.isBindTo(child.getName(), name)) {
                continue;
            }
            Object value = null;
            if ("String".equals(typeName)) {
                // Trimmed text is never null, so a child with empty text still yields "" and
                // counts as a match.
                value = UTools.getTrim(child.getText());
            } else {
                IXmlVisitorParserable able = factory.createXMLVisitorParser(child);
                if (able != null) {
                    value = able.parserNode(child);
                }
            }
            // Children with no parser, or whose parser returns null, are skipped; with firstOnly
            // the loop stops at the first kept value.
            if (value != null) {
                result.add(value);
                if (firstOnly) {
                    break;
                }
            }
        }
        return result;
    }

    public String getRealElementName(String name, String className) {
        String result = factory.getElementForType(className);
        // A null or blank name from the factory falls back to the given name.
        if (UTools.isNull(result)) {
            return name;
        }
        return result;
    }

    public void encodeObjectToXMLForElement(Element element, CTXMLElement object) {
        IXmlVisitorParserable able = factory.createXMLVisitorParserByCTXMLElement(object);
        // With no parser for the object's type, nothing is written.
        if (able != null) {
            able.encodeObjectToElement(element, object);
        }
    }
}

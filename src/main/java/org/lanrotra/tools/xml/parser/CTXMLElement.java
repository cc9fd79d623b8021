/*
 * Holds a node's name and inner text; DBVisitorParser fills both when loading and writes the text
 * back when encoding.
 */
package org.lanrotra.tools.xml.parser;

/**
 * 所有XML节点对应PO的父类：节点名称与节点内文本
 */
public class CTXMLElement {

    private String xmlElementName;

    private String text;

    public String getXmlElementName() {
        return xmlElementName;
    }

    public void setXmlElementName(String inxmlElementName) {
        xmlElementName = inxmlElementName;
    }

    public String getText() {
        return text;
    }

    public void setText(String intext) {
        text = intext;
    }
}

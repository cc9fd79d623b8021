/*
 * Supplies parsers by node or object and lets one node name stand in where another is expected.
 */
package org.lanrotra.tools.xml.parser;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

public abstract class XMLVisitorFactory {

    // 节点名称 -> 它可以代替的基础节点名称
    private Map<String, String> bindMap = new HashMap<String, String>();

    public void addBindMap(String elementName, String baseElementName) {
        // Both names are trimmed and null becomes empty; a second call for the same name replaces
        // its earlier base.
        bindMap.put(UTools.getTrim(elementName), UTools.getTrim(baseElementName));
    }

    /**
     * 名为elementName的节点可否出现在需要baseElementName的位置
     */
    public boolean isBindTo(String elementName, String baseElementName) {
        String tmpName = UTools.getTrim(elementName);
        String tmpBaseName = UTools.getTrim(baseElementName);
        // Only one step is followed: after addBindMap("a","b") and addBindMap("b","c"), a binds to
        // b but not to c.
        return tmpName.equals(tmpBaseName) || tmpBaseName.equals(bindMap.get(tmpName));
    }

    public abstract IXmlVisitorParserable createXMLVisitorParser(Element node);

    public abstract IXmlVisitorParserable createXMLVisitorParserByCTXMLElement(CTXMLElement ob);

    public abstract String getElementForType(String typeName);
}

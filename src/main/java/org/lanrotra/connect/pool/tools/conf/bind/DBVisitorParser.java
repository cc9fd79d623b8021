/*
 * Turns a dom4j element into a DBVisitor and back, using the base parser's hooks. parserNode
 * creates the object and hands it to loadXML, which records the node name and trimmed text.
 * encodeObjectToElement writes the stored text onto the element it is given.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

public class DBVisitorParser extends XMLVisitorParser implements IXmlVisitorParserable {
    public DBVisitorParser() {

    }

    /**
     * The inherited helpers read the factory without a null check, so they need it set; the
     * no-argument constructor leaves it unset.
     */
    public DBVisitorParser(XMLVisitorFactory thisFactory) {
        this.setFactory(thisFactory);
    }

    @Override
    public boolean loadXML(CTXMLElement element, Element node) {
        // Stays false on every path, so the caller sees the outcome only through the filled
        // element.
        boolean result = false;
        if (element == null) {
            return result;
        }
        if (node == null) {
            return result;
        }
        // 类型不对
        if (!(element instanceof DBVisitor)) {
            return result;
        }
        super.loadXML(element, node);
        element.setXmlElementName(node.getName());
        // 保存元素内文本数据
        if (!UtilTools.isNull(node.getText())) {
            element.setText(UtilTools.getTrim(node.getText()));
        }
        return result;
    }

    @Override
    public Object parserNode(Element node) {
        Object result = null;
        if (node == null) {
            return result;
        }
        result = new DBVisitor();
        this.loadXML((DBVisitor) (result), node);
        return result;
    }

    @Override
    public void encodeObjectToElement(Element fatherElement, CTXMLElement element) {
        if (fatherElement == null) {
            return;
        }
        if (element == null) {
            return;
        }
        super.encodeObjectToElement(fatherElement, element);
        // 处理字符数据
        if ((element instanceof DBVisitor) && !UtilTools.isNull(element.getText())) {
            fatherElement.setText(element.getText());
        }
    }
}

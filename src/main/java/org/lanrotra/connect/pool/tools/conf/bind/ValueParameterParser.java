/*
 * Converts between a value-parameter element and a ValueParameter object. name and value are read
 * from and written to child elements of those names, not attributes, and any trimmed element text
 * is kept. Both directions run ParameterParser's steps first.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

public class ValueParameterParser extends ParameterParser implements IXmlVisitorParserable {
    public ValueParameterParser() {

    }

    public ValueParameterParser(XMLVisitorFactory thisFactory) {
        this.setFactory(thisFactory);
    }

    @Override
    public boolean loadXML(CTXMLElement element, Element node) {
        boolean result = false;
        if (element == null) {
            return result;
        }
        if (node == null) {
            return result;
        }
        // 类型不对
        if (!(element instanceof ValueParameter)) {
            return result;
        }
        ValueParameter objElement = (ValueParameter) (element);
        super.loadXML(element, node);
        objElement.setXmlElementName(node.getName());

        // Both fields are set unconditionally from getObjectFromElement with the "String" type
        // name, and the result is cast to String. A missing child therefore overwrites any earlier
        // value with whatever that lookup returns.
        objElement.setName((String) (this.getObjectFromElement(node, "name", "String")));
        objElement.setValue((String) (this.getObjectFromElement(node, "value", "String")));
        // 保存元素内文本数据
        if (!UtilTools.isNull(node.getText())) {
            objElement.setText(UtilTools.getTrim(node.getText()));
        }
        return result;
    }

    @Override
    public Object parserNode(Element node) {
        Object result = null;
        if (node == null) {
            return result;
        }
        result = new ValueParameter();
        this.loadXML((ValueParameter) (result), node);
        return result;
    }

    @Override
    public void encodeObjectToElement(Element fatherElement, CTXMLElement element) {
        try {
//			保存父类也调用函数
            if (fatherElement == null) {
                return;
            }
            if (element == null) {
                return;
            }

            // The parent encoding runs before the type check, so a plain Parameter still gets
            // ParameterParser's output here.
            super.encodeObjectToElement(fatherElement, element);
            // 类型不对
            if (!(element instanceof ValueParameter)) {
                return;
            }

            ValueParameter objElement = (ValueParameter) (element);

            // A null or empty name writes no <name> child, so after a round trip such a field
            // comes back from whatever the loader returns for a missing child.
            if (!UtilTools.isNull(objElement.getName())) {
                Element subElement = fatherElement.addElement("name");
                subElement.setText(objElement.getName());
            }

            if (!UtilTools.isNull(objElement.getValue())) {
                Element subElement = fatherElement.addElement("value");
                subElement.setText(objElement.getValue());
            }

            // 处理字符数据
            if (!UtilTools.isNull(objElement.getText())) {
                fatherElement.setText(objElement.getText());
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

    }
}

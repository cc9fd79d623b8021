/*
 * Converts between a parameter-group element and a ParameterGroup object. Loading runs
 * ParameterParser's loadXML first, records this node's name, replaces the child list with objects
 * built from its "parameter" children through getObjectsFromElement, and keeps the trimmed text.
 * Encoding writes the parent's part, then adds one child element per list entry and encodes each
 * entry through encodeObjectToXMLForElement.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import java.util.ArrayList;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

public class ParameterGroupParser extends ParameterParser implements IXmlVisitorParserable {
    public ParameterGroupParser() {

    }

    public ParameterGroupParser(XMLVisitorFactory thisFactory) {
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
        if (!(element instanceof ParameterGroup)) {
            return result;
        }
        ParameterGroup objElement = (ParameterGroup) (element);
        // The parent loader runs before setXmlElementName, so the name finally recorded is this
        // node's own.
        super.loadXML(element, node);
        objElement.setXmlElementName(node.getName());

        // Ensures a list exists to clear. The clear empties the previous list object, which
        // matters to anyone still holding that reference, and the list is then replaced wholesale
        // by setParameter.
        if (objElement.getParameter() == null) {
            objElement.setParameter(new ArrayList<Parameter>());
        }
        objElement.getParameter().clear();
        objElement.setParameter(this.getObjectsFromElement(node, "parameter", "Parameter"));
        // 保存元素内文本数据
        if (!UtilTools.isNull(node.getText())) {
            objElement.setText(UtilTools.getTrim(node.getText()));
        }
        return result;
    }

    /**
     * A null node gives null. Otherwise a new ParameterGroup is filled by loadXML, whose false
     * result is ignored.
     */
    @Override
    public Object parserNode(Element node) {
        Object result = null;
        if (node == null) {
            return result;
        }
        result = new ParameterGroup();
        this.loadXML((ParameterGroup) (result), node);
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

            // The parent encoding runs before the type check, so a plain Parameter passed here
            // still gets ParameterParser's output before returning.
            super.encodeObjectToElement(fatherElement, element);
            // 类型不对
            if (!(element instanceof ParameterGroup)) {
                return;
            }

            ParameterGroup objElement = (ParameterGroup) (element);
            if (!UtilTools.isNull(objElement.getParameter())) {
                int mSize = objElement.getParameter().size();
                for (int ii = 0; ii < mSize; ii++) {
                    Parameter dataOneElement = objElement.getParameter().get(ii);

                    String xmlElementNameEx = "";
                    // An entry without a stored element name gets one from getRealElementName,
                    // given the field name "parameter" and the entry's class. For example, a
                    // ValueParameter entry is looked up by its class name.
                    if (UtilTools.isNull(dataOneElement.getXmlElementName())) {
                        xmlElementNameEx = this.getRealElementName("parameter", dataOneElement.getClass().getName());
                    } else {
                        xmlElementNameEx = dataOneElement.getXmlElementName();
                    }
                    Element childElement = fatherElement.addElement(UtilTools.getTrim(xmlElementNameEx));
                    this.encodeObjectToXMLForElement(childElement, dataOneElement);
                }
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

/*
 * Maps a dbSourceConfig XML element to a DBSourceConfig object and back. parserNode creates the
 * object and hands it to loadXML, which runs the shared base loading and then copies the tag name,
 * the optional code attribute, the one child bound to the dataSource property, and the trimmed
 * text. encodeObjectToElement goes the other way, into an element the caller has already created:
 * it adds the code attribute, one child element for the data source, and the text. A factory given
 * to the second constructor is handed to the base class through setFactory.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

public class DBSourceConfigParser extends XMLVisitorParser implements IXmlVisitorParserable {
    public DBSourceConfigParser() {

    }

    public DBSourceConfigParser(XMLVisitorFactory thisFactory) {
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
        if (!(element instanceof DBSourceConfig)) {
            return result;
        }
        DBSourceConfig objElement = (DBSourceConfig) (element);
        super.loadXML(element, node);
        // The stored tag name lets a later save reuse it, as the encoder below does for the data
        // source child.
        objElement.setXmlElementName(node.getName());

        if (node.attribute("code") != null) {
            objElement.setCode(node.attribute("code").getText());
        }
        // The child bound here may be a group or a single source, as the tests show with
        // dataSourceGroup and sqlDataSource.
        objElement.setDataSource((DataSource) (this.getObjectFromElement(node, "dataSource", "DataSource")));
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
        result = new DBSourceConfig();
        this.loadXML((DBSourceConfig) (result), node);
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

            // The base encoding runs before the type check, so an object of another type still
            // gets its base fields written.
            super.encodeObjectToElement(fatherElement, element);
            // 类型不对
            if (!(element instanceof DBSourceConfig)) {
                return;
            }

            DBSourceConfig objElement = (DBSourceConfig) (element);

            // A missing code leaves the attribute out, so a reloaded config reads code as null
            // again, as the second test checks.
            if (!UtilTools.isNull(objElement.getCode())) {
                fatherElement.addAttribute("code", objElement.getCode());
            }

            if (objElement.getDataSource() != null) {
                DataSource dataOneElement = objElement.getDataSource();
                String xmlElementNameEx = "";
                // A data source built in code rather than read has no stored tag name, so the name
                // is resolved from the property name and the object's class.
                if (UtilTools.isNull(dataOneElement.getXmlElementName())) {
                    xmlElementNameEx = this.getRealElementName("dataSource", dataOneElement.getClass().getName());
                } else {
                    xmlElementNameEx = dataOneElement.getXmlElementName();
                }
                Element childElement = fatherElement.addElement(UtilTools.getTrim(xmlElementNameEx));
                this.encodeObjectToXMLForElement(childElement, dataOneElement);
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

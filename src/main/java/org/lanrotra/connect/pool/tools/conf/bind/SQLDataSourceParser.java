/*
 * Converts between a SQL data source element and a SQLDataSource object. dsName and isDefault
 * travel as attributes, dbVisitor as a child element, and any element text is kept trimmed.
 * Loading and encoding both run the DataSourceParser steps first and then add these fields.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.Convert;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

public class SQLDataSourceParser extends DataSourceParser implements IXmlVisitorParserable {
    public SQLDataSourceParser() {

    }

    public SQLDataSourceParser(XMLVisitorFactory thisFactory) {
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
        if (!(element instanceof SQLDataSource)) {
            return result;
        }
        SQLDataSource objElement = (SQLDataSource) (element);
        super.loadXML(element, node);
        objElement.setXmlElementName(node.getName());

        // A missing dsName attribute leaves the field as it was, which is null on a fresh object
        // from parserNode.
        if (node.attribute("dsName") != null) {
            objElement.setDsName(node.attribute("dsName").getText());
        }
        // Set unconditionally, so whatever getObjectFromElement returns when there is no dbVisitor
        // child replaces any earlier value. The cast assumes the "DBVisitor" type name yields a
        // DBVisitor.
        objElement.setDbVisitor((DBVisitor) (this.getObjectFromElement(node, "dbVisitor", "DBVisitor")));

        if (node.attribute("isDefault") != null) {
            // The attribute text is converted by Convert.toBoolean; for example, isDefault="true"
            // is stored as Boolean.TRUE.
            objElement.setIsDefault(Convert.toBoolean(node.attribute("isDefault").getText()));
        }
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
        result = new SQLDataSource();
        this.loadXML((SQLDataSource) (result), node);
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

            // The parent encoding happens before the type check, so a plain DataSource still
            // receives DataSourceParser's output here.
            super.encodeObjectToElement(fatherElement, element);
            // 类型不对
            if (!(element instanceof SQLDataSource)) {
                return;
            }

            SQLDataSource objElement = (SQLDataSource) (element);

            if (!UtilTools.isNull(objElement.getDsName())) {
                fatherElement.addAttribute("dsName", objElement.getDsName());
            }

            if (objElement.getDbVisitor() != null) {
                DBVisitor dataOneElement = objElement.getDbVisitor();
                String xmlElementNameEx = "";
                if (UtilTools.isNull(dataOneElement.getXmlElementName())) {
                    // Without a stored name, the child's tag comes from getRealElementName for the
                    // field "dbVisitor" and the visitor's class name.
                    xmlElementNameEx = this.getRealElementName("dbVisitor", dataOneElement.getClass().getName());
                } else {
                    xmlElementNameEx = dataOneElement.getXmlElementName();
                }
                Element childElement = fatherElement.addElement(UtilTools.getTrim(xmlElementNameEx));
                this.encodeObjectToXMLForElement(childElement, dataOneElement);
            }

            // A null Boolean writes no attribute. Boolean.FALSE is written as isDefault="false",
            // so an unset flag and a false flag remain distinguishable after a round trip.
            if (!UtilTools.isNull(objElement.getIsDefault())) {
                fatherElement.addAttribute("isDefault", String.valueOf(objElement.getIsDefault()));
            }

            // 处理字符数据
            if (!UtilTools.isNull(objElement.getText())) {
                fatherElement.setText(objElement.getText());
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, leaving a partly encoded element for the caller.
            System.out.println(e.getMessage());
        }

    }
}

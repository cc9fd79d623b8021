/*
 * Converts between dom4j elements and DataSourceGroup objects in both directions. Reading runs the
 * inherited DataSourceParser load first. It then replaces the group's children with the objects
 * built from the node's dataSource entries and keeps the trimmed node text. Writing runs the
 * inherited encoder, then appends one child element per nested DataSource and hands each to
 * encodeObjectToXMLForElement.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import java.util.ArrayList;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

public class DataSourceGroupParser extends DataSourceParser implements
		IXmlVisitorParserable {

	/**
	 * * 创建一个新的实例 DataSourceGroupParser.
	 *
	 */
	public DataSourceGroupParser() {

	}

	/**
	 * * 创建一个新的实例 DataSourceGroupParser.
	 *
	 */
	public DataSourceGroupParser(XMLVisitorFactory thisFactory) {
		this.setFactory(thisFactory);
	}

	/**
	 * The return value stays false on every path, including a completed load. An element that is
	 * not a DataSourceGroup is left untouched.
	 */
	public boolean loadXML(CTXMLElement element, Element node) {
		boolean result = false;
		if (element == null) {
			return result;
		}
		if (node == null) {
			return result;
		}
		if (element instanceof DataSourceGroup) {
			DataSourceGroup objElement = (DataSourceGroup) element;
			super.loadXML(element, node);
			objElement.setXmlElementName(node.getName());
			if (objElement.getDataSource() == null){
				objElement.setDataSource(new ArrayList<DataSource>());
			}
			objElement.getDataSource().clear();
			// The list from getObjectsFromElement replaces the existing one outright, so children
			// from an earlier load are not kept.
			objElement.setDataSource(getObjectsFromElement(node,"dataSource","DataSource"));
			if (!UtilTools.isNull(node.getText())){
				objElement.setText(UtilTools.getTrim(node.getText()));
			}
		}
		return result;
	}

	public Object parserNode(Element node) {
		Object result = null;
		if (node == null){
			return result;
		}
		result = new DataSourceGroup();
		loadXML((DataSourceGroup) result, node);
		return result;
	}

	public void encodeObjectToElement(Element fatherElement,
			CTXMLElement element) {
		try {
			if (fatherElement == null){
				return;
			}
			if (element == null){
				return;
			}
			super.encodeObjectToElement(fatherElement, element);
			if (element instanceof DataSourceGroup) {
				DataSourceGroup objElement = (DataSourceGroup) element;
				if (!UtilTools.isNull(objElement.getDataSource())) {
					int mSize = objElement.getDataSource().size();
					for (int ii = 0; ii < mSize; ii++) {
						DataSource dataOneElement = objElement
								.getDataSource().get(ii);
						String xmlElementNameEx = "";
						// An element name recorded at load time is reused on output. Only objects
						// without one fall back to getRealElementName, which uses the dataSource
						// role and the child's class name.
						if (UtilTools.isNull(dataOneElement.getXmlElementName())) {
							xmlElementNameEx = this.getRealElementName(
									"dataSource", dataOneElement.getClass()
											.getName());
						} else {
							xmlElementNameEx = dataOneElement
									.getXmlElementName();
						}
						Element childElement = fatherElement
								.addElement(UtilTools.getTrim(xmlElementNameEx));
						encodeObjectToXMLForElement(childElement,
								dataOneElement);
					}
				}
				if (!UtilTools.isNull(objElement.getText())) {
					// The group's text is set on the parent element passed in, not on any child.
					fatherElement.setText(objElement.getText());
				}
			}
		} catch (Exception e) {
			// Any exception during encoding is printed and swallowed, so a partly written element
			// can remain in the tree.
			System.out.println(e.getMessage());
		}
	}

}

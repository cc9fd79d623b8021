/*
 * Maps an ImplDBVisitor to and from a dom4j element. Loading applies the inherited DBVisitorParser
 * load first. It then reads the className child as a string and the parameter child as a Parameter
 * object, and keeps the node's trimmed text. Encoding mirrors this: after the inherited encoder,
 * className is written as a plain text child when present, and the Parameter is written as a
 * nested element through encodeObjectToXMLForElement.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

public class ImplDBVisitorParser extends DBVisitorParser implements
		IXmlVisitorParserable {

	public ImplDBVisitorParser() {

	}

	public ImplDBVisitorParser(XMLVisitorFactory thisFactory) {
		this.setFactory(thisFactory);
	}

	public boolean loadXML(CTXMLElement element, Element node) {
		boolean result = false;
		if (element == null) {
			return result;
		}
		if (node == null) {
			return result;
		}
		if (element instanceof ImplDBVisitor) {
			ImplDBVisitor objElement = (ImplDBVisitor) element;
			super.loadXML(element, node);
			objElement.setXmlElementName(node.getName());
			objElement.setClassName((String)getObjectFromElement(node,
					"className", "String"));
			objElement.setParameter((Parameter)getObjectFromElement(node,
					"parameter", "Parameter"));
			if (!UtilTools.isNull(node.getText())) {
				objElement.setText(UtilTools.getTrim(node.getText()));
			}
		}
		return result;
	}

	/**
	 * Builds a fresh ImplDBVisitor per call. A null node yields null rather than an empty object.
	 */
	public Object parserNode(Element node) {
		Object result = null;
		if (node == null) {
			return result;
		}
		result = new ImplDBVisitor();
		loadXML((ImplDBVisitor) result, node);
		return result;
	}

	public void encodeObjectToElement(Element fatherElement,
			CTXMLElement element) {
		try {
			if (fatherElement == null) {
				return;
			}
			if (element == null) {
				return;
			}
			super.encodeObjectToElement(fatherElement, element);
			if (element instanceof ImplDBVisitor) {
				ImplDBVisitor objElement = (ImplDBVisitor) element;
				// An empty or null class name produces no className element at all, so a later
				// load finds it absent.
				if (!UtilTools.isNull(objElement.getClassName())) {
					Element subElement = fatherElement.addElement("className");
					subElement.setText(objElement.getClassName());
				}
				if (objElement.getParameter() != null) {
					Parameter dataOneElement = objElement.getParameter();
							String xmlElementNameEx = "";
							// A stored element name wins. Otherwise the name is derived from the
							// parameter role and the Parameter's class name.
							if (UtilTools.isNull(dataOneElement
									.getXmlElementName())) {
								xmlElementNameEx = this.getRealElementName(
										"parameter", dataOneElement.getClass()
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
				if (!UtilTools.isNull(objElement.getText())) {
					fatherElement.setText(objElement.getText());
				}
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller gets no signal that encoding
			// stopped part way.
			System.out.println(e.getMessage());
		}
	}

}

package org.lanrotra.connect.pool.tools.conf.bind;

import org.lanrotra.tools.xml.parser.CTXMLElement;

//它是XML节点对应的PO
public class Parameter extends CTXMLElement {
}

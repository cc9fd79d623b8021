/*
 * Empty XML element type that DB visitor elements such as ImplDBVisitor extend.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.lanrotra.tools.xml.parser.CTXMLElement;

public class DBVisitor extends CTXMLElement {

}

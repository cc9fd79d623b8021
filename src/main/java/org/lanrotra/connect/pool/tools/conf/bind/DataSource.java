package org.lanrotra.connect.pool.tools.conf.bind;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
 * 数据源类型定义，所有数据源必须继承本类
 */

public class DataSource extends CTXMLElement {

}

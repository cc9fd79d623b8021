/*
 * XML element for a DB source configuration tag. It holds one nested DataSource and a code string,
 * with plain getters and setters.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
 * 本类提供DBSourceConfig标签支持
 */
public class DBSourceConfig extends CTXMLElement {

	private DataSource dataSource;
	
	private String code;


	public DataSource getDataSource() {
		return dataSource;
	}


	public void setDataSource(DataSource indataSource) {
		this.dataSource = indataSource;
	}


	public String getCode() {
		return code;
	}


	public void setCode(String incode) {
		this.code = incode;
	}
}

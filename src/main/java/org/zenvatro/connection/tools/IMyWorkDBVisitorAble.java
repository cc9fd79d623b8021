/*
 * Contract for a registered database visitor: it takes configuration parameters, can be
 * initialised, marked as default and asked for JDBC connections.
 */
package org.zenvatro.connection.tools;

import java.sql.Connection;

import org.lanrotra.connect.pool.tools.conf.bind.Parameter;

public interface IMyWorkDBVisitorAble {

	public Connection getConnection() throws Exception;
	
	public void init() throws Exception;
	
	public void setParameters(Parameter parameter) throws Exception;
	
	public void setDefault(boolean isDefault);
	
	public boolean isDefault();
}

/*
 * init loads the class named by the driver parameter; each getConnection call asks DriverManager
 * for a new connection using the url, user and password parameters.
 */
package org.zenvatro.connection.tools;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 按参数driver、url、user、password直接取JDBC连接的访问者
 */
public class MyWorkJDBCTools extends MyWorkDBTools {

	public void init() throws Exception {
		Class.forName(getParameterByCode("driver"));
	}

	public Connection getConnection() throws Exception {
		return DriverManager.getConnection(getParameterByCode("url"),
				getParameterByCode("user"), getParameterByCode("password"));
	}
}

/*
 * Binds a DBVisitor element but adds no behaviour, so every call falls back to
 * DataSourceInterpreter's defaults.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.DBVisitor;

public class DBVisitorDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public DBVisitorDataSourceInterpreter(DBVisitor element)
	{
		this.setQueryDefineElement(element);
	}
}

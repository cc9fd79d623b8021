/*
 * Binds a DataSource element with no overrides, so loading it through this class does nothing and
 * returns quietly.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.DataSource;

public class DataSourceDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public DataSourceDataSourceInterpreter(DataSource element)
	{
		this.setQueryDefineElement(element);
	}
}

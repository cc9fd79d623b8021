/*
 * Loads the data source declared inside a DBSourceConfig element. It asks
 * DataSourceInterpreterFactory for an interpreter for that child and calls the interpreter's
 * loadDataSource.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig;

public class DBSourceConfigDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public DBSourceConfigDataSourceInterpreter(DBSourceConfig element)
	{
		this.setQueryDefineElement(element);
	}
	@Override
	public boolean checkQueryElementComfort() throws Exception
	{
		boolean result = false;
		if(this.getQueryDefineElement() == null)
		{
			throw new Exception(" queryDefineElement cannot be null. ");
		}
		if(!(this.getQueryDefineElement() instanceof DBSourceConfig))
		{
			throw new Exception(" DBSourceConfigDataSourceInterpreter only parse DBSourceConfig ");
		}
		result = true;
		return result;
	}
	@Override
	public void loadDataSource() throws Exception
	{
		if(!this.checkQueryElementComfort())
		{
			return;
		}
		DBSourceConfig conf = (DBSourceConfig)this.getQueryDefineElement();
		// A config with no data source is not an error; loading just does nothing.
		if(conf.getDataSource() == null)
		{
			return;
		}
		DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(conf.getDataSource());
		// A null here means the factory recognised none of its element types, so an unknown child
		// is reported rather than skipped.
		if(able == null)
		{
			throw new Exception("DataSource had been configurated failure.");
		}
		able.loadDataSource();
	}
	
}

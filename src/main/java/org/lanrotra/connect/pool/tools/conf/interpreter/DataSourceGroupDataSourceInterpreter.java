/*
 * Loads every data source listed in a DataSourceGroup. It asks DataSourceInterpreterFactory for an
 * interpreter per entry and calls each one's loadDataSource in list order.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.DataSource;
import org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup;

public class DataSourceGroupDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public DataSourceGroupDataSourceInterpreter(DataSourceGroup element)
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
		if(!(this.getQueryDefineElement() instanceof DataSourceGroup))
		{
			throw new Exception(" DataSourceGroupDataSourceInterpreter only parse DataSourceGroup ");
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
		DataSourceGroup sqlDatasourceGroup = (DataSourceGroup)this.getQueryDefineElement();
		// A missing list means there is nothing to load.
		if(sqlDatasourceGroup.getDataSource() == null)
		{
			return;
		}
		// Entries the factory cannot match are skipped, whereas DBSourceConfig throws in that
		// case. An exception from any entry stops the loop, so later entries stay unloaded while
		// earlier ones remain loaded.
		int mSize = sqlDatasourceGroup.getDataSource().size();
		for(int ii = 0 ; ii < mSize ; ii++)
		{
			DataSource ds = sqlDatasourceGroup.getDataSource().get(ii);
			DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(ds);
			if(able == null)
			{
				continue;
			}
			able.loadDataSource();
		}
	}

}

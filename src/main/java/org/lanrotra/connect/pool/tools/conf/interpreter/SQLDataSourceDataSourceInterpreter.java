/*
 * Turns an SQLDataSource element into a live, registered visitor. It interprets the element's
 * dbVisitor child to build the visitor, sets its default flag, initialises it, and stores it in
 * DataBaseTools under the element's dsName.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.zenvatro.connection.tools.DataBaseTools;
import org.zenvatro.connection.tools.IMyWorkDBVisitorAble;
import org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource;
import org.lanrotra.util.UtilTools;

public class SQLDataSourceDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public SQLDataSourceDataSourceInterpreter(SQLDataSource element)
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
		if(!(this.getQueryDefineElement() instanceof SQLDataSource))
		{
			throw new Exception(" SQLDataSourceDataSourceInterpreter only parse SQLDataSource ");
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
		SQLDataSource sqlDatasource = (SQLDataSource)this.getQueryDefineElement();
		// Registration needs a name, so a blank dsName fails before any visitor class is loaded.
		if(UtilTools.isNull(sqlDatasource.getDsName()))
		{
			throw new Exception("dsName must be setup.");
		}
		// A null dbVisitor makes the factory throw; an unrecognised one returns quietly without
		// registering anything.
		DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(sqlDatasource.getDbVisitor());
		if(able == null)
		{
			return ;
		}
		IMyWorkDBVisitorAble connectionable = able.parserVisitor();
		if(connectionable == null)
		{
			throw new Exception("SQL Connection config failure.");
		}
		// A missing isDefault counts as false.
		if(sqlDatasource.getIsDefault() != null)
		{
			connectionable.setDefault(sqlDatasource.getIsDefault());
		}
		else
		{
			connectionable.setDefault(false);
		}
		// init runs before put, so a visitor whose init throws is never registered.
		connectionable.init();
		DataBaseTools.put(sqlDatasource.getDsName() , connectionable);
	}
	
}

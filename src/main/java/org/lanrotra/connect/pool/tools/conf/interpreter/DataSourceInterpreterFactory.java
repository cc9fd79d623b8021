/*
 * Chooses and builds the interpreter for a configuration element. getQueryDefineInterpreter first
 * looks for an exact runtime class match against nine bound element types, then falls back to an
 * instanceof chain. It returns null when neither finds one, and callers such as the group
 * interpreters use that null to skip or reject an entry. Each call creates a new interpreter, so
 * no interpreter is shared between elements.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig;
import org.lanrotra.connect.pool.tools.conf.bind.DBVisitor;
import org.lanrotra.connect.pool.tools.conf.bind.DataSource;
import org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup;
import org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor;
import org.lanrotra.connect.pool.tools.conf.bind.Parameter;
import org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup;
import org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource;
import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;
import org.lanrotra.tools.xml.parser.CTXMLElement;

public class DataSourceInterpreterFactory
{
	public static DataSourceInterpreterAble getQueryDefineInterpreter(CTXMLElement element) throws Exception
	{
		DataSourceInterpreterAble result = null;
		
		// A null element throws here, so a missing child such as SQLDataSource's dbVisitor
		// surfaces as this exception rather than as a null result.
		if(element == null)
		{
			throw new Exception(" element is null. please check. ");
		}
		
		result = getQueryDefineInterpreterIndicateClsName(element);
		
		// Only when the exact lookup fails is the instanceof chain tried; that chain is where
		// subclasses of the listed types are caught.
		if(result == null)
		{
			result = getQueryDefineInterpreterForNoEquals(element);
		}
		
		return result;
	}
	
	/**
	 * Tests the types in a fixed order and the first matching branch wins. An element whose class
	 * extends more than one listed type therefore gets the interpreter of the earliest one, and
	 * reordering the branches changes which interpreter such subclasses receive.
	 */
	private static DataSourceInterpreterAble getQueryDefineInterpreterForNoEquals(CTXMLElement element) throws Exception
	{
		DataSourceInterpreterAble result = null;
		
		if(element == null)
		{
			throw new Exception(" element is null. please check. ");
		}
		if(element instanceof Parameter)
		{
			result = new ParameterDataSourceInterpreter((Parameter)element);
		}
		else if(element instanceof SQLDataSource)
		{
			result = new SQLDataSourceDataSourceInterpreter((SQLDataSource)element);
		}
		else if(element instanceof ImplDBVisitor)
		{
			result = new ImplDBVisitorDataSourceInterpreter((ImplDBVisitor)element);
		}
		else if(element instanceof DBVisitor)
		{
			result = new DBVisitorDataSourceInterpreter((DBVisitor)element);
		}
		else if(element instanceof ParameterGroup)
		{
			result = new ParameterGroupDataSourceInterpreter((ParameterGroup)element);
		}
		else if(element instanceof DataSourceGroup)
		{
			result = new DataSourceGroupDataSourceInterpreter((DataSourceGroup)element);
		}
		else if(element instanceof DataSource)
		{
			result = new DataSourceDataSourceInterpreter((DataSource)element);
		}
		else if(element instanceof ValueParameter)
		{
			result = new ValueParameterDataSourceInterpreter((ValueParameter)element);
		}
		else if(element instanceof DBSourceConfig)
		{
			result = new DBSourceConfigDataSourceInterpreter((DBSourceConfig)element);
		}
		// Null when the element is none of the nine types.
		return result;
	}
	private static DataSourceInterpreterAble getQueryDefineInterpreterIndicateClsName(CTXMLElement element) throws Exception
	{
		DataSourceInterpreterAble result = null;
		if(element == null)
		{
			throw new Exception(" element is null. please check. ");
		}
		// Comparing full class names matches only an element whose runtime class is exactly one of
		// the listed types, so the result here does not depend on branch order.
		String tmpElementClassName = element.getClass().getName();
		
		if(tmpElementClassName.equals(Parameter.class.getName()))
		{
			result = new ParameterDataSourceInterpreter((Parameter)element);
		}
		else if(tmpElementClassName.equals(SQLDataSource.class.getName()))
		{
			result = new SQLDataSourceDataSourceInterpreter((SQLDataSource)element);
		}
		else if(tmpElementClassName.equals(ImplDBVisitor.class.getName()))
		{
			result = new ImplDBVisitorDataSourceInterpreter((ImplDBVisitor)element);
		}
		else if(tmpElementClassName.equals(DBVisitor.class.getName()))
		{
			result = new DBVisitorDataSourceInterpreter((DBVisitor)element);
		}
		else if(tmpElementClassName.equals(ParameterGroup.class.getName()))
		{
			result = new ParameterGroupDataSourceInterpreter((ParameterGroup)element);
		}
		else if(tmpElementClassName.equals(DataSourceGroup.class.getName()))
		{
			result = new DataSourceGroupDataSourceInterpreter((DataSourceGroup)element);
		}
		else if(tmpElementClassName.equals(DataSource.class.getName()))
		{
			result = new DataSourceDataSourceInterpreter((DataSource)element);
		}
		else if(tmpElementClassName.equals(ValueParameter.class.getName()))
		{
			result = new ValueParameterDataSourceInterpreter((ValueParameter)element);
		}
		else if(tmpElementClassName.equals(DBSourceConfig.class.getName()))
		{
			result = new DBSourceConfigDataSourceInterpreter((DBSourceConfig)element);
		}
		
		return result;
	}
}

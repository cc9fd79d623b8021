/*
 * Base class holding the bound configuration element. Each method here is a no-op default
 * returning null, an empty string or true, so subclasses override only the operations their
 * element supports.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import java.util.Map;

import org.zenvatro.connection.tools.IMyWorkDBVisitorAble;
import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;
import org.lanrotra.tools.xml.parser.CTXMLElement;

public abstract class DataSourceInterpreter implements DataSourceInterpreterAble
{
	/**
	 * Set by each subclass constructor, then read back and cast by the subclass methods.
	 */
	protected CTXMLElement queryDefineElement = null;
	
	public CTXMLElement getQueryDefineElement()
	{
		return queryDefineElement;
	}
	public void setQueryDefineElement(CTXMLElement queryDefineElement)
	{
		this.queryDefineElement = queryDefineElement;
	}
	@Override
	public IMyWorkDBVisitorAble parserVisitor() throws Exception
	{
		return null;
	}
	
	@Override
	public Map<String , ValueParameter> parserParameters() throws Exception
	{
		return null;
	}
	@Override
	public boolean checkQueryElementComfort() throws Exception
	{
		return true;
	}
	@Override
	public void loadDataSource() throws Exception
	{
		
	}
	@Override
	public String getParameterByCode(String code) throws Exception
	{
		return "";
	}

}

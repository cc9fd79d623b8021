/*
 * Treats a ParameterGroup as a list of parameter elements and interprets each through
 * DataSourceInterpreterFactory. The results are either merged into one name-to-parameter map or
 * searched for the value of one code.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import java.util.HashMap;
import java.util.Map;

import org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup;
import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;
import org.lanrotra.util.UtilTools;

public class ParameterGroupDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	
	public ParameterGroupDataSourceInterpreter(ParameterGroup element)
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
		if(!(this.getQueryDefineElement() instanceof ParameterGroup))
		{
			throw new Exception(" ParameterGroupDataSourceInterpreter only parse ParameterGroup ");
		}
		result = true;
		return result;
	}
	@Override
	public Map<String , ValueParameter> parserParameters() throws Exception
	{
		Map<String , ValueParameter> result = new HashMap<String , ValueParameter>();
		if(!this.checkQueryElementComfort())
		{
			return result;
		}
		ParameterGroup pgroup = (ParameterGroup)this.getQueryDefineElement();
		// A group with no list yields an empty map, never null.
		if(pgroup.getParameter() == null)
		{
			return result;
		}
		int mSize = pgroup.getParameter().size();
		for(int ii = 0 ; ii < mSize ; ii++)
		{
			DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(pgroup.getParameter().get(ii));
			if(able == null)
			{
				continue;
			}
			// Entries are merged in list order with putAll, so a later entry with the same name
			// replaces an earlier one: with two ValueParameters named url, the map keeps the
			// second.
			Map<String , ValueParameter> paramMap  = able.parserParameters();
			// Null maps come from interpreters that use the base default, such as Parameter's, and
			// are ignored.
			if(paramMap != null)
			{
				result.putAll(paramMap);
			}
		}
		return result;
	}
	@Override
	public String getParameterByCode(String code) throws Exception
	{
		String result = "";
		if(UtilTools.isNull(code))
		{
			return result;
		}
		if(!this.checkQueryElementComfort())
		{
			return result;
		}
		if(!this.checkQueryElementComfort())
		{
			return result;
		}
		ParameterGroup pgroup = (ParameterGroup)this.getQueryDefineElement();
		if(pgroup.getParameter() == null)
		{
			return result;
		}
		int mSize = pgroup.getParameter().size();
		for(int ii = 0 ; ii < mSize ; ii++)
		{
			DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(pgroup.getParameter().get(ii));
			if(able == null)
			{
				continue;
			}
			// Unlike the merged map, lookup returns the first entry with a non-blank value, so for
			// the two url entries above this returns the first one's value.
			result = able.getParameterByCode(code);
			if(!UtilTools.isNull(result))
			{
				return result;
			}
		}
		return result;
	}
}

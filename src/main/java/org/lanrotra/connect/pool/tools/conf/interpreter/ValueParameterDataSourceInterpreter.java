/*
 * Interprets a single name/value parameter. It contributes a one-entry map keyed by its trimmed
 * name and answers lookups by comparing trimmed names.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import java.util.HashMap;
import java.util.Map;

import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;
import org.lanrotra.util.UtilTools;

public class ValueParameterDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public ValueParameterDataSourceInterpreter(ValueParameter element)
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
		if(!(this.getQueryDefineElement() instanceof ValueParameter))
		{
			throw new Exception(" ValueParameterDataSourceInterpreter only parse ValueParameter ");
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
		ValueParameter vParameter = (ValueParameter)this.getQueryDefineElement();
		// A blank name or blank value yields an empty map, so ParameterGroup drops such entries
		// from its merged result.
		if(UtilTools.isNull(vParameter.getName()))
		{
			return result;
		}
		if(UtilTools.isNull(vParameter.getValue()))
		{
			return result;
		}
		// Only the key is trimmed; the stored ValueParameter keeps its raw name and value.
		result.put(UtilTools.getTrim(vParameter.getName()), vParameter);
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
		ValueParameter parameter = (ValueParameter)this.getQueryDefineElement();
		// Both sides are trimmed before comparing, so code " url " matches name "url" and returns
		// the trimmed value. Any other code gives the empty string, which lets ParameterGroup move
		// on to the next entry.
		String tmpInKey = UtilTools.getTrim(code);
		String reKey = UtilTools.getTrim(parameter.getName());
		if(tmpInKey.equals(reKey))
		{
			result = UtilTools.getTrim(parameter.getValue());
		}
		return result;
	}
}

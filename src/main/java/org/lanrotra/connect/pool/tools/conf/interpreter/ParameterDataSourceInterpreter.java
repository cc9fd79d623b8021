/*
 * Binds a Parameter element and only checks its type. Parameter collection and lookup fall back to
 * the base defaults, null and an empty string, so a ParameterGroup gains nothing from such
 * entries.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.lanrotra.connect.pool.tools.conf.bind.Parameter;

public class ParameterDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public ParameterDataSourceInterpreter(Parameter element)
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
		if(!(this.getQueryDefineElement() instanceof Parameter))
		{
			throw new Exception(" ParameterDataSourceInterpreter only parse Parameter ");
		}
		result = true;
		return result;
	}
}

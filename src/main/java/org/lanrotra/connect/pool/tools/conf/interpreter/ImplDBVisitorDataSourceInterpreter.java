/*
 * Builds a visitor object from an ImplDBVisitor element. It loads the class the element names,
 * instantiates it by reflection and hands it the element's parameters.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import org.zenvatro.connection.tools.IMyWorkDBVisitorAble;
import org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor;
import org.lanrotra.util.UtilTools;

public class ImplDBVisitorDataSourceInterpreter extends DataSourceInterpreter implements DataSourceInterpreterAble
{
	public ImplDBVisitorDataSourceInterpreter(ImplDBVisitor element)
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
		if(!(this.getQueryDefineElement() instanceof ImplDBVisitor))
		{
			throw new Exception(" ImplDBVisitorDataSourceInterpreter only parse ImplDBVisitor ");
		}
		result = true;
		return result;
	}
	@Override
	public IMyWorkDBVisitorAble parserVisitor() throws Exception
	{
		IMyWorkDBVisitorAble result = null;
		if(!this.checkQueryElementComfort())
		{
			return result;
		}
		ImplDBVisitor impdbvisitor = (ImplDBVisitor)this.getQueryDefineElement();
		if(UtilTools.isNull(impdbvisitor.getClassName()))
		{
			throw new Exception("Class Name is not configurated.");
		}
		// The class name is trimmed first, and the class needs a no-argument constructor;
		// Class.forName and newInstance throw if the class is missing or cannot be built.
		Object object = Class.forName(UtilTools.getTrim(impdbvisitor.getClassName())).newInstance();
		if(object == null)
		{
			throw new Exception("Class construct failure.");
		}
		// An object of any other type yields null, which SQLDataSourceDataSourceInterpreter turns
		// into its connection config failure.
		if(object instanceof IMyWorkDBVisitorAble)
		{
			result = (IMyWorkDBVisitorAble)object;
			result.setParameters(impdbvisitor.getParameter());
		}
		return result;
	}
}

/*
 * Contract for one interpreter per configuration element: validate the element, load it as a data
 * source, build a visitor, or collect and look up named parameters.
 */
package org.lanrotra.connect.pool.tools.conf.interpreter;

import java.util.Map;

import org.zenvatro.connection.tools.IMyWorkDBVisitorAble;
import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;

public interface DataSourceInterpreterAble
{
	public boolean checkQueryElementComfort() throws Exception;
	
	public void loadDataSource() throws Exception;
	
	public IMyWorkDBVisitorAble parserVisitor() throws Exception;
	
	public Map<String , ValueParameter> parserParameters() throws Exception;
	
	public String getParameterByCode(String code) throws Exception;
}

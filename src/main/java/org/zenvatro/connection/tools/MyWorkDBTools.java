/*
 * Base for database visitors that stores the default flag and the Parameter, leaving connection
 * creation and init to subclasses.
 */
package org.zenvatro.connection.tools;

import org.lanrotra.connect.pool.tools.conf.bind.Parameter;
import org.lanrotra.connect.pool.tools.conf.interpreter.DataSourceInterpreterAble;
import org.lanrotra.connect.pool.tools.conf.interpreter.DataSourceInterpreterFactory;

public abstract class MyWorkDBTools implements IMyWorkDBVisitorAble {

	private boolean isDefault = false;

	private Parameter parameter = null;

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public Parameter getParameters() {
		return parameter;
	}

	public void setParameters(Parameter parameter) {
		this.parameter = parameter;
	}
	
	/**
	 * Looks a value up by code through the interpreter chosen for the stored Parameter. Any
	 * failure, including a missing interpreter, is printed and an empty string is returned.
	 */
	public String getParameterByCode(String code){
		String result = "";
		try {
			DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(getParameters());
			if (able == null){
				throw new Exception("Parameter is illegal.");
			}
			result = able.getParameterByCode(code);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace(System.out);
		}
		return result;
	}

}

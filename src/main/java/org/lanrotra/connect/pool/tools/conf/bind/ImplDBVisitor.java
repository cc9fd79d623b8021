package org.lanrotra.connect.pool.tools.conf.bind;

/**
 * 需要实现特定接口项的访问者
 *
 */
public class ImplDBVisitor extends DBVisitor {

	/**
	 * 程序类名称
	 */
	private String className;
	
	/**
	 * Read from the parameter child tag and written back under its own or a class-derived tag
	 * name.
	 */
	private Parameter parameter;

	/**
	 * <p>
	 * Returns the className.
	 * </p>
	 * @return String
	 */
	public String getClassName() {
		return className;
	}
	/**
	 * <p>
	 * Sets the className.
	 * </p>
	 * @param inclassName
	 *            The className to set
	 */
	public void setClassName(String inclassName) {
		this.className = inclassName;
	}
	/**
	 * <p>
	 * Returns the parameter.
	 * </p>
	 * @return Parameter
	 */
	public Parameter getParameter() {
		return parameter;
	}
	
	/**
	 * <p>
	 * Sets the parameter.
	 * </p>
	 * @param inparameter
	 *            The parameter to set
	 */
	public void setParameter(Parameter inparameter) {
		this.parameter = inparameter;
	}

}

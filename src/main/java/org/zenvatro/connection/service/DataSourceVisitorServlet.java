/*
 * Startup hook that loads data source definitions when the servlet initialises. It reads the
 * comma-separated DATA_SOURCE_CONF_FILE init parameter and resolves each entry against the web
 * application root. Each file is parsed with one shared MyFactory, and
 * DataSourceInterpreterFactory supplies an interpreter whose loadDataSource is then called.
 */
package org.zenvatro.connection.service;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.lanrotra.connect.pool.tools.conf.bind.MyFactory;
import org.lanrotra.connect.pool.tools.conf.interpreter.DataSourceInterpreterAble;
import org.lanrotra.connect.pool.tools.conf.interpreter.DataSourceInterpreterFactory;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.util.UtilTools;

public class DataSourceVisitorServlet extends HttpServlet {

	private static final long serialVersionUID = -880123390139181021L;

	@Override
	public void init() throws ServletException {
		try {
			String xmlEngineFiles = this.getInitParameter("DATA_SOURCE_CONF_FILE");
			String[] fileNames = UtilTools.splitStringBySplitChar(xmlEngineFiles,
					",");
			MyFactory myFactory = new MyFactory();
			for (int ii = 0; ii < fileNames.length; ii++) {
				String realFile = this.getServletContext()
						.getRealPath(fileNames[ii]);
				// Each file is tried on its own: a parse or interpreter failure is printed and the
				// loop moves on to the next file.
				try {
					CTXMLElement root = myFactory.readAndLoadXML(realFile);
					if (root != null){
						DataSourceInterpreterAble able = DataSourceInterpreterFactory.getQueryDefineInterpreter(root);
						if (able == null){
							throw new Exception(root.toString() + "is not illegal datasource class schema.");
						}
						able.loadDataSource();
						System.out.println("Load one :" + ii);
					}
				} catch (Exception e) {
					System.out.print(e.getMessage());
					e.printStackTrace(System.out);
				}
			}
		} catch (Exception e) {
			// Only errors outside the per-file try, such as splitting the init parameter or
			// resolving a path, stop initialisation with a ServletException.
			throw new ServletException("Init Exception:"+e.getMessage());
		}
	}
}

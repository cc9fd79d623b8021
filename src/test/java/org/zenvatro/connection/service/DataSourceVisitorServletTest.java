/*
 * Starts DataSourceVisitorServlet outside a container and checks what it registers in
 * DataBaseTools, which keeps its sources in static state that is cleared after each test. start
 * builds a ServletConfig from a dynamic proxy whose handler also answers as the ServletContext.
 * That handler returns the requested file list as the DATA_SOURCE_CONF_FILE parameter and maps
 * paths onto source folders. The tests cover loading several comma-separated files, carrying on
 * past failing files, and reading visitor parameters through nested groups. Each connection handed
 * out is checked with a trivial query and then closed.
 */
package org.zenvatro.connection.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.After;
import org.junit.Test;
import org.lanrotra.connect.pool.tools.conf.bind.ValueParameter;
import org.lanrotra.connect.pool.tools.conf.interpreter.DataSourceInterpreterFactory;
import org.zenvatro.connection.tools.DataBaseTools;
import org.zenvatro.connection.tools.MyWorkDBTools;

public class DataSourceVisitorServletTest {

	@After
	public void clear() {
		// Without this, registrations from an earlier test would add to the counts asserted in
		// later ones.
		DataBaseTools.clear();
	}

	/** Starts the servlet as its container would, the web app's files under src/main/webapp and the test's under src/test/resources. */
	private static void start(final String confFiles) throws Exception {
		// One handler serves both proxies, and every method it does not name returns null.
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("getInitParameter")) {
					return args[0].equals("DATA_SOURCE_CONF_FILE") ? confFiles : null;
				}
				if (method.getName().equals("getServletContext")) {
					// A new proxy backed by this same handler lets the getRealPath branch below
					// answer for the context.
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletContext.class }, this);
				}
				if (method.getName().equals("getRealPath")) {
					String path = (String) args[0];
					// For example, "/WEB-INF/datasource.xml" maps to
					// src/main/webapp/WEB-INF/datasource.xml and "/two-more.xml" to
					// src/test/resources/two-more.xml.
					return new File(path.startsWith("/WEB-INF/") ? "src/main/webapp" : "src/test/resources", path).getPath();
				}
				return null;
			}
		};
		ServletConfig config = (ServletConfig) Proxy.newProxyInstance(DataSourceVisitorServletTest.class.getClassLoader(),
				new Class<?>[] { ServletConfig.class }, handler);
		new DataSourceVisitorServlet().init(config);
	}

	private static void assertQueryRuns(Connection connection) throws Exception {
		try {
			// SELECT 1 + 1 must return one row holding 2, showing that the connection reaches a
			// working database.
			ResultSet rs = connection.createStatement().executeQuery("SELECT 1 + 1");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
		} finally {
			// Closing in finally releases the connection even when an assertion fails.
			connection.close();
		}
	}

	@Test
	public void startRegistersEveryDataSourceAndGivesTheirConnections() throws Exception {
		// The space after the comma must be tolerated, since all three sources from the two files
		// are expected.
		start("/WEB-INF/datasource.xml, /two-more.xml");
		assertEquals(3, DataBaseTools.getAllVisitors().size());
		assertQueryRuns(DataBaseTools.getConnection("orders"));
		assertQueryRuns(DataBaseTools.getConnection("stock"));
		assertQueryRuns(DataBaseTools.getConnection("audit"));
		Connection connection = DataBaseTools.getDefaultConnection();
		// The URL check shows that the default connection comes from the orders source.
		assertTrue(connection.getMetaData().getURL().startsWith("jdbc:h2:mem:orders"));
		assertQueryRuns(connection);
		assertEquals("orders", DataBaseTools.getDefaultConnectionPoolName());
		// Unknown and empty names give null rather than an exception.
		assertNull(DataBaseTools.getConnection("nowhere"));
		assertNull(DataBaseTools.getConnection(""));
	}

	@Test
	public void failingFileIsReportedAndTheFilesAfterItStillLoad() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Capturing standard output lets the test read the servlet's error reports. The old stream
		// is restored in finally even if init throws.
		System.setOut(new PrintStream(printed, true));
		try {
			// Two broken files come first, and the last file must still load, so exactly one
			// visitor is expected afterwards.
			start("/no-dsname.xml,/no-class.xml,/WEB-INF/datasource.xml");
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text, text.contains("dsName must be setup."));
		assertTrue(text, text.contains("org.zenvatro.connection.tools.NoSuchTools"));
		assertTrue(text, text.contains("Load one :2"));
		// No source called lost may be registered.
		assertNull(DataBaseTools.get("lost"));
		assertEquals(1, DataBaseTools.getAllVisitors().size());
		assertQueryRuns(DataBaseTools.getConnection("orders"));
	}

	@Test
	public void visitorReadsItsParametersThroughNestedGroups() throws Exception {
		start("/two-more.xml");
		MyWorkDBTools stock = (MyWorkDBTools) DataBaseTools.get("stock");
		assertEquals("jdbc:h2:mem:stock", stock.getParameterByCode("url"));
		// Asking for the password code yields an empty string.
		assertEquals("", stock.getParameterByCode("password"));
		// The interpreter flattens nested parameter groups into one map keyed by name, so only
		// driver and url appear.
		Map<String, ValueParameter> params = DataSourceInterpreterFactory.getQueryDefineInterpreter(stock.getParameters()).parserParameters();
		assertEquals(new HashSet<String>(Arrays.asList("driver", "url")), params.keySet());
		assertEquals("jdbc:h2:mem:stock", params.get("url").getValue());
	}
}

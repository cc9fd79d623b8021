/*
 * Tests that MyFactory turns dbSourceConfig XML into the bound object tree and writes it back
 * unchanged. The first test reads a string and checks the tree, then saves and rereads it, then
 * goes through a temporary file and compares the two saved strings, so reading and writing must
 * agree exactly. The second test checks two things: an element of a subtype may stand directly for
 * a base-typed property, and attributes absent from the input stay null and are not written.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MyFactoryTest {

    /**
     * One config holds a group of two sources. The orders source has a visitor whose parameter
     * group holds a value parameter and a nested group; stock is empty and not default.
     */
    private static final String CONF = "<dbSourceConfig code=\"main\"><dataSourceGroup>"
            + "<sqlDataSource dsName=\"orders\" isDefault=\"true\"><implDBVisitor>"
            + "<className>org.zenvatro.connection.tools.MyWorkJDBCTools</className><parameterGroup>"
            + "<valueParameter><name>driver</name><value>org.h2.Driver</value></valueParameter>"
            + "<parameterGroup><valueParameter><name>url</name><value>jdbc:h2:mem:orders</value></valueParameter>"
            + "</parameterGroup></parameterGroup></implDBVisitor></sqlDataSource>"
            + "<sqlDataSource dsName=\"stock\" isDefault=\"false\"/></dataSourceGroup></dbSourceConfig>";

    private final MyFactory factory = new MyFactory();

    @Test
    public void configurationReadsAndWritesBackToTheSameObjects() throws Exception {
        // readStrBufferAndLoadXML returns a plain Object, so the root must be cast to
        // DBSourceConfig.
        DBSourceConfig conf = (DBSourceConfig) factory.readStrBufferAndLoadXML(CONF);
        assertConf(conf);
        String saved = factory.saveXMLToString(conf);
        assertConf((DBSourceConfig) factory.readStrBufferAndLoadXML(saved));

        File file = File.createTempFile("dbSourceConfig", ".xml");
        file.deleteOnExit();
        factory.saveXMLToFile(file.getPath(), conf);
        DBSourceConfig fromFile = (DBSourceConfig) factory.readAndLoadXML(file.getPath());
        assertConf(fromFile);
        // Saving the file-loaded object must give the same string as saving the original, so a
        // file round trip may neither lose nor reorder anything.
        assertEquals(saved, factory.saveXMLToString(fromFile));
    }

    /**
     * Walks the whole tree; list positions 0 and 1 must follow the order of the XML elements.
     */
    private void assertConf(DBSourceConfig conf) {
        assertEquals("main", conf.getCode());
        DataSourceGroup group = (DataSourceGroup) conf.getDataSource();
        assertEquals(2, group.getDataSource().size());
        SQLDataSource orders = (SQLDataSource) group.getDataSource().get(0);
        SQLDataSource stock = (SQLDataSource) group.getDataSource().get(1);
        assertEquals("orders", orders.getDsName());
        assertTrue(orders.getIsDefault());
        assertEquals("stock", stock.getDsName());
        assertFalse(stock.getIsDefault());
        assertNull(stock.getDbVisitor());
        ImplDBVisitor visitor = (ImplDBVisitor) orders.getDbVisitor();
        assertEquals("org.zenvatro.connection.tools.MyWorkJDBCTools", visitor.getClassName());
        ParameterGroup params = (ParameterGroup) visitor.getParameter();
        assertEquals(2, params.getParameter().size());
        ValueParameter driver = (ValueParameter) params.getParameter().get(0);
        assertEquals("driver", driver.getName());
        assertEquals("org.h2.Driver", driver.getValue());
        // The url parameter sits one group deeper, at index 1 of the outer group and index 0 of
        // the inner one.
        ValueParameter url = (ValueParameter) ((ParameterGroup) params.getParameter().get(1)).getParameter().get(0);
        assertEquals("url", url.getName());
        assertEquals("jdbc:h2:mem:orders", url.getValue());
    }

    @Test
    public void boundElementStandsForItsBaseAndAbsentAttributesStayAbsent() throws Exception {
        String text = "<dbSourceConfig><sqlDataSource dsName=\"one\"><implDBVisitor><className>X</className>"
                + "<valueParameter><name>url</name><value>u</value></valueParameter>"
                + "</implDBVisitor></sqlDataSource></dbSourceConfig>";
        DBSourceConfig conf = (DBSourceConfig) factory.readStrBufferAndLoadXML(text);
        // Here sqlDataSource sits directly under the root and valueParameter directly under the
        // visitor, with no group elements, and each is still bound to the base-typed property.
        SQLDataSource ds = (SQLDataSource) conf.getDataSource();
        assertEquals("one", ds.getDsName());
        assertEquals("u", ((ValueParameter) ((ImplDBVisitor) ds.getDbVisitor()).getParameter()).getValue());
        assertNull(conf.getCode());
        assertNull(ds.getIsDefault());

        String saved = factory.saveXMLToString(conf);
        // The saved text is passed as the assertion message, so a failure shows what was written.
        assertFalse(saved, saved.contains("code="));
        assertFalse(saved, saved.contains("isDefault"));
        assertTrue(saved, saved.contains("<sqlDataSource dsName=\"one\">"));
    }
}

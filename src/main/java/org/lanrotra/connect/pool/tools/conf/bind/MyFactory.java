/*
 * Converts between the connection-pool configuration XML and its bind-package objects, and reads
 * or writes whole documents. At construction, loadBind registers name pairs with the base factory.
 * Reading works like this: dom4j's SAXReader parses a file or string with external entities and
 * external DTD loading switched off; the root element's name picks a parser; and that parser's
 * parserNode builds the object tree. Writing works the other way: the root element name comes from
 * the object's stored element name or from getElementForType, the parser chosen by the object's
 * class fills that element, and XMLWriter pretty-prints it as GBK. Each parser is given this
 * factory in its constructor.
 */
package org.lanrotra.connect.pool.tools.conf.bind;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.UTools;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

/**
 * Every lookup below trims its input and then does an exact, case-sensitive string compare. An
 * unmatched name gives null from the create methods and an empty string from the two name mappers.
 */
public class MyFactory extends XMLVisitorFactory {
    public MyFactory() {
        super();
        // Runs after super(), so the pairs are registered before any parser is created through
        // this factory.
        loadBind();
    }

    /**
     * Each call passes a more specific element name first and a more general one second. Three
     * pairs match class relations shown here: ValueParameter and ParameterGroup extend Parameter,
     * and SQLDataSource extends DataSource. dbSourceConfig gets no pair.
     */
    public void loadBind() {
        addBindMap("valueParameter", "parameter");
        addBindMap("dataSourceGroup", "dataSource");
        addBindMap("implDBVisitor", "dbVisitor");
        addBindMap("parameterGroup", "parameter");
        addBindMap("sqlDataSource", "dataSource");
    }


    /**
     * A null node gives null. Otherwise the element's name is trimmed and handed to
     * createXMLVisitorParserByName, so only the tag name decides the parser, never its attributes
     * or content.
     */
    public IXmlVisitorParserable createXMLVisitorParser(Element node) {
        IXmlVisitorParserable result = null;
        if (node == null) {
            return result;
        }
        String tmpName = UTools.getTrim(node.getName());
        result = createXMLVisitorParserByName(tmpName);
        return result;
    }

    /**
     * Nine element names are recognised, each giving a new parser bound to this factory. For
     * example, "parameterGroup" gives a ParameterGroupParser. Any other name, or a null or empty
     * one, gives null, and callers must handle that.
     */
    public IXmlVisitorParserable createXMLVisitorParserByName(String name) {
        IXmlVisitorParserable result = null;
        if (UtilTools.isNull(name)) {
            return result;
        }
        String tmpName = UTools.getTrim(name);
        if (tmpName.equals("dbVisitor")) {
            result = new DBVisitorParser(this);
        } else if (tmpName.equals("parameter")) {
            result = new ParameterParser(this);
        } else if (tmpName.equals("parameterGroup")) {
            result = new ParameterGroupParser(this);
        } else if (tmpName.equals("sqlDataSource")) {
            result = new SQLDataSourceParser(this);
        } else if (tmpName.equals("dataSourceGroup")) {
            result = new DataSourceGroupParser(this);
        } else if (tmpName.equals("dbSourceConfig")) {
            result = new DBSourceConfigParser(this);
        } else if (tmpName.equals("valueParameter")) {
            result = new ValueParameterParser(this);
        } else if (tmpName.equals("implDBVisitor")) {
            result = new ImplDBVisitorParser(this);
        } else if (tmpName.equals("dataSource")) {
            result = new DataSourceParser(this);
        }
        return result;
    }

    /**
     * Matches the runtime class's fully qualified name rather than using instanceof. A
     * SQLDataSource therefore gets SQLDataSourceParser, not the DataSourceParser of its
     * superclass. Any class not in this list, even a subclass of one of these types, gets null.
     */
    public IXmlVisitorParserable createXMLVisitorParserByCTXMLElement(CTXMLElement ob) {
        IXmlVisitorParserable result = null;
        if (ob == null) {
            return result;
        }
        if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.Parameter")) {
            result = new ParameterParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource")) {
            result = new SQLDataSourceParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor")) {
            result = new ImplDBVisitorParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.DBVisitor")) {
            result = new DBVisitorParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup")) {
            result = new ParameterGroupParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup")) {
            result = new DataSourceGroupParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.DataSource")) {
            result = new DataSourceParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.ValueParameter")) {
            result = new ValueParameterParser(this);
        } else if (ob.getClass().getName().equals("org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig")) {
            result = new DBSourceConfigParser(this);
        }
        return result;
    }

    /**
     * Covers the same nine classes as the method above but is keyed by a type-name string. Because
     * the input is trimmed first, surrounding spaces around a class name still match.
     */
    public IXmlVisitorParserable createXMLVisitorParserByElementTypeName(String typeName) {
        IXmlVisitorParserable result = null;
        if (UtilTools.isNull(typeName)) {
            return result;
        }
        String tmpTypeName = UtilTools.getTrim(typeName);
        if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig")) {
            result = new DBSourceConfigParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.Parameter")) {
            result = new ParameterParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup")) {
            result = new ParameterGroupParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.ValueParameter")) {
            result = new ValueParameterParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.DataSource")) {
            result = new DataSourceParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup")) {
            result = new DataSourceGroupParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource")) {
            result = new SQLDataSourceParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.DBVisitor")) {
            result = new DBVisitorParser(this);
        } else if (tmpTypeName.equals("org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor")) {
            result = new ImplDBVisitorParser(this);
        }
        return result;
    }

    /**
     * Maps an element name to the fully qualified class name and is the inverse of
     * getElementForType. For example, "sqlDataSource" gives the SQLDataSource class name, and a
     * null, empty or unknown name gives "" rather than null.
     */
    public String getTypeNameForElement(String confElementName) {
        String result = "";
        if (UtilTools.isNull(confElementName)) {
            return result;
        }
        String tmpName = UTools.getTrim(confElementName);
        if (tmpName.equals("dbVisitor")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.DBVisitor";
        } else if (tmpName.equals("parameter")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.Parameter";
        } else if (tmpName.equals("parameterGroup")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup";
        } else if (tmpName.equals("sqlDataSource")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource";
        } else if (tmpName.equals("dataSourceGroup")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup";
        } else if (tmpName.equals("dbSourceConfig")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig";
        } else if (tmpName.equals("valueParameter")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.ValueParameter";
        } else if (tmpName.equals("implDBVisitor")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor";
        } else if (tmpName.equals("dataSource")) {
            result = "org.lanrotra.connect.pool.tools.conf.bind.DataSource";
        }
        return result;
    }

    /**
     * The save methods use this when an object has no stored element name. For example, a
     * ValueParameter instance's class name yields "valueParameter", and an unknown class yields
     * "".
     */
    public String getElementForType(String typeName) {
        String result = "";
        if (UtilTools.isNull(typeName)) {
            return result;
        }
        String tmpName = UTools.getTrim(typeName);
        if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.DBVisitor")) {
            result = "dbVisitor";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.Parameter")) {
            result = "parameter";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.ParameterGroup")) {
            result = "parameterGroup";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.SQLDataSource")) {
            result = "sqlDataSource";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.DataSourceGroup")) {
            result = "dataSourceGroup";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.DBSourceConfig")) {
            result = "dbSourceConfig";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.ValueParameter")) {
            result = "valueParameter";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.ImplDBVisitor")) {
            result = "implDBVisitor";
        } else if (tmpName.equals("org.lanrotra.connect.pool.tools.conf.bind.DataSource")) {
            result = "dataSource";
        }
        return result;
    }

    /**
     * A null or empty path returns null without reading anything. Parse and I/O errors from
     * SAXReader propagate to the caller. If the root parser returns something that is not a
     * CTXMLElement, the result is null.
     */
    public CTXMLElement readAndLoadXML(String xmlFile) throws Exception {
        CTXMLElement result = null;
        if (UtilTools.isNull(xmlFile)) {
            return result;
        }
        SAXReader reader = new SAXReader();
        // 不解析外部实体
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // Parameter entities are disabled as well as the general entities on the line above.
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This feature stops the parser fetching an external DTD even though no validation is
        // requested. Together with the two lines above, the document is read from its own content
        // only.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = reader.read(new File(xmlFile));
        if (doc == null) {
            throw new Exception("File:" + xmlFile + "cannot be open. ");
        }
        // Only the root is dispatched here. Nested elements are handled by the chosen parser,
        // which reaches this factory through the reference it was constructed with.
        IXmlVisitorParserable able = this.createXMLVisitorParser(doc.getRootElement());
        Object reobject = able.parserNode(doc.getRootElement());
        if (reobject instanceof CTXMLElement) {
            return (CTXMLElement) (reobject);
        }

        return result;
    }

    /**
     * Works like readAndLoadXML but parses in-memory text through a StringReader. Any exception
     * has its message printed to standard output and is then rethrown unchanged, so callers still
     * see the failure. A null or empty string returns null.
     */
    public CTXMLElement readStrBufferAndLoadXML(String xmlFileContent) throws Exception {
        CTXMLElement result = null;
        try {
            if (UtilTools.isNull(xmlFileContent)) {
                return result;
            }
            SAXReader reader = new SAXReader();
            // 不解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = reader.read(new StringReader(xmlFileContent));
            if (doc == null) {
                throw new Exception("FileContent is illegal xml content.");
            }
            IXmlVisitorParserable able = this.createXMLVisitorParser(doc.getRootElement());
            Object reobject = able.parserNode(doc.getRootElement());
            // A root parser result that is not a CTXMLElement gives null instead of a
            // ClassCastException.
            if (!(reobject instanceof CTXMLElement)) {
                return result;
            }
            result = (CTXMLElement) (reobject);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            throw e;
        }
        return result;
    }

    /**
     * An empty path returns without writing. If neither the stored element name nor the class
     * mapping yields a root name, nothing is written either, and no file is opened.
     */
    public void saveXMLToFile(String xmlFile, CTXMLElement xmlElement) throws Exception {
        if (UtilTools.isNull(xmlFile)) {
            return;
        }
        Document doc = DocumentHelper.createDocument();
        String rootXMLName = "";
        // A stored name takes priority. An object read from a <sqlDataSource> element keeps that
        // tag name because its parser recorded it during loading.
        if (!UtilTools.isNull(xmlElement.getXmlElementName())) {
            rootXMLName = UTools.getTrim(xmlElement.getXmlElementName());
        } else {
            rootXMLName = UTools.getTrim(getElementForType(xmlElement.getClass().getName()));
        }
        if (UtilTools.isNull(rootXMLName)) {
            return;
        }
        Element rootElement = doc.addElement(rootXMLName);
        // The parser is chosen by the object's class, independently of the root name picked above,
        // so a stored name that differs from the class's usual tag still gets that class's
        // encoding.
        IXmlVisitorParserable able = this.createXMLVisitorParserByCTXMLElement(xmlElement);
        able.encodeObjectToElement(rootElement, xmlElement);

        OutputFormat opf = OutputFormat.createPrettyPrint();
        // The XML declaration and the bytes are both GBK. setTrimText trims text content, and
        // pretty printing adds indentation and line breaks.
        opf.setEncoding("GBK");
        opf.setTrimText(true);
        // FileOutputStream creates the file or truncates an existing one. The stream is closed
        // through writer.close below.
        XMLWriter writer = new XMLWriter(new FileOutputStream(xmlFile), opf);
        if (writer == null) {
            throw new Exception("File:" + xmlFile + "cannot be open. ");
        }
        writer.write(doc);
        writer.flush();
        writer.close();
    }

    /**
     * Builds the same document as saveXMLToFile. A null object or an unresolvable root name gives
     * "".
     */
    public String saveXMLToString(CTXMLElement xmlElement) throws Exception {
        String result = "";
        if (xmlElement == null) {
            return result;
        }
        Document doc = DocumentHelper.createDocument();
        String rootXMLName = "";
        if (!UtilTools.isNull(xmlElement.getXmlElementName())) {
            rootXMLName = UTools.getTrim(xmlElement.getXmlElementName());
        } else {
            rootXMLName = UTools.getTrim(getElementForType(xmlElement.getClass().getName()));
        }
        if (UtilTools.isNull(rootXMLName)) {
            return result;
        }
        Element rootElement = doc.addElement(rootXMLName);
        IXmlVisitorParserable able = this.createXMLVisitorParserByCTXMLElement(xmlElement);
        able.encodeObjectToElement(rootElement, xmlElement);

        OutputFormat opf = OutputFormat.createPrettyPrint();
        // The result is a Java String, so the GBK named in the declaration only takes effect if
        // the caller later writes the text out as bytes with that encoding.
        opf.setEncoding("GBK");
        opf.setTrimText(true);
        StringWriter writerStr = new StringWriter();
        XMLWriter writer = new XMLWriter(writerStr, opf);
        if (writer == null) {
            throw new Exception("StringWrite is illeagal:");
        }
        writer.write(doc);
        writer.flush();
        writer.close();
        // The buffer holds everything the writer produced, including the XML declaration line.
        result = writerStr.getBuffer().toString();
        return result;
    }

}

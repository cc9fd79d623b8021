/*
 * Parses trimmed text as a Boolean, so null gives false.
 */
package org.lanrotra.tools.xml.parser;

public class Convert {

    public static Boolean toBoolean(String value) {
        return Boolean.valueOf(UTools.getTrim(value));
    }
}

/*
 * Exposes every static helper of UtilTools under this package.
 */
package org.lanrotra.tools.xml.parser;

import org.lanrotra.util.UtilTools;

public class UTools extends UtilTools {
}

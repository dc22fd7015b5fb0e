// Plain stand-in for the EJS library's translation tool (org.colos.ejs.library.utils): no translations.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}

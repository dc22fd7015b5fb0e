// Plain stand-in for the EJS library's video tool (org.colos.ejs.library.utils): records nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
}

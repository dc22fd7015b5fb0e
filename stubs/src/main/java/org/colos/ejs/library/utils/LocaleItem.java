// Stand-in for the EJS library (org.colos.ejs.library.utils): a locale that pages can be written in.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);

  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, an ISO language code its item, anything else null */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    if (name!=null && Arrays.asList(Locale.getISOLanguages()).contains(name)) return new LocaleItem(new Locale(name));
    return null;
  }

  public boolean isDefaultItem() { return this==DEFAULT; }

  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }

  public int hashCode() { return locale.hashCode(); }
}

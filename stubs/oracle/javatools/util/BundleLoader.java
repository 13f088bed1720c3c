// Stand-in for the host IDE's API: loads resource bundles.
package oracle.javatools.util;

import java.util.ResourceBundle;

public final class BundleLoader {
  public static ResourceBundle getBundle(String name) {
    return ResourceBundle.getBundle(name);
  }
}

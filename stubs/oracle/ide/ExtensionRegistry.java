// Stand-in for the host IDE's API: the registry, with each extension's system directory.
package oracle.ide;

import java.net.URL;

import oracle.ide.net.URLFactory;

public final class ExtensionRegistry extends javax.ide.extension.ExtensionRegistry {
  private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

  public static ExtensionRegistry getExtensionRegistry() {
    return INSTANCE;
  }

  public URL getSystemDirectory(String id) {
    return URLFactory.newDirURL(URLFactory.newURL(System.getProperty("ide.system.dir")), id);
  }
}

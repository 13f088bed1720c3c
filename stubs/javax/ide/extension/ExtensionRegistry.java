// Stand-in for the host IDE's API: the extensions the host has loaded, by id.
package javax.ide.extension;

import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
  private final Map<String, Extension> _extensions = new HashMap<>();

  public static ExtensionRegistry getExtensionRegistry() {
    return oracle.ide.ExtensionRegistry.getExtensionRegistry();
  }

  public Extension findExtension(String id) {
    return _extensions.get(id);
  }

  public void addExtension(String id, Extension extension) {
    _extensions.put(id, extension);
  }
}

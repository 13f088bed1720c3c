// Stand-in for the host IDE's API: reads what a URI names, through the JDK's URL handlers.
package javax.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public final class VirtualFileSystem {
  private static final VirtualFileSystem INSTANCE = new VirtualFileSystem();

  public static VirtualFileSystem getVirtualFileSystem() {
    return INSTANCE;
  }

  public boolean exists(URI uri) {
    try (InputStream in = openInputStream(uri)) {
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public InputStream openInputStream(URI uri) throws IOException {
    return uri.toURL().openStream();
  }
}

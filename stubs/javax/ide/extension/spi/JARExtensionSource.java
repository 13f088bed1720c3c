// Stand-in for the host IDE's API: an extension read from the JAR at a URI.
package javax.ide.extension.spi;

import java.net.URI;

public class JARExtensionSource {
  private final URI _uri;

  public JARExtensionSource(URI uri) {
    _uri = uri;
  }

  public URI getURI() {
    return _uri;
  }
}

// Stand-in for the host IDE's API: builds URIs.
package javax.ide.net;

import java.net.URI;

public final class URIFactory {
  public static URI newJarURI(URI jar, String entry) {
    return URI.create("jar:" + jar + "!/" + entry);
  }

  public static URI newURI(String text) {
    return URI.create(text);
  }
}

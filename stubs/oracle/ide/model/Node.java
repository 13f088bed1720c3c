// Stand-in for the host IDE's API: an open file.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Node implements Element, Locatable {
  private final URL _url;

  public Node(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  public String getShortLabel() {
    return URLFileSystem.getFileName(_url);
  }

  public void save() {
  }
}

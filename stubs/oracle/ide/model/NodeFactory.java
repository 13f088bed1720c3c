// Stand-in for the host IDE's API: the open nodes, by URL.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class NodeFactory {
  private static final Map<String, Node> OPEN = new HashMap<>();

  public static synchronized Node find(URL url) {
    return OPEN.get(url.toString());
  }

  public static synchronized Node open(URL url) throws IOException {
    Node node = OPEN.get(url.toString());
    if (node == null) {
      String name = url.getPath();
      node = name.endsWith(".jws") ? new Workspace(url) : name.endsWith(".jpr") ? new Project(url) : new Node(url);
      OPEN.put(url.toString(), node);
    }
    return node;
  }
}

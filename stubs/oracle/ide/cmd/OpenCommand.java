// Stand-in for the host IDE's API: opens the node of a URL.
package oracle.ide.cmd;

import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

public final class OpenCommand {
  private Context _context;

  public void setContext(Context context) {
    _context = context;
  }

  /**
   * The IDE would open the node in its views; this stub only sets a workspace on the context and
   * prints "Opened" and the path for the tests to read.
   */
  public void openURL(URL url) throws IOException {
    Node node = NodeFactory.open(url);
    if (node instanceof Workspace && _context != null) {
      _context.setWorkspace((Workspace) node);
    }
    System.out.println("Opened " + URLFileSystem.getPlatformPathName(url));
  }
}

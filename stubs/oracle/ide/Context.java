// Stand-in for the host IDE's API: what an action works on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class Context {
  private Element[] _selection;
  private Workspace _workspace;
  private Project _project;

  public static Context newIdeContext() {
    return new Context();
  }

  public Element[] getSelection() {
    return _selection;
  }

  public void setSelection(Element[] selection) {
    _selection = selection;
  }

  public void setWorkspace(Workspace workspace) {
    _workspace = workspace;
  }

  public void setProject(Project project) {
    _project = project;
  }

  public Node getNode() {
    return _selection != null && _selection.length > 0 && _selection[0] instanceof Node
      ? (Node) _selection[0] : null;
  }
}

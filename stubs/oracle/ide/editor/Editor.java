// Stand-in for the host IDE's API: an editor open on a node.
package oracle.ide.editor;

import oracle.ide.Context;

public final class Editor {
  private final Context _context;

  Editor(Context context) {
    _context = context;
  }

  public Context getContext() {
    return _context;
  }
}

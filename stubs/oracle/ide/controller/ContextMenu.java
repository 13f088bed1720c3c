// Stand-in for the host IDE's API: a context menu being shown for a context.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.ide.Context;

public final class ContextMenu {
  private final Context _context;
  private final List<JMenuItem> _items = new ArrayList<>();

  public ContextMenu(Context context) {
    _context = context;
  }

  public Context getContext() {
    return _context;
  }

  public JMenuItem createMenuItem(IdeAction action) {
    return action.newMenuItem();
  }

  public void add(JMenuItem item, float section) {
    _items.add(item);
  }

  public List<JMenuItem> getItems() {
    return _items;
  }
}

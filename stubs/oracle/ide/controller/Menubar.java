// Stand-in for the host IDE's API: the main window's menu bar.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public final class Menubar {
  public JMenuItem createMenuItem(IdeAction action) {
    return action.newMenuItem();
  }

  public void add(JMenuItem item, JMenu menu, float section) {
    menu.add(item);
  }
}

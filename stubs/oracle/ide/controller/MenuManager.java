// Stand-in for the host IDE's API: the main window's menus, by name.
package oracle.ide.controller;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenu;

public final class MenuManager {
  private static final Map<String, JMenu> MENUS = new LinkedHashMap<>();

  public static synchronized JMenu getJMenu(String name) {
    return MENUS.computeIfAbsent(name, JMenu::new);
  }

  public static synchronized Collection<JMenu> getJMenus() {
    return MENUS.values();
  }
}

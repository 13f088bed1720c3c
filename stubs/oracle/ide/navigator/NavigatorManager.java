// Stand-in for the host IDE's API: the workspace navigator and its context-menu listeners.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

public final class NavigatorManager {
  private static final NavigatorManager WORKSPACE = new NavigatorManager();
  private final List<ContextMenuListener> _listeners = new ArrayList<>();

  public static NavigatorManager getWorkspaceNavigatorManager() {
    return WORKSPACE;
  }

  public void addContextMenuListener(ContextMenuListener listener, Object filter) {
    _listeners.add(listener);
  }

  /**
   * Only menuWillShow is called; this stub never closes the menu, so menuWillHide, which the IDE
   * calls when its menu closes, never runs.
   */
  public ContextMenu showContextMenu(Context context) {
    ContextMenu menu = new ContextMenu(context);
    for (ContextMenuListener listener : _listeners) {
      listener.menuWillShow(menu);
    }
    return menu;
  }
}

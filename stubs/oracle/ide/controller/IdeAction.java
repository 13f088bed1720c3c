// Stand-in for the host IDE's API: a registered command, with its label and controller.
package oracle.ide.controller;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;

public final class IdeAction {
  private static final Map<Integer, IdeAction> ACTIONS = new HashMap<>();
  private final int _commandId;
  private final String _label;
  private final Controller _controller;

  private IdeAction(int commandId, String label, Controller controller) {
    _commandId = commandId;
    _label = label;
    _controller = controller;
  }

  public static synchronized void create(int commandId, String label, Controller controller) {
    ACTIONS.put(commandId, new IdeAction(commandId, label, controller));
  }

  public static synchronized IdeAction find(int commandId) {
    return ACTIONS.get(commandId);
  }

  public int getCommandId() {
    return _commandId;
  }

  public boolean performAction(Context context) {
    return _controller.handleEvent(this, context);
  }

  JMenuItem newMenuItem() {
    JMenuItem item = new JMenuItem(_label);
    item.addActionListener(e -> performAction(Ide.getMainWindow().getIdeMainWindowView().getContext()));
    return item;
  }
}

// Stand-in for the host IDE's keyboard dockable: says on the console when it is made and when the keystroke options change.
package oracle.ide.keyboard;

import oracle.ide.Ide;

public final class KeyboardDockable {
  private static KeyboardDockable _dockable;

  private static void initialize() {
    _dockable = new KeyboardDockable();
    Ide.getSettings().getKeyStrokeOptions().addChangeListener(e -> System.out.println("Keyboard dockable: keystroke options changed"));
    System.out.println("Keyboard dockable initialized");
  }
}

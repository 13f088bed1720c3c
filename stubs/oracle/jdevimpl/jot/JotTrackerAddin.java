// Stand-in for the host IDE's JOT tracker addin: offers the JOT structure view when its switch is on.
package oracle.jdevimpl.jot;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;

public class JotTrackerAddin implements Addin {
  public void initialize() {
    if (enableViewJotStructure()) {
      Ide.getMenubar().add(new JMenuItem("View JOT Structure"), MenuManager.getJMenu("View"), 1.0f);
    }
  }

  protected boolean enableViewJotStructure() {
    return false;
  }
}

// Stand-in for the host IDE's extension deploy action: it says which project it would build and install.
package oracle.jdevimpl.extensiondt.cmd;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

public final class Actions implements Controller {
  public static final int DEPLOY_TO_TARGET_ID = Ide.findOrCreateCmdID("oracle.jdevimpl.extensiondt.DeployToTarget");

  public boolean handleEvent(IdeAction action, Context context) {
    System.out.println("Deploying " + context.getNode().getShortLabel());
    return true;
  }

  public boolean update(IdeAction action, Context context) {
    return true;
  }
}

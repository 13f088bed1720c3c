package oracle.jdevimpl.esdk;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFileSystem;

/**
 * Adds the "open SDK" item to the Help menu and the "deploy all"
 * item to the context menu of the extension SDK workspace.
 */
public final class ESDKInstallerAddin implements Addin
{
  //---------------------------------------------------------------- Constants
  private static final String CMD_DEPLOY_ALL = "oracle.jdeveloper.esdk.DeployAll";
  /**
   * Resolved once at class load; ESDKController compares against these ids.
   */
  public static final int CMDID_DEPLOY_ALL = 
    Ide.findCmdID(CMD_DEPLOY_ALL);

  private static final String CMD_OPEN_SDK = "oracle.jdeveloper.esdk.OpenAll";
  public static final int CMDID_OPEN_SDK = 
    Ide.findCmdID(CMD_OPEN_SDK);

  //------------------------------------------------------------- Interface
  
  public void initialize()
  {
    // Add a menu item in the Help menu, handled by ESDKController.
    IdeAction openSDK = IdeAction.find(ESDKInstallerAddin.CMDID_OPEN_SDK);
    final IdeAction deployAll = IdeAction.find(ESDKInstallerAddin.CMDID_DEPLOY_ALL);
      
    // Create a menu item in the main Help menu.
    Ide.getMenubar().add(
       Ide.getMenubar().createMenuItem(openSDK),
       MenuManager.getJMenu("Help"),
       MenuConstants.SECTION_HELP_GENERAL_HELP);
    
    // Arrange for the menu contributions whenever the Workspace object is
    // selected in the DT Navigator.
    final ContextMenuListener cml = new ContextMenuListener() {
      @Override
      public void menuWillShow(ContextMenu contextMenu) {
          Context context = contextMenu.getContext();
          // Only trigger our action if there's a single node selected
          if (context.getSelection() != null &&
              context.getSelection().length == 1) {
            Element sel = context.getSelection()[0];
            if (sel instanceof oracle.ide.model.Workspace) {
              Workspace workspace = (Workspace)sel;
              // restrict to a workspace name
              String fileName = URLFileSystem.getFileName(workspace.getURL());
              // Only the file name is compared, so any workspace named extensionsdk.jws gets the
              // item, wherever it lives.
              if (UnzipRunnable.EXTENSION_SDK_JWS.equals(fileName)) {
                  
                // Add the new menu item when you show the context menu
                contextMenu.add(contextMenu.createMenuItem(deployAll),
                                MenuConstants.SECTION_RUN_CTXT_MENU);
              }
            }
          }
        }
        @Override
          public boolean handleDefaultAction(Context context) {
          // Never claims the default action, so double-click behaves as usual.
          return false;
        }
        @Override
          public void menuWillHide(ContextMenu contextMenu) {
        }
      };
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(cml, null);
  }  
}

/*
 * Handles the two extension SDK commands: opening the sample workspace and deploying each of its
 * sample projects. Both paths find the same version-named folder under the IDE work directory
 * through getBaseDir, then add the workspace file name held in UnzipRunnable. Opening starts the
 * installer instead when that workspace file is missing. Deploying quietly does nothing when the
 * deploy action or a loaded Workspace node cannot be found. handleEvent returns true only for the
 * two command ids it owns, so the IDE passes any other command on.
 */
package oracle.jdevimpl.esdk;

import java.awt.EventQueue;
import java.net.URL;
import java.util.Iterator;

import javax.ide.extension.Extension;
import javax.ide.extension.ExtensionRegistry;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.OpenCommand;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.extensiondt.cmd.Actions;

public final class ESDKController
  implements Controller
{
  //------------------------------------------------------------- Interface

  @Override
  public boolean handleEvent(IdeAction action,
                             Context   context)
  {
    // Returning true tells the IDE this controller consumed the command.
    int cmdId = action.getCommandId();
    
    if (cmdId == ESDKInstallerAddin.CMDID_OPEN_SDK)
    {
      openSDK();
      
      return true;
    }
    
    if (cmdId == ESDKInstallerAddin.CMDID_DEPLOY_ALL)
    {
      deployAll();
      
      return true;
    }
    
    return false;
  }

  @Override
  public boolean update(IdeAction action,
                        Context   context)
  {
    // Always false, so this controller never decides whether the two actions are enabled.
    return false;
  }
  

  //---------------------------------------------- Private Methods

  private void openSDK()
  {
    URL extractURL = getBaseDir();
    
    // The workspace file sits directly in the version folder, for example
    // extension-samples-1.2/extensionsdk.jws under the work directory.
    final URL workspaceFile = URLFactory.newURL(extractURL, UnzipRunnable.EXTENSION_SDK_JWS);  
    if (!URLFileSystem.exists(workspaceFile))
    {
      // no sdk directory yet: offer to install the samples
      new ESDKInstaller().install();
      
      return;
    }
   
    // Open the workspace on the AWT event queue.
    EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          try
          {
            // Runs on the event queue because opening a workspace touches Swing state; the context
            // comes from the main window so the workspace opens there.
            OpenCommand cmd = new OpenCommand();
            cmd.setContext(Ide.getMainWindow().getIdeMainWindowView()
                                              .getContext());
            cmd.openURL(workspaceFile);
          }
          catch (Exception exc)
          {
            // A failed open is only printed; the user sees no dialog.
            exc.printStackTrace();
          }
        }
      });
    
  }   
  
  private URL getBaseDir()
  {
    Extension thisExtension = ExtensionRegistry.getExtensionRegistry().findExtension(ESDKInstaller.EXTENSION_ID);
    // Throws rather than guessing a folder, since the folder name cannot be built without the
    // extension version.
    if (thisExtension == null)
      throw new IllegalStateException("Extension id not found: " + ESDKInstaller.EXTENSION_ID);
    
    // Derive the directory name
    final String extractDir = ESDKInstaller.EXTRACT_DIR + "-" + 
                              thisExtension.getVersion().toCanonicalString(); 

    // With canonical version 1.2 this resolves to extension-samples-1.2 under the work directory;
    // the name must stay identical to the one built in ESDKInstaller.installSources, or the
    // installed samples are not found.
    return URLFactory.newURL(URLFactory.newURL(Ide.getWorkDirectory()),
                             extractDir);
  }
  
  private void deployAll()
  {
    // Without the extension deploy action there is nothing to run, so the command does nothing.
    IdeAction deployAction = IdeAction.find(Actions.DEPLOY_TO_TARGET_ID);
    if (deployAction == null)
      return;
      
    URL extractURL = getBaseDir();
    URL workspaceURL = URLFactory.newURL(extractURL, UnzipRunnable.EXTENSION_SDK_JWS);  
      
    Node workspaceNode = NodeFactory.find(workspaceURL);
    // If no Workspace node is found for the samples workspace URL, nothing is deployed.
    if ((workspaceNode == null) || !(workspaceNode instanceof Workspace))
      return;

    Workspace workspace = (Workspace)workspaceNode;
    
    for (Iterator i = workspace.getChildren(); i.hasNext();)
    {
      Node child = (Node)i.next();
      if (!(child instanceof Project))
        continue;
      
      // Any project whose short label contains "AllSamples" is skipped.
      if (child.getShortLabel().contains("AllSamples"))
        continue; // don't deploy the all samples project
    
      
      // Each project gets a fresh context, so the deploy action sees it as both the current
      // project and the only selection.
      Context context = Context.newIdeContext();
      context.setWorkspace(workspace);
      context.setProject((Project)child);
      context.setSelection(new Element[] { child });
      
      try 
      {
        // An exception from one project is printed and the loop goes on with the remaining
        // projects.
        deployAction.performAction(context);
      } 
      catch (Exception e) 
      {
        // try the next project
        e.printStackTrace();
      }
    }
  }
}

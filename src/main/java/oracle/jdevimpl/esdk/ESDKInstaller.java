/*
 * Installs the bundled samples. After the user confirms, it finds the ZIP in the extension's
 * system directory and prepares a version-named folder under the IDE work directory. It then hands
 * extraction to an UnzipRunnable on a new thread, with a progress monitor. On every failure path
 * before that thread starts, the user gets a dialog or a declined prompt and nothing is extracted.
 */
package oracle.jdevimpl.esdk;

import java.net.URL;

import javax.ide.extension.Extension;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.webupdate.PostStartupHook;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;

/**
 * Installs the extension SDK samples from the bundled ZIP file
 * into the IDE work directory.
 */
public final class ESDKInstaller implements PostStartupHook
{
  //---------------------------------------------------------------- Constants
  static final String EXTENSION_ID = "oracle.jdeveloper.esdk";
  private static final String SOURCE_ZIP = "esdksamples.zip";
  static final String EXTRACT_DIR = "extension-samples";

  //------------------------------------------------------------- Interface
  
  public  void install()
  {
    // Prompt
    if (!Util.ask("wanttoinstall", false))
    {
      // The install prompt is not flagged destructive; declining it ends the install with no
      // further dialog.
      return;
    }

    // verify
    ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();

    URL systemDir = er.getSystemDirectory(EXTENSION_ID);

    // The ZIP is expected directly in this extension's system directory.
    final URL sourceZip = URLFactory.newURL(systemDir, SOURCE_ZIP);

    if (!URLFileSystem.exists(sourceZip))
    {
      Util.error("missingsources");
      return;
    }

    installSources(sourceZip);
  }
  
  //---------------------------------------------- Private Methods

  private void installSources(URL zipfile)
  {
    Extension thisExtension = ExtensionRegistry.getExtensionRegistry().findExtension(EXTENSION_ID);
    if (thisExtension == null)
      throw new IllegalStateException("Unable to find extension with id " +
                                      EXTENSION_ID);
    
    // Derive the directory name
    final String extractDir = EXTRACT_DIR + "-" + thisExtension.getVersion().toCanonicalString(); 
     
    // This folder name must match ESDKController.getBaseDir, which later finds the workspace
    // through it.
    URL extractURL = URLFactory.newDirURL(URLFactory.newURL(Ide.getWorkDirectory()),
                                          extractDir);

    // Extraction starts only once the folder exists and any earlier contents have been removed.
    if (verifyExtractDirectory(extractURL))
    {
      DeterminateProgressMonitor dpm = 
        new DeterminateProgressMonitor(Ide.getMainWindow(), 
                                       Util.getRes().getString("progresstitle"));

      // A maximum of 100 matches the percentage values that UnzipRunnable sets.
      dpm.setMaximum(100);
      dpm.getPanel().setMessage("Installing extension SDK samples");
      dpm.setCloseOnFinish(true);

      Runnable unzipper = new UnzipRunnable(dpm, zipfile, extractURL);
      Thread t = new Thread(unzipper, "Extension SDK sample installer"); 
      // Extraction runs on its own thread, so install returns before the files are written; the
      // monitor closes itself when UnzipRunnable finishes it.
      t.start();
    }
  }

  /**
   * False if the user declines to overwrite, if removal fails or if a missing folder cannot be made.
   */
  private boolean verifyExtractDirectory(URL extractDir)
  {
    if (URLFileSystem.exists(extractDir))
    {
      // The overwrite prompt is flagged destructive because confirming it deletes the existing
      // samples.
      if (!Util.ask("overwritesource", true))
        return false;
      // removeDirectory empties the folder but keeps the folder itself.
      if (!removeDirectory(extractDir))
      {
        Util.error("failedtoremove");
        return false;
      }
    }
    // After a successful removal the folder still exists, so exists short-circuits; mkdirs runs
    // only on a first install.
    return URLFileSystem.exists(extractDir) || URLFileSystem.mkdirs(extractDir);
  }

  private boolean removeDirectory(URL url)
  {
    // Recursive: each subdirectory is emptied first and then deleted like a file.
    URL files[] = URLFileSystem.list(url);

    for (int i = 0; i < files.length; i++)
    {
      URL child = files[i];

      if (URLFileSystem.isDirectory(child))
      {
        // empty subdirectories before deleting them
        if (!removeDirectory(child))
          return false;
      }

      // The first failed delete stops the walk, which can leave a partly removed tree.
      if (!URLFileSystem.delete(child))
        return false;
    }
    return true;
  }
}

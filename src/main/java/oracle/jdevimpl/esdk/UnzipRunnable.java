/*
 * Runs on a background thread to unpack the samples ZIP into the extract folder, then opens the
 * unpacked workspace on the AWT event queue. While unpacking it reports percent progress to the
 * monitor and checks for cancellation before each entry. run calls finish on the monitor whether
 * extraction succeeds, is cancelled or throws. Only entries whose target file does not exist yet
 * are written.
 */
package oracle.jdevimpl.esdk;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.transform.TransformerFactory;

import oracle.ide.Ide;
import oracle.ide.cmd.OpenCommand;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;

final class UnzipRunnable
  implements Runnable
{
  //---------------------------------------------------------------- Members

  private static final Logger LOG =
    Logger.getLogger(UnzipRunnable.class.getName());
  private static final String JSR198_NS =
    "http://jcp.org/jsr/198/extension-manifest";
  private static final String EXTENSION = "extension";

  private final URL _zipFile;
  private final URL _extractDir;
  private final DeterminateProgressMonitor _monitor;

  /**
   * Share of the progress bar given to extraction; 1.0 means extraction alone takes the bar from 0
   * to 100.
   */
  private static final double ZIP_PORTION = 1.0;    // 1.0 = all of the progress bar

  /**
   * The thread yields to other threads once every ten entries.
   */
  private static final int YIELD_EVERY = 10;        // don't yield on every single file

  /**
   * The workspace file name that ESDKController and ESDKInstallerAddin also match against.
   */
  static final String EXTENSION_SDK_JWS = "extensionsdk.jws";
  
  private TransformerFactory _transformerFactory;

  UnzipRunnable(DeterminateProgressMonitor monitor,
                URL zipFile, URL dir)
  {
    _monitor = monitor;
    _zipFile = zipFile;
    _extractDir = dir;
    _transformerFactory = TransformerFactory.newInstance();
  }

  //------------------------------------------------------------- Runnable
  
  @Override
  public void run() 
  {
    try
    {
      _monitor.display();

      // extractImpl returns false only on cancellation, and then the workspace is not opened.
      if (extractImpl())
      {
        openWorkspace();
      }
    }
    catch (IOException ioe)
    {
      // IO failures show the "errorinstall" dialog, while runtime failures show the exception
      // dialog.
      Util.error("errorinstall");
      ioe.printStackTrace();
    }

    catch (RuntimeException re)
    {
      re.printStackTrace();
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), re);
    }
    finally
    {
      _monitor.finish();
    }
  }

  //------------------------------------------------ Private Methods


  private boolean openWorkspace()
    throws IOException
  {
    // produce .jws
    final URL workspaceURL = URLFactory.newURL(_extractDir, EXTENSION_SDK_JWS);
    // An archive without the workspace file reaches run as an IOException and shows the install
    // error dialog.
    if (!URLFileSystem.exists(workspaceURL))
      throw new IOException("Extension SDK ZIP did not contain " +
                            EXTENSION_SDK_JWS);

    try
    {
      // Open the workspace on the AWT event queue.
      // Use invokeAndWait(), not invokeLater(), so that our
      // caller closes the Progress Monitor only after
      // the workspace has been opened.
      EventQueue.invokeAndWait(new Runnable()
      {
        public void run()
        {
          try
          {
            OpenCommand cmd = new OpenCommand();
            cmd.setContext(Ide.getMainWindow().getIdeMainWindowView()
                                              .getContext());
            cmd.openURL(workspaceURL);
          }
          catch (Exception exc)
          {
            exc.printStackTrace();
          }
        }
      });
    }
    catch (Exception exc)
    {
      // Errors from invokeAndWait are printed only, and the method still reports success.
      exc.printStackTrace();
    }


    // set progress to 100%
    _monitor.setProgress(100);
    Thread.yield();
    return true;
  }

 
  private boolean extractImpl()
    throws IOException
  {
    ZipFile zip = null;

    try
    {
      // ZipFile needs a platform path, so the URL is converted first.
      zip = new ZipFile(URLFileSystem.getPlatformPathName(_zipFile));

      String baseDir = URLFileSystem.getPlatformPathName(_extractDir);

      int i = 0;
      // For 200 entries the step is 1.0 * (1/200) * 100 = 0.5 percent. With zero entries the
      // double division gives Infinity without throwing, and the loop never runs.
      double progressStep = ZIP_PORTION * (1.0 / zip.size()) * 100.0;
      double progress = 0.0;

      for (Enumeration e = zip.entries();
           e.hasMoreElements();)
      {
        i++;
        if ((i%YIELD_EVERY) == 0)
          Thread.yield();

        ZipEntry entry = (ZipEntry)e.nextElement();
        // Cancellation is checked before each entry is written; files already extracted stay on
        // disk.
        if (_monitor.isCanceled())
        {
          return false;
        }

        // The entry name, with its folders, is appended to the extract folder path.
        File outFile = new File(baseDir + File.separator + entry.getName());

        // An existing target is skipped, so an older file with the same name is kept.
        if (!outFile.exists()){
          if (entry.isDirectory())
          {
            if (!outFile.mkdirs())
            {
              throw new IOException("Failed to create directory " + outFile);
            }
          }
          else
          {
            // Parent folders are created here too, because a file entry can come before its folder
            // entry or have none.
            if (!outFile.getParentFile().exists())
            {
              if (!outFile.getParentFile().mkdirs())
              {
                throw new IOException("Failed to create directory " + outFile.getParentFile());
              } 
            }
            InputStream inStream = null;
            try
            {

              inStream = zip.getInputStream(entry);
              URLFileSystem.copy(inStream, URLFactory.newURL(outFile.getPath()));

              LOG.fine("Extracted " + outFile);
              inStream.close();
                    
            } 
            catch (IOException ioe)
            {
              // A failed copy is logged and ends the extraction, which is then reported as failed.
              LOG.log(Level.SEVERE, "extracting " + outFile + " from zip file", ioe);
              throw ioe;
            } 
            finally
            {
              if (inStream != null)
                inStream.close();
            }
          } 
        }

        progress += progressStep;
        // The cast truncates, so steps of 0.5 give 0, 1, 1, 2 as the progress values.
        _monitor.setProgress((int)progress);
      }
    }
    finally
    {
      if (zip != null)
        zip.close();

      // set progress to 100%
      _monitor.setProgress(100);
    }

    return true;
  }
}

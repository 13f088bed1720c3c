/*
 * Handles the IDE command that turns a selected legacy jdev-ext.xml into an extension.xml in the
 * same directory. handleEvent dispatches the command ID to convertLegacyManifest. That method
 * points a LegacyExtensionSource directly at the selected file, copies the transformed stream to
 * the destination and opens it in an editor. If a pretty-print command is registered, it also
 * reformats and saves the result. An existing destination or any failure is reported in an error
 * dialog with strings from the package resource bundle.
 */
package oracle.jdevimpl.esdk.migration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ResourceBundle;

import javax.ide.net.URIFactory;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.BundleLoader;

/** Various migration procedures.
 */
public final class MigrationController implements Controller {
  /**
   * Resolved once at class load; the context-menu listener adds its menu item for this same ID.
   */
  public static final int CONVERT_JDEVEXT_ID = Ide.findOrCreateCmdID("oracle.ideimpl.extension.ConvertToExtension");

  /** Ctor. */
  public MigrationController() {
    super();
  }

  /** Controller */
  public boolean handleEvent(IdeAction action, Context context) {
    if (action.getCommandId() == CONVERT_JDEVEXT_ID) {
      this.convertLegacyManifest(context);
      return true;
    }
    return false;
  }
  /** Controller */
  public boolean update(IdeAction action, Context context) {
    // The action is always enabled; convertLegacyManifest itself checks the selection and does
    // nothing otherwise.
    return true;
  }

  /** Migrates a legacy (OJDev 1012) jdev-ext.xml to the new format.
   *  The method assumes that the context contains a single selected locatable.
   */
  private void convertLegacyManifest(Context c) {
    if (c.getSelection() != null && c.getSelection().length == 1) {
      if (c.getSelection()[0] instanceof Locatable) {
        URL url = ((Locatable)c.getSelection()[0]).getURL();
        URI uri = URIFactory.newURI(url.toString());
        LegacyExtensionSource les = new LegacyExtensionSource(uri);
        // The selected file is itself the manifest, not a JAR, so presetting the location skips
        // getManifestURI's search for entries inside an archive.
        les.setManifestURI(uri);
        // For example, a selection at myext/jdev-ext.xml gives the destination
        // myext/extension.xml.
        URL dest = URLFactory.newURL(URLFileSystem.getParent(url), "extension.xml");

        // Attempt to write the file to the destination
        // Check if the resulting xml file already exists
        // If file does exist just fail
        if (URLFileSystem.exists(dest)) {
          // An existing extension.xml is never overwritten.
          MessageDialog.error(Ide.getMainWindow(),
                             this.getBundle().getString("EXT_XML_EXISTS"),
                             this.getBundle().getString("EXT_XML_ERROR_TITLE"),
                             null);
        } else {
          InputStream ins = null;
          try {
            ins = les.getInputStream();
            URLFileSystem.copy(ins, dest);
            Editor e = EditorUtil.openDefaultEditorInFrame(dest);
            // Reformat the document
            Integer  prettyPrint = Ide.findCmdID("PrettyPrintXMLCommand");
            // Pretty printing is optional: when no such command is registered, the copied file is
            // kept as written.
            if (prettyPrint != null) {
              IdeAction printAction = IdeAction.find(prettyPrint);
              if (printAction != null) {
                printAction.performAction(e.getContext());
                e.getContext().getNode().save();
              }
            }
          } catch (Exception ioe) {
            ioe.printStackTrace();
            MessageDialog.error(Ide.getMainWindow(),
                                this.getBundle().getString("ERROR_CONVERTING"),
                                this.getBundle().getString("EXT_XML_ERROR_TITLE"),
                                null);
          } finally {
            if (ins != null) {
              try {
                // A failure to close is only logged, so it cannot replace an earlier error.
                ins.close();
              } catch (IOException ioe) {
                ioe.printStackTrace();
              }
            }
          }
        }
        return;
      }
    }
  }

  /**
   * Returns the resources bundle for this package.
   *
   * @return the resources bundle for this package
   */
  private ResourceBundle getBundle() {
      return BundleLoader.getBundle("oracle.jdevimpl.esdk.Resources");
  }
}

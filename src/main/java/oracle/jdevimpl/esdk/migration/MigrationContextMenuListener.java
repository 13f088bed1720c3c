package oracle.jdevimpl.esdk.migration;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;

/** Adds the convert action to the context menu of a selected jdev-ext.xml file.
 */
public final class MigrationContextMenuListener implements ContextMenuListener {
  /** Ctor
   */
  public MigrationContextMenuListener() {
    super();
  } 

  /**
   * Notification that context menu will show.
   * @param popup
   */
  public void menuWillShow(ContextMenu popup) {
    Context c = popup.getContext();
    // Only a single Locatable selection gets the item; multiple selections get nothing.
    if (c.getSelection() != null && c.getSelection().length == 1) {
      if (c.getSelection()[0] instanceof Locatable) {
        URL url = ((Locatable)c.getSelection()[0]).getURL();
        // The name match ignores case, so JDEV-EXT.XML also qualifies; MigrationController handles
        // the added command.
        if ((URLFileSystem.getFileName(url)).equalsIgnoreCase("jdev-ext.xml")) {
          popup.add(popup.createMenuItem(IdeAction.find(MigrationController.CONVERT_JDEVEXT_ID)), 1.0f);
        }
      } 
    }
  }

  /**
   * Notification that context menu will hide.
   * @param popup
   */
  public void menuWillHide(ContextMenu popup) {
  }

  /**
   * Notification of default action (e.g. double click in the navigator).
   * @param context
   */
  public boolean handleDefaultAction(Context context) {
    // Returning false reports the default action as not handled here.
    return false;
  }
}

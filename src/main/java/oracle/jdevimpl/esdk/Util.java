/*
 * Static helpers that show confirm and error dialogs over the main window. Each reads its title
 * and message from the package Resources bundle, using the given key prefix.
 */
package oracle.jdevimpl.esdk;

import java.util.ResourceBundle;

import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

final class Util
{
  private Util()
  {
    // not instantiable
  }

  static final boolean ask(String resBase,  boolean isDestructive)
  {
    // Keys are the prefix plus ".message" and ".title", for example "wanttoinstall.message". A
    // missing key throws MissingResourceException.
    return
      MessageDialog.confirm(Ide.getMainWindow(),
                            getRes().getString(resBase + ".message"),
                            getRes().getString(resBase + ".title"),
                            null,
                            isDestructive);
  }

  static final void error(String resBase)
  {
    MessageDialog.error(Ide.getMainWindow(),
                        getRes().getString(resBase + ".message"),
                        getRes().getString(resBase + ".title"),
                        null);
  }

  static final ResourceBundle getRes()
  {
    // The bundle name comes from this package, giving oracle.jdevimpl.esdk.Resources.
    return ResourceBundle.getBundle(ESDKInstaller.class.getPackage().getName()+".Resources");
  }
}

// Stand-in for the host IDE's exception dialog: prints the exception.
package oracle.javatools.dialogs;

public final class ExceptionDialog {
  public static void showExceptionDialog(Object parent, Throwable error) {
    System.out.println("Error: " + error);
  }
}

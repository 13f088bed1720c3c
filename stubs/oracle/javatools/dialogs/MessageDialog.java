// Stand-in for the host IDE's message dialogs: console ones that read their answer from standard input.
package oracle.javatools.dialogs;

import oracle.ide.Main;

public final class MessageDialog {
  public static boolean confirm(Object parent, String message, String title, String helpTopic, boolean destructive) {
    System.out.println(title + ": " + message + " [y/n]");
    String answer = Main.readLine();
    return answer != null && answer.trim().toLowerCase().startsWith("y");
  }

  public static void error(Object parent, String message, String title, String helpTopic) {
    System.out.println(title + ": " + message);
  }
}

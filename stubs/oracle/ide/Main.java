// Stand-in for the host IDE's launcher: loads the extension's manifest, starts it, and takes the user's clicks as typed commands.
package oracle.ide;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.extension.Extension;
import javax.ide.util.Version;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.webupdate.PostStartupHook;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.extensiondt.cmd.Actions;

public final class Main {
  private static final BufferedReader IN = new BufferedReader(new InputStreamReader(System.in));
  private static ContextMenu _contextMenu;

  public static void main(String[] args) throws Exception {
    Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(Main.class.getResource("/META-INF/extension.xml").toString()).getDocumentElement();
    String id = manifest.getAttribute("id");
    ExtensionRegistry.getExtensionRegistry().addExtension(id, new Extension(new Version(manifest.getAttribute("version"))));
    IdeAction.create(Actions.DEPLOY_TO_TARGET_ID, "Deploy to Target", new Actions());
    Map<String, Controller> controllers = new HashMap<>();
    for (Element action : elements(manifest, "action")) {
      int cmdId = Ide.findOrCreateCmdID(action.getAttribute("id"));
      Controller controller = controllers.computeIfAbsent(action.getAttribute("controller"), Main::newInstance);
      IdeAction.create(cmdId, action.getAttribute("label"), controller);
    }
    for (Element listener : elements(manifest, "context-menu-listener")) {
      NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener((ContextMenuListener) newInstance(listener.getTextContent().trim()), null);
    }
    for (Element addin : elements(manifest, "addin")) {
      ((Addin) newInstance(addin.getTextContent().trim())).initialize();
    }
    IdeEvent event = new IdeEvent();
    new ArrayList<>(Ide.LISTENERS).forEach(l -> l.addinsLoaded(event));
    new ArrayList<>(Ide.LISTENERS).forEach(l -> l.mainWindowOpened(event));
    File installed = new File(new File(System.getProperty("ide.system.dir"), id), "post-startup-hooks.done");
    installed.getParentFile().mkdirs();
    if (installed.createNewFile()) {
      for (Element hook : elements(manifest, "post-startup-hook")) {
        run(() -> ((PostStartupHook) newInstance(hook.getTextContent().trim())).install());
      }
    }
    // The IDE takes its input through windows; this launcher instead reads menu, select and click
    // commands from standard input until input ends, then exits.
    for (String line; (line = readLine()) != null;) {
      String[] command = line.trim().split("\\s+", 2);
      try {
        command(command[0], command.length > 1 ? command[1] : "");
      } catch (IOException e) {
        System.out.println("Error: " + e);
      }
    }
    System.exit(0);
  }

  private static void command(String verb, String argument) throws IOException, InterruptedException {
    if (verb.equals("menu")) {
      for (Component item : MenuManager.getJMenu(argument).getMenuComponents()) {
        System.out.println(((JMenuItem) item).getText());
      }
    } else if (verb.equals("select")) {
      Context context = Ide.getMainWindow().getIdeMainWindowView().getContext();
      context.setSelection(new oracle.ide.model.Element[] { NodeFactory.open(URLFactory.newURL(argument)) });
      run(() -> _contextMenu = NavigatorManager.getWorkspaceNavigatorManager().showContextMenu(context));
      _contextMenu.getItems().forEach(item -> System.out.println(item.getText()));
    } else if (verb.equals("click")) {
      JMenuItem item = findItem(argument);
      if (item == null) {
        System.out.println("No item " + argument);
      } else {
        run(() -> item.doClick(0));
      }
    } else {
      System.out.println("Commands: menu NAME, select PATH, click LABEL");
    }
  }

  public static String readLine() {
    try {
      return IN.readLine();
    } catch (IOException e) {
      return null;
    }
  }

  private static JMenuItem findItem(String label) {
    List<JMenuItem> items = new ArrayList<>(_contextMenu == null ? List.of() : _contextMenu.getItems());
    for (JMenu menu : MenuManager.getJMenus()) {
      for (Component item : menu.getMenuComponents()) {
        items.add((JMenuItem) item);
      }
    }
    return items.stream().filter(item -> item.getText().equals(label)).findFirst().orElse(null);
  }

  private static void run(Runnable work) throws InterruptedException {
    try {
      EventQueue.invokeAndWait(work);
      DeterminateProgressMonitor.waitForAll();
      EventQueue.invokeAndWait(() -> { });
    } catch (InvocationTargetException e) {
      e.getCause().printStackTrace();
    }
  }

  private static List<Element> elements(Element root, String name) {
    NodeList nodes = root.getElementsByTagName(name);
    List<Element> elements = new ArrayList<>();
    for (int i = 0; i < nodes.getLength(); i++) {
      elements.add((Element) nodes.item(i));
    }
    return elements;
  }

  private static <T> T newInstance(String className) {
    try {
      return (T) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(className, e);
    }
  }
}

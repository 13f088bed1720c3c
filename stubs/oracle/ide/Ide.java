// Stand-in for the host IDE's API: the host's command ids, main window, menus, settings and listeners.
package oracle.ide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeListener;

import oracle.ide.controller.Menubar;

public final class Ide {
  private static final Map<String, Integer> CMD_IDS = new HashMap<>();
  private static final MainWindow MAIN_WINDOW = new MainWindow();
  private static final Menubar MENUBAR = new Menubar();
  private static final Settings SETTINGS = new Settings();
  static final List<IdeListener> LISTENERS = new ArrayList<>();

  public static synchronized Integer findCmdID(String name) {
    return CMD_IDS.get(name);
  }

  public static synchronized int findOrCreateCmdID(String name) {
    return CMD_IDS.computeIfAbsent(name, n -> CMD_IDS.size() + 1);
  }

  public static MainWindow getMainWindow() {
    return MAIN_WINDOW;
  }

  public static String getWorkDirectory() {
    return System.getProperty("ide.work.dir");
  }

  public static Menubar getMenubar() {
    return MENUBAR;
  }

  public static Settings getSettings() {
    return SETTINGS;
  }

  public static void addIdeListener(IdeListener listener) {
    LISTENERS.add(listener);
  }

  public static void removeIdeListener(IdeListener listener) {
    LISTENERS.remove(listener);
  }

  public static final class MainWindow {
    private final Context _context = Context.newIdeContext();

    public MainWindow getIdeMainWindowView() {
      return this;
    }

    public Context getContext() {
      return _context;
    }
  }

  public static final class Settings {
    private final KeyStrokeOptions _keyStrokeOptions = new KeyStrokeOptions();

    public KeyStrokeOptions getKeyStrokeOptions() {
      return _keyStrokeOptions;
    }
  }

  public static final class KeyStrokeOptions {
    private final List<ChangeListener> _listeners = new ArrayList<>();

    public void addChangeListener(ChangeListener listener) {
      _listeners.add(listener);
    }

    public void fireChangeEvent() {
      for (ChangeListener listener : _listeners) {
        listener.stateChanged(new javax.swing.event.ChangeEvent(this));
      }
    }
  }
}

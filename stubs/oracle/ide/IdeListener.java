// Stand-in for the host IDE's API: hears the host's start and close.
package oracle.ide;

public interface IdeListener {
  void addinsLoaded(IdeEvent e);

  void mainWindowOpened(IdeEvent e);

  void mainWindowClosing(IdeEvent e);
}

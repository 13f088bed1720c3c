// Stand-in for the host IDE's progress dialog: prints its title, message and progress on the console.
package oracle.javatools.dialogs.progress;

/**
 * Counts monitors constructed but not yet finished; waitForAll blocks until each calls finish.
 * Progress prints only when the whole percent changes; isCanceled always gives false.
 */
public final class DeterminateProgressMonitor {
  private static int _open;
  private final String _title;
  private String _message = "";
  private int _maximum = 100;
  private int _shown = -1;
  private boolean _closeOnFinish;

  public DeterminateProgressMonitor(Object parent, String title) {
    _title = title;
    synchronized (DeterminateProgressMonitor.class) {
      _open++;
    }
  }

  public static synchronized void waitForAll() throws InterruptedException {
    while (_open > 0) {
      DeterminateProgressMonitor.class.wait();
    }
  }

  public void setMaximum(int maximum) {
    _maximum = maximum;
  }

  public DeterminateProgressMonitor getPanel() {
    return this;
  }

  public void setMessage(String message) {
    _message = message;
  }

  public void setCloseOnFinish(boolean closeOnFinish) {
    _closeOnFinish = closeOnFinish;
  }

  public void display() {
    System.out.println(_title + ": " + _message);
  }

  public boolean isCanceled() {
    return false;
  }

  public void setProgress(int progress) {
    int percent = progress * 100 / _maximum;
    if (percent != _shown) {
      _shown = percent;
      System.out.println(_title + ": " + percent + "%");
    }
  }

  public void finish() {
    System.out.println(_title + (_closeOnFinish ? ": done, closed" : ": done"));
    synchronized (DeterminateProgressMonitor.class) {
      _open--;
      DeterminateProgressMonitor.class.notifyAll();
    }
  }
}

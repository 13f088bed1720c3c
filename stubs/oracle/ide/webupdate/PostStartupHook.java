// Stand-in for the host IDE's API: run once after the extension is installed.
package oracle.ide.webupdate;

public interface PostStartupHook {
  void install();
}

// Stand-in for the host IDE's API: an extension loaded from its manifest.
package javax.ide.extension;

import javax.ide.util.Version;

public class Extension {
  private final Version _version;

  public Extension(Version version) {
    _version = version;
  }

  public Version getVersion() {
    return _version;
  }
}

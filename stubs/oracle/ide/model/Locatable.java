// Stand-in for the host IDE's API: something with a URL.
package oracle.ide.model;

import java.net.URL;

public interface Locatable {
  URL getURL();
}

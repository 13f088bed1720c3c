// Stand-in for the host IDE's API: builds file URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory {
  public static URL newURL(String path) {
    try {
      return new File(path).getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(path, e);
    }
  }

  public static URL newURL(URL base, String name) {
    String text = base.toString();
    try {
      return new URL(text.endsWith("/") ? text + name : text + "/" + name);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(name, e);
    }
  }

  public static URL newDirURL(URL base, String name) {
    return newURL(base, name + "/");
  }
}

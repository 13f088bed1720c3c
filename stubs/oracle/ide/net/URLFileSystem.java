// Stand-in for the host IDE's API: file operations on file URLs.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class URLFileSystem {
  public static boolean exists(URL url) {
    return file(url).exists();
  }

  public static boolean isDirectory(URL url) {
    return file(url).isDirectory();
  }

  public static boolean mkdirs(URL url) {
    return file(url).mkdirs();
  }

  public static URL[] list(URL url) {
    File[] files = file(url).listFiles();
    URL[] urls = new URL[files == null ? 0 : files.length];
    for (int i = 0; i < urls.length; i++) {
      urls[i] = URLFactory.newURL(files[i].getPath());
    }
    return urls;
  }

  public static boolean delete(URL url) {
    return file(url).delete();
  }

  public static String getFileName(URL url) {
    return file(url).getName();
  }

  public static URL getParent(URL url) {
    return URLFactory.newURL(file(url).getParent());
  }

  public static String getPlatformPathName(URL url) {
    return file(url).getPath();
  }

  public static void copy(InputStream in, URL url) throws IOException {
    Files.copy(in, file(url).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * Only file URLs work here, because new File(URI) rejects any other scheme with
   * IllegalArgumentException.
   */
  private static File file(URL url) {
    try {
      return new File(url.toURI());
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(url.toString(), e);
    }
  }
}

// Stand-in for the host IDE's API: a workspace file (.jws) and the projects its path attributes name.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.net.URLFileSystem;

public class Workspace extends Node {
  private static final Pattern PROJECT_PATH = Pattern.compile("path\\s*=\\s*\"([^\"]*\\.jpr)\"");
  private final List<Project> _children = new ArrayList<>();

  public Workspace(URL url) throws IOException {
    super(url);
    Path file = Path.of(URLFileSystem.getPlatformPathName(url));
    // The IDE loads a workspace's projects from its XML; this stub scans the text once at
    // construction for path attributes ending in .jpr and resolves each against the workspace's
    // folder.
    Matcher matcher = PROJECT_PATH.matcher(Files.readString(file));
    while (matcher.find()) {
      _children.add(new Project(file.resolveSibling(matcher.group(1)).toUri().toURL()));
    }
  }

  public Iterator getChildren() {
    return _children.iterator();
  }
}

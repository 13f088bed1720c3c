// Stand-in for the host IDE's API: a project file (.jpr).
package oracle.ide.model;

import java.net.URL;

public class Project extends Node {
  public Project(URL url) {
    super(url);
  }
}

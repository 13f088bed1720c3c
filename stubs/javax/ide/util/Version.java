// Stand-in for the host IDE's API: a dotted version number.
package javax.ide.util;

public final class Version {
  private final int[] _parts;

  public Version(String text) {
    String[] parts = text.trim().split("\\.");
    _parts = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      _parts[i] = Integer.parseInt(parts[i]);
    }
  }

  public String toCanonicalString() {
    StringBuilder text = new StringBuilder();
    for (int part : _parts) {
      text.append(text.length() == 0 ? "" : ".").append(part);
    }
    return text.toString();
  }
}

/*
 * Checks the Convert to extension.xml context-menu action. The action turns a legacy JDEV-EXT.xml
 * manifest into a JSR-198 extension.xml beside it and opens the result in an editor. The action is
 * offered for JDEV-EXT.xml and jdev-ext.xml but not for other.xml. It refuses to overwrite an
 * existing extension.xml, and when the legacy XML cannot be parsed it reports an error and writes
 * nothing.
 */
package oracle.jdevimpl.esdk.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdevimpl.esdk.Host;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class MigrationControllerTest {
  /**
   * A legacy manifest in the 1012 jdev-ext namespace with one feature and two addins, whose order
   * the output must keep.
   */
  private static final String LEGACY =
    "<extensions xmlns='http://xmlns.oracle.com/jdeveloper/1012/jdev-ext' esdk-version='1.0'>"
    + "<feature id='f'><extension><addin>a.First</addin><addin>a.Second</addin></extension></feature>"
    + "</extensions>";

  @TempDir
  Path _dir;

  @Test
  void convertWritesExtensionXmlBesideTheLegacyManifest() throws Exception {
    Path legacy = Files.writeString(_dir.resolve("JDEV-EXT.xml"), LEGACY);
    Path other = Files.writeString(_dir.resolve("other.xml"), LEGACY);
    // _dir serves as both work and system directory, and n declines the sample prompt. Selecting
    // other.xml prints no items, so the legacy menu follows the prompt directly.
    String output = Host.run(_dir, _dir, "n\nselect " + other + "\nselect " + legacy + "\nclick Convert to extension.xml\n");
    assertTrue(output.endsWith("[y/n]\nConvert to extension.xml\nEditing " + _dir.resolve("extension.xml") + "\n"), output);

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getLocalName and getNamespaceURI to return values rather
    // than null.
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder().parse(_dir.resolve("extension.xml").toFile()).getDocumentElement();
    assertEquals("extension", root.getLocalName());
    assertEquals("http://jcp.org/jsr/198/extension-manifest", root.getNamespaceURI());
    // The new extension takes its id from the first addin's class name.
    assertEquals("a.First", root.getAttribute("id"));
    // The wildcard matches addin elements in any namespace.
    NodeList addins = root.getElementsByTagNameNS("*", "addin");
    assertEquals(2, addins.getLength());
    assertEquals("a.First", addins.item(0).getTextContent());
    assertEquals("a.Second", addins.item(1).getTextContent());
  }

  @Test
  void existingExtensionXmlOrBadLegacyManifestIsAnError() throws Exception {
    // Each legacy file sits in its own folder because the converter writes extension.xml beside
    // it.
    Path existing = Files.createDirectories(_dir.resolve("existing"));
    Path legacy = Files.writeString(existing.resolve("jdev-ext.xml"), LEGACY);
    Files.writeString(existing.resolve("extension.xml"), "kept");
    // The unclosed <extensions> root cannot be parsed.
    Path bad = Files.writeString(Files.createDirectories(_dir.resolve("bad")).resolve("jdev-ext.xml"), "<extensions>");
    String output = Host.run(_dir, _dir, "n\nselect " + legacy + "\nclick Convert to extension.xml\n"
                                        + "select " + bad + "\nclick Convert to extension.xml\n");
    assertTrue(output.contains("extension.xml exists already"), output);
    // The existing file must keep its text, proving that it was not overwritten.
    assertEquals("kept", Files.readString(existing.resolve("extension.xml")));
    assertTrue(output.contains("could not be converted"), output);
    assertFalse(Files.exists(_dir.resolve("bad/extension.xml")));
  }
}

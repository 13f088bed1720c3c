/*
 * Converts a legacy extension manifest to the current format with an XSL stylesheet and serves the
 * result as the input stream of a JAR-based extension source. getManifestURI finds the manifest
 * inside the JAR, trying the upper-case META-INF entry and then the lower-case one, and caches the
 * hit. setManifestURI can preset that location so no lookup is done. getInputStream runs the
 * transformation on its first call, caches the text and returns a new stream over it on every
 * call.
 */
package oracle.jdevimpl.esdk.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;

import javax.ide.extension.spi.JARExtensionSource;
import javax.ide.net.URIFactory;
import javax.ide.net.VirtualFileSystem;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Extension source which converts a legacy jdev-ext.xml manifest to the current format.
 */
class LegacyExtensionSource extends JARExtensionSource {

  /**
   * Transformed manifest text; stays null until getInputStream first triggers the conversion.
   */
  private String _manifestText = null;
  private static final String MANIFEST_ENTRY = "META-INF/jdev-ext.xml";
  private static final String ALT_MANIFEST_ENTRY = "meta-inf/jdev-ext.xml";
  private URI _manifestURI;

  /** Ctor.
   */
  public LegacyExtensionSource(URI uri) {
    super(uri);
  }

  /** Returns the location of the manifest in the source entry. The default is null
   * for so call StaticCode directories without a manifest file.
   */
  public final URI getManifestURI() {
    // Only a found location is cached; when neither entry exists the field is left null, so each
    // later call repeats both existence checks.
    if (_manifestURI != null) {
      return _manifestURI;
    }
    _manifestURI = URIFactory.newJarURI(getURI(), MANIFEST_ENTRY);
    if (!(VirtualFileSystem.getVirtualFileSystem().exists(_manifestURI))) {
      _manifestURI = URIFactory.newJarURI(getURI(), ALT_MANIFEST_ENTRY);
      if (!(VirtualFileSystem.getVirtualFileSystem().exists(_manifestURI))) {
        _manifestURI = null;
      }
    }
    return _manifestURI;
  }

  void setManifestURI(URI manifestURI) {
    _manifestURI = manifestURI;
  }

  public InputStream getInputStream() throws IOException {
    if (_manifestText == null) {
      transformLegacyManifest();
    }
    // getBytes uses the platform default charset, so the bytes follow that encoding rather than
    // any encoding the XML declares.
    return new ByteArrayInputStream(_manifestText.getBytes());
  }

  private void transformLegacyManifest() throws IOException {
    InputStream oldIn = null;
    try {
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
        // The stylesheet is passed by its resource URL
        StreamSource xslStream =
          new StreamSource(LegacyExtensionSource.class.getResource("manifest-1012-to-1013.xsl").toString());

      Transformer transformer = transformerFactory.newTransformer(xslStream);
      // Relies on getManifestURI, so a preset location from setManifestURI is the file actually
      // read.
      oldIn = VirtualFileSystem.getVirtualFileSystem().openInputStream(this.getManifestURI());
      StreamSource fromStream = new StreamSource(oldIn);
      StringWriter outWriter = new StringWriter();
      StreamResult toStream = new StreamResult(outWriter);
      transformer.transform(fromStream, toStream);
      // Closing a StringWriter has no effect; the text is still readable afterwards.
      outWriter.close();
      this._manifestText = outWriter.toString();
    } catch (TransformerConfigurationException tce) {
      tce.printStackTrace();
      // Wraps the failure as an IOException so callers handle a single exception type; the
      // original cause is not attached, hence the stack trace printed first.
      throw new IOException("Transformer factory error");
    } catch (TransformerException te) {
      te.printStackTrace();
      throw new IOException("Transformer exception");
    } finally {
      // Runs on success and on failure, so the manifest stream opened from the virtual file system
      // is always released.
      if (oldIn != null) {
        oldIn.close();
      }
    }
  }
}

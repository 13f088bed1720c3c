/*
 * Helps the tests in two ways. run starts oracle.ide.Main in a child JVM with this test's class
 * path, feeds it a script of console lines and returns everything the child printed.
 * writeSamplesZip builds the archive that the extension unpacks, with one workspace entry naming
 * each project entry. run blocks until the child exits, which Main does once its input ends.
 */
package oracle.jdevimpl.esdk;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Starts the stand-in host with this extension in its own process, types the given input and
 * returns what it printed.
 */
public final class Host
{
  /**
   * The folder under the work directory into which the samples are unpacked; the tests resolve
   * expected files against it.
   */
  public static final String SAMPLES = "extension-samples-1.0";

  private Host()
  {
  }

  public static String run(Path work, Path system, String input)
    throws IOException, InterruptedException
  {
    // Main reads the two system properties: ide.work.dir through Ide.getWorkDirectory and
    // ide.system.dir for the extension's system directory and hook marker. Merging stderr keeps
    // stack traces in the returned text.
    Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                                         "-cp", System.getProperty("java.class.path"),
                                         "-Dide.work.dir=" + work, "-Dide.system.dir=" + system,
                                         "oracle.ide.Main").redirectErrorStream(true).start();
    // Closing the child's input ends Main's read loop so it can exit; without the close,
    // readAllBytes below would wait forever.
    try (OutputStream in = process.getOutputStream())
    {
      in.write(input.getBytes());
    }
    // Reading all output before waitFor keeps the child from stalling on a full pipe.
    String output = new String(process.getInputStream().readAllBytes());
    process.waitFor();
    return output;
  }

  /** Writes the samples archive, a workspace naming the given projects, where the host looks for it. */
  public static void writeSamplesZip(Path system, String... projects)
    throws IOException
  {
    Path dir = Files.createDirectories(system.resolve("oracle.jdeveloper.esdk"));
    try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(dir.resolve("esdksamples.zip"))))
    {
      StringBuilder workspace = new StringBuilder("<workspace>\n");
      for (String project : projects)
      {
        workspace.append("  <project path=\"").append(project).append("\"/>\n");
        // Each project entry holds just <project/>; only its path matters to the workspace.
        zip.putNextEntry(new ZipEntry(project));
        zip.write("<project/>".getBytes());
      }
      // The workspace is written last because its text accumulates during the loop; for example,
      // "a/A.jpr" yields <project path="a/A.jpr"/>, which the workspace's path regex turns into a
      // child project.
      zip.putNextEntry(new ZipEntry("extensionsdk.jws"));
      zip.write(workspace.append("</workspace>\n").toString().getBytes());
    }
  }
}

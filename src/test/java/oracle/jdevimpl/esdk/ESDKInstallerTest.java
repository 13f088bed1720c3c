/*
 * Runs the extension in a separate JVM and checks how the SDK samples are installed from
 * esdksamples.zip and opened. It covers first start, the Open SDK item, a missing archive and a
 * samples folder that exists already. Each test gets fresh temporary work and system directories,
 * so the first run in a test finds no post-startup-hooks.done marker and runs the install hook.
 */
package oracle.jdevimpl.esdk;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ESDKInstallerTest
{
  @TempDir
  Path _work;
  @TempDir
  Path _system;

  @Test
  void firstStartInstallsAndOpensSamples() throws Exception
  {
    Host.writeSamplesZip(_system, "hello/Hello.jpr");
    // y answers the first-start install prompt.
    String output = Host.run(_work, _system, "y\n");
    Path workspace = _work.resolve(Host.SAMPLES).resolve("extensionsdk.jws");
    assertTrue(Files.exists(_work.resolve(Host.SAMPLES).resolve("hello/Hello.jpr")));
    assertTrue(output.contains("Opened " + workspace), output);
    // 100% comes from the progress shown while unpacking.
    assertTrue(output.contains("100%"), output);
  }

  @Test
  void openSdkOpensInstalledSamplesWithoutAsking() throws Exception
  {
    Host.writeSamplesZip(_system, "hello/Hello.jpr");
    // This second run reuses the same system directory, so the marker exists, the hook does not
    // run again, and no prompt appears.
    Host.run(_work, _system, "y\n");
    String output = Host.run(_work, _system, "click Open SDK\n");
    // changed ends the keyboard dockable's startup line, so Opened must be the only output from
    // the click.
    assertTrue(output.endsWith("changed\nOpened " + _work.resolve(Host.SAMPLES).resolve("extensionsdk.jws") + "\n"), output);
  }

  @Test
  void openSdkWithoutSamplesAsksAndInstalls() throws Exception
  {
    Host.writeSamplesZip(_system, "hello/Hello.jpr");
    // The first n declines at start, the Open SDK click asks again and n declines, and the second
    // click asks once more and y installs.
    String output = Host.run(_work, _system, "n\nclick Open SDK\nn\nclick Open SDK\ny\n");
    assertTrue(output.contains("Opened"), output);
    assertTrue(Files.exists(_work.resolve(Host.SAMPLES).resolve("extensionsdk.jws")));
  }

  @Test
  void declinedOrMissingZipInstallsNothing() throws Exception
  {
    // No archive is written here, so accepting with y only reports that the zip is missing.
    String output = Host.run(_work, _system, "n\nclick Open SDK\ny\n");
    assertTrue(output.contains("esdksamples.zip is missing"), output);
    assertFalse(Files.exists(_work.resolve(Host.SAMPLES)));
  }

  @Test
  void overwriteEmptiesTheFolderAndInstallsAgain() throws Exception
  {
    Host.writeSamplesZip(_system, "hello/Hello.jpr");
    Path samples = Files.createDirectories(_work.resolve(Host.SAMPLES));
    Files.writeString(samples.resolve("old.txt"), "old");
    // The first y accepts the install and the second confirms overwriting the folder, which is
    // emptied first, so old.txt disappears.
    String output = Host.run(_work, _system, "y\ny\n");
    assertTrue(output.contains("samples folder exists already"), output);
    assertFalse(Files.exists(samples.resolve("old.txt")));
    assertTrue(Files.exists(samples.resolve("extensionsdk.jws")));
  }
}

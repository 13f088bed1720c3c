/*
 * Runs the extension through Host.run by typing console commands, and checks two things: the
 * Deploy All context-menu item on the samples workspace, and the output produced when the main
 * window opens.
 */
package oracle.jdevimpl.esdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ESDKInstallerAddinTest
{
  @TempDir
  Path _work;
  @TempDir
  Path _system;

  @Test
  void deployAllDeploysEachSampleProjectButAllSamples() throws Exception
  {
    Host.writeSamplesZip(_system, "all/AllSamples.jpr", "one/One.jpr", "two/Two.jpr");
    Path workspace = _work.resolve(Host.SAMPLES).resolve("extensionsdk.jws");
    // The first y accepts the sample install at first start, so the workspace exists before it is
    // selected.
    String output = Host.run(_work, _system, "y\nselect " + workspace + "\nclick Deploy All\n");
    // Deploy All is the last menu line that select prints; clicking it deploys One.jpr and Two.jpr
    // in workspace order and skips AllSamples.jpr.
    assertTrue(output.endsWith("Deploy All\nDeploying One.jpr\nDeploying Two.jpr\n"), output);
  }

  @Test
  void otherWorkspacesGetNoDeployAll() throws Exception
  {
    Path other = Files.writeString(_work.resolve("other.jws"), "<workspace/>");
    String output = Host.run(_work, _system, "n\nselect " + other + "\nclick Deploy All\n");
    // The select of other.jws prints no items at all, so the failed click follows the install
    // prompt directly.
    assertTrue(output.endsWith("[y/n]\nNo item Deploy All\n"), output);
  }

  @Test
  void mainWindowOpenedSetsUpKeyboardDockableAndJotView() throws Exception
  {
    String output = Host.run(_work, _system, "n\nmenu View\n");
    // Only the two keyboard dockable lines may come before the first Extension SDK: output.
    assertEquals("Keyboard dockable initialized\nKeyboard dockable: keystroke options changed\n",
                 output.substring(0, output.indexOf("Extension SDK:")));
    assertTrue(output.endsWith("View JOT Structure\n"), output);
  }
}

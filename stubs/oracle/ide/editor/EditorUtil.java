// Stand-in for the host IDE's API: opens a file in an editor (here, says so on the console).
package oracle.ide.editor;

import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;

public final class EditorUtil {
  public static Editor openDefaultEditorInFrame(URL url) throws IOException {
    Context context = Context.newIdeContext();
    context.setSelection(new Element[] { NodeFactory.open(url) });
    System.out.println("Editing " + URLFileSystem.getPlatformPathName(url));
    return new Editor(context);
  }
}

package oracle.jdevimpl.esdk;

import java.lang.reflect.Method;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;

/**
 * Once the main window is open, initializes the keyboard dockable
 * and refreshes the keystroke options.
 *
 * The KeyboardDockable.initialize() method is not accessible to other
 * addins, so it is called through reflection.
 */
public final class KeyboardDockableAddin implements Addin
{
  //------------------------------------------------------------- Interface
  
  public void initialize()
  {
    Ide.addIdeListener(new IdeListener()
      {
        public void addinsLoaded(IdeEvent e)
        {
          // Ignore
        }
        public void mainWindowOpened(IdeEvent e)        
        {
          // Removed first so the setup runs only once.
          Ide.removeIdeListener(this);
          showKeyboardDockable();
        }
        public void mainWindowClosing(IdeEvent e)
        {
          // Ignore
        }
      });
  }  
  

  //---------------------------------------------- Private Methods

  private void showKeyboardDockable()
  {
    try
    {
      Class cls = Class.forName("oracle.ide.keyboard.KeyboardDockable");
      // No parameters; invoking with a null target works only because the method is static.
      Method method = cls.getDeclaredMethod("initialize");
      method.setAccessible(true);
      method.invoke(null);
      
      // Fired after the dockable exists so keystroke option listeners see it.
      Ide.getSettings().getKeyStrokeOptions().fireChangeEvent();
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }
}
